/*
 * Loads vehicle videos for the logged-in shop, and lists of child videos, with each reply ending
 * in one ITaskFinishListener.onFinished call. GetVehicleVideos builds a request object and sends
 * it through a Retrofit 2 call from CommonCheck.GetServicesUpgrade. getVehicleVideos sends the
 * same shop key, selected language and label flag as separate arguments through a freshly built
 * Retrofit 1 adapter, and both report 26 on success. getVehicleVideoParentAndChild sends a request
 * built by the caller and reports 46. Failures report -6 with text from PreferenceManager, keyed
 * by the server display message or a fixed key.
 */
package com.calromex.s3dsoft.new_.tasks;

import com.calromex.s3dsoft.Utils.Constants;

import android.content.Context;
import android.text.TextUtils;

import com.calromex.s3dsoft.Language_Preference.Preference_Lang;
import com.calromex.s3dsoft.Request_Model.VehicleVideos_Request;
import com.calromex.s3dsoft.Response_Model.VehicleVisualsVideo_Response;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.inertfaces.VehicleWebCalls;
import com.calromex.s3dsoft.models.ListOfChildVideoResponse;
import com.calromex.s3dsoft.models.List_of_Child_Video_Request;
import com.calromex.s3dsoft.models.VehicleVideoListOutput;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.interfaces.ITaskFinishListener;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetVehiclesVideoTask {

    ITaskFinishListener mITaskFinishListener;
    Context mContext;
    private PreferenceManager mPrefsMgr;

    public GetVehiclesVideoTask(Context context, ITaskFinishListener taskFinishListener) {
        this.mContext = context;
        this.mITaskFinishListener = taskFinishListener;
        mPrefsMgr = PreferenceManager.getInstance();
    }

    /**
     * Reads the shop key and language at call time, so both must already reflect the current login
     * and language choice; the int shop key is sent as a decimal string.
     */
    public void GetVehicleVideos() {
        int shopSK = LoginDetails.getSHOP_CUSTOMER_SK();
        String locale = Preference_Lang.GetSelectedLanguage();
        VehicleVideos_Request req = new VehicleVideos_Request();
        req.setLang(locale);
        req.setNeedLangaugeLabel("Y");
        req.setShopSK(String.valueOf(shopSK));
        // enqueue returns at once and the callback runs later. With no try block here, an
        // exception while building the call propagates to the caller instead of reaching the
        // listener.
        Call<VehicleVisualsVideo_Response> call = CommonCheck.GetServicesUpgrade().GetVehicleVideosApi(req);
        call.enqueue(new Callback<VehicleVisualsVideo_Response>() {
            @Override
            public void onResponse(Call<VehicleVisualsVideo_Response> call, Response<VehicleVisualsVideo_Response> response) {
                int code = response.code();
                // Only HTTP 200 is parsed. Any other status code is reported as
                // "validationfailed".
                if (code == 200) {
                    VehicleVisualsVideo_Response res = response.body();
                    // Uses the same three checks as the Retrofit 1 methods: the server message is
                    // present, Msg is non-empty, and Msg equals "Success" ignoring case.
                    if (res.getServerMsg() != null) {
                        if (!TextUtils.isEmpty(res.getServerMsg().getMsg())) {
                            if (res.getServerMsg().getMsg().equalsIgnoreCase("Success")) {

                                mITaskFinishListener.onFinished(26, res);
                            } else {
                                mITaskFinishListener.onFinished(-6, mPrefsMgr.getString(res.getServerMsg().getDisplayMsg(), " "));
                            }
                        } else {
                            mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("validationfailed", " "));
                        }
                    } else {
                        mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("validationfailed", " "));
                    }
                } else {
                    mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("validationfailed", " "));
                }
            }

            @Override
            public void onFailure(Call<VehicleVisualsVideo_Response> call, Throwable t) {
                // Retrofit 2 routes I/O errors here, but no "verifyint" distinction is made, so a
                // lost connection is also reported as "validationfailed".
                mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("validationfailed", " "));
            }
        });

    }

    /**
     * Gives the same result codes as GetVehicleVideos. Under Retrofit 1 a non-2xx status arrives
     * in failure rather than success, so success sees only parsed replies.
     */
    public void getVehicleVideos() {

        try {
            VehicleWebCalls services = new RestAdapter.Builder()
                    .setEndpoint(Constants.host("https://service.example/mobileapp/api/"))
                    .build().create(VehicleWebCalls.class);

            // The label flag is passed here as the literal "Y" argument rather than set on a
            // request object.
            services.getVehicleVideos(LoginDetails.getSHOP_CUSTOMER_SK(), Preference_Lang.GetSelectedLanguage(), "Y", new retrofit.Callback<VehicleVideoListOutput>() {
                @Override
                public void success(VehicleVideoListOutput vehicleVideoListOutput, retrofit.client.Response response) {
                    if (vehicleVideoListOutput.getServerMsg() != null) {
                        if (!TextUtils.isEmpty(vehicleVideoListOutput.getServerMsg().getMsg())) {
                            // Compared ignoring case, so "SUCCESS" matches the "Success" used in
                            // the other checks.
                            if (vehicleVideoListOutput.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {

                                mITaskFinishListener.onFinished(26, vehicleVideoListOutput);
                            } else {
                                mITaskFinishListener.onFinished(-6, mPrefsMgr.getString(vehicleVideoListOutput.getServerMsg().getDisplayMsg(), " "));
                            }
                        } else {
                            mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("validationfailed", " "));
                        }
                    } else {
                        mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("validationfailed", " "));
                    }
                }

                @Override
                public void failure(RetrofitError error) {

                    if (error.isNetworkError()) {
                        mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("verifyint", " "));
                    } else {
                        mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("validationfailed", " "));
                    }
                }
            });
        } catch (Exception ex) {
            mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("validationfailed", " "));
        }
    }

    /**
     * The request is neither built nor flagged here; the caller's object is sent as is, and
     * success reports 46.
     */
    public void getVehicleVideoParentAndChild(List_of_Child_Video_Request req){
        try{
            VehicleWebCalls services = new RestAdapter.Builder()
                    .setEndpoint(Constants.host("https://service.example/mobileapp/api/"))
                    .build().create(VehicleWebCalls.class);

            services.getListOfChildVideo(req, new retrofit.Callback<ListOfChildVideoResponse>() {
                @Override
                public void success(ListOfChildVideoResponse vehicleVideoListOutput, retrofit.client.Response response) {
                    // This response exposes ServerMsg, Msg and DisplayMsg as public fields rather
                    // than getters, but the checks follow the same order as in the other methods.
                    if (vehicleVideoListOutput.ServerMsg != null) {
                        if (!TextUtils.isEmpty(vehicleVideoListOutput.ServerMsg.Msg)) {
                            if (vehicleVideoListOutput.ServerMsg.Msg.equalsIgnoreCase("SUCCESS")) {

                                mITaskFinishListener.onFinished(46, vehicleVideoListOutput);
                            } else {
                                mITaskFinishListener.onFinished(-6, mPrefsMgr.getString(vehicleVideoListOutput.ServerMsg.DisplayMsg, " "));
                            }
                        } else {
                            mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("validationfailed", " "));
                        }
                    } else {
                        mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("validationfailed", " "));
                    }
                }

                @Override
                public void failure(RetrofitError error) {

                    if (error.isNetworkError()) {
                        mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("verifyint", " "));
                    } else {
                        mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("validationfailed", " "));
                    }
                }
            });
        }catch (Exception ex) {
            // Catches only errors from building the adapter and enqueuing; exceptions raised
            // inside the callbacks do not reach this block.
            mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("validationfailed", " "));
        }
    }
}
