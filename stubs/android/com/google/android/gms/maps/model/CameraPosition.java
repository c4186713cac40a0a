// Stand-in for com.google.android.gms.maps.model.CameraPosition (play-services-maps), which no
// registry serves here: what GoogleMap.getCameraPosition() reports; the app reads the target.
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
