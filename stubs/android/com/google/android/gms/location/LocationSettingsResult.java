// Stand-in for com.google.android.gms.location.LocationSettingsResult (play-services-location),
// which no registry serves here: the outcome of SettingsApi.checkLocationSettings, a Result of the
// real play-services-base API carrying its Status.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class LocationSettingsResult implements Result {

    private final Status status;

    LocationSettingsResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
