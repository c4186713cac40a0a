// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps), which no registry
// serves here. It holds the markers and polylines added to it (package-visible lists, in order)
// and a camera (target and zoom); the MapCanvas view of its SupportMapFragment draws them on a
// Web-Mercator projection around the camera target. There are no map tiles. animateCamera
// moves the camera at once. setMyLocationEnabled makes the view draw the platform's last known
// position as a blue dot. addMarker/addPolyline return nothing because the app ignores what
// they return.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    final List<PolylineOptions> polylines = new ArrayList<PolylineOptions>();
    LatLng cameraTarget = new LatLng(0, 0);
    float cameraZoom = MIN_ZOOM;
    boolean myLocationEnabled;
    private MapCanvas view;

    GoogleMap() {
    }

    void attach(MapCanvas view) {
        this.view = view;
    }

    private void redraw() {
        MapCanvas v = view;
        if (v != null) {
            v.postInvalidate();
        }
    }

    public void addMarker(MarkerOptions options) {
        if (options == null || options.getPosition() == null) {
            throw new IllegalArgumentException("a marker needs a position");
        }
        markers.add(options);
        redraw();
    }

    public void addPolyline(PolylineOptions options) {
        if (options == null) {
            throw new NullPointerException("options");
        }
        polylines.add(options);
        redraw();
    }

    /** Removes every marker and polyline. */
    public void clear() {
        markers.clear();
        polylines.clear();
        redraw();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (update.zoom != null) {
            cameraZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        }
        redraw();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * Only the target is reported; the zoom is left out, unlike the real CameraPosition.
     */
    public CameraPosition getCameraPosition() {
        return new CameraPosition(cameraTarget);
    }

    /**
     * No permission check here; the real method throws SecurityException without a location
     * permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        redraw();
    }
}
