/*
 * Builds Retrofit calls to send a chat message and to fetch a conversation, enqueues them
 * asynchronously, and reduces each reply to a result code plus payload for the listener given at
 * construction. Codes: 3 for a confirmed send, 2 for a send the server refused, 4 for a fetched
 * conversation, 5 for a fetch reply with no ServerMsg, and 6 for transport failures, non-200
 * replies and unconfirmed sends. Display texts come from the shared PreferenceManager, looked up
 * by key with a single-space fallback.
 */
package com.calromex.s3dsoft.Chat_Function;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Chat_Confirm_Task{


    Context mContext;
    private Chat_Confirm_Finish_Listener mChat_Finish_Listener;
    private PreferenceManager mPrefsMgr;

    public Chat_Confirm_Task(Context context, Chat_Confirm_Finish_Listener finishListener) {

        this.mContext = context;
        mChat_Finish_Listener = finishListener;
        mPrefsMgr = PreferenceManager.getInstance();
    }


    /**
     * Copies only selected fields from the caller's message into a fresh request, so
     * ChatMessageSK, ImagePath, StatusCode, IsRead, ImgFileName and NeedLangaugeLabel set by the
     * caller are never sent; the caller's getNewChatMsg() must be non-null.
     */
    public void AddChatMessage(Send_Chat_Inputs inputs) {

        final Send_Chat_Inputs chat_inputs = new Send_Chat_Inputs();
        Send_Chat_Inputs.NewChatMsg mChat_Msg = new Send_Chat_Inputs.NewChatMsg();
        mChat_Msg.setSender_Name(inputs.getNewChatMsg().getSender_Name());
        mChat_Msg.setFromSK(inputs.getNewChatMsg().getFromSK());
        // New messages always go out with ChatMessageSK "0", ImagePath as the literal text "null",
        // status "SENT" and IsRead "N".
        mChat_Msg.setChatMessageSK("0");
        mChat_Msg.setMessage(inputs.getNewChatMsg().getMessage());
        mChat_Msg.setImagePath("null");
        mChat_Msg.setParentChatMessageSK(inputs.getNewChatMsg().getParentChatMessageSK());
        mChat_Msg.setStatusCode("SENT");
        mChat_Msg.setFromType(inputs.getNewChatMsg().getFromType());
        mChat_Msg.setIsRead("N");
        mChat_Msg.setFileType(inputs.getNewChatMsg().getFileType());
        mChat_Msg.setDateCreated(inputs.getNewChatMsg().getDateCreated());
        mChat_Msg.setMessage_From(inputs.getNewChatMsg().getMessage_From());
        mChat_Msg.setToSK(inputs.getNewChatMsg().getToSK());
        chat_inputs.setNewChatMsg(mChat_Msg);
        chat_inputs.setImgFileName("");
        chat_inputs.setImgBase64String(inputs.getImgBase64String());
        chat_inputs.setNeedLangaugeLabel("Y");
        chat_inputs.setShopSK(inputs.getShopSK());

        // enqueue returns at once; on Android, Retrofit's default callback executor runs the
        // callbacks on the main thread, so the listener can touch views.
        CommonCheck.GetServicesUpgrade().Send_Chat_message(chat_inputs)
                .enqueue(new Callback<Send_Chat_Outputs>() {
                    @Override
                    public void onResponse(Call<Send_Chat_Outputs> call, Response<Send_Chat_Outputs> response) {

                        // Any code other than 200, or an answer that is not a completed send, falls
                        // through to code 6 at the end so the view leaves the progress state.
                        if (response.code() == 200) {

                            Send_Chat_Outputs mSend_Result = response.body();
                            if (mSend_Result != null) {

                                // Assumes a 200 body carries ServerMsg and Status; only Msg being
                                // null is tested.
                                if (mSend_Result.getServerMsg().getMsg() != null) {

                                    // Example: Msg "success" with Status true gives code 3 and the
                                    // whole reply; Msg "SUCCESS" with Status false gives code 2;
                                    // Msg "FAILED" falls through to code 6.
                                    if (mSend_Result.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {

                                        if (mSend_Result.getStatus().Status) {

                                            mChat_Finish_Listener.onFinished(3, mSend_Result);
                                            return;

                                        } else {

                                            // DisplayMsg is a preference key, not text to show;
                                            // the looked-up text is also stored in the static
                                            // Constants.mChat_Msg because the presenter passes
                                            // only the code for result 2 to the view.
                                            Constants.mChat_Msg = mPrefsMgr.getString(mSend_Result.getServerMsg().getDisplayMsg(), " ");
                                            mChat_Finish_Listener.onFinished(2, mPrefsMgr.getString(mSend_Result.ServerMsg.DisplayMsg, " "));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        mChat_Finish_Listener.onFinished(6, mPrefsMgr.getString("validationfailed", " "));
                    }

                    @Override
                    public void onFailure(Call<Send_Chat_Outputs> call, Throwable t) {

                        // A transport failure ends the spinner and shows the message (code 6).
                        mChat_Finish_Listener.onFinished(6, mPrefsMgr.getString("validationfailed", " "));
                    }
                });

    }

    /**
     * Sends CustomerSK as a decimal string, the fixed flag "Y" and ShopSK; ParentSK is not sent.
     */
    public void GetChatMessage(Get_Chat_Inputs inputs) {

        CommonCheck.GetServicesUpgrade().Get_Chat_Messages(
                String.valueOf(inputs.getCustomerSK()),"Y",inputs.getShopSK())
                .enqueue(new Callback<Get_Chat_Outputs>() {
                    @Override
                    public void onResponse(Call<Get_Chat_Outputs> call, Response<Get_Chat_Outputs> response) {

                        if(response.code()==200) {

                            Get_Chat_Outputs mChat_Details = response.body();

                            // Expects a non-null body on a 200 reply.
                            if (mChat_Details.getServerMsg() != null) {

                                if (!TextUtils.isEmpty(mChat_Details.getServerMsg().Msg)) {

                                    // Either outcome reports code 4 with the full
                                    // Get_Chat_Outputs, leaving the view to read ServerMsg and the
                                    // message list.
                                    if (mChat_Details.getServerMsg().Msg.equalsIgnoreCase("Success")) {

                                        mChat_Finish_Listener.onFinished(4, mChat_Details);
                                    } else {
                                        mChat_Finish_Listener.onFinished(4, mChat_Details);
                                    }
                                }
                            } else {

                                // Reached only when ServerMsg is null, so the generic
                                // validation message is shown.
                                mChat_Finish_Listener.onFinished(5,
                                        mPrefsMgr.getString("validationfailed", " "));
                            }
                        } else {
                            // Any other status, for example 500, gives code 6 with the generic
                            // validation text.
                            mChat_Finish_Listener.onFinished(6,
                                    mPrefsMgr.getString("validationfailed", " "));
                        }
                    }

                    @Override
                    public void onFailure(Call<Get_Chat_Outputs> call, Throwable t) {
                        mChat_Finish_Listener.onFinished(6,
                                mPrefsMgr.getString("validationfailed", " "));
                    }
                });

    }
}
