/*
 * Lists the languages the server offers and switches the app to the one the user taps. Setup
 * styles the window like the other screens, locks it to portrait and requests the list for the
 * shop customer key and the current language; a "Success" reply with at least one entry fills the
 * RecyclerView. The adapter reports a tapped position through onMethodCallback. Tapping a language
 * other than the selected one starts Update_Language_Service and fetches that language's labels.
 * Once saved, the labels are stored in PreferenceManager, the tab state in Constants is reset, and
 * MainActivity is restarted with every activity in the affinity closed.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calromex.s3dsoft.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.s3dsoft.Language_Preference.ListLanguage_Response;
import com.calromex.s3dsoft.Language_Preference.Preference_Lang;
import com.calromex.s3dsoft.Language_Preference.Update_Language_Service;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Request_Model.ListOfLanguage_Request;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.adapters.Change_Language_Adapter;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Change_Language extends AppCompatActivity implements View.OnClickListener, Grid_Lights_Onclick {
    private RecyclerView mLanguageListview;
    private PreferenceManager mPref_Mgr;
    /**
     * Replaced by the server's list reference on "Success", before any check, so it can become
     * null or empty. The adapter is only attached when the list has entries, so taps only arrive
     * while it holds rows.
     */
    private ArrayList<ListLanguage_Response.Language> mLanguage_Array = new ArrayList<>();
    private KProgressHUD mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change__language);
        Variableinit();
    }

    /**
     * Blocks on the network and decodes the whole body as one bitmap, so it runs off the main
     * thread. An IOException yields a drawable wrapping a null bitmap.
     */
    public static Drawable drawableFromUrl(String url) {
        Bitmap x;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            InputStream input = connection.getInputStream();

            x = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            x = null;
        }
        return new BitmapDrawable(Resources.getSystem(), x);
    }

    private void Variableinit() {
        // Shown only while a language's labels are downloading. It is cancellable, so the request
        // can outlive the visible spinner.
        mProgress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        mPref_Mgr = PreferenceManager.getInstance();
        // The toolbar gets the same top-bar colour as the status bar, or transparent when none is
        // set.
        RelativeLayout mOpacity_Bg = findViewById(R.id.toolbar);
        ImageView mBackbtn = findViewById(R.id.backbutton);
        TextView mTitle = findViewById(R.id.title);
        mTitle.setText(mPref_Mgr.getString("change_language", " "));
        mLanguageListview = findViewById(R.id.languageoptions);
        mLanguageListview.setHasFixedSize(true);
        mLanguageListview.setItemViewCacheSize(20);
        mLanguageListview.setDrawingCacheEnabled(true);
        mLanguageListview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The layout manager and the adapter both use the application context.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLanguageListview.setLayoutManager(linearLayoutManager);

        mBackbtn.setOnClickListener(this);

        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mOpacity_Bg.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mOpacity_Bg.setBackgroundColor(Color.TRANSPARENT);
        }
        String mBackground_Source = Constants.mBackground_Source;

        // A remote image, fetched on its own thread and applied via runOnUiThread, wins over the
        // home colour; the colour is used only when no image source is set.
        if (!TextUtils.isEmpty(mBackground_Source)) {
            new Thread(() -> {
                Drawable background = drawableFromUrl(mBackground_Source);
                runOnUiThread(() -> getWindow().getDecorView().setBackground(background));
            }).start();
        } else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }

        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decor = getWindow().getDecorView();
            // Only an exact "#000000" (any case) switches to dark status-bar icons.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decor.setSystemUiVisibility(decor.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // On API 22 and above, clearing translucency and enabling system-bar backgrounds lets the
        // status-bar colour apply.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // White is set first and replaced by the title colour when one is set. The tinted arrow is
        // only assigned to the button in that case.
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if (drawable != null) {
            drawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                drawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbtn.setImageDrawable(drawable);
            }
        }

        // Both branches request portrait, so the screen is portrait on every API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Load_LanguageList();
    }

    private void Load_LanguageList() {
        ListOfLanguage_Request objRequest = new ListOfLanguage_Request();
        // The request sends the shop customer key from LoginDetails, an empty language date and
        // the currently selected language as the default.
        objRequest.setParentShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        objRequest.setLanguageDate("");
        objRequest.setDefaultLanguage(Preference_Lang.GetSelectedLanguage());
        objRequest.setDevice("Android");
        objRequest.setNeedLangaugeLabel("Y");
        Call<ListLanguage_Response> call = CommonCheck.GetServicesUpgrade().ListOfLanguages(objRequest);
        call.enqueue(new Callback<ListLanguage_Response>() {
            @Override
            public void onResponse(Call<ListLanguage_Response> call, Response<ListLanguage_Response> response) {
                if (response.code() == 200) {
                    ListLanguage_Response objresponse = response.body();
                    if (objresponse != null && objresponse.getServerMsg() != null && !TextUtils.isEmpty(objresponse.getServerMsg().getMsg())) {
                        if (objresponse.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            mLanguage_Array = objresponse.getLanguage();
                            // The adapter is set only for a non-empty list. An empty list, a
                            // non-200 code or a failure (whose handler does nothing) leaves the
                            // list view blank with no message.
                            if (objresponse.getLanguage() != null && objresponse.getLanguage().size() > 0) {
                                mLanguageListview.setAdapter(new Change_Language_Adapter(getApplicationContext(), mLanguage_Array, Change_Language.this));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ListLanguage_Response> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbutton:
                finish();
                break;
        }
    }

    @Override
    public void onMethodCallback(int position) {
        // Codes are compared case-insensitively, so tapping the current language does nothing.
        // Otherwise the update service is started at once, before the new labels have arrived.
        if (!mLanguage_Array.get(position).getCode().equalsIgnoreCase(Preference_Lang.GetSelectedLanguage())) {
            Load_Language_Details(mLanguage_Array.get(position).getCode());
            Intent i = new Intent(getApplicationContext(), Update_Language_Service.class);
            startService(i);
        }
    }

    private void Load_Language_Details(String code) {
        mProgress.show();
        ListOfLanguage_Request objRequest = new ListOfLanguage_Request();
        // The device is identified by its Firebase instance token.
        objRequest.setDeviceID(FirebaseInstanceId.getInstance().getToken());
        objRequest.setLocaleCode(code);
        objRequest.setNeedLangaugeLabel("Y");
        Call<ListLanguage_Response> call = CommonCheck.GetServicesUpgrade().GetLanguageLabels(objRequest);
        call.enqueue(new Callback<ListLanguage_Response>() {
            @Override
            public void onResponse(Call<ListLanguage_Response> call, Response<ListLanguage_Response> response) {
                if (response.code() == 200) {
                    ListLanguage_Response objresponse = response.body();
                    if (objresponse != null && objresponse.getServerMsg() != null && !TextUtils.isEmpty(objresponse.getServerMsg().getMsg())) {
                        if (objresponse.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            mProgress.dismiss();
                            Gson gson = new Gson();
                            // Four preference entries are written: the label date, the selected
                            // language, and both label sets as Gson JSON strings, so the label
                            // objects persist as plain text.
                            mPref_Mgr.setString("LanguageDate", objresponse.getLanguageLabels().getLanguageDate());
                            mPref_Mgr.setString("Selected_languag", objresponse.getSelectedLanguage());
                            mPref_Mgr.setString("LanguageLabels", gson.toJson(objresponse.getLanguageLabels()));
                            mPref_Mgr.setString("LanguageLabelsString", new Gson().toJson(objresponse.getLanguageLabelsAndroid()));
                            Load_Language_Labels(true);
                        }
                    }
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ListLanguage_Response> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }

    /**
     * Starts the update service again and resets tab state to position 0 and not clicked. It then
     * flags MainActivity to run its resume path and launches MainActivity, and finishAffinity
     * closes this activity and those below it in the same affinity, so no screen drawn with the
     * old labels remains.
     */
    private void Load_Language_Labels(boolean langChange) {
        Intent i = new Intent(getApplicationContext(), Update_Language_Service.class);
        startService(i);
        Constants.mTab_Loading = 0;
        Constants.mTab_Click = false;
        Constants.DynamicTabPos = 0;
        Constants.mMainactivity_onResume = true;
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finishAffinity();
    }
}
