/*
 * Request body with a date range, email address, licence plate and customer key; toString renders
 * it as JSON.
 */
package com.calromex.s3dsoft.models;

import com.google.gson.GsonBuilder;

public class SendMailRequest {
    public String ToDate;
    public String FromDate;
    public String NeedLangaugeLabel;
    public String EmailID;
    public String LicencePlateNo;
    public long CustomerSK;


    /**
     * serializeNulls writes null strings as explicit nulls, but CustomerSK is a long, so an unset
     * value prints as 0.
     */
    @Override
    public String toString() {
        return new GsonBuilder().serializeNulls().create().toJson(this);
    }
}
