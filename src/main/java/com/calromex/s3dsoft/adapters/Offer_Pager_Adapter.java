/*
 * Builds one ViewPager page per offer, filling in the image, validity dates, code and description.
 * It themes the texts with LoginDetails colours, or with a default resource colour when no
 * sub-title colour is set, and reads fixed labels from PreferenceManager by key. Tapping a page
 * whose show-offers value is not "0" copies that offer's code, key, shop and display flags into
 * static fields and preference entries, then starts MenuDetailsPage. Each page view is its own
 * PagerAdapter key and is tagged with its position for the click handler.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.Utils.Custom_Imgs;
import com.calromex.s3dsoft.activity.MenuDetailsPage;
import com.calromex.s3dsoft.fragments.Add_Appointment_Fragment;
import com.calromex.s3dsoft.models.OfferList;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import java.util.ArrayList;

public class Offer_Pager_Adapter extends PagerAdapter implements View.OnClickListener {

    private Context mContext;

    private ArrayList<OfferList> mOffer_List;
    /**
     * The shared singleton both supplies the label strings read in instantiateItem and receives
     * the flags written in onClick.
     */
    PreferenceManager mPrefsMgr;

    public Offer_Pager_Adapter(Context mContext, ArrayList<OfferList> mOffer_List) {
        this.mContext = mContext;
        this.mOffer_List = mOffer_List;
        /**
         * Calling the singleton class Here
         */
        mPrefsMgr = PreferenceManager.getInstance();
    }

    @Override
    public int getCount() {
        return mOffer_List.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so an identity
        // comparison is enough.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // attachToRoot is false because the page is added to the container explicitly just before
        // it is returned.
        View view = layoutInflater.inflate(R.layout.offer_pager_adapter, container, false);


        Custom_Imgs offer_image = (Custom_Imgs) view.findViewById(R.id.offer_image);
        TextView valid_from_time = (TextView) view.findViewById(R.id.offsersdate);
        TextView valid_till_time = (TextView) view.findViewById(R.id.offeredate);
        TextView valid_from_label = (TextView) view.findViewById(R.id.validfrmtitle);
        TextView valid_till_label = (TextView) view.findViewById(R.id.validtilltitle);
        TextView offer_code_textview = (TextView) view.findViewById(R.id.offer_code);


        /**
         * Labels
         */

        TextView offer_label = (TextView) view.findViewById(R.id.offerTitle);
        TextView applybtn = (TextView) view.findViewById(R.id.btn_offer);
        TextView offer_description = (TextView) view.findViewById(R.id.offer_desc);

        // Each label is read from preferences by key and falls back to a single space when the key
        // is absent.
        applybtn.setText(mPrefsMgr.getString("Apply_Offer", " "));
        offer_label.setText(mPrefsMgr.getString("promo_code", " "));

        valid_from_label.setText(mPrefsMgr.getString("Valid_from", " "));
        valid_till_label.setText(mPrefsMgr.getString("expires_on", " "));
        /**
         * End Labels
         */

        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            valid_from_label.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            valid_till_label.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            valid_from_time.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            valid_till_time.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            offer_code_textview.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            offer_label.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            applybtn.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
            applybtn.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
            offer_description.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        } else {
            // In the fallback branch every text uses R.color.tdtext, the offer code is made bold,
            // and the apply button keeps its inflated colours.
            valid_from_label.setTextColor(mContext.getResources().getColor(R.color.tdtext));
            valid_till_label.setTextColor(mContext.getResources().getColor(R.color.tdtext));
            valid_from_time.setTextColor(mContext.getResources().getColor(R.color.tdtext));
            valid_till_time.setTextColor(mContext.getResources().getColor(R.color.tdtext));
            offer_code_textview.setTextColor(mContext.getResources().getColor(R.color.tdtext));
            offer_code_textview.setTypeface(Typeface.DEFAULT_BOLD);
            offer_description.setTextColor(mContext.getResources().getColor(R.color.tdtext));
        }


        // TextUtils.isEmpty covers both null and "", so a missing field leaves the view's inflated
        // text in place.
        if (!TextUtils.isEmpty(mOffer_List.get(position).getValidFrom())) {
            valid_from_time.setText(mOffer_List.get(position).getValidFrom());
        }

        if (!TextUtils.isEmpty(mOffer_List.get(position).getValidTill())) {
            valid_till_time.setText(mOffer_List.get(position).getValidTill());
        }

        if (!TextUtils.isEmpty(mOffer_List.get(position).getImage())) {
            // Glide loads the image URL asynchronously into the custom image view; an empty URL
            // skips loading.
            Glide.with(mContext).load(mOffer_List.get(position).getImage()).into(offer_image);
        }

        if (!TextUtils.isEmpty(mOffer_List.get(position).getOfferCode())) {
            offer_code_textview.setText(mOffer_List.get(position).getOfferCode());
        }

        if (!TextUtils.isEmpty(mOffer_List.get(position).getOfferDesc())) {
            offer_description.setText(mOffer_List.get(position).getOfferDesc());
        }


        // A show-offers value of "0" (in any case) hides the apply button and attaches no click
        // listener, so that page cannot be tapped through.
        if (mOffer_List.get(position).getShowOffers().equalsIgnoreCase("0"))
            applybtn.setVisibility(View.GONE);
        else {
            applybtn.setVisibility(View.VISIBLE);
            view.setOnClickListener(this);
        }

        view.setTag(position);

        // PagerAdapter expects instantiateItem to add the page to the container itself.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of offer_pager_adapter to be a RelativeLayout, or it throws
        // ClassCastException.
        container.removeView((RelativeLayout) object);
    }


    @Override
    public void onClick(View view) {
        // Only pages that got a listener reach here, and each carries the Integer position tagged
        // in instantiateItem.
        int mPosition = (int) view.getTag();

        // Static fields in Constants hold the selected offer's code and key as a string.
        Constants.promocode = mOffer_List.get(mPosition).getOfferCode();
        Constants.offersk = String.valueOf(mOffer_List.get(mPosition).getOfferSK());


        // Each of the four flags below stores "1" when the field is "1" in any case, and "0" for
        // any other value, including null or empty; for example, a ShowTime of "Y" stores "0".
        // HideOffer takes its value from the show-offers field.
        if (!TextUtils.isEmpty(mOffer_List.get(mPosition).getShowOffers())) {
            if (mOffer_List.get(mPosition).getShowOffers().equalsIgnoreCase("1")) {
                mPrefsMgr.setString("HideOffer", "1");
            } else {
                mPrefsMgr.setString("HideOffer", "0");
            }
        } else {
            mPrefsMgr.setString("HideOffer", "0");
        }

        if (!TextUtils.isEmpty(mOffer_List.get(mPosition).getShowOdometers())) {
            if (mOffer_List.get(mPosition).getShowOdometers().equalsIgnoreCase("1")) {
                mPrefsMgr.setString("HideOdometer", "1");
            } else {
                mPrefsMgr.setString("HideOdometer", "0");
            }
        } else {
            mPrefsMgr.setString("HideOdometer", "0");
        }

        if (!TextUtils.isEmpty(mOffer_List.get(mPosition).getShowTime())) {
            if (mOffer_List.get(mPosition).getShowTime().equalsIgnoreCase("1")) {
                mPrefsMgr.setString("ShowTime", "1");
            } else {
                mPrefsMgr.setString("ShowTime", "0");
            }
        } else {
            mPrefsMgr.setString("ShowTime", "0");

        }


        if (!TextUtils.isEmpty(mOffer_List.get(mPosition).getShowComment())) {
            if (mOffer_List.get(mPosition).getShowComment().equalsIgnoreCase("1")) {
                mPrefsMgr.setString("ShowComment", "1");
            } else {
                mPrefsMgr.setString("ShowComment", "0");
            }
        } else {
            mPrefsMgr.setString("ShowComment", "0");
        }


        // The day is stored without the emptiness check used for the flags above.
        mPrefsMgr.setString("StartDay", mOffer_List.get(mPosition).getDay());



        // The shop key and shop name go into static fields, where they are shared with other
        // screens.
        Add_Appointment_Fragment.mShopsk = mOffer_List.get(mPosition).getShopSK();

        Constants.mShopnames = mOffer_List.get(mPosition).getShopName();


        // Both static flags and the ACTIVITY extra of 10 are set before MenuDetailsPage is
        // started.
        Constants.promode_status = true;
        Constants.mFirst_Appointment = true;
        Bundle mBundle = new Bundle();
        mBundle.putInt(Constants.ACTIVITY, 10);
        Intent intent = new Intent(mContext, MenuDetailsPage.class);
        intent.putExtras(mBundle);
        mContext.startActivity(intent);

    }
}
