// Stand-in for com.google.android.gms.location.LocationServices (play-services-location), which
// no registry serves here. Positions come from the platform android.location.LocationManager
// instead of the Play services fused provider, which this host lacks.
//
// How GoogleApiClient keeps working: the app builds a real play-services-base GoogleApiClient
// with new GoogleApiClient.Builder(ctx).addApi(LocationServices.API)...build() and calls
// connect(). API is a real com.google.android.gms.common.api.Api whose client builder makes a
// PlatformLocationClient (an Api.Client that does not require Google Play services and binds to
// no remote service). The real client therefore never checks for, or binds to, the Play
// services app: connect() completes on the client's looper and reports onConnected to the
// app's callbacks. The callers' code is unchanged.
//
// FusedLocationApi.requestLocationUpdates finds that PlatformLocationClient through
// client.getClient(...) and registers a platform listener on the GPS and network providers that
// forwards each fix to the app's gms LocationListener. SettingsApi.checkLocationSettings answers,
// through the real PendingResult machinery, with Status SUCCESS: no Play services settings
// dialog exists here that a RESOLUTION_REQUIRED status could open.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public final class LocationServices {

    private static final Api.ClientKey<PlatformLocationClient> CLIENT_KEY = new Api.ClientKey<PlatformLocationClient>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>(
            "LocationServices.API", new PlatformLocationClient.Builder(), CLIENT_KEY);

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            PlatformLocationClient platform = client.getClient(CLIENT_KEY);
            platform.requestLocationUpdates(request, listener);
        }
    };

    public static final SettingsApi SettingsApi = new SettingsApi() {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                           LocationSettingsRequest locationSettingsRequest) {
            // The settings request is never read and the answer is always SUCCESS; Play services
            // checks the device's location settings and can answer RESOLUTION_REQUIRED.
            LocationSettingsResult result = new LocationSettingsResult(new Status(CommonStatusCodes.SUCCESS));
            return PendingResults.immediatePendingResult(result);
        }
    };

    private LocationServices() {
    }
}
