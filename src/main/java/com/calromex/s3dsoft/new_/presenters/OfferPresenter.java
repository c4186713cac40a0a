/*
 * Requests an offer list for an offer id through a new OfferTask and passes its reply to the view.
 * Code 33 reaches OfferResult; any other code reaches Error with that same code and the object
 * cast to String.
 */
package com.calromex.s3dsoft.new_.presenters;

import android.content.Context;

import com.calromex.s3dsoft.new_.helper.AppUtils;
import com.calromex.s3dsoft.new_.interfaces.ITaskFinishListener;
import com.calromex.s3dsoft.new_.ipresenters.IPresenters;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.tasks.OfferTask;
import com.calromex.s3dsoft.new_.views.IViews;

public class OfferPresenter implements IPresenters.IOfferPresenter {
    IViews.Offer mView;
    ITaskFinishListener iTaskFinishListener;
    public OfferPresenter(IViews.Offer v) {
        mView = v;
        // Both branches skip the view when mView is null, so a reply arriving with no view set is
        // dropped.
        iTaskFinishListener = (code, Object) -> {
                if (code == 33) {
                    if (mView != null)
                        mView.OfferResult(code, Object);
                } else {
                    if (mView != null)
                        mView.Error(code, (String) Object);
                }

        };

    }


    @Override
    public void getOfferList(int offerid, Context context) {
        PreferenceManager pref = PreferenceManager.getInstance();
        OfferTask offerlisttask = new OfferTask(context, iTaskFinishListener);
        try {
            // Checks connectivity before the task starts; with no connection the task is never run
            // and the view gets Error(-6) with the "verifyint" text.
            boolean isInternetAvaialble = AppUtils.isNetworkConnectionAvailable(context, false);
            if (isInternetAvaialble)
                offerlisttask.offerlist(offerid);
            else
                mView.Error(-6, pref.getString("verifyint", " "));

        } catch (Exception e) {
            e.printStackTrace();
            // call view back with text message  only  ( Validation failed )
            mView.Error(-6, pref.getString("validationfailed", " "));


        }
    }
}
