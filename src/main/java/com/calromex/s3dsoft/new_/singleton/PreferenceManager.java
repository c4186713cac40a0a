package com.calromex.s3dsoft.new_.singleton;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one store of settings and server-supplied labels, kept in shared preferences.
 * CureLiteApplication calls init before any screen or task asks for the instance; classes keep
 * the instance, so init binds that same instance to the application's preferences.
 */
public class PreferenceManager {

    private static final String PREFS_NAME = "App_Sh_Prefs";
    /**
     * Created eagerly, so getInstance never returns null, but mPrefs stays null until init runs.
     */
    private static final PreferenceManager instance = new PreferenceManager();
    private SharedPreferences mPrefs;

    public static void init(Context context) {
        // Calling init again rebinds the same instance, so references already held see the new
        // preferences.
        instance.mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceManager getInstance() {
        return instance;
    }

    public String getString(String key, String defValue) {
        // Before init, every getter and setter throws a NullPointerException because mPrefs is
        // null.
        return mPrefs.getString(key, defValue);
    }

    public void setString(String key, String value) {
        // apply writes to disk in the background, but the new value can be read back at once.
        mPrefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return mPrefs.getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        mPrefs.edit().putLong(key, value).apply();
    }

    /**
     * Marks that the user signed out, so the next start keeps the language that was chosen.
     */
    public void performLogout() {
        // Only sets this flag; every other stored value stays.
        setString("clikedlogout", "1");
    }
}
