/*
 * Handles the server's reply to the device-removal call made at sign-out. Only an HTTP 200 reply
 * whose message is "SUCCESS" (any case) clears the login details and stored preferences, closes
 * the confirm dialog, opens HomePage and finishes the whole task. A network failure shows a toast,
 * and any other reply changes nothing.
 */
package com.calromex.s3dsoft.fragments;

import android.content.DialogInterface;
import android.content.Intent;

import com.calromex.s3dsoft.activity.HomePage;
import com.calromex.s3dsoft.models.Server_Message_Response;
import com.calromex.s3dsoft.new_.helper.LoginDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the fragment's package-private mView and mPref_manager directly, so it must stay in the
 * fragment's package.
 */
class SignoutCallback implements Callback<Server_Message_Response> {
    final FragmentProfile fragment;
    final DialogInterface dialog;

    SignoutCallback(FragmentProfile fragmentProfile, DialogInterface dialogInterface) {
        fragment = fragmentProfile;
        dialog = dialogInterface;
    }

    @Override
    public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
        if (response.code() == 200) {
            Server_Message_Response mResponse = response.body();
            if (mResponse != null && !mResponse.getMsg().isEmpty()) {
                try {
                    if (mResponse.getMsg().equalsIgnoreCase("SUCCESS")) {
                        // The new HomePage is started before finishAffinity closes this activity
                        // and the ones below it in the task, so back navigation cannot return to
                        // the signed-in screens.
                        fragment.mView = null;
                        LoginDetails.AppLogout();

                        fragment.mPref_manager.performLogout();
                        dialog.dismiss();
                        fragment.startActivity(new Intent(fragment.getActivity(), HomePage.class));
                        fragment.getActivity().finishAffinity();
                    }
                } catch (Exception exx) {
                    exx.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<Server_Message_Response> call, Throwable t) {
        fragment.Show_Toast(fragment.mPref_manager.getString("validationfailed", " "));
    }
}
