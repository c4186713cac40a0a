/*
 * Carries one business trip: vehicle key, distance, start and end positions as strings, and a
 * reason.
 */
package com.calromex.s3dsoft.models;

import com.google.gson.GsonBuilder;

public class BusinessTripTracker {

    public long BusinessTripTrackerSK;
    public long CustomerVehicleSK;
    public double Distance;
    public String NeedLangaugeLabel;
    public String StartLatLong;
    public String EndLatLong;
    public String BusinessTripReason;
    public String DateCreated;
    public String DateModified;

    @Override
    public String toString() {
        // An unset Distance prints as 0.0 and unset strings as null.
        return new GsonBuilder().serializeNulls().create().toJson(this);
    }

}
