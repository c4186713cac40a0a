/*
 * Runs one step of a vehicle picker that narrows a choice through model year, make, model name and
 * trim, and stores each chosen value in static fields that outlive the screen. The intent's
 * "title" extra picks the starting level, and its "jsondata" extra supplies the first list. A
 * search box filters that list into a second list. Tapping a row records the value for its level,
 * clears the deeper levels and asks the presenter for the next list. VehicleResult then shows the
 * new list, or stores the vehicle key and closes the screen once the server answers with a
 * VehicleSK. The Use button closes the screen with the typed text as the value for the current
 * level instead.
 */
package com.calromex.s3dsoft.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.Interface_Onclick.Vehicle_Spec_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.adapters.Vehicle_Specs_Adapter;
import com.calromex.s3dsoft.models.GetVehicleListByCatagoryInput;
import com.calromex.s3dsoft.models.GetVehicleListByCatagoryItem;
import com.calromex.s3dsoft.models.GetVehicleListByCatagoryOutput;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.ipresenters.IPresenters;
import com.calromex.s3dsoft.new_.presenters.CustVehiclePresenter;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.views.IViews;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Acts as the presenter's view (IViews.AddcustVehicle) and as the adapter's row-click target
 * (Vehicle_Spec_Onclick), so both the list rows and the network results come back into this
 * activity.
 */
public class Vehicle_Specs extends AppCompatActivity implements View.OnClickListener, Vehicle_Spec_Onclick, IViews.AddcustVehicle {

    RecyclerView mVehicleSpecsListview;
    private Vehicle_Specs_Adapter mSpec_Adapter;
    private PreferenceManager mPrefsMgr;
    /**
     * Full list for the level now shown; it is replaced on every successful result, and the search
     * filter reads from it.
     */
    private ArrayList<GetVehicleListByCatagoryItem> mVehicleListarray = new ArrayList<>();
    /**
     * Filtered subset built by the search listener. While it is non-empty, onMethodCallback reads
     * positions from it, so its order must match the rows the adapter shows.
     */
    private ArrayList<GetVehicleListByCatagoryItem> mVehicleListClone = new ArrayList<>();
    private TextView mUse_Specsview;
    /**
     * Parsed from the first item's find value when the server replies with FindType "VehicleSK".
     * It is static, so it keeps its value after this activity finishes.
     */
    public static int mVehicleSK;//used to get vehicle sk while adding vehicle to backend,
    private SearchView mSearchview;// search field to fetch data
    /**
     * 1 = year, 2 = make, 3 = model name, 4 = trim. It is set from the intent and from each
     * result, and onClick reads it to decide which preference the typed text fills.
     */
    public static int mLoadType;// - associated to fill all vehicle details
    /**
     * These are static, so selections made here stay readable after finish(). Choosing a level
     * nulls every deeper level.
     */
    public static String mYearPref, mMakePref, mModelPref, mTrimpref;//general string to load by checking view
    /**
     * Set to true when the Use button stores typed text for levels 1 to 4; nothing in this class
     * sets it back to false.
     */
    public static boolean mUse_view = false;
    private KProgressHUD mProgress;//progress dialog
    private IPresenters.IVehiclePresenter mVehicle_Presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle__specs);
        Variabaleinit();
    }


    //Loads a drawable from the given url, used for the screen background
    public static Drawable drawableFromUrl(String url) {
        Bitmap x = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url)
                    .openConnection();
            connection.connect();
            InputStream input = connection.getInputStream();
            x = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new BitmapDrawable(Resources.getSystem(), x);
    }

    /**
     * Does all the setup for onCreate: applies the colours from LoginDetails, configures the
     * search view and list, and loads the first list chosen by the intent's "title" extra.
     */
    private void Variabaleinit() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mPrefsMgr = PreferenceManager.getInstance();
        // The presenter gets this activity as its view and reports back through VehicleResult or
        // Error.
        mVehicle_Presenter= new CustVehiclePresenter(this);
        //init progress
        mProgress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        //Getcolor from preference and set in each item
        RelativeLayout toobar = findViewById(R.id.toolbar);

        TextView title;
        //managing backbutton
        ImageView backbutton = findViewById(R.id.backbutton);
        backbutton.setOnClickListener(v -> finish());

        // Screen Title
        title = findViewById(R.id.title);
        // Labels come from PreferenceManager by key, with a single space as the fallback when a
        // key is missing.
        title.setText(mPrefsMgr.getString("Add_Vehicle", " "));
        //use button, takes the typed search text as the value
        mUse_Specsview = findViewById(R.id.usebutton);
        mUse_Specsview.setText(mPrefsMgr.getString("Use", " "));
        mUse_Specsview.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));

        //set tittle color
        Drawable backbuttondra = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if (backbuttondra != null) {
            // The arrow is tinted white first. The title colour replaces that tint, and the
            // drawable is assigned to the button only when a title colour is configured.
            backbuttondra.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                backbuttondra.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                backbutton.setImageDrawable(backbuttondra);
            }
        }
        //set header color
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            toobar.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            toobar.setBackgroundColor(Color.TRANSPARENT);
        }
        //set background color
        String background_url = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(background_url)) {
            // The background is fetched off the main thread, where Android forbids network access.
            Window window = getWindow();
            View viewt = window.getDecorView();
            // The decor view is captured before the thread starts, and setBackground is posted
            // back with runOnUiThread because views may only be changed on the UI thread.
            new Thread(() -> {
                Drawable drawableurl = drawableFromUrl(background_url);
                runOnUiThread(() -> viewt.setBackground(drawableurl));
            }).start();
        } else {
            Window window = getWindow();
            View viewt = window.getDecorView();
            if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
                viewt.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            }
        }
        //dark status bar icons when the status bar setting is black
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decorView = getWindow().getDecorView();
            // The comparison is a case-insensitive string match on the configured hex value. The
            // light-status-bar flag makes the status bar icons dark.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        //for color in status bar
        if (Build.VERSION.SDK_INT > 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        //search view init
        mSearchview = findViewById(R.id.searcheditfn);
        // Clearing focus keeps the keyboard from opening when the screen appears, and ADJUST_PAN
        // pans the window instead of resizing it when the keyboard does open.
        mSearchview.setFocusable(false);
        mSearchview.clearFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The framework's internal SearchView ids are resolved by name at run time. getIdentifier
        // returns 0 when a name is absent, which makes the lookup below yield null, hence the
        // check.
        int searchPlateId = mSearchview.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View mSearchPlateView = mSearchview.findViewById(searchPlateId);
        //Removing the line after the search view
        if (mSearchPlateView != null) {
            // A transparent plate hides the underline the framework draws under the query text.
            mSearchPlateView.setBackgroundColor(Color.TRANSPARENT);
            // use this method for search plate view
            int searcplateId = mSearchPlateView.getContext().getResources()
                    .getIdentifier("android:id/search_src_text", null, null);
            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/PTC55F.ttf");

            TextView searcheditfntext = mSearchPlateView.findViewById(searcplateId);
            ViewGroup.LayoutParams params = searcheditfntext.getLayoutParams();
            params.height = 80;
            searcheditfntext.setLayoutParams(params);
            try {
                // Reflection on a private TextView field; any exception is swallowed, so the
                // platform's default cursor remains wherever the field cannot be set.
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(searcheditfntext, R.drawable.cursorcolor); //sets a custom cursor drawable on the search text
            } catch (Exception ignored) {
            }
            searcheditfntext.setTypeface(type);
            if (searcheditfntext != null) {
                searcheditfntext.setTextColor(Color.parseColor("#333333"));
                searcheditfntext.setHintTextColor(Color.parseColor("#585858"));
                searcheditfntext.setTextSize(13);
                searcheditfntext.setHeight(100);
            }
        }
        mVehicleSpecsListview = findViewById(R.id.vehiclespecs);
        // A fixed size and a 20-view cache reduce layout and rebinding work when rows scroll or
        // the adapter is swapped.
        mVehicleSpecsListview.setHasFixedSize(true);
        mVehicleSpecsListview.setItemViewCacheSize(20);
        mVehicleSpecsListview.setDrawingCacheEnabled(true);
        mVehicleSpecsListview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mVehicleSpecsListview.setLayoutManager(layoutManager);
        mUse_Specsview.setOnClickListener(this);
        // The "title" extra chooses the level, and "jsondata" carries a
        // GetVehicleListByCatagoryOutput as JSON, parsed here with Gson.
        if (getIntent() != null) {
            String type = getIntent().getStringExtra("title");
            if (type.equalsIgnoreCase("ModelYear")) {
                mLoadType = 1;
                mSearchview.setQueryHint(mPrefsMgr.getString("enter_year", " "));
                Gson gson = new Gson();
                GetVehicleListByCatagoryOutput output = gson.fromJson(getIntent().getStringExtra("jsondata"), GetVehicleListByCatagoryOutput.class);
                if (output.getVehiclesList() != null) {
                    mVehicleListarray = output.getVehiclesList();
                    // Only the year list gets this treatment: a leading "dont_know" entry is shown
                    // with its localized label, and onMethodCallback maps any non-numeric year
                    // back to "dont_know".
                    if (!mVehicleListarray.isEmpty() && mVehicleListarray.get(0).getFindValue().equalsIgnoreCase("dont_know")) {
                        mVehicleListarray.get(0).setFindValue(mPrefsMgr.getString("dont_know", " "));
                    }
                    if (mVehicleListarray != null) {
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }
            } else if (type.equalsIgnoreCase("Make")) {
                mLoadType = 2;
                mSearchview.setQueryHint(mPrefsMgr.getString("enter_make", " "));
                Gson gson = new Gson();
                GetVehicleListByCatagoryOutput output = gson.fromJson(getIntent().getStringExtra("jsondata"), GetVehicleListByCatagoryOutput.class);
                if (output.getVehiclesList() != null) {
                    mVehicleListarray = output.getVehiclesList();
                    if (mVehicleListarray != null) {
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }
            } else if (type.equalsIgnoreCase("ModelName")) {
                mLoadType = 3;
                mSearchview.setQueryHint(mPrefsMgr.getString("enter_Model", " "));
                Gson gson = new Gson();
                GetVehicleListByCatagoryOutput output = gson.fromJson(getIntent().getStringExtra("jsondata"), GetVehicleListByCatagoryOutput.class);
                if (output.getVehiclesList() != null) {
                    mVehicleListarray = output.getVehiclesList();
                    if (mVehicleListarray != null) {
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }
            } else if (type.equalsIgnoreCase("ModelTrim")) {
                mLoadType = 4;
                mSearchview.setQueryHint(mPrefsMgr.getString("enter_trim", " "));
                Gson gson = new Gson();
                GetVehicleListByCatagoryOutput output = gson.fromJson(getIntent().getStringExtra("jsondata"), GetVehicleListByCatagoryOutput.class);
                if (output.getVehiclesList() != null) {
                    mVehicleListarray = output.getVehiclesList();
                    if (mVehicleListarray != null) {
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }
            }

        }
        //Query text listener filters the list as the search text changes
        mSearchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // The filter is a case-insensitive substring match on each item's find value. For
            // example, the text "to" over "Toyota" and "Tesla" leaves only "Toyota" in the clone.
            // Non-empty text also shows the Use button; empty text restores the full list and
            // hides it. Offline, only a toast appears and the list stays as it was.
            public boolean onQueryTextChange(String newText) {
                boolean mIsNetwrk_connected;
                mIsNetwrk_connected = CommonCheck.isNetworkAvailable(getApplicationContext());

                if (mIsNetwrk_connected) {
                    if (!TextUtils.isEmpty(newText)) {
                        mUse_Specsview.setVisibility(View.VISIBLE);
                        mUse_Specsview.setTextColor(Color.BLACK);
                        mVehicleListClone.clear();
                        for (int i = 0; i < mVehicleListarray.size(); i++) {
                            String filtername = mVehicleListarray.get(i).getFindValue().toLowerCase();

                            if (filtername.contains(newText.toLowerCase())) {
                                mVehicleListClone.add(mVehicleListarray.get(i));
                            }
                        }
                        mVehicleSpecsListview.setAdapter(new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListClone, Vehicle_Specs.this));
                    } else {
                        mUse_Specsview.setVisibility(View.GONE);
                        mVehicleListClone.clear();
                        mVehicleSpecsListview.setAdapter(new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, Vehicle_Specs.this));
                    }
                } else {
                    Toast.makeText(Vehicle_Specs.this, mPrefsMgr.getString("verifyint", " "), Toast.LENGTH_SHORT).show();
                }
                // Returning true marks the change as handled.
                return true;
            }

            // Returning false leaves submit handling to SearchView's default behaviour, since
            // filtering already happens on every change.
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.usebutton:
                // The raw typed text becomes the value for the current level even if it matches no
                // listed item.
                String sText = mSearchview.getQuery().toString();

                if (mLoadType == 1) {
                    mYearPref = sText;
                    mUse_view = true;
                } else if (mLoadType == 2) {
                    mMakePref = sText;
                    mUse_view = true;
                } else if (mLoadType == 3) {
                    mModelPref = sText;
                    mUse_view = true;
                } else if (mLoadType == 4) {
                    mTrimpref = sText;
                    mUse_view = true;
                }
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set on every pause, including the one that comes before finish().
        Constants.isFromVehiclespecs = true;
    }

    /**
     * The position refers to the rows currently shown: the filtered clone when it is non-empty,
     * otherwise the full list. Each level clears the levels below it, so a changed make discards
     * an old model and trim. For example, choosing make "Ford" with year "2019" sets mMakePref to
     * "Ford", nulls model and trim, and requests (2019, Ford, null, null).
     */
    @Override
    public void onMethodCallback(String calltype, int position) {
        if (mVehicleListClone.size() > 0) {
            String mFindvalue = mVehicleListClone.get(position).getFindValue();
            if (calltype.equalsIgnoreCase("ModelYear")) {
                showProcess();
                // "^[0-9]*$" accepts digit-only text such as "2019", so that value is kept. A
                // label like the localized "dont_know" entry fails the match and is sent as
                // "dont_know".
                if (!mFindvalue.toString().matches("^[0-9]*$")) {
                    mYearPref = "dont_know";
                } else {
                    mYearPref = mFindvalue;
                }
                mMakePref = null;
                mModelPref = null;
                mTrimpref = null;
                Load_Vehicle_Specs(mYearPref, null, null, null);
            } else if (calltype.equalsIgnoreCase("Make")) {
                showProcess();
                mMakePref = mFindvalue;
                mModelPref = null;
                mTrimpref = null;
                Load_Vehicle_Specs(mYearPref, mMakePref, null, null);
            } else if (calltype.equalsIgnoreCase("ModelName")) {
                showProcess();
                mModelPref = mFindvalue;
                mTrimpref = null;
                Load_Vehicle_Specs(mYearPref, mMakePref, mModelPref, null);
            } else if (calltype.equalsIgnoreCase("ModelTrim")) {
                showProcess();
                mTrimpref = mFindvalue;
                Load_Vehicle_Specs(mYearPref, mMakePref, mModelPref, mTrimpref);
            }
        } else if (mVehicleListarray.size() > 0) {
            String mFindvalue = mVehicleListarray.get(position).getFindValue();
            if (calltype.equalsIgnoreCase("ModelYear")) {
                showProcess();
                if (!mFindvalue.toString().matches("^[0-9]*$")) {
                    mYearPref = "dont_know";
                } else {
                    mYearPref = mFindvalue;
                }
                mMakePref = null;
                mModelPref = null;
                mTrimpref = null;
                Load_Vehicle_Specs(mYearPref, null, null, null);
            } else if (calltype.equalsIgnoreCase("Make")) {
                showProcess();
                mMakePref = mFindvalue;
                mModelPref = null;
                mTrimpref = null;
                Load_Vehicle_Specs(mYearPref, mMakePref, null, null);
            } else if (calltype.equalsIgnoreCase("ModelName")) {
                showProcess();
                mModelPref = mFindvalue;
                mTrimpref = null;
                Load_Vehicle_Specs(mYearPref, mMakePref, mModelPref, null);
            } else if (calltype.equalsIgnoreCase("ModelTrim")) {
                showProcess();
                mTrimpref = mFindvalue;
                Load_Vehicle_Specs(mYearPref, mMakePref, mModelPref, mTrimpref);
            }
        }
    }

    /**
     * Null levels are sent as unset, which lets the server decide which level comes next. The
     * reply arrives asynchronously in VehicleResult or Error, and those callbacks hide the
     * progress dialog shown here.
     */
    private void Load_Vehicle_Specs(String oYear, String oMake, String oModel, String oTrim) {
        mProgress.show();
        GetVehicleListByCatagoryInput getVehicleListByCatagoryInput = new GetVehicleListByCatagoryInput();
        getVehicleListByCatagoryInput.setMake(oMake);
        getVehicleListByCatagoryInput.setModelName(oModel);
        getVehicleListByCatagoryInput.setModelYear(oYear);
        getVehicleListByCatagoryInput.setModelTrim(oTrim);
        // "Y" asks the server to include language labels in the reply.
        getVehicleListByCatagoryInput.setNeedLangaugeLabel("Y");
        mVehicle_Presenter.getVehicleList(this, getVehicleListByCatagoryInput);

    }

    @Override
    public void VehicleResult(int eventId, Object object) {
        hideProcess();
        // The clone is cleared so that later row clicks index into the new full list rather than
        // an old filter.
        mVehicleListClone.clear();
        switch (eventId) {
            // Only event 27 is handled here; any other event id just hides the progress dialog and
            // clears the filter.
            case 27: {
                GetVehicleListByCatagoryOutput output = (GetVehicleListByCatagoryOutput) object;
                if (output != null) {
                    if (output.getServerMsg() != null && !TextUtils.isEmpty(output.getServerMsg().getMsg())) {
                        if (output.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            if (output.getVehiclesList() != null) {
                                // The reply's FindType, not the level that was tapped, decides
                                // which level is shown next. The query is reset without
                                // submitting, so each new level starts with an empty search box.
                                if (output.getFindType().equalsIgnoreCase("ModelYear")) {
                                    mLoadType = 1;
                                    mSearchview.setQueryHint(mPrefsMgr.getString("enter_year", " "));
                                    mSearchview.setQuery("", false);
                                    mVehicleListarray = output.getVehiclesList();
                                    mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                                    mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                                } else if (output.getFindType().equalsIgnoreCase("Make")) {
                                    mLoadType = 2;
                                    mSearchview.setQueryHint(mPrefsMgr.getString("enter_make", " "));
                                    mSearchview.setQuery("", false);
                                    mVehicleListarray = output.getVehiclesList();
                                    mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                                    mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                                } else if (output.getFindType().equalsIgnoreCase("ModelName")) {
                                    mLoadType = 3;
                                    mSearchview.setQueryHint(mPrefsMgr.getString("enter_Model", " "));
                                    mSearchview.setQuery("", false);
                                    mVehicleListarray = output.getVehiclesList();
                                    mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                                    mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                                } else if (output.getFindType().equalsIgnoreCase("ModelTrim")) {
                                    mLoadType = 4;
                                    mSearchview.setQueryHint(mPrefsMgr.getString("enter_trim", " "));
                                    mSearchview.setQuery("", false);
                                    mVehicleListarray = output.getVehiclesList();
                                    mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                                    mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                                } else if (output.getFindType().equalsIgnoreCase("VehicleSK")) {
                                    // The key is read from the first item's find value as an int.
                                    // It is copied to Add_Vehicle's static field before the screen
                                    // closes, ending the picker.
                                    mVehicleSK = Integer.parseInt(output.getVehiclesList().get(0).getFindValue());
                                    Add_Vehicle.mCustomerVehicleSk = mVehicleSK;
                                    finish();
                                }

                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void Error(int eventId, String message) {
        hideProcess();
        showToast(message);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProcess() {
        if (mProgress != null) {
            mProgress.dismiss();
        }
    }

    @Override
    public void hideProcess() {
        // The null check covers callbacks that arrive before Variabaleinit has created the dialog.
        if (mProgress != null) {
            mProgress.dismiss();
        }
    }
}
