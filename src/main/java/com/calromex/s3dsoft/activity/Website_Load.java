/*
 * Opens a web page in an AdvancedWebView under a toolbar that shows a shop name; both come from
 * the launching intent as url and mShopname. onCreate loads the page, then themes the toolbar,
 * window background and status bar from LoginDetails and Constants. When a remote background image
 * is configured, it is fetched on a worker thread. Hardware back first walks the web view's
 * history before finishing, while the toolbar back button finishes at once. The web view listener
 * callbacks have empty bodies.
 */
package com.calromex.s3dsoft.activity;

import android.content.pm.ActivityInfo;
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
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.AdvancedWebView;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.new_.helper.LoginDetails;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Website_Load extends AppCompatActivity implements View.OnClickListener, AdvancedWebView.Listener {

    AdvancedWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website__load);

        // Below API 26 the page is locked to portrait. Unlike the other pages, this is applied
        // only in onCreate.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        String mWebsite_url=getIntent().getStringExtra("url");
        String mShop_name=getIntent().getStringExtra("mShopname");

        webView=(AdvancedWebView) findViewById(R.id.help_webview);
        // The listener is registered before loadUrl so that callbacks for the first load reach
        // this activity.
        webView.setListener(this, this);

        webView.loadUrl(mWebsite_url);

        ImageView backbtnimg=(ImageView) findViewById(R.id.backbutton);
        backbtnimg.setOnClickListener(this);

        TextView shopname=(TextView) findViewById(R.id.tooltitle);
        shopname.setText(mShop_name);

        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if (drawable != null) {
            // Title text and arrow tint change only when a title color is set. Otherwise the
            // layout's defaults remain.
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                shopname.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                drawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                backbtnimg.setImageDrawable(drawable);
            }
        }

        RelativeLayout toplayout = (RelativeLayout) findViewById(R.id.toplayout);
        // An empty top bar color leaves the toolbar transparent rather than parsing an empty
        // string.
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            toplayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            toplayout.setBackgroundColor(Color.TRANSPARENT);
        }

        String url = Constants.mBackground_Source;

        if (!TextUtils.isEmpty(url)) {
            // The background image is fetched off the main thread. A failed fetch leaves a drawable
            // with no bitmap rather than falling back to the home color.
            new Thread(() -> {
                Drawable background = drawableFromUrl(url);
                runOnUiThread(() -> getWindow().getDecorView().setBackground(background));
            }).start();
        } else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor()))
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));

        // Only #000000, ignoring case, enables dark status bar icons, and setSystemUiVisibility
        // replaces any other visibility flags.
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                View decorView = getWindow().getDecorView();
                // Dark status bar icons.
                int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }

        // On API 22 and up, the translucent flag is cleared and the bar-background flag is set so
        // that setStatusBarColor takes effect.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

    }

    /**
     * Blocks on the network, so onCreate calls it only from its worker thread.
     * BitmapFactory.decodeStream returns null for data it cannot decode, which gives the same
     * empty drawable as an IOException.
     */
    public static Drawable drawableFromUrl(String url) {
        Bitmap bitmap;

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    @Override
    public void onClick(View view) {
        // This finishes even when the web view has history, unlike the hardware back key.
        if (view.getId() == R.id.backbutton) {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true. For example, after following two links, the first
        // two presses step back through history and the third finishes the page.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * These AdvancedWebView.Listener callbacks do nothing, so page starts, finishes, errors,
     * download requests and external links get no handling in this activity.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }
}
