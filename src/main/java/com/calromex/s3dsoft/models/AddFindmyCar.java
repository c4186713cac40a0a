/*
 * Records a saved car location with a note, and toString gives the public fields as JSON.
 */
package com.calromex.s3dsoft.models;

import com.google.gson.GsonBuilder;

public class AddFindmyCar {

    public long FindMyCarSK;
    public long CustomerVehicleSK;
    public String LatLong;
    public String DateCreated;
    public String NeedLangaugeLabel;
    public String Notes;

    @Override
    public String toString() {
        // serializeNulls keeps null strings as explicit null keys instead of dropping them.
        return new GsonBuilder().serializeNulls().create().toJson(this);
    }
}
