package com.calromex.s3dsoft.new_.extra.DynamicImage.SliderTypes;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.activity.MenuDetailsPage;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

/**
 * An offer slide of the home tab. Besides its picture it carries which source filled the slider
 * (0 the shop's single banner, 1 the offer list), the shop key of its offer and the offer's key.
 * A tap on an offer opens the offers page of that shop at that offer; on the banner it says that
 * there are no offers.
 */
public class TextSliderView extends BaseSliderView {

    private final int mBannerStatus;
    private final int mShopSK;
    private String mOfferSK;

    public TextSliderView(Context context, int bannerStatus, int shopSK) {
        super(context);
        mBannerStatus = bannerStatus;
        mShopSK = shopSK;
    }

    public TextSliderView offerSK(String offerSK) {
        mOfferSK = offerSK;
        return this;
    }

    @Override
    public boolean performClick() {
        // Only status 1, the offer list, opens a page; any other status shows the no-offers toast.
        if (mBannerStatus == 1) {
            // Marked as HomePage marks an offer notification: Current_offers finds the offer by its key.
            LoginDetails.offerClicked = 0;
            // These statics are read by the page that opens, so they are set before startActivity.
            Constants.mPreferred_ShopSelection = true;
            Constants.mPreferred_ShopSk = mShopSK;
            Constants.isOfferclick = true;
            // offerSK must have been given a numeric key; a null or non-numeric value makes
            // parseInt throw.
            Constants.mOffers_Clickedpos = Integer.parseInt(mOfferSK);
            Intent intent = new Intent(getContext(), MenuDetailsPage.class);
            intent.putExtra(Constants.ACTIVITY, 4);
            getContext().startActivity(intent);
        } else {
            // Falls back to a single space when the label has not been stored yet.
            Toast.makeText(getContext(), PreferenceManager.getInstance().getString("No_offers_available", " "), Toast.LENGTH_SHORT).show();
        }
        // Runs in both branches, so any OnSliderClickListener is still called after the code
        // above.
        return super.performClick();
    }

}
