/*
 * Shows a themed four-column grid of warning lights fetched for the user's selected language, and
 * opens a details screen when a cell is tapped. Variableinit styles the window and toolbar from
 * LoginDetails, then calls Get_Warning_Lights, which sends one Retrofit request for the locale.
 * The success callback stores the raw JSON in mJson_Data and hands it to the matching Response_*
 * parser. The parser fills the static WarningLights map by colour and flattens it into mList as
 * red, then yellow, then green. It records the cumulative sizes so onMethodCallback can map a grid
 * position back to its colour.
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
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.s3dsoft.Language_Preference.Preference_Lang;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.adapters.Grid_warning_lights;
import com.calromex.s3dsoft.inertfaces.WebCalls;
import com.calromex.s3dsoft.models.WarningLightsInput;
import com.calromex.s3dsoft.models.WarningLightsResponse;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.gson.JsonElement;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Serves as the back button's click listener and as the Grid_Lights_Onclick passed as the third
 * argument to the Grid_warning_lights adapter, so cell taps come back through onMethodCallback.
 */
public class Warning_lights_Grid extends AppCompatActivity implements  View.OnClickListener,Grid_Lights_Onclick
{

    /**
     * mLanguage_Locale is read once in Variableinit and picks the request branch; mJson_Data
     * carries the response text from the Retrofit callback to the Response_* parser, which
     * re-parses it with org.json.
     */
    String mLanguage_Locale = "",mJson_Data = "";
    /**
     * Static, so it outlives this activity instance. Variableinit clears it before every request,
     * and the parsers fill it with one list per colour key. A colour key that appears under more
     * than one top-level group is replaced by the last list put for it.
     */
    public static HashMap<String, ArrayList<WarningLightsResponse>> WarningLights =  new HashMap<>();
    /**
     * Static adapter data: red lights first, then yellow, then green. onMethodCallback indexes
     * into this same list, so the order here and the boundary fields below must stay in step.
     */
    public static ArrayList<WarningLightsResponse> mList =new ArrayList<>();
    RecyclerView mGrid_view;
    ImageView mBackbutton;
    TextView mTool_title;
    private KProgressHUD mProgress;
    PreferenceManager mPrefs;
    /**
     * Cumulative end indexes into mList, not per-colour counts. With 3 red, 2 yellow and 4 green
     * lights, red_color is 3, yellow_color is 5 and green_color is 9, so red occupies 0 to 2,
     * yellow 3 to 4 and green 5 to 8.
     */
    int red_color, green_color, yellow_color;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before Variableinit, because every findViewById call there
        // returns null until the content view exists.
        setContentView(R.layout.activity_warning_lights__grid);
        Variableinit();
    }
    /**
     * Blocks on the network and on decoding, so it must not run on the main thread. On an
     * IOException, or when the stream is not a decodable image, the bitmap stays null and a
     * BitmapDrawable is still built from it. Resources.getSystem() supplies system display metrics
     * rather than the app's resources.
     */
    public static Drawable drawableFromUrl(String url) {
        Bitmap bitmap = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }
    /**
     * Order matters. The window and toolbar are styled first, then the grid and progress HUD are
     * set up. The HUD is shown and the static map cleared only then, and the request is sent last,
     * so the HUD is visible while the request is in flight.
     */
    private void Variableinit()
    {
        Constants.Dynamic_Tabclick = true;
        Constants.DynamicTabPos = 1;
        // The portrait lock is requested only below API 26; from Android O onward the activity's
        // orientation is left as declared.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.toplayout);
        // Color.parseColor throws IllegalArgumentException on a malformed colour string, so the
        // stored colour values must be valid hex forms such as "#RRGGBB".
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else layout.setBackgroundColor(Color.TRANSPARENT);

        // A non-empty background URL takes precedence over the home colour; only when the URL is
        // empty is the home colour applied, and when both are empty the decor view keeps its theme
        // background.
        String url = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(url))
        {
            // The fetch runs off the UI thread, where Android forbids network access.
            new Thread(() -> {
                Drawable manyColorsbg = drawableFromUrl(url);
                // View changes must happen on the main thread, so the decoded drawable is posted
                // back with runOnUiThread. This may arrive after the rest of setup has finished.
                runOnUiThread(() -> getWindow().getDecorView().setBackground(manyColorsbg));
            }).start();
        } else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor()))
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        // Only an exact "#000000" status bar value, compared case-insensitively, requests the
        // light status bar flag, which draws dark status bar icons. Any other value leaves the
        // flags unchanged.
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            final View decorView = getWindow().getDecorView();
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        //Changing the status bar color
        if (Build.VERSION.SDK_INT > 21)
        {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Shared preference store. Here it supplies the toolbar title and the toast messages by
        // key, with a single space as the fallback text.
        mPrefs = PreferenceManager.getInstance();
        mBackbutton = (ImageView) findViewById(R.id.backbutton);
        // A cancellable HUD lets the user dismiss it by hand; otherwise it closes through the
        // dismiss calls in the callbacks and parsers.
        mProgress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        mTool_title = (TextView) findViewById(R.id.tooltitle);
        mTool_title.setText(mPrefs.getString("Warning_Lights", " "));

        // The back arrow is first tinted white, then re-tinted with the title colour when one is
        // set. The tinted drawable is applied to mBackbutton only in that title-colour case;
        // otherwise the button keeps the image from the layout and the title uses the default
        // colour resource.
        Drawable backIcon = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if (backIcon != null)
        {
            backIcon.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mTool_title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                backIcon.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(backIcon);
            } else
                mTool_title.setTextColor(getResources().getColor(R.color.titlecolordefault));


        }
        mGrid_view = (RecyclerView)findViewById(R.id.gridview);
        // setHasFixedSize tells RecyclerView that item changes will not alter the list's own size,
        // so it can skip re-measuring itself when the adapter changes.
        mGrid_view.setHasFixedSize(true);
        // Four columns: cells fill rows left to right, so the red-yellow-green order of mList
        // reads across and then down.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 4);
        mGrid_view.setLayoutManager(manager);
        mBackbutton.setOnClickListener(this);
        // The locale string must exactly match, ignoring case, one of fr_FR, en_US, en_UK or en_AU
        // for a request to be sent.
        mLanguage_Locale= Preference_Lang.GetSelectedLanguage();
        mProgress.show();
        // Clearing must happen before the request so that the parser's size check reflects only
        // the response it has just read.
        WarningLights.clear();
        Get_Warning_Lights();
    }
    /**
     * Dispatches on mLanguage_Locale to one of four asynchronous requests. French uses
     * GetWarnFrench and the English locales use GetWarn, each with the same action, module, locale
     * and "Y" arguments. Each success callback routes to the parser for the same locale. An empty
     * or unrecognised locale sends nothing.
     */
    private void Get_Warning_Lights()
    {
        try
        {
            if (!TextUtils.isEmpty(mLanguage_Locale))
            {
                if (mLanguage_Locale.equalsIgnoreCase("fr_FR")) {
                    // A new RestAdapter and service proxy are built on every call; the endpoint
                    // string is passed through Constants.host before use.
                    WebCalls mCustomerService = new RestAdapter.Builder()
                            .setEndpoint(Constants.host("https://interim.service-host.example/api/service117"))
                            .build()
                            .create(WebCalls.class);
                    // On Android, Retrofit 1 runs callbacks on the main thread, so the parser it
                    // calls may set the RecyclerView adapter directly.
                    mCustomerService.GetWarnFrench("getWarningLightsDetails", "warninglights", "fr_FR","Y", new Callback<JsonElement>() {
                        @Override
                        public void success(JsonElement jsonElement, Response response) {
                            // The parser catches only JSONException. A ClassCastException from its
                            // String casts, or a NullPointerException while flattening, propagates
                            // to here and just dismisses the HUD.
                            try {
                                mJson_Data = jsonElement.toString();
                                Response_fr_FR();
                            } catch (Exception e) {
                                mProgress.dismiss();
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            mProgress.dismiss();
                            if (error.isNetworkError()) {
                                Toast.makeText(Warning_lights_Grid.this, mPrefs.getString("verifyint", " "), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(Warning_lights_Grid.this, mPrefs.getString("validationfailed", " "), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
                else   if (mLanguage_Locale.equalsIgnoreCase("en_US")) {
                    WebCalls mCustomerService = new RestAdapter.Builder()
                            .setEndpoint(Constants.host("https://interim.service-host.example/api/service117"))
                            .build()
                            .create(WebCalls.class);
                    WarningLightsInput mInput = new WarningLightsInput();
                    // The en_US, en_UK and en_AU branches differ only in the locale string sent
                    // and the parser called on success.
                    mCustomerService.GetWarn("getWarningLightsDetails", "warninglights", "en_US","Y", new Callback<JsonElement>()
                    {
                        @Override
                        public void success(JsonElement jsonElement, Response response) {
                            try {
                                mJson_Data = jsonElement.toString();
                                Response_en_US();
                            } catch (Exception e) {
                                mProgress.dismiss();
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            mProgress.dismiss();
                            if (error.isNetworkError()) {
                                Toast.makeText(Warning_lights_Grid.this, mPrefs.getString("verifyint", " "), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(Warning_lights_Grid.this, mPrefs.getString("validationfailed", " "), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
                else if (mLanguage_Locale.equalsIgnoreCase("en_UK")) {
                    WebCalls mCustomerService = new RestAdapter.Builder()
                            .setEndpoint(Constants.host("https://interim.service-host.example/api/service117"))
                            .build()
                            .create(WebCalls.class);
                    WarningLightsInput mInput = new WarningLightsInput();
                    mCustomerService.GetWarn("getWarningLightsDetails", "warninglights", "en_UK","Y", new Callback<JsonElement>() {
                        @Override
                        public void success(JsonElement jsonElement, Response response) {
                            try {
                                mJson_Data = jsonElement.toString();
                                Response_en_UK();
                            } catch (Exception e) {
                                mProgress.dismiss();
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            mProgress.dismiss();
                            if (error.isNetworkError()) {
                                Toast.makeText(Warning_lights_Grid.this, mPrefs.getString("verifyint", " "), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(Warning_lights_Grid.this, mPrefs.getString("validationfailed", " "), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
                else if (mLanguage_Locale.equalsIgnoreCase("en_AU")) {
                    WebCalls mCustomerService = new RestAdapter.Builder()
                            .setEndpoint(Constants.host("https://interim.service-host.example/api/service117"))
                            .build()
                            .create(WebCalls.class);
                    WarningLightsInput mInput = new WarningLightsInput();
                    mCustomerService.GetWarn("getWarningLightsDetails", "warninglights", "en_AU","Y", new Callback<JsonElement>() {
                        @Override
                        public void success(JsonElement jsonElement, Response response) {
                            try {
                                mJson_Data = jsonElement.toString();
                                Response_en_AU();
                            } catch (Exception e) {
                                mProgress.dismiss();
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            mProgress.dismiss();
                            if (error.isNetworkError()) {
                                Toast.makeText(Warning_lights_Grid.this, mPrefs.getString("verifyint", " "), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(Warning_lights_Grid.this, mPrefs.getString("validationfailed", " "), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            }
        }
        catch (Exception e)
        {
            // Catches only exceptions thrown while building the adapter or sending the request;
            // errors delivered later arrive through failure() instead.
            mProgress.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Expects a top-level object whose keys other than "status" and "message" are objects mapping
     * colour names to arrays of light objects, and reads the en_AU text from each light and
     * animation. The HUD is dismissed before parsing starts. A JSONException from a missing key or
     * wrong type is only printed, and the map keeps whatever was put into it before the error.
     */
    private void Response_en_AU() {
        mProgress.dismiss();
        try {
            JSONObject object_list__ = new JSONObject(mJson_Data);
            JSONObject object_child = null;
            object_list__.keys();
            // names() and length() cover the same keys, so index i walks every top-level key once.
            JSONArray array = object_list__.names();
            JSONArray array_val,array_causes;
            int array_legth = object_list__.length();

            for (int i=0;i<array_legth;i++)
            {
                // Every key except these two must hold a JSON object, or getJSONObject throws and
                // parsing stops.
                if(!array.getString(i).equals("status") && !array.getString(i).equals("message"))
                {
                    object_child = object_list__.getJSONObject(array.getString(i));
                    Iterator<String> iter = object_child.keys();
                    while (iter.hasNext())
                    {
                        String key = iter.next();
                        // Each colour key must map to an array; the colour name itself becomes the
                        // key in WarningLights.
                        array_val = object_child.getJSONArray(key);
                        ArrayList<WarningLightsResponse> mNew_warn_lights = new ArrayList<>();
                        WarningLightsResponse mresp=null;
                        for(int k=0;k<array_val.length();k++)
                        {
                            JSONObject object_json_values = array_val.getJSONObject(k);
                            mresp = new WarningLightsResponse();
                            // get throws JSONException when a field is missing, and the String
                            // cast throws ClassCastException when it holds a number, boolean,
                            // object or null.
                            mresp.setTag_name((String)object_json_values.get("tag_name"));
                            mresp.setLang((String) object_json_values.get("en_AU"));
                            mresp.setIcon((String)object_json_values.get("icon"));
                            // isNull is true both for an absent key and for an explicit JSON null.
                            // Such a light is stored without a causes list.
                            if (!object_json_values.isNull("possible_causes")) {
                                array_causes = object_json_values.getJSONArray("possible_causes");
                                ArrayList<String> list = new ArrayList<>();
                                if (array_causes != null) {
                                    int len = array_causes.length();
                                    for (int val = 0; val < len; val++) {
                                        // toString converts non-string elements too, so a numeric
                                        // cause is kept as its text.
                                        list.add(array_causes.get(val).toString());
                                    }
                                }
                                mresp.setPossible_causes(list);
                            }
                            if (!object_json_values.isNull("related_animations")) {
                                // Every listed field must be present and a string in each
                                // animation object; the animation text is read from the same
                                // locale key as the light.
                                array_causes = (JSONArray) object_json_values.get("related_animations");
                                if (array_causes != null) {
                                    WarningLightsResponse.Related_Animations mAnimations;
                                    ArrayList<WarningLightsResponse.Related_Animations> mAnim_list = new ArrayList<>();
                                    int len = array_causes.length();
                                    for (int val = 0; val < len; val++)
                                    {
                                        mAnimations = new WarningLightsResponse.Related_Animations();
                                        JSONObject value = array_causes.getJSONObject(val);
                                        mAnimations.setLang((String) value.get("en_AU"));mAnimations.setPart_id((String)value.get("part_id"));
                                        mAnimations.setTag_name((String)value.get("tag_name"));
                                        mAnimations.setMp4_url((String)value.get("mp4_url"));mAnimations.setMp4av_url((String)value.get("mp4av_url"));
                                        mAnimations.setBanner_image((String)value.get("banner_image"));
                                        mAnim_list.add(mAnimations);
                                    }
                                    mresp.setRelated_animations(mAnim_list);
                                }
                            }
                            mNew_warn_lights.add(mresp);
                        }
                        // Stores the list for this colour; the list is kept even when it is empty.
                        WarningLights.put(key,mNew_warn_lights);
                    }
                }
            }
            // WarningLights is static; it is cleared before each request, so size() > 0 is true
            // only when this response stored a colour key.
            if (WarningLights.size()>0)
            {
                // Cleared first so a second parse does not append to the previous grid. The
                // boundaries are recorded after each addAll: for 2 red, 0 yellow and 1 green,
                // red_color and yellow_color are both 2 and green_color is 3.
                mList.clear();
                ArrayList<WarningLightsResponse> mRed=new ArrayList<>(),mYellow=new ArrayList<>(),mGreen=new ArrayList<>();
                WarningLightsResponse mResponse = new WarningLightsResponse();
                // Lists are read by the literal keys "red", "yellow" and "green", so other colour
                // names in the response are parsed but never shown.
                mRed = WarningLights.get("red");
                mYellow = WarningLights.get("yellow");
                mGreen  = WarningLights.get("green");
                mList.addAll(mRed);red_color=mList.size();
                mList.addAll(mYellow);yellow_color=mList.size();
                mList.addAll(mGreen);green_color=mList.size();
                // A new adapter is set on each parse, bound to the static mList, with this
                // activity receiving tap callbacks.
                mGrid_view.setAdapter(new Grid_warning_lights(this,mList,this));
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Identical to the en_AU parser except that light and animation text are read from the en_UK
     * key.
     */
    private void Response_en_UK() {
        mProgress.dismiss();
        try {
            JSONObject object_list__ = new JSONObject(mJson_Data);
            JSONObject object_child = null;
            object_list__.keys();
            JSONArray array = object_list__.names();
            JSONArray array_val,array_causes;
            int array_legth = object_list__.length();

            for (int i=0;i<array_legth;i++)
            {
                if(!array.getString(i).equals("status") && !array.getString(i).equals("message"))
                {
                    object_child = object_list__.getJSONObject(array.getString(i));
                    Iterator<String> iter = object_child.keys();
                    while (iter.hasNext())
                    {
                        String key = iter.next();
                        array_val = object_child.getJSONArray(key);
                        ArrayList<WarningLightsResponse> mNew_warn_lights = new ArrayList<>();
                        WarningLightsResponse mresp=null;
                        for(int k=0;k<array_val.length();k++)
                        {
                            JSONObject object_json_values = array_val.getJSONObject(k);
                            mresp = new WarningLightsResponse();
                            mresp.setTag_name((String)object_json_values.get("tag_name"));
                            mresp.setLang((String) object_json_values.get("en_UK"));
                            mresp.setIcon((String)object_json_values.get("icon"));
                            if (!object_json_values.isNull("possible_causes")) {
                                array_causes = object_json_values.getJSONArray("possible_causes");
                                ArrayList<String> list = new ArrayList<>();
                                if (array_causes != null) {
                                    int len = array_causes.length();
                                    for (int val = 0; val < len; val++) {
                                        list.add(array_causes.get(val).toString());
                                    }
                                }
                                mresp.setPossible_causes(list);
                            }
                            if (!object_json_values.isNull("related_animations")) {
                                array_causes = (JSONArray) object_json_values.get("related_animations");
                                if (array_causes != null) {
                                    WarningLightsResponse.Related_Animations mAnimations;
                                    ArrayList<WarningLightsResponse.Related_Animations> mAnim_list = new ArrayList<>();
                                    int len = array_causes.length();
                                    for (int val = 0; val < len; val++)
                                    {
                                        mAnimations = new WarningLightsResponse.Related_Animations();
                                        JSONObject value = array_causes.getJSONObject(val);
                                        mAnimations.setLang((String) value.get("en_UK"));mAnimations.setPart_id((String)value.get("part_id"));
                                        mAnimations.setTag_name((String)value.get("tag_name"));
                                        mAnimations.setMp4_url((String)value.get("mp4_url"));mAnimations.setMp4av_url((String)value.get("mp4av_url"));
                                        mAnimations.setBanner_image((String)value.get("banner_image"));
                                        mAnim_list.add(mAnimations);
                                    }
                                    mresp.setRelated_animations(mAnim_list);
                                }
                            }
                            mNew_warn_lights.add(mresp);
                        }
                        WarningLights.put(key,mNew_warn_lights);
                    }
                }
            }
            if (WarningLights.size()>0)
            {
                mList.clear();
                ArrayList<WarningLightsResponse> mRed=new ArrayList<>(),mYellow=new ArrayList<>(),mGreen=new ArrayList<>();
                WarningLightsResponse mResponse = new WarningLightsResponse();
                mRed = WarningLights.get("red");
                mYellow = WarningLights.get("yellow");
                mGreen  = WarningLights.get("green");
                mList.addAll(mRed);red_color=mList.size();
                mList.addAll(mYellow);yellow_color=mList.size();
                mList.addAll(mGreen);green_color=mList.size();
                mGrid_view.setAdapter(new Grid_warning_lights(this,mList,this));
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Identical to the en_AU parser except that light and animation text are read from the en_US
     * key.
     */
    private void Response_en_US()
    {
        mProgress.dismiss();
        try {
            JSONObject object_list__ = new JSONObject(mJson_Data);
            JSONObject object_child = null;
            object_list__.keys();
            JSONArray array = object_list__.names();
            JSONArray array_val,array_causes;
            int array_legth = object_list__.length();

           for (int i=0;i<array_legth;i++)
           {
                if(!array.getString(i).equals("status") && !array.getString(i).equals("message"))
                {
                    object_child = object_list__.getJSONObject(array.getString(i));
                    Iterator<String> iter = object_child.keys();
                    while (iter.hasNext())
                    {
                        String key = iter.next();
                        array_val = object_child.getJSONArray(key);
                        ArrayList<WarningLightsResponse> mNew_warn_lights = new ArrayList<>();
                        WarningLightsResponse mresp=null;
                        for(int k=0;k<array_val.length();k++)
                        {
                            JSONObject object_json_values = array_val.getJSONObject(k);
                            mresp = new WarningLightsResponse();
                            mresp.setTag_name((String)object_json_values.get("tag_name"));
                            mresp.setLang((String) object_json_values.get("en_US"));
                            mresp.setIcon((String)object_json_values.get("icon"));
                            if (!object_json_values.isNull("possible_causes")) {
                                array_causes = object_json_values.getJSONArray("possible_causes");
                                ArrayList<String> list = new ArrayList<>();
                                if (array_causes != null) {
                                    int len = array_causes.length();
                                    for (int val = 0; val < len; val++) {
                                        list.add(array_causes.get(val).toString());
                                    }
                                }
                                mresp.setPossible_causes(list);
                            }
                            if (!object_json_values.isNull("related_animations")) {
                                array_causes = (JSONArray) object_json_values.get("related_animations");
                                if (array_causes != null) {
                                    WarningLightsResponse.Related_Animations mAnimations;
                                    ArrayList<WarningLightsResponse.Related_Animations> mAnim_list = new ArrayList<>();
                                    int len = array_causes.length();
                                    for (int val = 0; val < len; val++)
                                    {
                                        mAnimations = new WarningLightsResponse.Related_Animations();
                                        JSONObject value = array_causes.getJSONObject(val);
                                        mAnimations.setLang((String) value.get("en_US"));mAnimations.setPart_id((String)value.get("part_id"));
                                        mAnimations.setTag_name((String)value.get("tag_name"));
                                        mAnimations.setMp4_url((String)value.get("mp4_url"));mAnimations.setMp4av_url((String)value.get("mp4av_url"));
                                        mAnimations.setBanner_image((String)value.get("banner_image"));
                                        mAnim_list.add(mAnimations);
                                    }
                                    mresp.setRelated_animations(mAnim_list);
                                }
                            }
                            mNew_warn_lights.add(mresp);
                        }
                        WarningLights.put(key,mNew_warn_lights);
                    }
                }
            }
            if (WarningLights.size()>0)
            {
                mList.clear();
                ArrayList<WarningLightsResponse> mRed=new ArrayList<>(),mYellow=new ArrayList<>(),mGreen=new ArrayList<>();
                WarningLightsResponse mResponse = new WarningLightsResponse();
                mRed = WarningLights.get("red");
                mYellow = WarningLights.get("yellow");
                mGreen  = WarningLights.get("green");
                mList.addAll(mRed);red_color=mList.size();
                mList.addAll(mYellow);yellow_color=mList.size();
                mList.addAll(mGreen);green_color=mList.size();
                mGrid_view.setAdapter(new Grid_warning_lights(this,mList,this));
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the English parsers, but text comes from the fr_FR key and each animation is first
     * filtered on its banner_image value.
     */
    private void Response_fr_FR()
    {
        mProgress.dismiss();
        try {
            JSONObject object_list__ = new JSONObject(mJson_Data);
            JSONObject object_child = null;
            object_list__.keys();
            JSONArray array = object_list__.names();
            JSONArray array_val,array_causes;
            int array_legth = object_list__.length();

            for (int i=0;i<array_legth;i++)
            {
                if(!array.getString(i).equals("status") && !array.getString(i).equals("message"))
                {
                    object_child = object_list__.getJSONObject(array.getString(i));
                    Iterator<String> iter = object_child.keys();
                    while (iter.hasNext())
                    {
                        String key = iter.next();
                        array_val = object_child.getJSONArray(key);
                        ArrayList<WarningLightsResponse> mNew_warn_lights = new ArrayList<>();
                        WarningLightsResponse mresp=null;
                        for(int k=0;k<array_val.length();k++)
                        {
                            JSONObject object_json_values = array_val.getJSONObject(k);
                            mresp = new WarningLightsResponse();
                            mresp.setTag_name((String)object_json_values.get("tag_name"));
                            mresp.setLang((String) object_json_values.get("fr_FR"));
                            mresp.setIcon((String)object_json_values.get("icon"));
                            if (!object_json_values.isNull("possible_causes")) {
                                array_causes = object_json_values.getJSONArray("possible_causes");
                                ArrayList<String> list = new ArrayList<>();
                                if (array_causes != null) {
                                    int len = array_causes.length();
                                    for (int val = 0; val < len; val++) {
                                        list.add(array_causes.get(val).toString());
                                    }
                                }
                                mresp.setPossible_causes(list);
                            }
                            if (!object_json_values.isNull("related_animations")) {
                                array_causes = (JSONArray) object_json_values.get("related_animations");
                                if (array_causes != null) {
                                    WarningLightsResponse.Related_Animations mAnimations;
                                    ArrayList<WarningLightsResponse.Related_Animations> mAnim_list = new ArrayList<>();
                                    int len = array_causes.length();
                                    for (int val = 0; val < len; val++)
                                    {
                                        mAnimations = new WarningLightsResponse.Related_Animations();
                                        JSONObject value = array_causes.getJSONObject(val);
                                        if(value!=null)
                                        {
                                            // getString throws JSONException when banner_image is
                                            // missing, which ends the whole parse.
                                            String mUrl_val = value.getString("banner_image");
                                            // The check is a substring test, not a suffix test:
                                            // "a.png?x=1" passes, while an animation whose banner
                                            // has none of these extensions is skipped.
                                            if(mUrl_val.contains(".png")||mUrl_val.contains(".jpg")||mUrl_val.contains(".gif"))
                                            {
                                                mAnimations.setLang((String) value.get("fr_FR")); mAnimations.setPart_id((String) value.get("part_id"));
                                                mAnimations.setTag_name((String) value.get("tag_name"));
                                                mAnimations.setMp4_url((String) value.get("mp4_url")); mAnimations.setMp4av_url((String) value.get("mp4av_url"));
                                                mAnimations.setBanner_image((String) value.get("banner_image"));
                                                mAnim_list.add(mAnimations);
                                            }
                                        }
                                    }
                                    // The list is set even if every animation was filtered out, so
                                    // the light then carries an empty animation list rather than
                                    // none.
                                    mresp.setRelated_animations(mAnim_list);
                                }
                            }
                            mNew_warn_lights.add(mresp);
                        }
                        WarningLights.put(key,mNew_warn_lights);
                    }
                }
            }
            if (WarningLights.size()>0)
            {
                mList.clear();
                ArrayList<WarningLightsResponse> mRed=new ArrayList<>(),mYellow=new ArrayList<>(),mGreen=new ArrayList<>();
                WarningLightsResponse mResponse = new WarningLightsResponse();
                mRed = WarningLights.get("red");
                mYellow = WarningLights.get("yellow");
                mGreen  = WarningLights.get("green");
                mList.addAll(mRed);red_color=mList.size();
                mList.addAll(mYellow);yellow_color=mList.size();
                mList.addAll(mGreen);green_color=mList.size();
                mGrid_view.setAdapter(new Grid_warning_lights(this,mList,this));
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view)
    {
        // Only the back button is registered with this listener; finish() returns to the previous
        // screen.
        switch (view.getId())
        {
            case R.id.backbutton:
                finish();
                break;
        }
    }

    /**
     * Maps a grid position to its colour band using the cumulative boundaries. With red_color 3,
     * yellow_color 5 and green_color 9, position 1 stays "red", position 4 falls in 3 to 4 and
     * becomes "yellow", and position 7 falls in 5 to 9 and becomes "green".
     */
    @Override
    public void onMethodCallback(int warningObjPOsition)
    {
        String slist = "red";
        if (warningObjPOsition >= red_color) {
            if (warningObjPOsition >= red_color && warningObjPOsition < yellow_color) {
                slist = "yellow";
            } else if (warningObjPOsition >= yellow_color && warningObjPOsition <= green_color) {
                slist = "green";
            }
        }
        // The details screen receives the position in mList, the colour band name and the tapped
        // light's localized text under the "tags" extra.
        Intent mnew = new Intent(this,Warning_lights_Details.class);
        mnew.putExtra("warningObjPOsition",warningObjPOsition);
        mnew.putExtra("slist",slist);
        mnew.putExtra("tags",mList.get(warningObjPOsition).getLang());
        startActivity(mnew);
    }
}
