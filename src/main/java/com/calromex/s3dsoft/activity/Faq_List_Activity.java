/*
 * Builds the FAQ screen for one category. It first themes the toolbar, window background, status
 * bar and back arrow from the colours in LoginDetails. It then parses the stored category reply
 * with Gson and picks the row at the passed position. Each active question with text becomes an
 * expandable group whose single child holds its answer. The title is the stored label for the
 * category code, falling back to the row's description. The list is shown when at least one group
 * was built; otherwise the empty-state image is shown in its place.
 */
package com.calromex.s3dsoft.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Response_Model.Faq_Category_Response;
import com.calromex.s3dsoft.adapters.Faq_Expandable_Adapter;
import com.calromex.s3dsoft.models.Faq_Child;
import com.calromex.s3dsoft.models.Faq_Group;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The questions of one FAQ category, opened from Faq_Group_Category with the category's "position"
 * in the list and its code in "catdesc". The questions come from the category reply that
 * Faq_Group_Category keeps under "faqresponse", so no second call is made. Each active question
 * is a group whose one child is its answer.
 */
public class Faq_List_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Preference singleton; here it is only used to look up the title label stored under the
     * category code.
     */
    private PreferenceManager mPrefsMgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_list);
        // All setup happens in this one call, so the screen is built from the stored reply each
        // time the activity is created.
        Variableinit();
    }

    private void Variableinit() {
        mPrefsMgr = PreferenceManager.getInstance();
        RelativeLayout mToolbar = findViewById(R.id.toolbar);
        ImageView mBackbtn = findViewById(R.id.backbutton);
        TextView mTitle = findViewById(R.id.title);
        ExpandableListView mFaq_list = findViewById(R.id.faq_list);
        ImageView mNo_Faq_List = findViewById(R.id.ic_noquestions_ui);
        mBackbtn.setOnClickListener(this);

        // A missing toolbar colour gives a transparent toolbar rather than keeping the layout's
        // colour.
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mToolbar.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
        }
        if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        // Only a setting of exactly "#000000", in any letter case, asks for dark status-bar icons;
        // any other value leaves the default flags untouched.
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())
                && LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Only API levels above Lollipop run this. Translucent status is cleared and bar
        // backgrounds are enabled because setStatusBarColor has no effect otherwise.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // The arrow and title are tinted only when a title colour is set; otherwise the layout's
        // own image and text colour stay.
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if (drawable != null && !TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            mTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
            drawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
            mBackbtn.setImageDrawable(drawable);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // A missing extra reads as 0, so the first category is shown.
        int mPosition = getIntent().getIntExtra("position", 0);
        String mCategory = getIntent().getStringExtra("catdesc");
        ArrayList<Faq_Group> mGroups = new ArrayList<>();
        // A single space rather than an empty string, used as the title when the row has no
        // description and no label is stored.
        String mCategory_Desc = " ";

        // The stored reply is read back whole; an absent one reads as "" and gives null.
        Faq_Category_Response mFaq_Response = new Gson().fromJson(LoginDetails.GetFaq_List(), Faq_Category_Response.class);
        // A null reply, a null list, or a position at or past the end leaves mGroups empty, which
        // leads to the empty-state image below.
        if (mFaq_Response != null && mFaq_Response.getFaqList() != null && mPosition < mFaq_Response.getFaqList().size()) {
            Faq_Category_Response.FaqList mCategory_Row = mFaq_Response.getFaqList().get(mPosition);
            if (!TextUtils.isEmpty(mCategory_Row.getCategoryDesc())) {
                mCategory_Desc = mCategory_Row.getCategoryDesc();
            }
            if (mCategory_Row.getFAQ() != null) {
                for (Faq_Category_Response.FAQ mFaq : mCategory_Row.getFAQ()) {
                    // A question is kept only if it has text and its flag is "Y" in any case. For
                    // example, flag "y" is kept, while "N" or null is dropped.
                    if (!TextUtils.isEmpty(mFaq.getQuestion()) && "Y".equalsIgnoreCase(mFaq.getIsActive())) {
                        Faq_Group mGroup = new Faq_Group();
                        Faq_Child mChild = new Faq_Child();
                        ArrayList<Faq_Child> mChildren = new ArrayList<>();
                        mGroup.setQuestion(mFaq.getQuestion());
                        // A missing answer becomes "" so the child row always has a non-null
                        // string.
                        mChild.setAnswer(TextUtils.isEmpty(mFaq.getAnswer()) ? "" : mFaq.getAnswer());
                        mChildren.add(mChild);
                        mGroup.setmChild(mChildren);
                        mGroups.add(mGroup);
                    }
                }
            }
        }

        // The category code is also the key of its label; the server's description stands in
        // when no such label is stored.
        mTitle.setText(TextUtils.isEmpty(mCategory) ? mCategory_Desc : mPrefsMgr.getString(mCategory, mCategory_Desc));

        // The adapter is attached only when there is something to show; an empty category never
        // gets one.
        if (mGroups.size() > 0) {
            mFaq_list.setAdapter(new Faq_Expandable_Adapter(this, mGroups));
            mFaq_list.setVisibility(View.VISIBLE);
            mNo_Faq_List.setVisibility(View.GONE);
        } else {
            mFaq_list.setVisibility(View.GONE);
            mNo_Faq_List.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
                // SRC_IN recolours the image's visible pixels with the subtitle colour while
                // keeping its shape.
                mNo_Faq_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered with this listener.
        if (v.getId() == R.id.backbutton) {
            finish();
        }
    }
}
