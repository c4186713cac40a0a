/*
 * Requests recall records for a list of customer vehicles and reports the outcome through the
 * task-finish listener rather than a return value. getRecallList builds the request, hands it to
 * the shared upgraded service client and returns at once. The Retrofit 2 callback later reports
 * either code 34 with the full output, or code -6 with a localized message looked up in the
 * preference manager.
 */
package com.calromex.s3dsoft.new_.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.models.RecallListOutput;
import com.calromex.s3dsoft.models.RecallsInput;
import com.calromex.s3dsoft.new_.interfaces.ITaskFinishListener;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecallListTask {

    Context mContext;
    ITaskFinishListener mITaskFinishListener;
    private PreferenceManager mPrefsMgr;


    public RecallListTask(Context context, ITaskFinishListener iTaskFinishListener) {
        mContext = context;
        mITaskFinishListener = iTaskFinishListener;
        mPrefsMgr = PreferenceManager.getInstance();
    }

    /**
     * The call is asynchronous, so the listener fires after this method has returned, on whatever
     * thread the Retrofit callback runs on.
     */
    public void getRecallList(final ArrayList<Long> customervehiclesk) throws Exception {


            RecallsInput input = new RecallsInput();
            input.CustomerVehicleSK = customervehiclesk;
            // "Y" asks the server to include language labels in the reply.
            input.NeedLangaugeLabel = "Y";

            Call<RecallListOutput> call = CommonCheck.GetServicesUpgrade().GetRecallsList(input);

    call.enqueue(new Callback<RecallListOutput>() {
        @Override
        public void onResponse(Call<RecallListOutput> call, Response<RecallListOutput> response) {

            // Only HTTP 200 bodies are inspected; any other status gets -6 with the
            // "validationfailed" text.
            if (response.code() == 200) {
                RecallListOutput output= response.body();
                if(output.getServerMsg()!=null && !TextUtils.isEmpty(output.getServerMsg().getMsg())) {
                    // The match ignores case, so "SUCCESS" and "success" both lead to code 34.
                    if (output.getServerMsg().getMsg().equalsIgnoreCase("Success")) {

                        mITaskFinishListener.onFinished(34,output);
                    } else {
                        // The server's display message is used as a preference key, so the
                        // listener gets the localized text stored under that key, or " " when none
                        // is stored.
                        mITaskFinishListener.onFinished(-6,mPrefsMgr.getString(output.getServerMsg().getDisplayMsg()," "));
                    }
                }
            }

            else{
                mITaskFinishListener.onFinished(-6,mPrefsMgr.getString("validationfailed"," "));
            }
        }

        @Override
        public void onFailure(Call<RecallListOutput> call, Throwable t) {

            // A transport failure with no response at all reports the same -6 code and text as a
            // non-200 reply.
            mITaskFinishListener.onFinished(-6,mPrefsMgr.getString("validationfailed"," "));

        }
    });




        }

}
