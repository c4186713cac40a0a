/*
 * Offers a retry when there is no network. Retry checks connectivity: if it is back, HomePage
 * opens and this screen closes; if not, a localized toast asks the user to check. Finish and back
 * both close this screen together with the activities below it in the task.
 */
package com.calromex.s3dsoft.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

public class Showinterneterror extends Activity implements View.OnClickListener{

    private PreferenceManager mPrefsMgr;
    private TextView mReconnect, mFinish;
    private boolean mNetconnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internetui);
        mPrefsMgr = PreferenceManager.getInstance();
        mReconnect = (TextView)findViewById(R.id.refresh);
        mFinish    = (TextView)findViewById(R.id.finish);
        mReconnect.setOnClickListener(this);
        mFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.refresh:
                 // The result is rechecked on every tap, so a connection restored in the meantime
                 // is noticed on the next try.
                 mNetconnection = CommonCheck.isNetworkAvailable(this);
         if(mNetconnection){
             Intent mi = new Intent(Showinterneterror.this, HomePage.class);
             startActivity(mi);
             finish();
         }
         else
         {
             // The toast text comes from the preference store under "verifyint", with a single
             // space as the fallback.
             Toast.makeText(Showinterneterror.this,mPrefsMgr.getString("verifyint", " "), Toast.LENGTH_SHORT).show();
         } break;

            case R.id.finish:
                finishAffinity();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, then finishAffinity also finishes the activities below it
        // with the same affinity, so back leaves the app instead of returning to a screen that
        // needs the network.
        super.onBackPressed();
        finishAffinity();
    }
}
