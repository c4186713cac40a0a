/*
 * Shows the details of one warning light chosen from the shared list in Warning_lights_Grid.mList:
 * its title, icon, possible causes and a two-column grid of related animations. onCreate runs
 * Variableinit, which themes the toolbar and window, reads the position and labels from the
 * intent, and reads the headings from PreferenceManager. The related-animation adapter receives
 * this activity as its Related_Anims_Onclick callback, so a tap returns through onMethodCallback,
 * which opens VisualVideoPage with that clip's URL and title. Below API 26 the page is locked to
 * portrait in both Variableinit and onResume.
 */
package com.calromex.s3dsoft.activity;

import android.content.Intent;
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calromex.s3dsoft.Interface_Onclick.Related_Anims_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.adapters.Related_Anims_Adapter;
import com.calromex.s3dsoft.models.WarningLightsResponse;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class Warning_lights_Details extends AppCompatActivity implements View.OnClickListener, Related_Anims_Onclick {


    /**
     * Index into Warning_lights_Grid.mList, taken from the warningObjPOsition extra. It must be
     * within that list's range.
     */
    int mPosition;
    private PreferenceManager mPrefsMgr;

    RecyclerView mRelated_Anims;

    /**
     * Variableinit replaces this with the selected light's related animations, and
     * onMethodCallback indexes it by adapter position.
     */
    ArrayList<WarningLightsResponse.Related_Animations> mRelated_Anims_array=new ArrayList<WarningLightsResponse.Related_Animations>();
    /**
     * After Variableinit this refers to the grid's static list itself, not to a copy.
     */
    ArrayList<WarningLightsResponse> mResponse_List=new ArrayList<WarningLightsResponse>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_lights__details);

        Variableinit();

    }

    /**
     * Blocks on the network, so Variableinit calls it only from a worker thread. An IOException,
     * or data that BitmapFactory cannot decode, yields a drawable around a null bitmap, which
     * draws nothing.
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

        // Below API 26 the orientation is forced to portrait. onResume repeats this so the lock
        // holds after the page returns to the foreground.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mPrefsMgr = PreferenceManager.getInstance();

        ImageView homeicon = (ImageView) findViewById(R.id.homeicon);
        // Color.parseColor runs here without an emptiness check, so a missing or malformed title
        // color throws IllegalArgumentException.
        homeicon.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_IN);
        homeicon.setOnClickListener(v -> {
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

        String url = Constants.mBackground_Source;

        // A remote background image wins over the home color. When both are empty, the window
        // keeps its theme background.
        if (!TextUtils.isEmpty(url)) {
            new Thread(() -> {
                Drawable background = drawableFromUrl(url);
                runOnUiThread(() -> getWindow().getDecorView().setBackground(background));
            }).start();
        } else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));

        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            // Only #000000, ignoring case, switches on dark status bar icons.
            // setSystemUiVisibility replaces any other visibility flags.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                View decorView = getWindow().getDecorView();
                // Dark status bar icons.
                int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }

        // On API 22 and up, the translucent flag is cleared and the bar-background flag is added
        // so the status bar color applies. An empty color gives a transparent bar.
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


        ImageView backbutton=(ImageView) findViewById(R.id.backbutton);

        TextView tooltitle=(TextView) findViewById(R.id.tooltitle);
        TextView lights_title=(TextView) findViewById(R.id.lights_title);
        ImageView warnings_lights_logo=(ImageView) findViewById(R.id.warnings_lights_logo);
        TextView possible_causes=(TextView) findViewById(R.id.possible_causes);
        TextView causes_details=(TextView) findViewById(R.id.causes_details);
        TextView related_anims_title=(TextView) findViewById(R.id.related_anims_title);

        // Headings are read with a single space as the default, so a missing key shows a blank
        // label rather than null.
        related_anims_title.setText(mPrefsMgr.getString("Related_Animation", " "));

        backbutton.setOnClickListener(this);


        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if (drawable != null) {
            // The back arrow is tinted and assigned only when a title color is set. Otherwise the
            // button keeps its layout image.
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                tooltitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                drawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                backbutton.setImageDrawable(drawable);
            }
        }


        mRelated_Anims=(RecyclerView) findViewById(R.id.related_anims);
        // A fixed size lets the RecyclerView skip re-measuring itself when adapter contents
        // change. The grid has two columns.
        mRelated_Anims.setHasFixedSize(true);
        GridLayoutManager gridLayout = new GridLayoutManager(getApplicationContext(), 2);
        mRelated_Anims.setLayoutManager(gridLayout);

        Intent mintent=getIntent();

        String name = mintent.getExtras().getString("slist");

        String mTitle = name.substring(0, 1).toUpperCase() + name.substring(1) + " Lights ";
        mPosition=mintent.getExtras().getInt("warningObjPOsition");

        // The possible-causes heading is wrapped in HTML that colors it black, whatever the theme.
        possible_causes.setText(Html.fromHtml("<font color='#000000'> "+mPrefsMgr.getString("Possible_Causes"," ")+" </font>"));

        tooltitle.setText(mPrefsMgr.getString("Warning_Lights"," "));

        String tags=mintent.getStringExtra("tags");

        // The tags extra is shown first and is replaced by the en_US extra when that is non-empty.
        lights_title.setText(tags);


        // The grid's list must already be filled and contain mPosition, or get throws
        // IndexOutOfBoundsException.
        mResponse_List=Warning_lights_Grid.mList;

        String en_us=mintent.getStringExtra("en_US");
        if (!TextUtils.isEmpty(en_us)){
            lights_title.setText(en_us);
        }

        String icon = mResponse_List.get(mPosition).getIcon();
        // Glide loads the icon only when a URL exists. An empty one leaves the layout's image in
        // place.
        if (!TextUtils.isEmpty(icon)){
            Glide.with(this).load(icon).into(warnings_lights_logo);
        }

        ArrayList<String> possible_causes_array = mResponse_List.get(mPosition).getPossible_causes();

        // Each cause is prepended to the existing text, so the final order is reversed: causes [A,
        // B] give "● B" above "● A", each followed by a blank line. An empty list hides the
        // heading instead.
        if (possible_causes_array.size() > 0) {
            for (String cause : possible_causes_array) {
                causes_details.setText("●" + " " + cause + "\n\n" + causes_details.getText());
            }
        }else possible_causes.setVisibility(View.GONE);

        mRelated_Anims_array=mResponse_List.get(mPosition).getRelated_animations();

        // A zero flag hides the related section heading whatever the data holds. Otherwise the
        // adapter is attached only when there are animations, and an empty list hides the heading.
        if (ToolsPage.mShowWarningLights==0){
            related_anims_title.setVisibility(View.GONE);
        }else {
            if (mRelated_Anims_array.size() > 0) {
              Related_Anims_Adapter   mRelated_Anims_adapter = new Related_Anims_Adapter(this, mRelated_Anims_array, this);
                mRelated_Anims.setAdapter(mRelated_Anims_adapter);
            }else related_anims_title.setVisibility(View.GONE);
        }

        toplayout.setFocusable(true);


    }

    @Override
    public void onClick(View view) {
        // The toolbar back button closes the page.
        if (view.getId() == R.id.backbutton) {
            finish();
        }

    }

    @Override
    public void onMethodCallback(int position) {

        // The title falls back from video_title to en_US to lang. If all are empty, title stays
        // null.
        String imgurl = mRelated_Anims_array.get(position).getMp4av_url();

        String title = null;
        if (!TextUtils.isEmpty(mRelated_Anims_array.get(position).getVideo_title())) {
            title = mRelated_Anims_array.get(position).getVideo_title();
        } else if (!TextUtils.isEmpty(mRelated_Anims_array.get(position).getEn_US())) {
            title = mRelated_Anims_array.get(position).getEn_US();
        } else if (!TextUtils.isEmpty(mRelated_Anims_array.get(position).getLang())) {
            title = mRelated_Anims_array.get(position).getLang();
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", imgurl);
        bundle.putString("title", title);
        Intent intent = new Intent(Warning_lights_Details.this, VisualVideoPage.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The portrait lock is re-applied on every resume below API 26.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
