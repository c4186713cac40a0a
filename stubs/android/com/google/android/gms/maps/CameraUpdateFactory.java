// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (play-services-maps), which no
// registry serves here: the three camera moves the app makes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Works without Maps initialization; the real factory throws until Maps is initialized.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
