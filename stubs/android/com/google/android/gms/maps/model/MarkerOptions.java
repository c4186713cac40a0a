// Stand-in for com.google.android.gms.maps.model.MarkerOptions (play-services-maps), which no
// registry serves here: where a marker goes. GoogleMap keeps the options it is given and its
// view draws a pin at getPosition().
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = latLng;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
