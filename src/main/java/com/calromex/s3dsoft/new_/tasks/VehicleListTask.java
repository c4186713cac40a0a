/*
 * Loads the vehicle list for the logged-in customer and shop and passes the result to the
 * task-finish listener. getVehivcleList reads the customer and shop keys from LoginDetails and
 * converts them to strings for the request. It logs the request as JSON and issues an asynchronous
 * Retrofit 1 call through a freshly built RestAdapter. Any parsed reply goes to the listener as
 * code 38 with the raw output. Transport errors and setup exceptions report code -6 with a
 * localized message.
 */
package com.calromex.s3dsoft.new_.tasks;

import com.calromex.s3dsoft.Utils.Constants;

import android.content.Context;
import android.util.Log;

import com.calromex.s3dsoft.Request_Model.GetCustomer_Vehicle_Request;
import com.calromex.s3dsoft.inertfaces.VehicleWebCalls;
import com.calromex.s3dsoft.models.GetVehicleListOutput;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.interfaces.ITaskFinishListener;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.gson.Gson;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VehicleListTask {

    Context mContext;
    ITaskFinishListener mITaskFinishListener;
    private PreferenceManager mPrefsMgr;

    public VehicleListTask(Context context, ITaskFinishListener iTaskFinishListener) {
        mContext = context;
        mITaskFinishListener = iTaskFinishListener;
        mPrefsMgr = PreferenceManager.getInstance();
    }

    public void getVehivcleList() throws Exception {


        try{
            RestAdapter Adapter = new RestAdapter.Builder().setEndpoint(Constants.host("https://backend.example/mobileapp/api/")).build();
            VehicleWebCalls VehicleService = Adapter.create(VehicleWebCalls.class);
            GetCustomer_Vehicle_Request getCustomer_vehicle = new GetCustomer_Vehicle_Request();
            // The keys are turned into strings with String.valueOf, so whatever LoginDetails
            // returns is sent as text, for example 1024 becomes "1024".
            getCustomer_vehicle.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
            getCustomer_vehicle.setNeedLangaugeLabel("Y");
            getCustomer_vehicle.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
            // The full request body is written to the error log under the tag "request" before it
            // is sent.
            Log.e("request",new Gson().toJson(getCustomer_vehicle));
            VehicleService.getVehicleList(getCustomer_vehicle, new Callback<GetVehicleListOutput>() {
                @Override
                public void success(GetVehicleListOutput output, Response response) {

                    // Both branches send code 38 with the same output, so the listener must read
                    // the server message itself to tell success from a server-side failure.
                    if(output.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {

                        mITaskFinishListener.onFinished(38,output);
                    }
                    else{
                        mITaskFinishListener.onFinished(38, output);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // A network error, such as no connection, shows the "verifyint" text, and any
                    // other RetrofitError shows "validationfailed".
                    if(error.isNetworkError()){
                        mITaskFinishListener.onFinished(-6,mPrefsMgr.getString("verifyint"," "));
                    }else{
                        mITaskFinishListener.onFinished(-6,mPrefsMgr.getString("validationfailed"," "));
                    }
                }
            });

            }
            catch (Exception e){
            // Exceptions while building the adapter or request also report -6, so the listener
            // sees them the same way as failed calls.
            mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("validationfailed", " "));
        }


    }

}
