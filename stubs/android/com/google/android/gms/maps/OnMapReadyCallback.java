// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps), which no
// registry serves here: SupportMapFragment.getMapAsync calls it on the main looper.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
