/*
 * Fetches the specification data for one customer vehicle through a Retrofit 1 RestAdapter and
 * reports the result through the task-finish listener. Each call builds a new adapter against the
 * endpoint from Constants.host, creates the VehicleWebCalls proxy and issues an asynchronous
 * request. The callback maps the outcome to listener codes: 44 with the output on success, -6 with
 * a localized message on server or HTTP errors, and -1 if setting up the request throws.
 */
package com.calromex.s3dsoft.new_.tasks;

import com.calromex.s3dsoft.Utils.Constants;

import android.content.Context;

import com.calromex.s3dsoft.inertfaces.VehicleWebCalls;
import com.calromex.s3dsoft.models.VehicleSpecificationOutput;
import com.calromex.s3dsoft.new_.interfaces.ITaskFinishListener;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SpecificationTask {

    Context mContext;
    ITaskFinishListener miTaskFinishListener;
    private PreferenceManager mPrefsMgr;

    public SpecificationTask(Context context, ITaskFinishListener iTaskFinishListener) {
        mContext = context;
        miTaskFinishListener = iTaskFinishListener;
        mPrefsMgr = PreferenceManager.getInstance();
    }

    public void getVehicleSpecifications(int customervehiclesk)throws Exception{

        try {
            // A new adapter and service proxy are built on every call, so nothing is cached
            // between requests.
            RestAdapter Adapter = new RestAdapter.Builder().setEndpoint(Constants.host("https://backend.example/mobileapp/api/")).build();
            VehicleWebCalls VehicleService = Adapter.create(VehicleWebCalls.class);

            // "Y" asks the server for language labels along with the specifications.
            VehicleService.getVehicleSpecifications(customervehiclesk, "Y",new Callback<VehicleSpecificationOutput>() {
                @Override
                public void success(VehicleSpecificationOutput output, Response response) {

                    // The null checks run before the message is read, and the "SUCCESS" literal is
                    // compared first, so a null message falls through without throwing.
                    if(output != null && output.getServerMsg() != null && "SUCCESS".equalsIgnoreCase(output.getServerMsg().getMsg())) {

                        miTaskFinishListener.onFinished(44,output);
                    } else if (output != null && output.getServerMsg() != null) {
                        // The server's display message acts as a preference key for the localized
                        // text, with " " as the fallback.
                        miTaskFinishListener.onFinished(-6,mPrefsMgr.getString(output.getServerMsg().getDisplayMsg()," "));
                    } else {
                        miTaskFinishListener.onFinished(-6,mPrefsMgr.getString("validationfailed"," "));
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Connectivity problems get the "verifyint" text, while HTTP or conversion
                    // errors get "validationfailed"; both use code -6.
                    if (error.isNetworkError()) {
                        miTaskFinishListener.onFinished(-6,mPrefsMgr.getString("verifyint"," "));
                    } else {
                        miTaskFinishListener.onFinished(-6,mPrefsMgr.getString("validationfailed"," "));
                    }
                }

            });
        }catch (Exception e){
            // Only exceptions raised while building the adapter or issuing the call land here,
            // with code -1 instead of -6.
            miTaskFinishListener.onFinished(-1,mPrefsMgr.getString("validationfailed"," "));

        }

    }

}
