/*
 * Activity that shows two fragments in swipeable tabs, with tab titles read from stored preference
 * strings under the keys "Signin" and "Signup". onCreate sets the layout, then Variableinit styles
 * the window, wires the ViewPager to the TabLayout and applies a custom font to the tab titles. An
 * intent extra "backbuttons" equal to "1", ignoring case, opens the second tab first. Back must be
 * pressed twice within two seconds to leave.
 */
package com.calromex.s3dsoft;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

public class Login_Dashboard  extends AppCompatActivity {

    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Public static so other code can reach the tabs; it is reassigned each time Variableinit
     * runs.
     */
    public static TabLayout tabLayout;
    private PreferenceManager mPrefsMgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login__dashboard);

        Variableinit();
    }

    private void Variableinit()
    {

        // The status bar colour is set only above API 21.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar_color));
        }

        // Portrait is forced only below API 26; from 26 on, the orientation is left as is.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Must run before setupViewPager, which reads the tab titles through mPrefsMgr.
        mPrefsMgr = PreferenceManager.getInstance();

        //region Tab Layout
        ViewPager viewPager = (ViewPager) findViewById(R.id.tabanim_viewpagers);

        // The adapter must be attached before setupWithViewPager, so the tabs are built from its
        // two titles.
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabanim_tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(ContextCompat.getColorStateList(this, R.color.white));


        // Apply the custom font to every tab title
        ViewGroup vgTabs = (ViewGroup) tabLayout.getChildAt(0);

        // Relies on the TabLayout's first child holding one ViewGroup per tab; every TextView
        // directly inside a tab gets the font.
        int tabsCount = vgTabs.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vgTabs.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabChildAt = vgTab.getChildAt(i);
                if (tabChildAt instanceof TextView) {
                    // The font is loaded from assets again for each matching TextView.
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/PTS55F.ttf");
                    ((TextView) tabChildAt).setTypeface(typeface);
                }
            }
        }
        //endregion
    }

    private void setupViewPager(ViewPager viewPager) {

        com.calromex.s3dsoft.new_.ui.adapters.ViewPagerAdapter adapter = new com.calromex.s3dsoft.new_.ui.adapters.ViewPagerAdapter(getSupportFragmentManager());
        // A missing key falls back to a single space as the title.
        adapter.addFrag(new com.calromex.s3dsoft.new_.ui.fragments.LoginFra(), mPrefsMgr.getString("Signin", " "));
        adapter.addFrag(new com.calromex.s3dsoft.new_.ui.fragments.RegistrationFra(), mPrefsMgr.getString("Signup", " "));
        viewPager.setAdapter(adapter);

        Intent intent = getIntent();
        if (intent != null) {
            String mActionType = intent.getStringExtra("backbuttons");
            if (!TextUtils.isEmpty(mActionType)) {
                // Any other value, or no extra at all, leaves the first tab (index 0) showing.
                if (mActionType.equalsIgnoreCase("1")) {
                    viewPager.setCurrentItem(1);
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // A second press while the flag is still set performs the normal back action.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, mPrefsMgr.getString("back_title "," "), Toast.LENGTH_SHORT).show();

        // Clears the flag after 2000 ms, so a press later than that only shows the toast again.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce=false, 2000);
    }
}
