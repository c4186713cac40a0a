// Stand-in for MPAndroidChart's Utils (com.github.PhilJay:MPAndroidChart 2.x), which no registry
// serves here: only the SDK-level query the app calls.
package com.github.mikephil.charting.utils;

import android.os.Build;

public final class Utils {

    private Utils() {
    }

    /** The API level of the running platform. */
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
