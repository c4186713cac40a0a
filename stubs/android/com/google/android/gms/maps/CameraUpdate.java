// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps), which no registry
// serves here: a camera move made by CameraUpdateFactory. Either part may be absent, in which
// case GoogleMap keeps its current value.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
