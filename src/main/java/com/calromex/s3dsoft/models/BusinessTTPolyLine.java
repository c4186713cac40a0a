/*
 * Holds a list of map points and prints it as JSON, with an unset list shown as null.
 */
package com.calromex.s3dsoft.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

public class BusinessTTPolyLine {

    public ArrayList<LatLng> bttpList;

    @Override
    public String toString() {
        return new GsonBuilder().serializeNulls().create().toJson(this);
    }
}
