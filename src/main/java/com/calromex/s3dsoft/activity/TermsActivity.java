/*
 * Everything comes from intent extras. "type" chooses the title label, "url" the page loaded into
 * the WebView, and the name, e-mail and shop key are read again on each mail tap. onClick serves
 * both the back arrow and the mail label, telling them apart by id. Each mail tap makes one
 * Retrofit call with a progress HUD and shows the outcome as a toast.
 */
package com.calromex.s3dsoft.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Request_Model.SendTermsCondition_Request;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.models.Server_Message_Response;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.kaopiz.kprogresshud.KProgressHUD;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the terms of use or the privacy policy ("type" termsofuse / privacy) of a registering
 * customer's shop, and mails the page to the address the customer typed.
 */
public class TermsActivity extends AppCompatActivity implements View.OnClickListener {

    private PreferenceManager mPrefsMgr;
    private KProgressHUD mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        mPrefsMgr = PreferenceManager.getInstance();
        mProgress = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
        // equals is called on the literal, so a null or unknown type falls back to the
        // privacy-policy label.
        boolean mTerms = "termsofuse".equals(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.tooltitle)).setText(mPrefsMgr.getString(mTerms ? "term_use" : "privacy_policy", " "));
        WebView mWebView = (WebView) findViewById(R.id.terms_webview);
        // A plain WebViewClient keeps links opened from the page inside this WebView instead of
        // handing them to a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
        TextView mMail = (TextView) findViewById(R.id.terms_mail);
        mMail.setText(mPrefsMgr.getString("Email", " "));
        mMail.setOnClickListener(this);
        findViewById(R.id.backbutton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backbutton) {
            finish();
            return;
        }
        // Any click that is not the back arrow is the mail label, the only other view using this
        // listener. Each tap sends its own request.
        SendTermsCondition_Request request = new SendTermsCondition_Request();
        request.setEmail(getIntent().getStringExtra("aEmailval"));
        request.setShopSK(getIntent().getStringExtra("mShopsk"));
        request.setType(getIntent().getStringExtra("type"));
        request.setName(getIntent().getStringExtra("aName"));
        request.setNeedLangaugeLabel("Y");
        mProgress.show();
        CommonCheck.GetServicesUpgrade().Sendterms_Condition(request).enqueue(new Callback<Server_Message_Response>() {
            @Override
            public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                mProgress.dismiss();
                Server_Message_Response mResponse = response.body();
                if (mResponse != null) {
                    // The reply's display message is used as a label key into PreferenceManager,
                    // so the toast shows the localised text. A null body only hides the spinner.
                    Toast.makeText(TermsActivity.this, mPrefsMgr.getString(mResponse.getDisplayMsg(), " "), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                mProgress.dismiss();
                // Network failures show the generic "validationfailed" label.
                Toast.makeText(TermsActivity.this, mPrefsMgr.getString("validationfailed", " "), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
