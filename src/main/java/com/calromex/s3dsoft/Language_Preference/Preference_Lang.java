/*
 * Static read-only accessors that each ask the shared PreferenceManager for the string under one
 * fixed key, passing a single space as the fallback value.
 */
package com.calromex.s3dsoft.Language_Preference;

import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

public class Preference_Lang {
    /**
     * Fetched once at class initialisation, so every accessor reads through this same instance.
     */
    protected static final PreferenceManager mPrefsMgr = PreferenceManager.getInstance();

     public static String  GetLanguageModified_Date(){
         return mPrefsMgr.getString("LanguageDate", " ");
     }
     public static String  GetLanguageResponse(){
         return mPrefsMgr.getString("Languagelist", " ");
     }
     public static String GetLanguageLabelsResponse(){
         return mPrefsMgr.getString("LanguageLabels"," ");
    }
    public static  String GetSelectedLanguage(){
         return mPrefsMgr.getString("Selected_languag"," ");
    }
}
