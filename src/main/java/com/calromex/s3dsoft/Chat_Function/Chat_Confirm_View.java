/*
 * Progress-aware view contract that receives chat outcomes as numeric codes, with a payload only
 * on success.
 */
package com.calromex.s3dsoft.Chat_Function;

import com.calromex.s3dsoft.new_.interfaces.ICommonProgress;

public interface Chat_Confirm_View extends ICommonProgress {

    void ChatResultSuccess(int Resultcode, Object Response);

    void ChatResultFailure(int resultcode);

}
