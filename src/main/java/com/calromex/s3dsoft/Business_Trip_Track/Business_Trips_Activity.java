/*
 * Runs a map screen that starts, ends or discards a business trip record on a remote service and
 * shows the trip's route. The integer tag holds the screen's state: 0 means no active trip, so the
 * toggle button opens a vehicle chooser whose result posts a new tracker; 1 means a trip is
 * active, so the toggle button or the stop() dialog posts the end point and distance. On creation
 * the trip list is fetched, and if it holds an active trip the screen switches to the active state
 * using the first entry. The static point list mLat_lng_Array, the map and the coordinates are
 * shared: this class clears the list when a trip starts, ends or is discarded, and reads it to sum
 * the distance and draw the line. Labels and messages are looked up by key in PreferenceManager,
 * and colours come from LoginDetails.
 */
package com.calromex.s3dsoft.Business_Trip_Track;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.GoogleDirection;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.util.DirectionConverter;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.activity.Choose_Business_Trip;
import com.calromex.s3dsoft.inertfaces.DataCallBack;
import com.calromex.s3dsoft.inertfaces.WebCalls;
import com.calromex.s3dsoft.mapLocation.LocationService;
import com.calromex.s3dsoft.models.AddBusinessTripResponse;
import com.calromex.s3dsoft.models.BusinessTripTracker;
import com.calromex.s3dsoft.models.GetBusinessTripTrackerList;
import com.calromex.s3dsoft.models.Server_Message_Response;
import com.calromex.s3dsoft.new_.helper.AppUtils;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.CureLiteApplication;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Business_Trips_Activity extends AppCompatActivity implements View.OnClickListener,OnMapReadyCallback,GoogleApiClient.ConnectionCallbacks,  GoogleApiClient.OnConnectionFailedListener
        ,LocationListener,DirectionCallback,DataCallBack {

    private Location mLastLocation;
    private LocationManager mLocationManager;
    private GoogleApiClient mGoogleApiClient;
    private ImageView mBackbutton;
    private TextView mStart_View, mCancel_View,mToot_title;
    private SupportMapFragment mSupport_Map;
    LocationRequest mLocationRequest;
    /**
     * Shared track points, static so they outlive this instance and can be reached without it;
     * DISTANCE() and drawPolyline() read them, and they are cleared on a successful start, on a
     * successful end and on discard.
     */
    public static ArrayList<LatLng> mLat_lng_Array = new ArrayList<>();
    /**
     * Set only in onMapReady; it is null until then, so drawPolyline() and the button handlers
     * need the map to be ready first.
     */
    static GoogleMap mGoogleMap;
    /**
     * Request code for the location settings resolution dialog; onActivityResult only acts on
     * request code 2, so the result of this dialog is not handled there.
     */
    final static int REQUEST_LOCATION = 199;
    /**
     * 0 = no active trip (toggle opens the vehicle chooser), 1 = active trip (toggle ends it); set
     * to 1 after a successful add or a restored active trip, and back to 0 on end or discard.
     */
    int tag = 0;
    /**
     * Camera zoom used when onMapReady centres the map on the last known position.
     */
    float zoom = 14;
    /**
     * mLatitude/mLongitude are written only in onMapReady; the source pair is copied from them
     * when a trip starts or parsed from the server's StartLatLong, and the destination pair is
     * copied when a trip ends.
     */
    public static double mLongitude = 0, mLatitude = 0, mSource_latitude = 0, mSource_Longitude = 0, mDesination_Latitude = 0, mDestination_Longitude = 0;
    private EditText mTrip_Description;
    /**
     * Holds the last trip list passed to ListBusinessTripTracker.
     */
    GetBusinessTripTrackerList mBusiness_Track_Response;
    /**
     * Vehicle key sent with add and modify requests; it comes either from the chooser result or
     * from the restored active trip.
     */
    int CustomerVehicleSK;
    /**
     * Non-null while a stop dialog has been built and not yet answered, so repeated stop() calls
     * don't stack dialogs; both buttons set it back to null.
     */
    AlertDialog.Builder mAlert_Dialog_Stop;
    private PreferenceManager mPrefsMgr;
    /**
     * Static copy of this activity, assigned in Variableinit; stop() builds its dialog with it.
     */
    public static Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business__trips_);
        // All view setup, styling, permission checks, map loading and the first trip list request
        // happen in Variableinit.
        Variableinit();
    }

    /**
     * The trip list callbacks use mStart_View and the other views found further down; Retrofit
     * delivers those callbacks on the main thread, so they run only after this method has returned
     * and the views exist.
     */
    private void Variableinit() {

        // Status bar colouring and flags are applied only on API levels above 21; older devices
        // keep the theme's bar.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Color.parseColor throws on text it cannot parse, so any non-empty configured colour
            // must be a valid colour string; an empty one gives a transparent bar.
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                // finally change the color
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }

            if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
                // Dark status bar icons are requested only when the configured status bar value is
                // exactly "#000000", compared ignoring case.
                if(LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                    View decor = getWindow().getDecorView();
                    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
        Constants.Dynamic_Tabclick=true;
        Constants.DynamicTabPos=1;
        // The screen is forced to portrait only below API 26; from 26 up the orientation is left
        // to the manifest or the system.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Must be assigned before GetListBusinessTripTracker below, because that method's catch
        // block and callbacks read strings from it.
        mPrefsMgr = PreferenceManager.getInstance();
        RelativeLayout maccount_toplayout = (RelativeLayout) findViewById(R.id.toplayout);
        if(!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())){
            maccount_toplayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        }else{
            maccount_toplayout.setBackgroundColor(Color.TRANSPARENT);
        }
        mContext = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN );
        String mBackground_Source = Constants.mBackground_Source;
        final LinearLayout aLoad_Background = (LinearLayout) findViewById(R.id.Toplayout);
        // Picasso keeps only a weak reference to a Target, so the setTag call below holds it
        // strongly until the bitmap has loaded; without that the load could be dropped.
        Target target = new Target() {
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
            @Override
            @SuppressLint("NewApi")
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                aLoad_Background.setBackground(new BitmapDrawable(bitmap));

            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }
        };

        // A background image URL takes priority over the home colour; if both are empty, the
        // layout keeps its own background.
        if(!TextUtils.isEmpty(mBackground_Source)) {
            aLoad_Background.setTag(target);
            Picasso.with(this).load(mBackground_Source).into(target);
        }else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            // Without a background image, the home colour is parsed directly, so a set one must
            // be a valid colour string.
            aLoad_Background.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        mLocationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // From API 23 the permission is requested at run time and the GPS check follows only once
        // it is granted; below 23 the permission is granted at install, so only the GPS provider
        // is checked.
        if (Build.VERSION.SDK_INT >= 23) {
            checkLocationPermission();
        } else {
            if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showGPSDisabledAlertToUser();
            }
        }
        mSupport_Map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously and arrives in onMapReady, which sets mGoogleMap and the
        // current coordinates.
        mSupport_Map.getMapAsync(this);

        try {
            // If the reply contains an active trip, ListBusinessTripTracker switches the toggle to
            // Stop and restores the start coordinates and vehicle key.
            GetListBusinessTripTracker();
        } catch (Exception a) {
            a.printStackTrace();
        }

        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.bottom);
        ImageView mList_View = (ImageView) findViewById(R.id.tracklist);
        if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            mList_View.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
        }

        TextView mTxt_Description = (TextView) findViewById(R.id.txt);
        mTrip_Description = (EditText) findViewById(R.id.ed_remarks);
        mBackbutton = (ImageView) findViewById(R.id.backbutton);
        mStart_View = (TextView) findViewById(R.id.toggle);
        mCancel_View = (TextView) findViewById(R.id.cancel);
        mToot_title=(TextView) findViewById(R.id.title);
        // Every label is read by key from the preferences, with a single space as the fallback
        // when the key is absent.
        mStart_View.setText(mPrefsMgr.getString("Start", " "));
        mCancel_View.setText(mPrefsMgr.getString("Cancel", " "));
        // Cancel stays hidden until a trip is active; it is shown by a successful add or by a
        // restored active trip.
        mCancel_View.setVisibility(View.INVISIBLE);
        mToot_title.setText(mPrefsMgr.getString("Business_Miles_Tracker", " "));
        mTxt_Description.setText(mPrefsMgr.getString("Trip_Description", " "));

        Drawable dr = ContextCompat.getDrawable(getApplicationContext(),R.drawable.backbutton_arrow);
        if(dr != null) {
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mToot_title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                dr.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(dr);
            }else{
                dr.setColorFilter(Color.parseColor("#FFFFFF"),PorterDuff.Mode.SRC_ATOP);
            }
        }
        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor())) {
            relativeLayout.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        }
        if(!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
            mStart_View.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
            mCancel_View.setTextColor(Color.DKGRAY);
        }
        // One GradientDrawable with all eight corner radii set to 20 (an x and y radius for each
        // of the four corners) is set as the background of both buttons.
        if(!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            GradientDrawable ButtonSort = new GradientDrawable();
            ButtonSort.setShape(GradientDrawable.RECTANGLE);
            ButtonSort.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
            ButtonSort.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
            mStart_View.setBackground(ButtonSort);
            mCancel_View.setBackground(ButtonSort);
        }
        mBackbutton.setOnClickListener(this);
        mList_View.setOnClickListener(this);
        mStart_View.setOnClickListener(this);
        mCancel_View.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id: back closes the screen, the list icon opens past
        // trips, cancel discards the active trip and the toggle starts or ends a trip depending on
        // tag.
        switch (v.getId()) {

            case R.id.backbutton:
                finish();
                break;


            case R.id.tracklist:
                Load_Filter_Tracks();
                break;

            case R.id.cancel:
                try {
                    DeleteBusinessTripTracker();
                } catch (Exception a) {
                    a.printStackTrace();
                }
                break;
            case R.id.toggle:
                // Request code 2 is matched in onActivityResult, which reads the chosen vehicle
                // key and then calls AddBusinessTripTracker.
                if (tag == 0) {
                    Intent intent = new Intent(this, Choose_Business_Trip.class);
                    startActivityForResult(intent, 2);
                } else if (tag == 1) {
                    // Marks the end point at mLatitude/mLongitude before ModifyBusinessTripTracker
                    // copies the same values into the destination and EndLatLong.
                    mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(mLatitude,mLongitude)));
                    try {
                        ModifyBusinessTripTracker();
                    } catch (Exception a) {
                        a.printStackTrace();
                    }
                }
                break;

        }
    }

    /**
     * Discards the active trip: the button, tag, map, preferences and shared points are reset
     * before the request is sent, so the local state is cleared whatever the server answers. The
     * server is only told the tracker key and "Y"; on success the map is cleared again and the
     * description emptied, and any exception from this method is swallowed.
     */
    public void DeleteBusinessTripTracker() throws Exception {
        try{
            mStart_View.setText(mPrefsMgr.getString("Start", " "));
            tag = 0;
            mCancel_View.setVisibility(View.INVISIBLE);
        mGoogleMap.clear();
        // Preference entries are reset to a single space rather than removed, matching the " "
        // fallback used for reads.
        mPrefsMgr.setString("CustomerVehicleSK"," ");
        mPrefsMgr.setString("BusinessTrip_PolyLine"," ");
            mPrefsMgr.setBoolean("BTTActive", false);
        mLat_lng_Array.clear();
// A new RestAdapter is built for each call, with the base address passed through Constants.host.
RestAdapter restAdapter = new RestAdapter.Builder()
        .setEndpoint(Constants.host("https://service.example/mobileapp/api/"))
        .build();
WebCalls service = restAdapter.create(WebCalls.class);
        service.DeleteBusinessTripTracker(LoginDetails.getBusinessTripTrackerSK(), "Y", new retrofit.Callback<Server_Message_Response>() {
            @Override
            public void success(Server_Message_Response mServer_Response_Add, retrofit.client.Response response) {
                // Only a "SUCCESS" message, compared ignoring case, clears the description; other
                // replies are ignored without a message.
                if (mServer_Response_Add.getMsg().equalsIgnoreCase("SUCCESS")) {
                    mGoogleMap.clear();
                    mTrip_Description.setText("");
                }
            }
            @Override
            public void failure(RetrofitError error) {

                // Network errors show the "verifyint" text and every other failure shows "sptg",
                // both looked up in the preferences.
                if(error.isNetworkError()) {

                    ShowBar(mPrefsMgr.getString("verifyint"," "));
                }else {

                    ShowBar(mPrefsMgr.getString("sptg"," "));
                }

            }
        });
    }catch (Exception a){}
    }

    /**
     * Ends the active trip: the current position becomes the destination, the summed track
     * distance and the end point are sent, and on success the service is stopped, all trip state
     * is reset and a route from source to destination is requested. For example, mLatitude 51.5
     * and mLongitude -0.12 give EndLatLong "51.5,-0.12".
     */
    public void ModifyBusinessTripTracker() throws Exception {
try{
    mDesination_Latitude=mLatitude;
    mDestination_Longitude=mLongitude;
    // The active flag is cleared before the request is sent, so it reads false even if the server
    // rejects the end.
    mPrefsMgr.setBoolean("BTTActive", false);
    RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint(Constants.host("https://service.example/mobileapp/api/"))
            .build();
    WebCalls service = restAdapter.create(WebCalls.class);
    BusinessTripTracker Modify_Obj = new BusinessTripTracker();
    Modify_Obj.CustomerVehicleSK = CustomerVehicleSK;
    Modify_Obj.BusinessTripTrackerSK = LoginDetails.getBusinessTripTrackerSK();
    Modify_Obj.BusinessTripReason = mTrip_Description.getText().toString().trim();
    Modify_Obj.DateCreated= AppUtils.getDateCreated();
    Modify_Obj.StartLatLong=null;
    // DISTANCE() must run here, before the success callback clears mLat_lng_Array; afterwards it
    // would return 0.
    Modify_Obj.Distance=DISTANCE();
    Modify_Obj.EndLatLong=mLatitude+","+mLongitude;
    Modify_Obj.DateModified=AppUtils.getDateCreated();
    Modify_Obj.NeedLangaugeLabel = "Y";
    service.ModifyBusinessTripTracker(Modify_Obj, new retrofit.Callback<Server_Message_Response>() {
        @Override
        public void success(Server_Message_Response mServer_Response_Add, Response response) {
            // On success the state goes back to tag 0 and the saved way points, vehicle key and
            // polyline are reset; the source and destination fields stay set for the directions
            // request.
            if (mServer_Response_Add.getMsg().equalsIgnoreCase("SUCCESS")) {
                ShowBar(mServer_Response_Add.getDisplayMsg());
                stopService(new Intent(Business_Trips_Activity.this, LocationService.class));
                mStart_View.setText(mPrefsMgr.getString("Start", " "));
                mTrip_Description.setText("");
                tag = 0;
                mCancel_View.setVisibility(View.INVISIBLE);
                mGoogleMap.clear();
                mPrefsMgr.setString("WayPoints"," ");
                mPrefsMgr.setString("CustomerVehicleSK"," ");
                mPrefsMgr.setString("BusinessTrip_PolyLine"," ");
                mLat_lng_Array.clear();
                // Shows the finished trip's route, start to end, from the directions service.
                GoogleDirection.withServerKey(getString(R.string.google_api_key))
                        .from(new LatLng(mSource_latitude, mSource_Longitude))
                        .to(new LatLng(mDesination_Latitude, mDestination_Longitude))
                        .execute(Business_Trips_Activity.this);
            } else {
                // The server's DisplayMsg is used as a preference key to find the translated text,
                // not shown as is.
                ShowBar(mPrefsMgr.getString(mServer_Response_Add.getDisplayMsg()," "));
            }
        }

        @Override
        public void failure(RetrofitError error) {

            if (error.isNetworkError()) {
                ShowBar(mPrefsMgr.getString("verifyint"," "));
            } else {
                ShowBar(mPrefsMgr.getString("sptg"," "));
            }
        }
    });
}catch (Exception a){a.printStackTrace();}
    }

    /**
     * Fetches the same customer trip list as GetListBusinessTripTracker, but opens
     * List_Business_Trips when the completed list is non-empty, passing the whole reply as Gson
     * JSON in the "ListBusinessTrip" extra. A null or empty completed list shows "no_data"; a
     * non-"SUCCESS" message shows "sptg".
     */
    private void Load_Filter_Tracks() {
        try {
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(Constants.host("https://service.example/mobileapp/api/"))
                    .build();
            WebCalls service = restAdapter.create(WebCalls.class);

            service.GetListBusinessTripTracker(LoginDetails.getCUSTOMERSK(),"Y", new retrofit.Callback<GetBusinessTripTrackerList>() {
                @Override
                public void success(GetBusinessTripTrackerList mBusiness_List_Response, Response response) {

                    // ServerMsg.Msg is read before the other checks, so the reply must carry a
                    // ServerMsg with a message.
                    if (mBusiness_List_Response.ServerMsg.Msg.equalsIgnoreCase("SUCCESS")) {

                        if (response != null) {
                            if (mBusiness_List_Response.ListOfCompleteBusinessTripTracker != null) {
                                if (mBusiness_List_Response.ListOfCompleteBusinessTripTracker.size() > 0) {
                                    Gson gson = new Gson();
                                    String jsonLota = gson.toJson(mBusiness_List_Response);
                                    Bundle args = new Bundle();
                                    args.putString("ListBusinessTrip", jsonLota);
                                    Intent buslist = new Intent(Business_Trips_Activity.this, List_Business_Trips.class);
                                    buslist.putExtras(args);

                                    startActivity(buslist);
                                } else {
                                    ShowBar(mPrefsMgr.getString("no_data"," "));
                                }
                            } else {
                                ShowBar(mPrefsMgr.getString("no_data"," "));
                            }
                        } else {
                            ShowBar(mPrefsMgr.getString("no_data"," "));
                        }

                    } else {
                        ShowBar(mPrefsMgr.getString("sptg"," "));
                    }

                }

                @Override
                public void failure(RetrofitError error) {

                    if (error.isNetworkError()) {
                        ShowBar(mPrefsMgr.getString("verifyint"," "));

                    } else {
                        ShowBar(mPrefsMgr.getString("sptg"," "));
                    }

                }
            });
        } catch (Exception a) {
            a.printStackTrace();
        }

    }

    /**
     * Both branches ask for fine location with request code 99, which onRequestPermissionsResult
     * handles; only when the permission is already held does it go straight on to the GPS check.
     */
    public void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {


            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {


                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        99);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        99);
            }
        } else {

        if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showGPSDisabledAlertToUser();
        }
        }
    }

    /**
     * Shows no dialog of its own: only when GPS is off and the device lists a GPS provider does it
     * call enableLoc, which asks the settings API to resolve it.
     */
    private void showGPSDisabledAlertToUser() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if ((!gps_enabled) && hasGPSDevice(Business_Trips_Activity.this)) {
            enableLoc();
        }
    }

    /**
     * Returns false when there is no LocationManager or provider list, otherwise whether
     * GPS_PROVIDER is among all providers, enabled or not.
     */
    private boolean hasGPSDevice(Context context) {
        final LocationManager mgr = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if (mgr == null)
            return false;
        final List<String> providers = mgr.getAllProviders();
        if (providers == null)
            return false;
        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    private void enableLoc() {

        // The client is built only once, so the settings check below runs at most once per
        // activity instance; later calls do nothing.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(Bundle bundle) {

                }

                @Override
                public void onConnectionSuspended(int i) {
                    // A suspended connection is retried straight away.
                    mGoogleApiClient.connect();
                }
            }).addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {

                @Override
                public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                }
            }).build();
            mGoogleApiClient.connect();

            // High accuracy with a 30 s interval and a 5 s fastest interval; this request only
            // describes the needs for the settings check and starts no updates.
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

            // Asks for the settings resolution dialog to be shown every time it applies.
            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient,
                            builder.build());
            result.setResultCallback(locationSettingsResult -> {
                final Status status = locationSettingsResult.getStatus();

                // Only RESOLUTION_REQUIRED is handled; a success or any other status code needs no
                // action here and is ignored.
                switch (status.getStatusCode()) {


                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        try {

                            // Opens the system dialog for turning on location, with
                            // REQUEST_LOCATION as its request code; if sending it fails, the
                            // exception is ignored.
                            status.startResolutionForResult(Business_Trips_Activity.this, REQUEST_LOCATION);
                            // Inside the lambda this is the activity, so onMapReady runs again and
                            // re-reads the last known position and the marker.
                            mSupport_Map.getMapAsync(this);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                }
            });
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Asks for one-second, high-accuracy fused updates, and only when fine location has been
        // granted.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, (com.google.android.gms.location.LocationListener) this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {

        // Only stores the fix; the coordinates used for markers and for trip start and end come
        // from onMapReady, not from here.
        mLastLocation = location;
    }

    @Override
    public void onDirectionSuccess(Direction direction, String rawBody) {
        // Only an OK reply draws anything; a failed request leaves the map unchanged, and
        // onDirectionFailure ignores it too.
        if (direction.isOK()) {
            // Uses the first leg of the first route, so an OK reply must hold at least one route
            // with one leg; every section point gets a marker.
            List<LatLng> directionPositionList = direction.getRouteList().get(0).getLegList().get(0).getSectionPoint();
            for(LatLng line:directionPositionList) {

                mGoogleMap.addMarker(new MarkerOptions().position(line));

            }
            // Builds one polyline per step from the first leg's steps, styled with the width and
            // colour pairs 5/red and 3/blue, and adds each to the map.
            ArrayList<PolylineOptions> polylineOptionList = DirectionConverter.createTransitPolyline(this, direction.getRouteList().get(0).getLegList().get(0).getStepList(),5,Color.RED, 3, Color.BLUE);

            for (PolylineOptions polylineOption : polylineOptionList) {
                mGoogleMap.addPolyline(polylineOption);
            }
        }

    }

    @Override
    public void onDirectionFailure(Throwable t) {

    }

    @Override
    public void stop() {
        try {
            if (mAlert_Dialog_Stop == null) {
                android.net.Uri alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.alert);
                mAlert_Dialog_Stop = new AlertDialog.Builder(mContext);
                mAlert_Dialog_Stop.setTitle(mPrefsMgr.getString("Alert", " "));
                mAlert_Dialog_Stop.setMessage(mPrefsMgr.getString("Is_Trip_Completed", " "));
                mAlert_Dialog_Stop.setPositiveButton(mPrefsMgr.getString("yes", " "), (dialog, which) -> {
                    mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(mLatitude,mLongitude)));
                    try {

                        ModifyBusinessTripTracker();
                        mAlert_Dialog_Stop = null;

                    } catch (Exception a) {
                        a.printStackTrace();
                    }

                });

                mAlert_Dialog_Stop.setNegativeButton(mPrefsMgr.getString("no", " "), (dialog, which) -> {
                    dialog.cancel();
                    mAlert_Dialog_Stop = null;

                });
                mAlert_Dialog_Stop.show();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        try {
            // The map is stored first, so it is set even if reading the location below fails.
            mGoogleMap = googleMap;
            // getLastKnownLocation returns null when there is no fix, and then getLongitude
            // throws; the catch below skips the marker and camera, and the coordinates keep their
            // old values.
            Location location = mLocationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            mLongitude = location.getLongitude();
            mLatitude = location.getLatitude();

            // Without fine or coarse permission it returns after storing the coordinates, with no
            // marker and no camera move.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mGoogleMap.setMyLocationEnabled(true);
            // Both branches enable the my-location layer and run the GPS check; from API 23 up
            // this happens only if fine location has been granted.
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    mGoogleMap.setMyLocationEnabled(true);
                    showGPSDisabledAlertToUser();
                }

            } else {
                showGPSDisabledAlertToUser();
                mGoogleMap.setMyLocationEnabled(true);
            }
            // Drops a marker at the last known position and animates the camera there at the zoom
            // level set in zoom.
            mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(mLatitude, mLongitude)));
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude, mLongitude), zoom));
        } catch (Exception a) {
            a.printStackTrace();
        }
    }

    /**
     * Loads the customer's trip list to restore any active trip. The Start button is made visible
     * in every outcome: by ListBusinessTripTracker on success, and directly on a server message, a
     * request failure or an exception while sending.
     */
    public void GetListBusinessTripTracker() throws Exception {
        try{
            RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(Constants.host("https://service.example/mobileapp/api/")).build();
            WebCalls service = restAdapter.create(WebCalls.class);
            service.GetListBusinessTripTracker(LoginDetails.getCUSTOMERSK(),"Y", new retrofit.Callback<GetBusinessTripTrackerList>() {
                @Override
                public void success(GetBusinessTripTrackerList mBusiness_List_Response, retrofit.client.Response response) {

                    if (mBusiness_List_Response.ServerMsg.Msg.equalsIgnoreCase("SUCCESS")) {
                        ListBusinessTripTracker(mBusiness_List_Response);
                    } else {
                        mStart_View.setVisibility(View.VISIBLE);
                        // As in the other calls, the server's DisplayMsg is a preference key for
                        // the text to show.
                        ShowBar(mPrefsMgr.getString(mBusiness_List_Response.ServerMsg.DisplayMsg," "));
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    mStart_View.setVisibility(View.VISIBLE);
                    if(error.isNetworkError()) {
                        ShowBar(mPrefsMgr.getString("verifyint"," "));

                    }else {
                        ShowBar(mPrefsMgr.getString("sptg"," "));
                    }
                }
            });
        }catch (Exception a){
            mStart_View.setVisibility(View.VISIBLE);
            ShowBar(mPrefsMgr.getString("sptg"," "));
        }
    }

    /**
     * Restores an active trip from the first entry of the active list; a null reply, a null list
     * or an empty list leaves the screen in its idle state with only the Start button shown.
     */
    private void ListBusinessTripTracker(GetBusinessTripTrackerList mBusiness_Track_Response) {
        this.mBusiness_Track_Response=mBusiness_Track_Response;
        mStart_View.setVisibility(View.VISIBLE);
        if (mBusiness_Track_Response != null) {
            if (mBusiness_Track_Response.ListOfActiveBusinessTripTracker != null) {
                if (mBusiness_Track_Response.ListOfActiveBusinessTripTracker.size()> 0) {
                    if(!TextUtils.isEmpty(String.valueOf(mBusiness_Track_Response.ListOfActiveBusinessTripTracker.get(0).CustomerVehicleSK))) {
                        // StartLatLong is a comma-separated "lat,lng" pair; for example
                        // "12.5,77.6" gives source latitude 12.5 and longitude 77.6.
                        String[] mStart_LatLng = mBusiness_Track_Response.ListOfActiveBusinessTripTracker.get(0).StartLatLong.split(",");
                        mSource_latitude = Double.parseDouble(mStart_LatLng[0]);
                        mSource_Longitude = Double.parseDouble(mStart_LatLng[1]);
                        CustomerVehicleSK = mBusiness_Track_Response.ListOfActiveBusinessTripTracker.get(0).CustomerVehicleSK;
                        if(!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
                            mCancel_View.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
                        }
                        mStart_View.setText(mPrefsMgr.getString("Stop", " "));
                        tag = 1;
                        // If the map isn't ready yet, the line isn't drawn here; onMapReady
                        // doesn't draw it either.
                        if (mGoogleMap != null) {
                            drawPolyline();
                        }
                        mCancel_View.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Shows a short toast using the application context.
     */
    private void ShowBar(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void drawPolyline() {
        mGoogleMap.clear();
        @SuppressLint("RestrictedApi")
        LatLng point = mGoogleMap.getCameraPosition().target;
        PolylineOptions rectOptions = new PolylineOptions().width(12).geodesic(true).addAll(mLat_lng_Array);

        mGoogleMap.addPolyline(rectOptions);
    }

    /**
     * The provider callbacks of android.location.LocationListener must be implemented but need no
     * action here.
     */
    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    // Sums the haversine distances (km) between consecutive track points; converted to miles if that unit is set.
    private double DISTANCE() {
        // An empty list returns 0 without formatting; a single point skips the loop and also gives
        // 0.
        double results = 0, mDriving_Result = 0;
        if (mLat_lng_Array.size() > 0) {
            for (int i = 0; i < mLat_lng_Array.size() - 1; i++) {

                double lat1 = mLat_lng_Array.get(i).latitude;
                double lng1 = mLat_lng_Array.get(i).longitude;
                double lat2 = mLat_lng_Array.get(i + 1).latitude;
                double lng2 = mLat_lng_Array.get(i + 1).longitude;
                // Earth radius in kilometres; the haversine result is in the same unit. Example:
                // (0,0) to (0,1) gives a lonDistance of 0.0174533 rad, a = 7.6152e-5, c =
                // 0.0174533 and a distance of about 111.195 km.
                final int R = 6371;

                Double latDistance = Math.toRadians(lat2 - lat1);
                Double lonDistance = Math.toRadians(lng2 - lng1);
                Double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                        * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
                Double c = 2 * Math.asin(Math.sqrt(a));
                Double distance = R * c;

                DecimalFormat df = new DecimalFormat("####");

                double KM = distance / (double) 1;
                double M = distance % (double) 1000;

                String K = df.format(KM);
                String m = df.format(M);

                int km = Integer.valueOf(K);
                int mm = Integer.valueOf(m);
                mDriving_Result = mDriving_Result + distance;
            }
            if (!TextUtils.isEmpty(LoginDetails.getLengthUnitCode())) {
                if (LoginDetails.getLengthUnitCode().equalsIgnoreCase("miles")) {
                    // Kilometres are turned into miles by dividing by 1.61; the 111.195 km example
                    // becomes about 69.0652 miles.
                    mDriving_Result = mDriving_Result / 1.61;
                }
            }
            // At most three decimals, so the example becomes "69.065"; the US symbols keep a dot
            // as the separator, which Double.parseDouble needs and a comma locale would break.
            DecimalFormat df = new DecimalFormat("##.###", DecimalFormatSymbols.getInstance(Locale.US));
            String n = df.format(mDriving_Result);
            results = Double.parseDouble(n);
        }
        return results;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // 99 is the code used by checkLocationPermission; a grant runs the GPS check and turns
            // on the my-location layer, and a denial shows the "Permission_deny" text.
            case 99: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                        if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            showGPSDisabledAlertToUser();
                        }
                        // The client is still null when the GPS check above found GPS enabled, so
                        // the check runs again in that case.
                        if (mGoogleApiClient == null) {
                            showGPSDisabledAlertToUser();
                        }
                        mGoogleMap.setMyLocationEnabled(true);
                    }

                } else {
                    Toast.makeText(Business_Trips_Activity.this, mPrefsMgr.getString("Permission_deny"," "), Toast.LENGTH_LONG).show();


                }
                return;
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells CureLiteApplication that this screen is paused; onResume reports the matching
        // resume.
        CureLiteApplication.BusinessActivityPaused();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any returned data is accepted without checking resultCode; only request code 2, the
        // vehicle chooser, is handled.
        if (data != null) {
            if (requestCode == 2) {
                // The CustomerVehicleSK extra must be a numeric string, since Integer.parseInt
                // throws otherwise; the same string is also stored in the preferences.
                CustomerVehicleSK = Integer.parseInt(data.getStringExtra("CustomerVehicleSK"));
                mPrefsMgr.setString("CustomerVehicleSK", data.getStringExtra("CustomerVehicleSK"));
                try {
                    AddBusinessTripTracker();
                } catch (Exception a) {
                    a.printStackTrace();
                }
            }
        }
    }
    /**
     * Starts a trip: the current position becomes the source, and a new tracker with key 0, zero
     * distance and no end point is posted. On success the shared points are cleared,
     * LocationService is started, the screen goes to the active state and the returned tracker
     * key, start coordinates and active flag are saved; any exception while sending is swallowed.
     */
    public void AddBusinessTripTracker() throws Exception {
try{
    mSource_latitude = mLatitude;
    mSource_Longitude = mLongitude;
    RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint(Constants.host("https://service.example/mobileapp/api/"))
            .build();
    WebCalls service = restAdapter.create(WebCalls.class);
    BusinessTripTracker add_obj = new BusinessTripTracker();
    add_obj.CustomerVehicleSK = CustomerVehicleSK;
    add_obj.BusinessTripTrackerSK = 0;
    add_obj.BusinessTripReason = mTrip_Description.getText().toString().trim();
    add_obj.DateCreated= AppUtils.getDateCreated();
    add_obj.StartLatLong=mLatitude+","+mLongitude;
    add_obj.Distance=0;
    add_obj.EndLatLong=null;
    add_obj.DateModified=null;
    add_obj.NeedLangaugeLabel = "Y";
    service.AddBusinessTripTracker(add_obj, new retrofit.Callback<AddBusinessTripResponse>() {
        @Override
        public void success(AddBusinessTripResponse mServer_Response_Add, Response response) {
            if (mServer_Response_Add.ServerMsg.Msg.equalsIgnoreCase("SUCCESS")) {
                ShowBar(mServer_Response_Add.ServerMsg.DisplayMsg);
                // The point list is emptied before the service starts, so the distance and line
                // for this trip begin from no points.
                mLat_lng_Array.clear();
                startService(new Intent(Business_Trips_Activity.this, LocationService.class));
                mStart_View.setText(mPrefsMgr.getString("Stop", " "));
                tag = 1;
                mCancel_View.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
                    mCancel_View.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
                }
                mPrefsMgr.setLong("BusinessTripTrackerSK",mServer_Response_Add.BusinessTripTrackerSK);
                mPrefsMgr.setString("Startlat",String.valueOf(mSource_latitude));
                mPrefsMgr.setString("Startlong",String.valueOf(mSource_Longitude));
                mPrefsMgr.setBoolean("BTTActive", true);

            } else {
                ShowBar(mPrefsMgr.getString(mServer_Response_Add.ServerMsg.DisplayMsg," "));
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if(error.isNetworkError()) {
                ShowBar(mPrefsMgr.getString("verifyint"," "));
            } else {
                // Failures other than network errors show "validationfailed" here, where the other
                // calls show "sptg".
                ShowBar(mPrefsMgr.getString("validationfailed"," "));
            }

        }
    });
}catch (Exception a){}
    }

    @Override
    protected void onResume() {
        super.onResume();
        CureLiteApplication.BusinessActivityResumed();

    }

}
