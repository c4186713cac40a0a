/*
 * Builds the offer picker in onCreate from the static Constants.offerList, so that list must be
 * filled before this screen starts. The list is only read here and never fetched. The adapter
 * calls onMethodOnclick with a row position, which writes the choice into two more Constants
 * fields and finishes the screen. Leaving with the back arrow writes nothing, so any earlier
 * promocode and offersk stay as they were.
 */
package com.calromex.s3dsoft.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calromex.s3dsoft.Interface_Onclick.Offer_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.adapters.OfferListAdapter;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

/**
 * Lists the offers that Add_Appointment_Fragment looked up for the chosen shop and date
 * (Constants.offerList). Picking one stores its code and key in Constants.promocode and
 * Constants.offersk, which the booking screen shows and sends, and closes this screen.
 */
public class OfferCode extends AppCompatActivity implements View.OnClickListener, Offer_Onclick {
    private PreferenceManager mPrefsMgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_code);
        Variableinit();
    }

    private void Variableinit() {
        mPrefsMgr = PreferenceManager.getInstance();
        RelativeLayout mToppanel = (RelativeLayout) findViewById(R.id.toplayout);
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mToppanel.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            // With no bar colour set, the top panel is transparent and the window background shows
            // through.
            mToppanel.setBackgroundColor(Color.TRANSPARENT);
        }
        ImageView mBackbutton = (ImageView) findViewById(R.id.backbutton);
        TextView mToolTitle = (TextView) findViewById(R.id.tooltitle);
        mToolTitle.setText(mPrefsMgr.getString("Apply_Offer", " "));
        mBackbutton.setOnClickListener(this);
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        // The title colour and the arrow tint are applied together, and only when the drawable
        // loads and a title colour is set. Otherwise both keep the layout's look.
        if (drawable != null && !TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            mToolTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
            drawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
            mBackbutton.setImageDrawable(drawable);
        }

        RecyclerView mOffer_List = (RecyclerView) findViewById(R.id.offerlist);
        TextView mNo_Offers = (TextView) findViewById(R.id.nooffers);
        mOffer_List.setLayoutManager(new LinearLayoutManager(this));
        // An empty list hides the RecyclerView and shows the no-offers label instead. No adapter
        // is set in that case, so no row can be tapped.
        if (Constants.offerList.size() > 0) {
            mNo_Offers.setVisibility(View.GONE);
            mOffer_List.setAdapter(new OfferListAdapter(this, Constants.offerList, this));
        } else {
            mOffer_List.setVisibility(View.GONE);
            mNo_Offers.setVisibility(View.VISIBLE);
            mNo_Offers.setText(mPrefsMgr.getString("No_offers_available", " "));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbutton:
                finish();
                break;
        }
    }

    @Override
    public void onMethodOnclick(int position) {
        // The position indexes Constants.offerList, the same list the adapter shows. Row and offer
        // therefore match only while that list is unchanged.
        Constants.promocode = Constants.offerList.get(position).getOfferCode();
        Constants.offersk = Constants.offerList.get(position).getOfferSK();
        finish();
    }
}
