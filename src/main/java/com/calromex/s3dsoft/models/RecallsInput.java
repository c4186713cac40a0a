/*
 * Request body naming customer vehicles by key, with a language-label flag.
 */
package com.calromex.s3dsoft.models;

import com.google.gson.GsonBuilder;

import java.util.List;

public class RecallsInput {
    public List<Long> CustomerVehicleSK;
    public  String NeedLangaugeLabel;

    /**
     * Builds a new Gson on each call with serializeNulls, so an unset list prints as
     * "CustomerVehicleSK":null instead of being left out.
     */
    @Override
    public String toString() {
        return new GsonBuilder().serializeNulls().create().toJson(this);
    }
}
