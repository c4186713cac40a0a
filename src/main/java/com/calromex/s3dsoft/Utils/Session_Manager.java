package com.calromex.s3dsoft.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Hands the customer's vehicle lists from the tools tab to the screen it opens (fuel tracker,
 * recalls): the group list and the child list, each as Gson JSON, kept in a preferences file of
 * their own. A list never saved reads back as null.
 */
public class Session_Manager {

    /**
     * A file of its own, so clearing these keys touches no other stored settings.
     */
    private static final String PREF_NAME = "Fuel_Session";
    private static final String KEY_GROUP_FUEL = "GroupFuel";
    private static final String KEY_CHILD_FUEL = "ChildFuel";

    private final SharedPreferences mPrefs;

    public Session_Manager(Context context) {
        mPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void CreateGroupFuel(String groupJson) {
        // apply writes to disk later, but getString sees the new value at once, so the screen
        // opened next reads it.
        mPrefs.edit().putString(KEY_GROUP_FUEL, groupJson).apply();
    }

    public void CreateChildFuel(String childJson) {
        mPrefs.edit().putString(KEY_CHILD_FUEL, childJson).apply();
    }

    public String GetGroupFuel() {
        return mPrefs.getString(KEY_GROUP_FUEL, null);
    }

    public String GetChildFuel() {
        return mPrefs.getString(KEY_CHILD_FUEL, null);
    }

    /** Drops both saved lists, so a failed fetch cannot leave the previous ones behind. */
    public void RemoveFuelGroupchild() {
        // A single edit removes both lists, so the two are never left out of step.
        mPrefs.edit().remove(KEY_GROUP_FUEL).remove(KEY_CHILD_FUEL).apply();
    }
}
