package com.calromex.s3dsoft.models;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * Fields are static, so all instances share them.
 */
public class JSONParser {
	static InputStream is = null;
	static JSONObject jObj = null;
	static String json = "";
    
	// Makes no request; returns the stored json string unchanged.
	public String getJSONFromUrl(String url) {
        return json;
    }
}
