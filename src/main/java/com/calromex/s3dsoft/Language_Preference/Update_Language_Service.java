package com.calromex.s3dsoft.Language_Preference;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Stores each label of the saved language reply under its own key, where the screens read them.
 */
public class Update_Language_Service extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PreferenceManager mPrefsMgr = PreferenceManager.getInstance();
        try {
            // The labels are saved as the JSON text of one string that holds the label object.
            JSONObject mLabels = new JSONObject(new Gson().fromJson(LoginDetails.GetLanguageLabelsResponse(), String.class));
            Iterator<String> keys = mLabels.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each label goes under its own JSON key. Keys the reply lacks keep their earlier
                // values.
                mPrefsMgr.setString(key, mLabels.optString(key, " "));
            }
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
        }
        // stopSelf(startId) leaves the service running if a later start arrived. NOT_STICKY means
        // it is not restarted after being killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
