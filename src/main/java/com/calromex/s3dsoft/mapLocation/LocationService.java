package com.calromex.s3dsoft.mapLocation;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.calromex.s3dsoft.Business_Trip_Track.Business_Trips_Activity;
import com.calromex.s3dsoft.inertfaces.DataCallBack;
import com.calromex.s3dsoft.models.BusinessTTPolyLine;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.CureLiteApplication;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.List;

/**
 * Records the route of the active business trip. Started by Business_Trips_Activity once the
 * server has opened the trip, stopped when it is closed; it also stops itself once the trip is no
 * longer active (pref BTTActive, e.g. after the trip was deleted).
 * <p>
 * Each fix from the platform location providers becomes the current position
 * (Business_Trips_Activity.mLatitude / mLongitude, the trip's end point when it is stopped); a fix
 * that moved at least MIN_STEP_METRES from the last recorded point is added to
 * Business_Trips_Activity.mLat_lng_Array, the points the trip's distance is summed over. The
 * track is kept in pref BusinessTrip_PolyLine too, so a restarted service carries on with it. While
 * the trip screen is in front, the track is redrawn after each new point, and when the car has not
 * moved for IDLE_MILLIS the screen asks whether the trip is over (DataCallBack.stop()).
 */
public class LocationService extends Service implements LocationListener {

    /**
     * This is the minimum time between updates from each provider. The distance filter is 0, so
     * MIN_STEP_METRES does the filtering in code.
     */
    private static final long UPDATE_INTERVAL_MILLIS = 5 * 1000;
    /** Moves shorter than this are GPS jitter, not driving. */
    private static final float MIN_STEP_METRES = 10f;
    /** Standing still this long is taken as the end of the drive. */
    private static final long IDLE_MILLIS = 10 * 60 * 1000;

    private LocationManager mLocationManager;
    private PreferenceManager mPrefsMgr;
    private Location mLastRecorded;
    private long mLastMoveTime;
    private boolean mStopAsked;

    @Override
    public void onCreate() {
        super.onCreate();
        mPrefsMgr = PreferenceManager.getInstance();
        // elapsedRealtime keeps counting through clock changes and sleep. The first fix always
        // records a point, because mLastRecorded is null, and that resets this time.
        mLastMoveTime = SystemClock.elapsedRealtime();
        // Updates are only requested in onStartCommand, so no fix can arrive before the track is
        // restored. New points then extend the restored track.
        restoreTrack();
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!LoginDetails.isBTTActive() && intent == null) {
            // Restarted by the system after the trip was closed.
            stopSelf();
            return START_NOT_STICKY;
        }
        requestUpdates();
        // If the process is killed, the system restarts the service with a null intent, which is
        // handled above.
        return START_STICKY;
    }

    /**
     * After a restart the static track is empty: it is read back from the saved polyline, or
     * begins at the trip's saved start point.
     */
    private void restoreTrack() {
        // Points already in the static list (same process) are kept as they are, so the saved copy
        // is not added twice.
        if (!Business_Trips_Activity.mLat_lng_Array.isEmpty()) {
            return;
        }
        String saved = LoginDetails.getBusinessTrip_PolyLine();
        if (!TextUtils.isEmpty(saved)) {
            try {
                BusinessTTPolyLine polyLine = new Gson().fromJson(saved, BusinessTTPolyLine.class);
                if (polyLine != null && polyLine.bttpList != null) {
                    Business_Trips_Activity.mLat_lng_Array.addAll(polyLine.bttpList);
                }
            } catch (RuntimeException e) {
                // Unreadable saved JSON is ignored, and the track falls back to the start point
                // below.
                e.printStackTrace();
            }
        }
        if (Business_Trips_Activity.mLat_lng_Array.isEmpty()
                && !TextUtils.isEmpty(LoginDetails.START_LAT()) && !TextUtils.isEmpty(LoginDetails.START_LONG())) {
            try {
                double lat = Double.parseDouble(LoginDetails.START_LAT()), lng = Double.parseDouble(LoginDetails.START_LONG());
                // 0,0 is what the trip screen sends when it had no fix yet: the track then starts
                // at the first fix.
                if (lat != 0 || lng != 0) {
                    Business_Trips_Activity.mLat_lng_Array.add(new LatLng(lat, lng));
                }
            } catch (NumberFormatException e) {
                // Start coordinates that are not numbers leave the track empty. The first fix then
                // starts it.
                e.printStackTrace();
            }
        }
    }

    private void requestUpdates() {
        if (mLocationManager == null
                || (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            // Without a location permission there is nothing to record.
            stopSelf();
            return;
        }
        // Clearing earlier registrations leaves one registration per provider after repeated start
        // commands.
        mLocationManager.removeUpdates(this);
        List<String> providers = mLocationManager.getAllProviders();
        // Fixes from both GPS and network arrive here and feed the same track.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (providers != null && providers.contains(provider)) {
                mLocationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MILLIS, 0f, this);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // This is checked on every fix, so a trip closed elsewhere stops the recording at the next
        // fix.
        if (!LoginDetails.isBTTActive()) {
            stopSelf();
            return;
        }
        Business_Trips_Activity.mLatitude = location.getLatitude();
        Business_Trips_Activity.mLongitude = location.getLongitude();
        long now = SystemClock.elapsedRealtime();
        boolean visible = CureLiteApplication.isBusinessActivityVisible();
        // Distance is measured from the last recorded point, not the last fix. A fix 12 m away is
        // added; one 8 m away only updates the current position. Slow creep of 4 m per fix adds a
        // point on the third fix (12 m).
        if (mLastRecorded == null || location.distanceTo(mLastRecorded) >= MIN_STEP_METRES) {
            mLastRecorded = location;
            mLastMoveTime = now;
            mStopAsked = false;
            Business_Trips_Activity.mLat_lng_Array.add(new LatLng(location.getLatitude(), location.getLongitude()));
            BusinessTTPolyLine polyLine = new BusinessTTPolyLine();
            polyLine.bttpList = Business_Trips_Activity.mLat_lng_Array;
            // The whole list is written on every new point, so the pref always holds every
            // recorded point.
            mPrefsMgr.setString("BusinessTrip_PolyLine", polyLine.toString());
            if (visible) {
                try {
                    Business_Trips_Activity.drawPolyline();
                } catch (RuntimeException e) {
                    // The map is not ready yet; the next point draws the whole track.
                    e.printStackTrace();
                }
            }
        } else if (!mStopAsked && visible && now - mLastMoveTime >= IDLE_MILLIS
                && Business_Trips_Activity.mContext instanceof DataCallBack) {
            // The question is asked at most once per idle spell. The next recorded point re-arms
            // it. With IDLE_MILLIS = 600000, a fix at least 600000 ms after the last recorded
            // point triggers it, and only while the trip screen is visible.
            mStopAsked = true;
            ((DataCallBack) Business_Trips_Activity.mContext).stop();
        }
    }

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
    public void onDestroy() {
        if (mLocationManager != null) {
            // Unregisters so that no fixes reach a destroyed service.
            mLocationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started service only; binding is not supported.
        return null;
    }
}
