// Part of the stand-in for Android-GoogleDirectionLibrary (no registry serves it here); not a
// class of the real library: a {"lat":..,"lng":..} object of the Directions JSON.
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

final class Coordinates {

    double lat;
    double lng;

    LatLng toLatLng() {
        return new LatLng(lat, lng);
    }
}
