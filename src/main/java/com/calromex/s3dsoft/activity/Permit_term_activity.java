/*
 * Shows a web page inside the app, with a toolbar and window colored from the settings stored in
 * LoginDetails. The page address and the title come from the "url" and "title" intent extras.
 * Variableinit does all the setup once in onCreate: it colors the toolbar and status bar, sets the
 * window background, tints the back arrow and starts loading the page. The WebView callbacks then
 * show the progress HUD while a page or download starts and dismiss it when the page finishes or
 * fails.
 */
package com.calromex.s3dsoft.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.AdvancedWebView;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Permit_term_activity extends AppCompatActivity implements View.OnClickListener, AdvancedWebView.Listener  {

    private AdvancedWebView mWebView;
    /**
     * Shown by onPageStarted and onDownloadRequested, dismissed by onPageFinished and onPageError.
     */
    private KProgressHUD mProgress;
    private ImageView mBackbutton;
    private LinearLayout mParent_View;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permit_term_activity);
        Variableinit();
    }



    /**
     * Blocking HTTP fetch and decode, so it must run off the main thread (Android rejects network
     * calls there). An IOException, or data BitmapFactory cannot decode, gives a BitmapDrawable
     * holding a null bitmap, so callers get a drawable that draws nothing rather than null.
     */
    public static Drawable drawableFromUrl(String url) {
        Bitmap x;

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            InputStream input = connection.getInputStream();
            x = BitmapFactory.decodeStream(input);
            return new BitmapDrawable(Resources.getSystem(), x);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return new BitmapDrawable(Resources.getSystem(),x=null);
    }
    /**
     * Order matters here: the HUD must exist before loadUrl at the end, because page callbacks use
     * it.
     */
    private void Variableinit() {
        RelativeLayout mTool_Layout =(RelativeLayout)findViewById(R.id.toolbarlayout);
        mProgress = KProgressHUD.create(Permit_term_activity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        String mUrl =null,mTitle=null;
        Intent intent = getIntent();
        if(intent!=null) {
            mUrl = getIntent().getStringExtra("url");
            mTitle = getIntent().getStringExtra("title");
        }

        // Only emptiness is checked. Color.parseColor throws IllegalArgumentException for a
        // non-empty string it cannot parse, such as a name without "#".
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mTool_Layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mTool_Layout.setBackgroundColor(Color.TRANSPARENT);
        }

        // A configured background image wins over the home color. The fetch runs on a new thread,
        // and only the finished drawable is handed back through runOnUiThread, because views may
        // only be changed on the UI thread.
        String mBackground_Image = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(mBackground_Image)) {
            new Thread(() -> {
                Drawable background = drawableFromUrl(mBackground_Image);
                runOnUiThread(() -> getWindow().getDecorView().setBackground(background));
            }).start();
        } else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            Window window = getWindow();
            window.getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }

        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decorView = getWindow().getDecorView();
            // Dark status bar icons are requested only when the setting is exactly "#000000"
            // (ignoring case). Any other color keeps the default light icons.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // API 22 and up. setStatusBarColor takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and translucent status cleared, so those flags are
        // set first.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

            // clear FLAG_TRANSLUCENT_STATUS flag:
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                getWindow().setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }

        mBackbutton = (ImageView)findViewById(R.id.backbutton);
        mBackbutton.setOnClickListener(this);


        TextView mTitle_Text = (TextView)findViewById(R.id.title);
        // The arrow is tinted black first, but it is only put on the button when a title color
        // exists, after it is re-tinted to match. Without a title color, the button keeps its
        // drawable from the layout.
        Drawable backbuttton = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if (backbuttton != null) {
            backbuttton.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);

            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mTitle_Text.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                backbuttton.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(backbuttton);
            }
        }
        // With no title extra, the toolbar keeps the text from the layout.
        if (!TextUtils.isEmpty(mTitle)) {
            mTitle_Text.setText(mTitle);
        }

        mWebView = (AdvancedWebView)findViewById(R.id.help_webview);
        // Registers this activity for the page callbacks below, before loadUrl, so the first
        // onPageStarted is not missed.
        mWebView.setListener(this, this);
        mWebView.loadUrl(mUrl);
    }



    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.backbutton:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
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

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

        mProgress.show();
    }

    @Override
    public void onExternalPageRequest(String url) {

    }
}
