/*
 * Contract for starting a chat send or a conversation fetch from a given Context.
 */
package com.calromex.s3dsoft.Chat_Function;

import android.content.Context;

public interface Chat_Presenter {

    void AddChat_Data(Context mContext, Send_Chat_Inputs inputs);

    void GetChat_Data(Context mContext, Get_Chat_Inputs inputs);
}
