/*
 * Sends vehicle lookup, add and modify requests to the mobile API through Retrofit 1 and turns
 * each reply into exactly one ITaskFinishListener.onFinished call carrying an integer result code
 * and a payload. Each method builds its own RestAdapter, flags the request for language labels and
 * enqueues an asynchronous call. The callback checks the server message, reporting a success code
 * with the response or text on failure. Most failures use -6 with a string from PreferenceManager:
 * a network error uses the "verifyint" key, other errors "validationfailed". A successful add or
 * modify also updates static flags in Constants.
 */
package com.calromex.s3dsoft.new_.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.inertfaces.VehicleWebCalls;
import com.calromex.s3dsoft.models.AddCustVehicleRequest;
import com.calromex.s3dsoft.models.GetVehicleListByCatagoryInput;
import com.calromex.s3dsoft.models.GetVehicleListByCatagoryOutput;
import com.calromex.s3dsoft.models.ServerMessage;
import com.calromex.s3dsoft.new_.interfaces.ITaskFinishListener;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CustVehicleTask {

    /**
     * Receives every outcome of calls made through this task, so one task instance can serve
     * several requests that all report to the same listener.
     */
    ITaskFinishListener mITaskFinishListener;
    Context mContext;
    /**
     * Fetched once at construction and used only to turn server display messages and fixed keys
     * into text for the listener.
     */
    PreferenceManager mPrefsMgr;

    public CustVehicleTask(Context c, ITaskFinishListener mTaskListener) {
        mContext = c;
        mITaskFinishListener = mTaskListener;
        mPrefsMgr = PreferenceManager.getInstance();
    }

    /**
     * Fetches a vehicle list for one category and reports it under a code chosen by opt: "yr" 28,
     * "model" 29, "make" 31, "trim" 30, anything else 27, so a single listener can tell the
     * replies apart.
     */
    public void GetVehicleListByCatagory(GetVehicleListByCatagoryInput ll, final String opt) {
        try {
            VehicleWebCalls services = new RestAdapter.Builder()
                    .setEndpoint(Constants.host("https://service.example/mobileapp/api/"))
                    .build().create(VehicleWebCalls.class);
            // Mutates the caller's input object before sending, so that object keeps the "Y" flag
            // afterwards.
            ll.setNeedLangaugeLabel("Y");
            services.getVehicleListByCatagory(ll, new Callback<GetVehicleListByCatagoryOutput>() {
                @Override
                public void success(GetVehicleListByCatagoryOutput getVehicleListByCatagoryOutput, Response response) {
                    // Success needs a non-null server message whose Msg equals "Success" ignoring
                    // case. A non-success or empty Msg gives -6 with the display message, and a
                    // missing server message gives -6 with the "validationfailed" key.
                    if (getVehicleListByCatagoryOutput.getServerMsg() != null) {
                        if (!TextUtils.isEmpty(getVehicleListByCatagoryOutput.getServerMsg().getMsg())) {
                            if (getVehicleListByCatagoryOutput.getServerMsg().getMsg().equalsIgnoreCase("Success")) {

                                // opt is read only when the reply arrives, which is why it is
                                // final for the anonymous callback; for example, opt "trim" ends
                                // in onFinished(30, output).
                                if (opt.equals("yr")) {
                                    mITaskFinishListener.onFinished(28, getVehicleListByCatagoryOutput);
                                } else if (opt.equals("model")) {
                                    mITaskFinishListener.onFinished(29, getVehicleListByCatagoryOutput);
                                } else if (opt.equals("make")) {
                                    mITaskFinishListener.onFinished(31, getVehicleListByCatagoryOutput);
                                } else if (opt.equals("trim")) {
                                    mITaskFinishListener.onFinished(30, getVehicleListByCatagoryOutput);
                                } else {
                                    mITaskFinishListener.onFinished(27, getVehicleListByCatagoryOutput);
                                }
                            } else {
                                // The server's DisplayMsg is passed as the key to
                                // PreferenceManager.getString, with a single space as the fallback
                                // argument.
                                mITaskFinishListener.onFinished(-6, mPrefsMgr.getString(getVehicleListByCatagoryOutput.getServerMsg().getDisplayMsg(), " "));
                            }
                        } else {
                            mITaskFinishListener.onFinished(-6, mPrefsMgr.getString(getVehicleListByCatagoryOutput.getServerMsg().getDisplayMsg(), " "));
                        }
                    } else {
                        mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("validationfailed", " "));
                    }
                }

                @Override
                public void failure(RetrofitError error) {

                    // isNetworkError separates I/O failures, reported with the "verifyint" key,
                    // from HTTP and conversion errors, reported with "validationfailed".
                    if (error.isNetworkError()) {
                        mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("verifyint", " "));
                    } else {
                        mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("validationfailed", " "));
                    }
                }
            });
        } catch (Exception ex) {
            // The try covers only building the adapter and enqueuing; exceptions thrown later
            // inside the callbacks run on another path and are not caught here.
            mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("validationfailed", " "));
        }
    }

    /**
     * Adds a customer vehicle. "Success" reports 32, "Already" reports -7 so the caller can handle
     * a duplicate apart from other failures, and any other message reports -6; each carries the
     * display message as text.
     */
    public void addCustVehicle(AddCustVehicleRequest addcustvehcile) {
        try {
            VehicleWebCalls services = new RestAdapter.Builder()
                    .setEndpoint(Constants.host("https://service.example/mobileapp/api/"))
                    .build().create(VehicleWebCalls.class);
            addcustvehcile.setNeedLangaugeLabel("Y");
            services.addCustVehicle(addcustvehcile, new Callback<ServerMessage>() {
                @Override
                public void success(ServerMessage serverMessage, Response response) {
                    if (serverMessage != null) {
                        if (!TextUtils.isEmpty(serverMessage.getMsg())) {
                            if (serverMessage.getMsg().equalsIgnoreCase("Success")) {
                                // A successful add raises mAdd_Vehicles_checks only when
                                // mAdd_Vehicles_booleans is already set; both are static in
                                // Constants, so any code reading them sees the change.
                                if (Constants.mAdd_Vehicles_booleans) {
                                    Constants.mAdd_Vehicles_checks = true;
                                }
                                mITaskFinishListener.onFinished(32, mPrefsMgr.getString(serverMessage.getDisplayMsg(), " "));
                            } else if (serverMessage.getMsg().equalsIgnoreCase("Already")) {
                                mITaskFinishListener.onFinished(-7, mPrefsMgr.getString(serverMessage.getDisplayMsg(), " "));
                            } else {
                                mITaskFinishListener.onFinished(-6, mPrefsMgr.getString(serverMessage.getDisplayMsg(), " "));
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
     * Modifies an existing vehicle. Success reports 48, and there is no separate "Already" case,
     * so any non-success message becomes -6.
     */
    public void modifyCustVehicle(final AddCustVehicleRequest req) {
        try {
            VehicleWebCalls services = new RestAdapter.Builder()
                    .setEndpoint(Constants.host("https://service.example/mobileapp/api/"))
                    .build().create(VehicleWebCalls.class);
            req.setNeedLangaugeLabel("Y");
            services.modifyCustVehicle(req, new Callback<ServerMessage>() {
                @Override
                public void success(ServerMessage serverMessage, Response response) {
                    if (serverMessage != null) {
                        if (!TextUtils.isEmpty(serverMessage.getMsg())) {
                            if (serverMessage.getMsg().equalsIgnoreCase("Success")) {
                                // Set before the listener runs, so a listener reading
                                // Constants.Modify_Vehicle already sees 1.
                                Constants.Modify_Vehicle = 1;
                                mITaskFinishListener.onFinished(48, mPrefsMgr.getString(serverMessage.getDisplayMsg(), " "));
                            } else {
                                mITaskFinishListener.onFinished(-6, mPrefsMgr.getString(serverMessage.getDisplayMsg(), " "));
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
}
