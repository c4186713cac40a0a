/*
 * Fills the message and button text from labels stored in the preferences and sends a tap on the
 * button to the app's store page. onClick tries the market: scheme first and falls back to the web
 * page when no activity can handle it.
 */
package com.calromex.s3dsoft.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

/**
 * Shown when the server forces an update: the installed version may no longer be used, so the
 * only way on is the app's store page.
 */
public class App_Update extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);
        PreferenceManager mPrefsMgr = PreferenceManager.getInstance();
        ((TextView) findViewById(R.id.update_message)).setText(mPrefsMgr.getString("App_Update_Message", " "));
        TextView mUpdate = (TextView) findViewById(R.id.update_app);
        mUpdate.setText(mPrefsMgr.getString("App_Update", " "));
        mUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            // ActivityNotFoundException is thrown when no installed app handles market: links; the
            // https page then opens in a browser.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also closes the activities below this one that share its affinity, so
        // Back leaves the app rather than the screen.
        finishAffinity();
    }
}
