package com.calromex.s3dsoft.new_.helper;

import android.content.Context;
import android.widget.Toast;

import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtils {

    /**
     * The creation time that requests carry, in the format the other DateCreated values use.
     */
    public static String getDateCreated() {
        // A new formatter on every call, since SimpleDateFormat is not thread-safe. It uses the
        // device's default time zone and locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static void showToast(Context context, String message, boolean isLong) {
        Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * True when a network is connected; with showMessage set, an offline result is also toasted.
     */
    public static boolean isNetworkConnectionAvailable(Context context, boolean showMessage) {
        boolean available = CommonCheck.isNetworkAvailable(context);
        if (!available && showMessage) {
            // Falls back to a single space when the label has not been stored yet.
            showToast(context, PreferenceManager.getInstance().getString("verifyint", " "), false);
        }
        return available;
    }
}
