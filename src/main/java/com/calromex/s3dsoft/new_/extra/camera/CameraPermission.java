/*
 * Checks and requests the audio-recording, external-storage and camera runtime permissions for one
 * activity. Each check compares ContextCompat's result with PERMISSION_GRANTED. Each request
 * either shows a long toast with a label read from PreferenceManager, when the platform says a
 * rationale should be shown, or asks the system for that one permission with its own request code.
 * The outcome of a request arrives in the activity's onRequestPermissionsResult, where the codes
 * tell the three requests apart.
 */
package com.calromex.s3dsoft.new_.extra.camera;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

public class CameraPermission{

    private PreferenceManager mPrefsMgr;

    /**
     * The three request codes are distinct, so the activity's result callback can tell which
     * permission was asked for.
     */
    public static final int RECORD_PERMISSION_REQUEST_CODE = 1;
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;

    Activity activity;

    public CameraPermission(Activity activity1) {
        activity=activity1;
        // The preferences singleton supplies the rationale texts shown by the request methods.
        mPrefsMgr = PreferenceManager.getInstance();
    }

    public boolean checkPermissionForRecord(){
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionForExternalStorage(){
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionForCamera(){
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForRecord(){

        // When a rationale is due, this call shows only the toast and makes no request, so the
        // permission must be asked for in a later call.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)){
            // The toast text is the stored label under this key, with a single space passed as the
            // default.
            Toast.makeText(activity, mPrefsMgr.getString("Permission_Microphone", " "), Toast.LENGTH_LONG).show();

        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_PERMISSION_REQUEST_CODE);
        }

    }

    public void requestPermissionForExternalStorage(){

        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            Toast.makeText(activity, mPrefsMgr.getString("Permission_ExternalStorage", " "), Toast.LENGTH_LONG).show();

        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
        }

    }

    public void requestPermissionForCamera(){

        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)){
            Toast.makeText(activity, mPrefsMgr.getString("Camera_permission_need", " "), Toast.LENGTH_LONG).show();

        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        }

    }

}
