// Stand-in for com.google.android.gms.location.LocationRequest (play-services-location), which no
// registry serves here: how often updates are wanted. PlatformLocationClient passes the fastest
// interval (or the interval when that is larger) as the platform LocationManager's minimum time
// between updates; the priority is stored (the app only asks for high accuracy, which is served
// from both the GPS and the network provider).
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * Defaults to high accuracy here; Play services defaults to balanced power accuracy.
     */
    private int priority = PRIORITY_HIGH_ACCURACY;
    private long intervalMillis = 60L * 60L * 1000L;
    private long fastestIntervalMillis = -1;

    public LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /**
     * Accepts any value here; Play services throws on an unknown priority.
     */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
        this.intervalMillis = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
        this.fastestIntervalMillis = millis;
        return this;
    }

    /** Minimum time between platform updates: the fastest interval if set, else the interval. */
    long minTimeMillis() {
        return fastestIntervalMillis >= 0 ? Math.min(fastestIntervalMillis, intervalMillis) : intervalMillis;
    }
}
