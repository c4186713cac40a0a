// Stand-in for com.google.android.gms.location.LocationListener (play-services-location), which
// no registry serves here: the callback FusedLocationApi.requestLocationUpdates delivers
// positions to. See LocationServices for where the positions come from.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {

    void onLocationChanged(Location location);
}
