/*
 * Plays one video from a URL passed in the launching intent, inside an ExoVideoView under a themed
 * toolbar. onCreate calls Variableinit, which colors the toolbar, status bar and window background
 * from LoginDetails and Constants, reads the "url" and "title" extras, and starts playback. The
 * lifecycle methods then pause, resume and release that same player. The view's orientation
 * callback toggles a window layout flag so landscape playback can use the whole screen. Home
 * returns to MainActivity, and back is routed through the video view.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.jarvanmo.exoplayerview.media.ExoMediaSource;
import com.jarvanmo.exoplayerview.media.SimpleMediaSource;
import com.jarvanmo.exoplayerview.media.SimpleQuality;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class VisualVideoPage extends AppCompatActivity {

    ImageView mBackbutton;

    private ExoVideoView mVideo_View;

    private int previousAngle;
    private int previousOrientation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visual_video_page);

        Variableinit();

        // Variableinit must run first, because it assigns mVideo_View. The listener then maps
        // orientation code 0 to portrait and 1 to landscape, and it ignores any other value.
        mVideo_View.setOrientationListener(orientation -> {

            if (orientation==0){
                changeToPortrait();
            }else if (orientation==1) changeToLandscape();
        });


    }

    private void changeToPortrait() {
        // Re-applies the window's own attributes unchanged, then clears FLAG_LAYOUT_NO_LIMITS so
        // that layout again stays inside the system bars.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();

        Window win = getWindow();
        win.setAttributes(attrs);
        win.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void changeToLandscape() {
        // Adding FLAG_LAYOUT_NO_LIMITS lets the window extend past the system bars, so landscape
        // video can fill the screen.
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();

        final Window win = getWindow();
        win.setAttributes(attrs);
        win.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // On API 24 and up, playback follows onStart and onStop, so the video keeps running while
        // the page is visible but not focused, as in multi-window. On 23 and below, onResume and
        // onPause take over. Both pairs use the same threshold, so on any version each resume is
        // matched by one pause.
        if (Build.VERSION.SDK_INT > 23) {
            mVideo_View.resume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT <= 23) {
            mVideo_View.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT <= 23) {
            mVideo_View.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT > 23) {
            mVideo_View.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released here, so nothing may call mVideo_View after destruction.
        mVideo_View.releasePlayer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is handed entirely to the video view and its return value is passed on, so this
            // key never reaches the default back handling.
            return mVideo_View.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This runs a blocking network request on the calling thread, and Variableinit calls it from
     * a thread that it starts. On an IOException the drawable wraps a null bitmap, so the window gets a
     * background that draws nothing.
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

    private void Variableinit()
    {
        ImageView homeicon = (ImageView) findViewById(R.id.homeicon);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and this
        // call has no emptiness check, so LoginDetails must already hold a valid title color.
        homeicon.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_IN);
        homeicon.setOnClickListener(v -> {
            // The static tab flags are written before MainActivity starts. Calling finish keeps
            // this page from staying under it in the back stack.
            Constants.Dynamic_Tabclick = true;
            Constants.DynamicTabPos = 0;
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        });
        RelativeLayout toplayout = (RelativeLayout) findViewById(R.id.toplayout);
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            toplayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            toplayout.setBackgroundColor(Color.TRANSPARENT);
        }

        String url= Constants.mBackground_Source;

        // A background image URL takes precedence over the home color. When both are empty, the
        // window keeps its theme background.
        if (!TextUtils.isEmpty(url)){
            new Thread(() -> {
                Drawable background = drawableFromUrl(url);
                runOnUiThread(() -> getWindow().getDecorView().setBackground(background));
            }).start();
        }else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));

        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())){
            // Only a setting equal to #000000, ignoring case, turns on light-status-bar mode,
            // which draws dark icons. setSystemUiVisibility replaces every other visibility flag
            // with this one.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")){
                View decorView = getWindow().getDecorView();
                // Dark status bar icons.
                int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }

        // On API 22 and up, the translucent flag is cleared and the bar-background flag is set so
        // that setStatusBarColor takes effect. An empty color leaves the bar transparent.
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

        mBackbutton = (ImageView) findViewById(R.id.backbutton);


        mBackbutton.setOnClickListener(view -> finish());

        mVideo_View = (ExoVideoView) findViewById(R.id.videoView);

        // Both extras must be present, because calling toString on a missing extra throws
        // NullPointerException.
        String url_ = getIntent().getStringExtra("url").toString();

        String title=getIntent().getStringExtra("title").toString();

        TextView tooltitle= (TextView) findViewById(R.id.title);

        tooltitle.setText(title);


        // The arrow is tinted white first, but it is put on the button only when a title color
        // exists, and by then that color has replaced the white tint. Otherwise the button keeps
        // its layout image.
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if (drawable != null) {
            drawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                tooltitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                drawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(drawable);
            }
        }


        Uri uri = Uri.parse( url_ );
        SimpleMediaSource mediaSource = new SimpleMediaSource(uri);
        List<ExoMediaSource.Quality>qualities = new ArrayList<>();
        // Six entries, Quality0 to Quality5, all point at the same URI, so every choice plays the
        // same stream. Even indices get yellow labels and odd ones red; for example, i=2 gives a
        // yellow Quality2 and i=3 a red Quality3.
        for (int i = 0; i < 6; ++i) {
            SpannableString name = new SpannableString("Quality" + i);

            if(i%2==0){
                name.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }else {
                name.setSpan(new ForegroundColorSpan(Color.RED), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            qualities.add(new SimpleQuality(name, mediaSource.uri()));
        }

        mediaSource.setQualities(qualities);

        mVideo_View.play(mediaSource, false);



    }

}
