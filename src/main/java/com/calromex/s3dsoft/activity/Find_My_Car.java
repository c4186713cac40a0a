/*
 * Lets the user record where the car is parked and manage those records. While the screen is in
 * front, location updates keep the newest phone position in mCurrentLocation. Save checks
 * permission, position and network, then opens a vehicle chooser; the chosen vehicle's key sends
 * the position and note to the server. Each successful save or delete reloads the list from the
 * server into mCars, which the inner adapter renders. Tapping a row puts a marker on the map, and
 * a delete clears the map. Every server call shows the progress HUD first and dismisses it in both
 * the success and failure paths.
 */
package com.calromex.s3dsoft.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.inertfaces.WebCalls;
import com.calromex.s3dsoft.models.AddFindmyCar;
import com.calromex.s3dsoft.models.GetListOfFindMyCar;
import com.calromex.s3dsoft.models.ServerMessage;
import com.calromex.s3dsoft.new_.helper.AppUtils;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Find my car: saves where the car is parked (the phone's position, for a vehicle picked in
 * Choose_Business_Trip, with an optional note), lists the saved positions, shows one on the map
 * when its row is tapped, and deletes one.
 */
public class Find_My_Car extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, LocationListener {

    /** Request code of the vehicle chooser; Choose_Business_Trip answers with the same code. */
    private static final int CHOOSE_VEHICLE = 2;
    /**
     * Request code for the location permission prompt; onRequestPermissionsResult matches results
     * against it.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 99;
    /**
     * Shared zoom level for both the initial camera move and the move to a saved car.
     */
    private static final float ZOOM = 16;

    private PreferenceManager mPrefsMgr;
    private KProgressHUD mProgress;
    /**
     * Null until onMapReady runs, so every use checks it first.
     */
    private GoogleMap mGoogleMap;
    private LocationManager mLocationManager;
    /** The phone's latest position; the car is saved here. */
    private Location mCurrentLocation;
    private EditText mNotes;
    private TextView mNo_Records;
    private RecyclerView mCar_List;
    /**
     * Filled only by the list reload, which clears it first. The adapter reads this same list
     * directly, and the field is final so that reference never changes.
     */
    private final ArrayList<GetListOfFindMyCar.FindMyCar> mCars = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_my_car);
        Variableinit();
    }

    private void Variableinit() {
        mPrefsMgr = PreferenceManager.getInstance();
        // Sets the shared static tab state in Constants every time this screen is created.
        Constants.Dynamic_Tabclick = true;
        Constants.DynamicTabPos = 1;
        // API levels above 21 only. Translucent status is cleared so that the status bar colour
        // set next takes effect.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())
                    ? Color.parseColor(LoginDetails.getTopStatusBarBGColor()) : Color.TRANSPARENT);
        }
        RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.toplayout);
        topLayout.setBackgroundColor(!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())
                ? Color.parseColor(LoginDetails.getTopStatusBarBGColor()) : Color.TRANSPARENT);
        if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            findViewById(R.id.parent).setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }

        ImageView backButton = (ImageView) findViewById(R.id.backbutton);
        TextView title = (TextView) findViewById(R.id.tooltitle);
        // Each visible label is read from preferences by key, with a single space when the key is
        // missing.
        title.setText(mPrefsMgr.getString("Find_My_Car", " "));
        Drawable arrow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if (arrow != null && !TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
            arrow.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
        }
        backButton.setImageDrawable(arrow);
        backButton.setOnClickListener(this);

        mNotes = (EditText) findViewById(R.id.ed_notes);
        mNotes.setHint(mPrefsMgr.getString("Notes", " "));
        TextView save = (TextView) findViewById(R.id.save_car);
        save.setText(mPrefsMgr.getString("save", " "));
        if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
            save.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            // The rounded background is built only when a button colour is set; otherwise the
            // layout's background stays.
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            background.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
            background.setCornerRadius(20);
            save.setBackground(background);
        }
        save.setOnClickListener(this);

        mNo_Records = (TextView) findViewById(R.id.txt_no_records_found);
        mNo_Records.setText(mPrefsMgr.getString("no_data", " "));
        mCar_List = (RecyclerView) findViewById(R.id.car_list);
        mCar_List.setLayoutManager(new LinearLayoutManager(this));
        // The adapter has no data of its own and renders mCars, which starts empty until the first
        // reload.
        mCar_List.setAdapter(new CarAdapter());

        // A cancellable spinner, shared by all three server calls.
        mProgress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);

        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The prompt appears only when neither fine nor coarse location is granted. Updates start
        // either from onResume or once the grant arrives.
        if (!hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);
        }
        SupportMapFragment map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map comes back asynchronously through onMapReady.
        map.getMapAsync(this);

        // The saved list is loaded at once, whether or not a position is known yet.
        GetListOfFindMyCar();
    }

    /**
     * Either fine or coarse permission counts as enough.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Takes the last known position, then follows the GPS and network providers while in front. */
    @SuppressWarnings("MissingPermission")
    private void startLocationUpdates() {
        // Returns silently without permission; it is called again after a grant and on each
        // resume.
        if (mLocationManager == null || !hasLocationPermission()) {
            return;
        }
        // GPS is tried first, then network, then passive, but only providers present on this
        // device are used.
        List<String> providers = mLocationManager.getAllProviders();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            if (providers != null && providers.contains(provider)) {
                Location last = mLocationManager.getLastKnownLocation(provider);
                // Keeps the newest last-known fix by its time. For example, a GPS fix at time 1000
                // and a network fix at 2000 leave the network fix in place.
                if (last != null && (mCurrentLocation == null || last.getTime() > mCurrentLocation.getTime())) {
                    mCurrentLocation = last;
                }
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    // GPS and network report at most every 5000 ms with no minimum distance; the
                    // passive provider only contributes its last-known fix.
                    mLocationManager.requestLocationUpdates(provider, 5000, 0f, this);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates are registered on every resume and removed in onPause, so they run only while
        // the screen is in front.
        startLocationUpdates();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // Only the first result is checked, because only fine location is requested here.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            } else {
                ShowBar(mPrefsMgr.getString("Permission_deny", " "));
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // The camera is centred only if a position is already known when the map arrives;
        // otherwise the map keeps its default view.
        if (mCurrentLocation != null) {
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()), ZOOM));
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every update replaces the stored position, whatever its accuracy or time.
        mCurrentLocation = location;
    }

    /**
     * These callbacks are part of the LocationListener interface and have nothing to do here.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbutton:
                finish();
                break;
            // The checks run in order: permission, then a known position, then network. The first
            // one that fails shows its message, and no chooser is opened.
            case R.id.save_car:
                if (!hasLocationPermission()) {
                    ShowBar(mPrefsMgr.getString("Permission_deny", " "));
                } else if (mCurrentLocation == null) {
                    ShowBar(mPrefsMgr.getString("location_unavailable", " "));
                } else if (!CommonCheck.isNetworkAvailable(this)) {
                    ShowBar(mPrefsMgr.getString("verifyint", " "));
                } else {
                    // The position is saved once a vehicle has been picked (onActivityResult).
                    startActivityForResult(new Intent(this, Choose_Business_Trip.class), CHOOSE_VEHICLE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as the reply carries a non-empty CustomerVehicleSK.
        // Leaving the chooser without a reply gives null data, so nothing is saved.
        if (requestCode == CHOOSE_VEHICLE && data != null && !TextUtils.isEmpty(data.getStringExtra("CustomerVehicleSK"))) {
            AddFindMyCar(Long.parseLong(data.getStringExtra("CustomerVehicleSK")));
        }
    }

    /**
     * A new RestAdapter is built for every call, with the endpoint passed through Constants.host.
     */
    private WebCalls service() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(Constants.host("https://service.example/mobileapp/api/"))
                .build();
        return restAdapter.create(WebCalls.class);
    }

    private void AddFindMyCar(long customerVehicleSK) {
        AddFindmyCar request = new AddFindmyCar();
        // A new record is sent with key 0.
        request.FindMyCarSK = 0;
        request.CustomerVehicleSK = customerVehicleSK;
        // The position is sent as "lat,lng", for example 19.43 and -99.13 give "19.43,-99.13".
        // ShowOnMap splits this same format back. mCurrentLocation was checked non-null before the
        // chooser opened, and it is never set back to null.
        request.LatLong = mCurrentLocation.getLatitude() + "," + mCurrentLocation.getLongitude();
        request.DateCreated = AppUtils.getDateCreated();
        // The note is trimmed, so a blank note is sent as "".
        request.Notes = mNotes.getText().toString().trim();
        request.NeedLangaugeLabel = "Y";
        mProgress.show();
        service().AddFindMyCar(request, new Callback<ServerMessage>() {
            @Override
            public void success(ServerMessage serverMessage, Response response) {
                mProgress.dismiss();
                // The message shown is the stored label for the server's display key, not the
                // server text itself.
                ShowBar(mPrefsMgr.getString(serverMessage.getDisplayMsg(), " "));
                // Only a "Success" reply, in any case, clears the note and reloads the list; any
                // other reply keeps the note for another try.
                if ("Success".equalsIgnoreCase(serverMessage.getMsg())) {
                    mNotes.setText("");
                    GetListOfFindMyCar();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                ShowFailure(error);
            }
        });
    }

    private void GetListOfFindMyCar() {
        mProgress.show();
        // Lists the saved positions of the logged-in customer.
        service().GetListOfFindMyCar(LoginDetails.getCUSTOMERSK(), "Y", new Callback<GetListOfFindMyCar>() {
            @Override
            public void success(GetListOfFindMyCar response, Response response2) {
                mProgress.dismiss();
                // The list is cleared before the reply is checked, so a failed reply leaves it
                // empty and shows the no-records text.
                mCars.clear();
                if (response != null && response.ServerMsg != null && "Success".equalsIgnoreCase(response.ServerMsg.Msg)
                        && response.ListOfFindMyCar != null) {
                    mCars.addAll(response.ListOfFindMyCar);
                } else if (response != null && response.ServerMsg != null) {
                    ShowBar(mPrefsMgr.getString(response.ServerMsg.DisplayMsg, " "));
                }
                // The whole list is redrawn, because its contents were replaced.
                mCar_List.getAdapter().notifyDataSetChanged();
                mNo_Records.setVisibility(mCars.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void failure(RetrofitError error) {
                ShowFailure(error);
            }
        });
    }

    /**
     * The map is cleared after a successful delete because the marker may belong to the removed
     * record.
     */
    private void DeleteFindMyCar(int findMyCarSK) {
        mProgress.show();
        service().DeleteFindMyCar(findMyCarSK, "Y", new Callback<ServerMessage>() {
            @Override
            public void success(ServerMessage serverMessage, Response response) {
                mProgress.dismiss();
                ShowBar(mPrefsMgr.getString(serverMessage.getDisplayMsg(), " "));
                if ("Success".equalsIgnoreCase(serverMessage.getMsg())) {
                    if (mGoogleMap != null) {
                        mGoogleMap.clear();
                    }
                    GetListOfFindMyCar();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                ShowFailure(error);
            }
        });
    }

    /** Puts a marker on the saved position and centres the map on it. */
    private void ShowOnMap(GetListOfFindMyCar.FindMyCar car) {
        // Needs the map to be ready and a "lat,lng" string; without either, nothing happens.
        if (mGoogleMap == null || TextUtils.isEmpty(car.LatLong) || !car.LatLong.contains(",")) {
            return;
        }
        // Splitting "19.4,-99.1" gives LatLng(19.4, -99.1). Any parts after the second are
        // ignored, and a non-numeric part lands in the catch below.
        String[] latLong = car.LatLong.split(",");
        try {
            LatLng position = new LatLng(Double.parseDouble(latLong[0].trim()), Double.parseDouble(latLong[1].trim()));
            // Clearing first keeps only one marker on the map.
            mGoogleMap.clear();
            mGoogleMap.addMarker(new MarkerOptions().position(position));
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM));
        } catch (NumberFormatException e) {
            ShowBar(mPrefsMgr.getString("sptg", " "));
        }
    }

    private void ShowFailure(RetrofitError error) {
        mProgress.dismiss();
        // Network errors get the "verifyint" label; every other failure gets "sptg".
        ShowBar(mPrefsMgr.getString(error.isNetworkError() ? "verifyint" : "sptg", " "));
    }

    private void ShowBar(String message) {
        // Uses the application context, so the toast does not hold on to this activity.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** One saved position per row: the vehicle, the note and when it was saved; tap to show, delete. */
    private class CarAdapter extends RecyclerView.Adapter<CarAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.find_my_car_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The vehicle text joins the non-empty parts with two spaces, skipping "dont_know".
            // For example, "ABC123", "2015", "dont_know" and "Civic" give "ABC123  2015  Civic".
            GetListOfFindMyCar.FindMyCar car = mCars.get(position);
            StringBuilder vehicle = new StringBuilder();
            for (String part : new String[]{car.LicencePlateNo, car.ModelYear, car.Make, car.ModelName}) {
                if (!TextUtils.isEmpty(part) && !part.equalsIgnoreCase("dont_know")) {
                    vehicle.append(vehicle.length() > 0 ? "  " : "").append(part);
                }
            }
            holder.mVehicle.setText(vehicle.toString());
            holder.mNotes.setText(TextUtils.isEmpty(car.Notes) ? "" : car.Notes);
            holder.mNotes.setVisibility(TextUtils.isEmpty(car.Notes) ? View.GONE : View.VISIBLE);
            holder.mDate.setText(TextUtils.isEmpty(car.DateCreated) ? "" : car.DateCreated);
            holder.mDelete.setText(mPrefsMgr.getString("Delete", " "));
            // The bound position is stored in both tags, and the click handler reads it back.
            holder.mRow.setTag(position);
            holder.mDelete.setTag(position);
        }

        @Override
        public int getItemCount() {
            return mCars.size();
        }

        class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
            View mRow;
            TextView mVehicle, mNotes, mDate, mDelete;

            Holder(View itemView) {
                super(itemView);
                mRow = itemView.findViewById(R.id.car_row);
                mVehicle = (TextView) itemView.findViewById(R.id.car_vehicle);
                mNotes = (TextView) itemView.findViewById(R.id.car_notes);
                mDate = (TextView) itemView.findViewById(R.id.car_date);
                mDelete = (TextView) itemView.findViewById(R.id.car_delete);
                mRow.setOnClickListener(this);
                mDelete.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                int position = (Integer) view.getTag();
                // Skips a stale position when the list shrank between binding and the tap.
                if (position >= mCars.size()) {
                    return;
                }
                // The delete label removes the record; a tap anywhere else on the row shows it on
                // the map.
                if (view.getId() == R.id.car_delete) {
                    DeleteFindMyCar(mCars.get(position).FindMyCarSK);
                } else {
                    ShowOnMap(mCars.get(position));
                }
            }
        }
    }
}
