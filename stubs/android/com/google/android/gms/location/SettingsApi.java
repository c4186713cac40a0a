// Stand-in for com.google.android.gms.location.SettingsApi (play-services-location), which no
// registry serves here: the type of LocationServices.SettingsApi, with the one call the app makes.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface SettingsApi {

    PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                LocationSettingsRequest locationSettingsRequest);
}
