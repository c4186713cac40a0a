// Stand-in for com.google.android.gms.location.LocationSettingsStatusCodes
// (play-services-location), which no registry serves here: the status code the app switches on,
// taken from the real play-services-base CommonStatusCodes.
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes {

    public static final int RESOLUTION_REQUIRED = CommonStatusCodes.RESOLUTION_REQUIRED;

    private LocationSettingsStatusCodes() {
    }
}
