// Stand-in for com.google.android.gms.location.FusedLocationProviderApi (play-services-location),
// which no registry serves here: the type of LocationServices.FusedLocationApi, with the one call
// the app makes. See LocationServices for how updates are produced.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {

    /**
     * Returns void here; the Play services method returns a PendingResult<Status>.
     */
    void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);
}
