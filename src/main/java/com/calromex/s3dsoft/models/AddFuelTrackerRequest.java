/*
 * Holds one fuel fill-up entry as public fields and prints itself as JSON.
 */
package com.calromex.s3dsoft.models;

import com.google.gson.GsonBuilder;

public class AddFuelTrackerRequest {

    public long FuelTrackerSK;

    public long CustomerVehicleSK;

    public String OdometerReading;

    public String NeedLangaugeLabel;

    public float FuelQuantity;

    public String IsTankFilled;

    public String DateCreated;

    public String FuelFilledOn;

    @Override
    public String toString() {
        // An unset entry prints FuelQuantity as 0.0, the keys as 0 and null strings as null.
        return new GsonBuilder().serializeNulls().create().toJson(this);
    }
}
