/*
 * Renders HTML handed over in an intent extra inside an AdvancedWebView, with the toolbar, status
 * bar, title and back arrow coloured from the values in LoginDetails. onCreate builds the whole
 * screen through Variableinit. The activity then serves as both the back arrow's click listener
 * and the web view's listener. The page-start, page-finish and page-error callbacks share one
 * progress spinner, which they show and dismiss.
 */
package com.calromex.s3dsoft.activity;

import android.graphics.Bitmap;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.AdvancedWebView;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * Shows one FAQ answer that holds pictures, which the FAQ list cannot show in its rows. The
 * "url" extra carries the answer's HTML itself (not an address); "mShopname" is the title.
 */
public class Answer_Faq extends AppCompatActivity implements View.OnClickListener, AdvancedWebView.Listener {
    /**
     * Created first in Variableinit, before the web view gets its listener, so it exists when
     * onPageStarted fires; the user can cancel it before the page ends.
     */
    private KProgressHUD mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_faq);
        Variableinit();
    }

    private void Variableinit() {
        mProgress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        RelativeLayout mToolbar = findViewById(R.id.toolbar);
        ImageView mBackbtn = findViewById(R.id.backbutton);
        TextView mTitle = findViewById(R.id.title);
        mBackbtn.setOnClickListener(this);

        // The extra is HTML text, passed straight to loadDataWithBaseURL below; a missing or empty
        // extra loads an empty page.
        String mAnswer = getIntent().getStringExtra("url");
        String mHeading = getIntent().getStringExtra("mShopname");
        // Without an mShopname extra the title keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(mHeading)) {
            mTitle.setText(mHeading);
        }

        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mToolbar.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
        }
        // Only the decor view is coloured, and only when a colour is set; otherwise the theme's
        // background stays.
        if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        // Status bar colouring runs only above LOLLIPOP (API 21), so on API 21 itself the window
        // keeps the flags its theme sets.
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
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        // Title and arrow are tinted only when a title colour is set; otherwise both keep their
        // layout colours.
        if (drawable != null && !TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            mTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
            drawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
            mBackbtn.setImageDrawable(drawable);
        }

        AdvancedWebView mWebView = findViewById(R.id.answer_webview);
        mWebView.setListener(this, this);
        // With a null base URL, relative image paths in the HTML have nothing to resolve against,
        // so pictures must use absolute addresses; UTF-8 keeps non-ASCII text intact.
        mWebView.loadDataWithBaseURL(null, TextUtils.isEmpty(mAnswer) ? "" : mAnswer, "text/html", "UTF-8", null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backbutton) {
            finish();
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // Every load shows the spinner; both the finish and the error callbacks dismiss it, so a
        // failed page does not leave it up.
        mProgress.show();
    }

    @Override
    public void onPageFinished(String url) {
        mProgress.dismiss();
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        mProgress.dismiss();
    }

    /**
     * Download and external page requests are left empty, so the answer is shown in place only.
     */
    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
    }

    @Override
    public void onExternalPageRequest(String url) {
    }
}
