/*
 * Shows a map with a marker at the address held in Office_Hours_Fragment.mAddress, inside a
 * toolbar and status bar themed from LoginDetails colors. onCreate styles the window and asks for
 * the map asynchronously. When the map is ready, onMapReady geocodes the address on a worker
 * thread and places the marker and camera back on the UI thread. If the lookup fails or finds
 * nothing, the map is left as it is.
 */
package com.calromex.s3dsoft.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.fragments.Office_Hours_Fragment;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public class MyLocationActivity extends AppCompatActivity implements OnMapReadyCallback {

    Context mContext;
    ImageView mBackbutton;
    RelativeLayout mToolbarLayout;
    /**
     * Assigned in onMapReady, which runs before the worker thread that later uses it is started.
     */
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_location);

        // Any exception during setup is caught and ignored, and the steps after it are skipped.
        // For example, an invalid toolbar color string means the map is never requested.
        try {

            mToolbarLayout = (RelativeLayout) findViewById(R.id.toolbar);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
                mToolbarLayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));

            mBackbutton = (ImageView) findViewById(R.id.backbutton);
            mBackbutton.setOnClickListener(v -> {
                finish();

            });
            mContext = this;
            // The check is strictly greater, so this applies only to API 22 and above, even though
            // setStatusBarColor exists from API 21.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                    window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
                } else {
                    window.setStatusBarColor(Color.TRANSPARENT);
                }

                if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
                    View decorView = getWindow().getDecorView();
                    // Only the exact string "#000000" (ignoring case) turns on the
                    // light-status-bar flag, which draws the status bar icons dark. Any other
                    // value leaves the flags unchanged.
                    if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                    }
                }


            }

            TextView mtitle = (TextView) findViewById(R.id.title);
            // An empty heading leaves the title text that comes from the layout.
            LoadToolView(mtitle, this, "");


            // The map loads asynchronously, and onMapReady is called once it is available.
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        } catch (Exception e) {

        }

    }

    /**
     * The back arrow drawable is tinted white first and then re-tinted with the title color. It is
     * placed on mBackbutton only when that title color is set, so the method depends on onCreate
     * having assigned mBackbutton beforehand.
     */
    public void LoadToolView(TextView mtitle, Context mContext, String mTitleHeading) {
        if (!TextUtils.isEmpty(mTitleHeading)) {
            mtitle.setText(mTitleHeading);
        }
        Drawable aUpArrow = ContextCompat.getDrawable(mContext, R.drawable.backbutton_arrow);
        if (aUpArrow != null) {
            aUpArrow.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mtitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                aUpArrow.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(aUpArrow);
            }

        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Add a marker at the shop address and move the camera; the geocoder blocks, so it runs
        // off the main thread.
        new Thread(() -> {
            // Reads a static address set elsewhere. Whatever string it holds at this moment is
            // what gets geocoded.
            LatLng mLatlng = getLocationFromAddress(this, Office_Hours_Fragment.mAddress);
            if (mLatlng == null) {
                return;
            }

            // GoogleMap must be used on the UI thread, so the marker and camera calls are posted
            // back to it.
            runOnUiThread(() -> {
                mMap.addMarker(new MarkerOptions().position(mLatlng));
                mMap.moveCamera(CameraUpdateFactory.newLatLng(mLatlng));
                // The camera is first centered on the point, then animated to zoom level 12.
                mMap.animateCamera(CameraUpdateFactory.zoomTo(12.0f));
            });
        }).start();
    }

    /**
     * Returns the first of up to 5 geocoder matches, or null. This runs a blocking geocoder lookup
     * on the calling thread, which here is a thread that onMapReady starts.
     */
    public LatLng getLocationFromAddress(Context context,String strAddress) {

        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng p1 = null;

        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null) {
                return null;
            }
            // An empty result list makes get(0) throw IndexOutOfBoundsException. The catch below
            // handles it, and the method returns null.
            Address location = address.get(0);
            location.getLatitude();
            location.getLongitude();

            p1 = new LatLng(location.getLatitude(), location.getLongitude() );



        } catch (Exception ex) {

            ex.printStackTrace();
        }

        return p1;
    }


    /**
     * The home button finishes the activity, and the event is still passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
