/*
 * Checks connectivity, shows progress, starts a Chat_Confirm_Task to send or fetch chat messages,
 * and turns the task's numeric result codes into view calls. The one listener built in the
 * constructor serves every task this presenter starts.
 */
package com.calromex.s3dsoft.Chat_Function;

import android.content.Context;
import android.widget.Toast;

import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.new_.helper.AppUtils;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

public class Chat_Confirm_Prese implements Chat_Presenter{

    private Chat_Confirm_View mChat_View;
    private Chat_Confirm_Finish_Listener mFinish_Listener;


    public Chat_Confirm_Prese(Chat_Confirm_View chat_view) {
        this.mChat_View = chat_view;

        mFinish_Listener = new Chat_Confirm_Finish_Listener() {
            @Override
            public void onFinished(int result, Object response) {

                // Progress is hidden before routing, for every code; code 2 reaches the view
                // without its payload, while 3, 4 and 6 go to ChatResultSuccess with it, so the
                // view must tell code 6 (the failure text) apart by its code.
                mChat_View.hideProcess();
                if (result == 2) {  //message failure

                    mChat_View.ChatResultFailure(2);

                } else if (result == 3) {  //mSendChat_Success

                    mChat_View.ChatResultSuccess(3,response);

                } else if (result == 4) {

                    mChat_View.ChatResultSuccess(4,response);

                } else if (result == 6) {

                    mChat_View.ChatResultSuccess(6,response);
                }
            }
        };
    }

    @Override
    public void AddChat_Data(Context context, Send_Chat_Inputs inputs) {

        PreferenceManager mPrefsMgr = PreferenceManager.getInstance();
        // If AppUtils reports no connection, code 7 is sent without showing progress; the
        // CommonCheck test below instead shows the "verifyint" preference text as a toast.
        if (AppUtils.isNetworkConnectionAvailable(context, false)) {

            mChat_View.showProcess();
            Chat_Confirm_Task mTaskChat = new Chat_Confirm_Task(context,mFinish_Listener);
            try {
                if (CommonCheck.isNetworkAvailable(context)) {

                    mTaskChat.AddChatMessage(inputs);
                }else {

                    Toast.makeText(context, mPrefsMgr.getString("verifyint", " "), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();

                mChat_View.ChatResultFailure(6);
            }
        } else {

            mChat_View.ChatResultFailure(7);
        }

    }

    @Override
    public void GetChat_Data(Context context, Get_Chat_Inputs inputs) {

        if (AppUtils.isNetworkConnectionAvailable(context, false)) {

            mChat_View.showProcess();
            Chat_Confirm_Task mTaskChat = new Chat_Confirm_Task(context,mFinish_Listener);
            try {
                mTaskChat.GetChatMessage(inputs);
            } catch (Exception e) {
                e.printStackTrace();

                mChat_View.ChatResultFailure(6);
            }
        } else {

            mChat_View.ChatResultFailure(7);
        }
    }
}
