/*
 * Request for trip records by licence plate within a date range, with toString turning the request
 * into JSON.
 */
package com.calromex.s3dsoft.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ListBusinessTripTrackerByLicencePlateNoRequest {

	public long CustomerSK;
	public String NeedLangaugeLabel;
	public String LicencePlateNo;
	public String FromDate;
	public String ToDate;
	
	/**
	 * Built with serializeNulls, so unset fields still appear as null keys, named as the fields
	 * are written, such as "LicencePlateNo".
	 */
	@Override
	public String toString (){
		Gson gs = new GsonBuilder().serializeNulls().create();
		String json = gs.toJson(this);
		return json;
	}
}
