/*
 * Callback carrying a result code and payload from Chat_Confirm_Task to its presenter.
 */
package com.calromex.s3dsoft.Chat_Function;

public interface Chat_Confirm_Finish_Listener {

    void onFinished(int result, Object response);
}
