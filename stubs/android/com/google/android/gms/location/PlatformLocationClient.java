// Part of the stand-in for play-services-location (no registry serves it here); not a class of
// the real library. The Api.Client behind LocationServices.API: it needs neither Google Play
// services nor sign-in, so the real play-services-base GoogleApiClient connects it without the
// Play services app. It turns gms location requests into platform LocationManager registrations
// on the GPS and network providers and drops them all on disconnect.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * connect() marks the client connected one step later on the client's looper and reports success.
 * requestLocationUpdates keys one platform forwarder to each gms listener by identity, and
 * disconnect() removes every forwarder. Unlike the fused provider, which merges its sources into
 * one stream, fixes from GPS and from network each reach the listener separately.
 */
final class PlatformLocationClient implements Api.Client {

    /** Builds one client per GoogleApiClient. */
    static final class Builder extends Api.AbstractClientBuilder<PlatformLocationClient, Api.ApiOptions.NoOptions> {
        @Override
        public PlatformLocationClient buildClient(Context context, Looper looper, ClientSettings settings,
                                                  Api.ApiOptions.NoOptions options,
                                                  GoogleApiClient.ConnectionCallbacks callbacks,
                                                  GoogleApiClient.OnConnectionFailedListener failedListener) {
            return new PlatformLocationClient(context, looper, callbacks);
        }
    }

    private final Context context;
    private final Looper looper;
    private final Handler handler;
    private final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    private final Map<LocationListener, android.location.LocationListener> registrations =
            new IdentityHashMap<LocationListener, android.location.LocationListener>();
    private volatile boolean connected;
    private volatile boolean connecting;

    private PlatformLocationClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.looper = looper != null ? looper : Looper.getMainLooper();
        this.handler = new Handler(this.looper);
        this.connectionCallbacks = callbacks;
    }

    // ---- the location work ----

    /** Registers (or re-registers) a platform listener that forwards fixes to the gms listener. */
    void requestLocationUpdates(LocationRequest request, final LocationListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener must not be null");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        synchronized (registrations) {
            android.location.LocationListener old = registrations.remove(listener);
            if (old != null) {
                manager.removeUpdates(old);
            }
        }
        android.location.LocationListener forwarder = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        long minTime = request == null ? 0L : request.minTimeMillis();
        List<String> available = manager.getAllProviders();
        boolean registered = false;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (available != null && available.contains(provider)) {
                // The minimum distance is 0, so only the time interval limits updates. The
                // request's priority plays no part in which providers are used.
                manager.requestLocationUpdates(provider, minTime, 0f, forwarder, looper);
                registered = true;
            }
        }
        // With neither a GPS nor a network provider, nothing is registered, and the caller gets no
        // error and no fix.
        if (!registered) {
            return;
        }
        synchronized (registrations) {
            registrations.put(listener, forwarder);
        }
    }

    // ---- Api.Client ----

    @Override
    public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks progress) {
        connecting = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A disconnect() before this runs clears connecting, so a late post does not mark
                // the client connected.
                if (!connecting) {
                    return; // disconnected meanwhile
                }
                connecting = false;
                connected = true;
                progress.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                if (connectionCallbacks != null) {
                    connectionCallbacks.onConnected(null);
                }
            }
        });
    }

    @Override
    public void disconnect() {
        connecting = false;
        connected = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        synchronized (registrations) {
            if (manager != null) {
                for (android.location.LocationListener forwarder : registrations.values()) {
                    manager.removeUpdates(forwarder);
                }
            }
            registrations.clear();
        }
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isConnecting() {
        return connecting;
    }

    @Override
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        // no remote service behind this client
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        if (callbacks != null) {
            callbacks.onSignOutComplete();
        }
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public Intent getSignInIntent() {
        return null;
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).append("PlatformLocationClient connected=").append(String.valueOf(connected))
                .append(" listeners=").append(String.valueOf(registrations.size())).append('\n');
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        return null;
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    @Override
    public String getEndpointPackageName() {
        return context.getPackageName();
    }

    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }
}
