/*
 * Requests the list of offers for the logged-in customer at a given shop, through the Retrofit 2
 * service from CommonCheck.GetServicesUpgrade, and hands the reply to ITaskFinishListener. A 200
 * reply passes the raw response body with code 33 without inspecting its server message. Any other
 * status, or a transport failure, reports -6 with the "validationfailed" text.
 */
package com.calromex.s3dsoft.new_.tasks;

import android.content.Context;

import com.calromex.s3dsoft.Request_Model.ListOfOffers_Request;
import com.calromex.s3dsoft.Response_Model.ListOfOffers_Response;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.interfaces.ITaskFinishListener;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferTask {

    ITaskFinishListener mITaskFinishListener;
    Context mContext;
    private PreferenceManager mPrefsMgr;

    public OfferTask(Context context, ITaskFinishListener taskFinishListener) {
        this.mContext = context;
        this.mITaskFinishListener = taskFinishListener;
        mPrefsMgr = PreferenceManager.getInstance();
    }

    /**
     * The customer key comes from LoginDetails and the shop key from the argument; both are sent
     * as decimal strings, so a shopSK of 12 becomes "12". Errors raised before enqueue propagate
     * to the caller through the throws clause.
     */
    public void offerlist(int shopSK)throws Exception {

        ListOfOffers_Request listOfOffers_request = new ListOfOffers_Request();
        listOfOffers_request.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        listOfOffers_request.setShopSK(String.valueOf(shopSK));
        listOfOffers_request.setNeedLangaugeLabel("Y");

        Call<ListOfOffers_Response> call = CommonCheck.GetServicesUpgrade().GetListOfOffers(listOfOffers_request);
        call.enqueue(new Callback<ListOfOffers_Response>() {
            @Override
            public void onResponse(Call<ListOfOffers_Response> call, Response<ListOfOffers_Response> response) {
                int code = response.code();
                if (code == 200) {

                    ListOfOffers_Response res = response.body();
                    if (mITaskFinishListener != null) {
                        mITaskFinishListener.onFinished(33, res);
                    }
                } else {
                    mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("validationfailed", " "));
                }
            }

            @Override
            public void onFailure(Call<ListOfOffers_Response> call, Throwable t) {
                mITaskFinishListener.onFinished(-6, mPrefsMgr.getString("validationfailed", " "));
            }
        });
    }


}
