/*
 * Lets the user pick one of their saved vehicles, load that vehicle's fuel fill-up history from a
 * web service, and see it as a list and a mileage line chart. Users can also record new fill-ups.
 * Variableinit styles the window from LoginDetails, reads the vehicle list from the session as
 * JSON and opens the picker dialog. The vehicle adapter calls onMethodCallback, which stores
 * mCustomerVehicleSK and calls GetListOfFuelTracker. On success, that fills the list adapter and
 * hands the chart rows to setData. The add-fill dialog opens only once mCustomerVehicleSK is
 * non-zero, and a successful save fetches the history again.
 */
package com.calromex.s3dsoft.activity;

import android.app.DatePickerDialog;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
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
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.Interface_Onclick.Fuel_Vehicle_GraphOnclick;
import com.calromex.s3dsoft.Interface_Onclick.Fuel_tracker_vehicle_Onclick;
import com.calromex.s3dsoft.Language_Preference.Preference_Lang;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.Utils.Session_Manager;
import com.calromex.s3dsoft.adapters.Fuel_List_Adapter;
import com.calromex.s3dsoft.adapters.Fuel_Tracker_veh_Adapter;
import com.calromex.s3dsoft.inertfaces.WebCalls;
import com.calromex.s3dsoft.models.AddFuelTrackerRequest;
import com.calromex.s3dsoft.models.ListOfVehicles;
import com.calromex.s3dsoft.models.Fuel_List_Output;
import com.calromex.s3dsoft.models.Fuel_group_input;
import com.calromex.s3dsoft.models.GETLISTOFFUELINPUT;
import com.calromex.s3dsoft.models.Server_Message_Response;
import com.calromex.s3dsoft.new_.helper.AppUtils;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Both vehicle callbacks come from the adapters, and the chart listener callbacks are registered
 * in setData. All chart gesture and selection callbacks are left empty.
 */
public class Fuel_Tracker extends AppCompatActivity implements View.OnClickListener, OnChartGestureListener,
        OnChartValueSelectedListener, Fuel_tracker_vehicle_Onclick, Fuel_Vehicle_GraphOnclick {
    /**
     * Assigned in Variableinit to the root layout. Because the field is static, it holds the root
     * of whichever instance ran Variableinit last.
     */
    public static RelativeLayout mParent_views;
    /**
     * Set to today's formatted date when the add dialog opens, and to a year-month-day string when
     * a date is picked. The request itself reads the date from dateText.
     */
    String Date_String_API;
    private Fuel_List_Adapter Fueladapter;
    private TextView dateText;
    /**
     * Parsed from the fetch response only when the server sends a non-empty value; otherwise the
     * previous reading is kept.
     */
    float MaxOfOdometerReading;
    /**
     * The vehicle picker dialog, rebuilt on every Load_Vehicles_List call and dismissed from
     * onMethodCallback.
     */
    private AlertDialog builder_child;
    private ArrayList<Fuel_List_Output.ListOfFuelTracker> fuelTrackers;
    /**
     * Chart rows from the last response that had a non-empty chart list; setData reads them by
     * index.
     */
    ArrayList<Fuel_List_Output.FuelTackerChart> list_VehicleMilageAndDistance;
    LineChart mChart;
    Fuel_Tracker_veh_Adapter mFuel_track_Adapter;
    RecyclerView mList_Fuel;
    public PreferenceManager mPrefsMgr;
    KProgressHUD mProgress;
    TextView mShow_label;
    RecyclerView mVehcilelist;
    /**
     * Number of saved vehicles, recomputed in Load_Vehicles_List; zero blocks both the picker and
     * the add-fill button.
     */
    int mVehicle_Size;
    TextView verticalTextView;
    /**
     * Replaced in Variableinit by the Gson result, which can be null; Load_Vehicles_List treats
     * null as having no vehicles.
     */
    ArrayList<ListOfVehicles> aListChildmodel = new ArrayList<>();
    private boolean isVisible = false;
    /**
     * Zero means no vehicle is chosen yet; the add button then reopens the picker instead of the
     * add dialog.
     */
    int mCustomerVehicleSK = 0;
    private int lastExpandedPosition = -1;
    /**
     * The add-fill dialog; the Cancel handler and the save success callback both dismiss it
     * through this field.
     */
    android.app.AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before Variableinit, because every view lookup there runs
        // findViewById on it.
        setContentView(R.layout.activity_fuel__tracker);
        Variableinit();
    }

    /**
     * Opens a blocking HTTP connection and decodes the stream, so it is only called from the
     * background thread in Variableinit. On IOException the bitmap is null, and a BitmapDrawable
     * wrapping null is still returned. The drawable is built with system Resources rather than the
     * activity's.
     */
    public static Drawable drawableFromUrl(String url) {
        Bitmap bitmap;

        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);

        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    /**
     * The order matters: preferences and views are looked up first, the vehicle JSON is parsed
     * next, and Load_Vehicles_List runs last, since it needs mPrefsMgr, mShow_label and
     * aListChildmodel ready.
     */
    private void Variableinit() {
        mPrefsMgr = PreferenceManager.getInstance();
        Constants.Dynamic_Tabclick = true;
        Constants.DynamicTabPos = 1;
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.toplayout);


        // When no colour is configured, the header gets 0, which is fully transparent.
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            relativeLayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            relativeLayout.setBackgroundColor(0);
        }

        // A remote background image takes priority over the home colour. It is fetched on a new
        // thread and applied through runOnUiThread, because the decor view may only be changed on
        // the UI thread.
        String background_source = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(background_source)) {
            new Thread(() -> {
                Drawable background = drawableFromUrl(background_source);
                runOnUiThread(() -> getWindow().getDecorView().setBackground(background));
            }).start();

        } else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));

        }
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decorView = getWindow().getDecorView();
            // Requests dark status bar icons only when the configured value matches this string,
            // case-insensitively.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // setStatusBarColor needs API 21 and takes effect only when FLAG_TRANSLUCENT_STATUS is
        // cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, hence the flag changes first.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = this.getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(0);

            }
        }
        // Below API 26 the screen is locked to portrait.
        if (Build.VERSION.SDK_INT < 26) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (android.os.Build.VERSION.SDK_INT > 21) {
            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(0);

            }
            if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
                View decorView = getWindow().getDecorView();
                if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }

        }
        mParent_views = (RelativeLayout) findViewById(R.id.parent);

        // The chart's axis unit label starts as the length unit code; setData swaps it to the
        // "KM_L" label, and the empty-list paths restore it.
        verticalTextView = (TextView) findViewById(R.id.mi);
        if (!TextUtils.isEmpty(LoginDetails.getLengthUnitCode())) {
            verticalTextView.setText(LoginDetails.getLengthUnitCode());
        }
        mChart = (LineChart) findViewById(R.id.graph);
        // Every label text is looked up by key in PreferenceManager, with a single space as the
        // fallback.
        mChart.setNoDataText(mPrefsMgr.getString("No_Chartdata", " "));
        mShow_label = (TextView) findViewById(R.id.show_expand_list);
        mShow_label.setText(mPrefsMgr.getString("Select_Vehicle", " "));
        // The arrow is tinted and drawn at the right end of the vehicle label that opens the
        // picker.
        final Drawable arrowIcon = getResources().getDrawable(R.drawable.ic_keyboard_right);
        if (arrowIcon != null) {
            arrowIcon.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);
            mShow_label.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowIcon, null);
        }
        final FloatingActionButton fb = (FloatingActionButton) findViewById(R.id.fab);
        mList_Fuel = (RecyclerView) findViewById(R.id.fuellist);
        // Fixed size plus a 20-item view cache keep scrolling cheap; each fetch replaces the
        // adapter rather than resizing the list.
        mList_Fuel.setHasFixedSize(true);
        mList_Fuel.setItemViewCacheSize(20);
        mList_Fuel.setDrawingCacheEnabled(true);
        mList_Fuel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mList_Fuel.setLayoutManager(mLayoutManager);
        // One cancellable spinner is shared by the fetch paths; callers show it before
        // GetListOfFuelTracker, and the callbacks dismiss it.
        mProgress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        ImageView mlogo = (ImageView) findViewById(R.id.backbutton);
        TextView text_header = (TextView) findViewById(R.id.tooltitle);
        text_header.setText(mPrefsMgr.getString("Fuel_Tracker", " "));
        mlogo.setOnClickListener(this);
        // The back arrow is tinted and set only when a title colour is configured; otherwise the
        // title falls back to the default colour and the image is left as in the layout.
        Drawable mDraw = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if (mDraw != null) {
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                text_header.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mDraw.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mlogo.setImageDrawable(mDraw);


            } else {
                text_header.setTextColor(getResources().getColor(R.color.titlecolordefault));

            }

        }
        mShow_label.setOnClickListener(this);
        Session_Manager sessionmanager = new Session_Manager(this);
        Gson gson = new Gson();
        java.lang.reflect.Type arrval = new TypeToken<ArrayList<Fuel_group_input>>() {
        }.getType();
        // The session keeps the vehicle list as a JSON string, which is parsed into ListOfVehicles
        // through the TypeToken.
        String child = sessionmanager.GetChildFuel();
        java.lang.reflect.Type arrval2 = new TypeToken<ArrayList<ListOfVehicles>>() {
        }.getType();
        aListChildmodel = gson.fromJson(child, arrval2);
        fb.setOnClickListener(this);
        // The FAB icon tint is applied only when both the button background and text colours are
        // configured.
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            fb.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(LoginDetails.getButtonBGColor())));
            if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
                fb.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));
            }
        }
        // The picker opens as soon as the screen is created, so the user chooses a vehicle first.
        Load_Vehicles_List();

    }


    /**
     * Builds a new picker dialog on each call and refreshes mVehicle_Size. With three vehicles,
     * the adapter is attached and the dialog shown. With a null or empty list, the size is 0, no
     * adapter is set, and the label and a toast report that no vehicles are available.
     */
    private void Load_Vehicles_List() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View vieww = getLayoutInflater().inflate(R.layout.recalls_vehicle_list, null);
        TextView mHeadtext = (TextView) vieww.findViewById(R.id.head);
        mHeadtext.setTextColor(Color.parseColor("#325BA0"));
        mHeadtext.setText(mPrefsMgr.getString("Select_Vehicle", " "));
        mVehcilelist = (RecyclerView) vieww.findViewById(R.id.vehiclelist);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mVehcilelist.setHasFixedSize(true);
        mVehcilelist.setItemViewCacheSize(20);
        mVehcilelist.setDrawingCacheEnabled(true);
        mVehcilelist.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mVehcilelist.setLayoutManager(mLayoutManager);
        // The adapter gets this activity as its callback, which leads to onMethodCallback with the
        // tapped position.
        if (aListChildmodel != null) {
            mVehicle_Size = aListChildmodel.size();
            if (aListChildmodel.size() > 0) {
                mFuel_track_Adapter = new Fuel_Tracker_veh_Adapter(this, aListChildmodel, this);
                mVehcilelist.setAdapter(mFuel_track_Adapter);
            }
        } else {
            mVehicle_Size = 0;
        }
        builder.setView(vieww);
        builder_child = builder.create();
        // Setting the window layout widens the dialog to the full screen width while keeping its
        // height wrapped to the list.
        builder_child.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mVehicle_Size > 0) {
            builder_child.show();
        } else {
            mShow_label.setText(mPrefsMgr.getString("No_Vehicles_Available", " "));
            ShowBar(mPrefsMgr.getString("No_Vehicles_Available", " "));
        }
    }


    /**
     * Builds the label by priority. A non-empty plate wins. Otherwise, a model year of "dont_know"
     * gives "make model", and any other year gives "year make model". The picker is then closed
     * and the spinner shown, and the selected vehicle's SK is stored before the history is
     * fetched.
     */
    @Override
    public void onMethodCallback(int mPos) {
        if (!TextUtils.isEmpty(aListChildmodel.get(mPos).getLicencePlateNo())) {
            mShow_label.setText(aListChildmodel.get(mPos).getLicencePlateNo());
        } else if (aListChildmodel.get(mPos).getModelYear().equalsIgnoreCase("dont_know")) {
            mShow_label.setText(aListChildmodel.get(mPos).getMake() + " " + aListChildmodel.get(mPos).getModelName());
        } else {
            mShow_label.setText(aListChildmodel.get(mPos).getModelYear() + " " + aListChildmodel.get(mPos).getMake() + " " + aListChildmodel.get(mPos).getModelName());
        }
        // isShowing guards the dismiss, so the callback also works when the dialog is already
        // gone.
        if (builder_child.isShowing()) {
            builder_child.dismiss();
        }
        mProgress.show();
        // The SK arrives as a string and is parsed to int here; GetListOfFuelTracker and the add
        // request both read it from this field.
        mCustomerVehicleSK = (Integer.parseInt(aListChildmodel.get(mPos).getCustomerVehicleSK()));
        try {
            GetListOfFuelTracker();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The back icon closes the screen. The FAB either opens the add dialog or, with no vehicle
        // chosen, the picker. The vehicle label always reopens the picker.
        switch (v.getId()) {
            case R.id.backbutton:
                finish();
                break;

            case R.id.fab:
                if (mVehicle_Size > 0) {
                    try {
                        if (mCustomerVehicleSK != 0) {
                            ShowDialogAddFuelTrack();
                        } else {
                            Load_Vehicles_List();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ShowBar(mPrefsMgr.getString("No_Vehicles_Available", " "));
                }
                break;
            case R.id.show_expand_list:
                Load_Vehicles_List();
                break;

        }
    }


    /**
     * Sends an asynchronous Retrofit request for the customer and the current vehicle, asking for
     * language labels. The callbacks run on the main thread, so they update views directly.
     * Results are applied only for HTTP 200 with a non-empty server message.
     */
    public void GetListOfFuelTracker() {

        try {
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(Constants.host("https://service.example/mobileapp/app/")).build();
            WebCalls api = restAdapter.create(WebCalls.class);
            GETLISTOFFUELINPUT obj = new GETLISTOFFUELINPUT();
            obj.CustomerSK = LoginDetails.getCUSTOMERSK();
            obj.CustomerVehicleSK = mCustomerVehicleSK;
            obj.NeedLangaugeLabel = "Y";
            api.Get_Fuel_list(obj, new Callback<Fuel_List_Output>() {

                @Override
                public void success(Fuel_List_Output fuel_list_output, Response response) {
                    if (response.getStatus() == 200) {
                        if (fuel_list_output != null && !TextUtils.isEmpty(fuel_list_output.getServerMsg().getMsg())) {
                            // Only a "SUCCESS" message, compared case-insensitively, fills the
                            // chart and list; any other message hides the graph area and clears
                            // the chart.
                            if (fuel_list_output.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                if (!TextUtils.isEmpty(fuel_list_output.getMaxOfOdometerReading())) {
                                    MaxOfOdometerReading = Float.parseFloat(fuel_list_output.getMaxOfOdometerReading());
                                }
                                mProgress.dismiss();
                                // A non-empty chart list is stored and drawn by setData. A null or
                                // empty one clears any chart already on screen, so the previous
                                // vehicle's line does not stay.
                                if (fuel_list_output.getFuelTackerChart() != null) {
                                    if (fuel_list_output.getFuelTackerChart().size() > 0) {
                                        list_VehicleMilageAndDistance = fuel_list_output.getFuelTackerChart();
                                        setData();
                                    } else {
                                        if (mChart != null) {
                                            if (mChart.getData() != null) {
                                                mChart.clearValues();
                                                mChart.clear();
                                                mChart.invalidate();
                                            }
                                        }
                                    }
                                } else {
                                    if (mChart != null) {
                                        if (mChart.getData() != null) {
                                            mChart.clearValues();
                                            mChart.clear();
                                            mChart.invalidate();
                                        }
                                    }
                                }
                                // A non-empty fill-up list shows the graph area and gets a new
                                // adapter. Empty or null hides the area, clears the chart and
                                // restores the length unit label that setData replaced.
                                if (fuel_list_output.getListOfFuelTracker() != null) {
                                    if (fuel_list_output.getListOfFuelTracker().size() > 0) {
                                        findViewById(R.id.rel_graph).setVisibility(View.VISIBLE);
                                        Fueladapter = new Fuel_List_Adapter(Fuel_Tracker.this, fuel_list_output.getListOfFuelTracker(), Fuel_Tracker.this);
                                        mProgress.dismiss();
                                        mList_Fuel.setAdapter(Fueladapter);
                                    } else {
                                        findViewById(R.id.rel_graph).setVisibility(View.GONE);
                                        if (mChart != null) {
                                            if (mChart.getData() != null) {
                                                if (!TextUtils.isEmpty(LoginDetails.getLengthUnitCode())) {
                                                    verticalTextView.setText(LoginDetails.getLengthUnitCode());
                                                }
                                                mChart.clearValues();
                                                mChart.clear();
                                                mChart.invalidate();
                                            }
                                        }
                                    }
                                } else {
                                    findViewById(R.id.rel_graph).setVisibility(View.GONE);
                                    if (mChart != null) {
                                        if (mChart.getData() != null) {
                                            if (!TextUtils.isEmpty(LoginDetails.getLengthUnitCode())) {
                                                verticalTextView.setText(LoginDetails.getLengthUnitCode());
                                            }
                                            mChart.clearValues();
                                            mChart.clear();
                                            mChart.invalidate();
                                        }
                                    }
                                }
                            } else {
                                mProgress.dismiss();
                                findViewById(R.id.rel_graph).setVisibility(View.GONE);
                                if (mChart != null) {
                                    if (mChart.getData() != null) {
                                        if (!TextUtils.isEmpty(LoginDetails.getLengthUnitCode())) {
                                            verticalTextView.setText(LoginDetails.getLengthUnitCode());
                                        }
                                        mChart.clearValues();
                                        mChart.clear();
                                        mChart.invalidate();
                                    }
                                }
                            }
                        }
                    }

                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    mProgress.dismiss();
                    if (retrofitError.isNetworkError()) {
                        ShowBar(mPrefsMgr.getString("verifyint", " "));
                    } else {
                        ShowBar(mPrefsMgr.getString("verifyint", " "));
                    }
                }
            });
        } catch (Exception e) {
            mProgress.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * All user messages in this screen go through this short toast.
     */
    final void ShowBar(String msg1) {
        Toast.makeText(this, msg1, Toast.LENGTH_SHORT).show();
    }

    /**
     * Re-finds the chart, turns on touch, drag and pinch zoom, pins the left axis to zero and
     * hides the right one. It then plots one entry per chart row. With rows whose MPG values are
     * "12.5" and "14" and whose SeqNo values are 1 and 2, the entries are (12.5, 0) and (14, 1),
     * and the x labels are "1" and "2".
     */
    private void setData() {
        try {
            verticalTextView.setText(mPrefsMgr.getString("KM_L", " "));
            mChart = (LineChart) findViewById(R.id.graph);
            mChart.setDescription("");
            mChart.setOnChartGestureListener(Fuel_Tracker.this);
            mChart.setOnChartValueSelectedListener(Fuel_Tracker.this);
            mChart.setDrawGridBackground(false);
            // enable touch gestures
            mChart.setTouchEnabled(true);
            // enable scaling and dragging
            mChart.setDragEnabled(true);
            mChart.setScaleEnabled(true);
            mChart.setScaleXEnabled(true);
            mChart.setScaleYEnabled(true);
            mChart.setPinchZoom(true);
            mChart.getAxisLeft().setDrawGridLines(true);
            mChart.getXAxis().setDrawGridLines(true);
            mChart.getAxisRight().setDrawGridLines(true);
            mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            mChart.getAxisRight().setEnabled(false);

            mChart.getAxisLeft().setStartAtZero(true);
            mChart.getAxisRight().setStartAtZero(true);
            // The line draws in from left to right over 1500 ms.
            mChart.animateX(1500);
            mChart.invalidate();
            Legend l = mChart.getLegend();
            l.setForm(Legend.LegendForm.LINE);
            l.setWordWrapEnabled(true);
            ArrayList<Entry> entries = new ArrayList<Entry>();
            // Entries use the loop index as x, so the label array must have exactly one slot per
            // row to line up with them.
            String[] mListofminiges = new String[list_VehicleMilageAndDistance.size()];

            // one point per fill-up: mileage as value, sequence number as x label
            for (int i = 0; i < list_VehicleMilageAndDistance.size(); i++) {
                // A missing or non-numeric MPG throws here; the outer catch logs it, and the chart
                // keeps its settings but gets no new data.
                entries.add(new Entry(Float.parseFloat(list_VehicleMilageAndDistance.get(i).getMPG()), i));
                mListofminiges[i] = String.valueOf(list_VehicleMilageAndDistance.get(i).getSeqNo());
            }

            LineDataSet dataset = new LineDataSet(entries, "");
            dataset.disableDashedHighlightLine();
            dataset.setColor(Color.BLUE);
            dataset.setCircleColor(Color.BLUE);
            dataset.setLineWidth(1f);
            dataset.setCircleRadius(3f);
            dataset.setDrawCircleHole(false);
            dataset.setValueTextSize(10f);
            dataset.setDrawFilled(false);
            // Below API 18 a plain fill colour is set as well as the gradient drawable.
            if (Utils.getSDKInt() < 18) {
                dataset.setFillColor(Color.BLACK);
            }
            dataset.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.fade_color));


            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(dataset); // add the datasets
            // This LineData constructor pairs the string x labels with the data sets by index.
            LineData data = new LineData(mListofminiges, dataSets);
            mChart.setData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the fuel list adapter with a vehicle SK. It replaces the selection and fetches
     * again only when a network is available. Unlike onMethodCallback, it does not show the
     * spinner first.
     */
    @Override
    public void onMethodVehicleGraph(int vehicle_SK) {

        this.mCustomerVehicleSK = vehicle_SK;
        if (CommonCheck.isNetworkAvailable(getApplicationContext())) {
            GetListOfFuelTracker();
        } else {
            ShowBar(mPrefsMgr.getString("verifyint", " "));
        }

    }

    /**
     * The empty gesture and selection callbacks exist only because the class implements the chart
     * listener interfaces, which setData registers.
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Parses the picker output as month-day-year and reformats it with the pattern stored under
     * "And_DateFormat". Both formatters use the default locale, which Change_Language may just
     * have changed. A parse error is logged before the format call.
     */
    private String Change_SelectedDate(String dateAsString) {
        SimpleDateFormat inputFormatter1 = null;
        SimpleDateFormat outputFormatter1 = null;
        Date date1 = null;
        try {
            inputFormatter1 = new SimpleDateFormat("MM-dd-yyyy");
            date1 = inputFormatter1.parse(dateAsString);
            outputFormatter1 = new SimpleDateFormat(mPrefsMgr.getString("And_DateFormat", " "));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputFormatter1.format(date1);
    }

    /**
     * Replaces the locale in the app resources' configuration, so dialogs created afterwards, such
     * as the date picker, use the selected language.
     */
    private void Change_Language(String m) {
        String languageToLoad = null;
        languageToLoad = m;
        Locale locale = new Locale(languageToLoad);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);

    }


    /**
     * Shows the non-cancellable add-fill dialog with today's date preset. Its OK handler checks
     * the odometer, then the quantity, then that the quantity is numeric. It then posts the
     * fill-up, and after a successful save it closes the dialog and reloads the history.
     */
    private void ShowDialogAddFuelTrack() {
        View view = LayoutInflater.from(this).inflate(R.layout.add_fuel_tracker, null);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setView(view);
        // With cancelling off, only the Cancel button or a successful save closes the dialog.
        builder.setCancelable(false);
        alertDialog = builder.create();
        alertDialog.show();
        TextView mTitle = (TextView) view.findViewById(R.id.title);
        mTitle.setText(mPrefsMgr.getString("Add_fill_label", " "));
        mTitle.setTextColor(Color.parseColor("#325BA0"));
        final EditText mOdometer = (EditText) view.findViewById(R.id.ed_odometer);
        mOdometer.setHint(mPrefsMgr.getString("Odometer", " "));
        CheckBox mChecktank = (CheckBox) view.findViewById(R.id.chkfuel);
        mChecktank.setText(mPrefsMgr.getString("tank_completely_filled", " "));
        final EditText mGallon = (EditText) view.findViewById(R.id.ed_gallon);
        // The quantity hint shows the user's volume unit, so the number is taken in that unit.
        mGallon.setHint(LoginDetails.VolumeUnit());
        dateText = (TextView) view.findViewById(R.id.txt_date_data);
        Drawable mIcon = getApplicationContext().getResources().getDrawable(R.drawable.ic_appdate_ui);
        if (mIcon != null) {
            mIcon.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);
            dateText.setCompoundDrawablesWithIntrinsicBounds(mIcon, null, null, null);
        }
        Button mcancel = (Button) view.findViewById(R.id.btn_cancel);
        mcancel.setText(mPrefsMgr.getString("Cancel", " "));
        mcancel.setTextColor(Color.parseColor("#325BA0"));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // The date defaults to today, formatted with the same stored pattern that
        // Change_SelectedDate uses.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(mPrefsMgr.getString("And_DateFormat", " "));
        String dateString = simpleDateFormat.format(date);
        dateText.setText(dateString);
        Date_String_API = dateText.getText().toString();
        final Button mOk = (Button) view.findViewById(R.id.ok);
        mOk.setText(mPrefsMgr.getString("Ok", " "));
        mOk.setTypeface((Typeface) null, Typeface.BOLD);
        mOk.setTextColor(Color.parseColor("#325BA0"));
        mcancel.setTypeface((Typeface) null, Typeface.BOLD);

        // The picker opens on today's date in the selected language, and its max date is the
        // current time, so future fill-up dates cannot be chosen.
        dateText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Change_Language(Preference_Lang.GetSelectedLanguage());
                Calendar now = Calendar.getInstance();
                int year = now.get(Calendar.YEAR);
                int month = now.get(Calendar.MONTH); // Note: zero based!
                int day = now.get(Calendar.DAY_OF_MONTH);
                now.setFirstDayOfWeek(Calendar.MONDAY);
                DatePickerDialog datePickerDialog = new DatePickerDialog(Fuel_Tracker.this, new mDateSetListener(), year, month, day);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The odometer is checked before the quantity, so a form with both fields empty
                // reports the odometer first.
                if (!TextUtils.isEmpty(mOdometer.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(mGallon.getText().toString().trim())) {
                        // Making the button unclickable blocks repeat submissions while the
                        // request is pending; every outcome below makes it clickable again.
                        mOk.setClickable(false);


                        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(Constants.host("https://service.example/mobileapp/app/")).build();
                        WebCalls callreview = restAdapter.create(WebCalls.class);
                        AddFuelTrackerRequest vob = new AddFuelTrackerRequest();
                        vob.CustomerVehicleSK = mCustomerVehicleSK;
                        // Always 0 here, since this dialog only creates new fill-up records.
                        vob.FuelTrackerSK = 0L;
                        vob.DateCreated = AppUtils.getDateCreated();
                        // The date is sent exactly as shown, in the display format from
                        // preferences, not as Date_String_API.
                        vob.FuelFilledOn = dateText.getText().toString().trim();
                        // A quantity that is not numeric re-enables the button and asks for the
                        // quantity again.
                        try {
                            vob.FuelQuantity = Float.parseFloat(mGallon.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            mOk.setClickable(true);
                            ShowBar(mPrefsMgr.getString("Enter_Fuel_Quantity", " "));
                            return;
                        }
                        // The odometer is sent as the trimmed text without numeric parsing; only
                        // the empty check above applies.
                        vob.OdometerReading = mOdometer.getText().toString().trim();
                        // The tank checkbox maps to "Y" or "N".
                        if (mChecktank.isChecked()) {
                            vob.IsTankFilled = "Y";
                        } else {
                            vob.IsTankFilled = "N";
                        }
                        vob.NeedLangaugeLabel = "Y";

                        callreview.AddFuelTracker(vob, new Callback<Server_Message_Response>() {
                            @Override
                            public void success(Server_Message_Response response, Response response2) {

                                // On a "Success" message the server's display message is used as a
                                // preference key to find the toast text. The dialog closes and the
                                // spinner is shown before the list is fetched again.
                                if (response.getMsg().equalsIgnoreCase("Success")) {
                                    mOk.setClickable(true);
                                    ShowBar(mPrefsMgr.getString(response.getDisplayMsg(), " "));
                                    alertDialog.dismiss();
                                    try {
                                        mProgress.show();
                                        GetListOfFuelTracker();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // A rejected save keeps the dialog open with the button usable
                                    // again, so the user can correct the fields.
                                    mProgress.dismiss();
                                    mOk.setClickable(true);
                                    ShowBar(mPrefsMgr.getString(response.getDisplayMsg(), " "));
                                }

                            }

                            @Override
                            public void failure(RetrofitError retrofitError) {
                                mOk.setClickable(true);
                                mProgress.dismiss();
                                if (retrofitError.isNetworkError()) {
                                    ShowBar(mPrefsMgr.getString("verifyint", " "));
                                } else {
                                    ShowBar(mPrefsMgr.getString("sptg", " "));
                                }
                            }
                        });
                    } else {
                        ShowBar(mPrefsMgr.getString("Enter_Fuel_Quantity", " "));
                    }
                }else
                {
                    ShowBar(mPrefsMgr.getString("Enter_Valid_Odometer_Reading", " "));
                }
            }
        });
    }

    /**
     * An inner class, so onDateSet can write the outer dateText and Date_String_API. The picker's
     * month is zero-based, so 1 is added before building the strings.
     */
    class mDateSetListener implements DatePickerDialog.OnDateSetListener {
        // called when the user picks a date in the dialog

        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {


            int month = selectedMonth + 1;
            try {
                // A zero is prefixed to the month. For a picked month index of 2 and day 7, month
                // becomes 3 and "03-7-" plus the year and a space goes to Change_SelectedDate for
                // display.
                String month1 = "0" + month;
                Date_String_API = (selectedYear + "-" + month1 + "-" + selectedDay);
                String month2 = "0" + month;
                dateText.setText(Change_SelectedDate(month2 + "-" + selectedDay + "-" + selectedYear + " "));
            } catch (Exception e) {
                // On any exception, dateText keeps its previous value and a validation message is
                // shown.
                ShowBar(mPrefsMgr.getString("validationfailed", " "));
            }
        }
    }
}
