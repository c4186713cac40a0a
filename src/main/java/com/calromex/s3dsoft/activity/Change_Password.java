/*
 * Validates three password fields on the device, then sends the old and new password with the
 * signed-in CustomerSK through CommonCheck's service and reports the outcome in a toast. Control
 * runs from onCreate to Variableinit, which sets labels, colours and listeners. On submit it
 * passes to Validate_Password, which stops at the first failing check and calls
 * Change_Password_Api only when every check passes. The progress hud and the preference manager
 * are fields shared by the screen setup, the request and its callbacks.
 */
package com.calromex.s3dsoft.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.models.ChangePasswordInput;
import com.calromex.s3dsoft.models.ServerMessage;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.kaopiz.kprogresshud.KProgressHUD;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile option CHPASS: the signed-in customer types the old password and the new one twice.
 * A confirmation that differs from the new password is refused here; the server checks the old
 * password, and its DisplayMsg is shown as a label key. On success the screen closes.
 */
public class Change_Password extends AppCompatActivity implements View.OnClickListener {
    /**
     * Supplies every label, hint and toast text, and turns the server's DisplayMsg key into the
     * text shown.
     */
    private PreferenceManager mPrefsMgr;
    private KProgressHUD mProgress;
    private EditText mOld_Password, mNew_Password, mConfirm_Password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        Variableinit();
    }

    /**
     * Each LoginDetails colour is applied only when non-empty, but Color.parseColor throws
     * IllegalArgumentException on a malformed string, so a non-empty value must be a colour such
     * as #RRGGBB.
     */
    private void Variableinit() {
        mPrefsMgr = PreferenceManager.getInstance();
        mProgress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        RelativeLayout mToolbar = findViewById(R.id.toolbar);
        ImageView mBackbtn = findViewById(R.id.backbutton);
        TextView mTitle = findViewById(R.id.title);
        mOld_Password = findViewById(R.id.oldpassword);
        mNew_Password = findViewById(R.id.newpassword);
        mConfirm_Password = findViewById(R.id.confirmpassword);
        Button mSubmit = findViewById(R.id.submitbtn);

        mTitle.setText(mPrefsMgr.getString("Change_Password", " "));
        mOld_Password.setHint(mPrefsMgr.getString("Old_Password", " "));
        mNew_Password.setHint(mPrefsMgr.getString("New_Password", " "));
        mConfirm_Password.setHint(mPrefsMgr.getString("Confirm_Password", " "));
        mSubmit.setText(mPrefsMgr.getString("submit", " "));

        mBackbtn.setOnClickListener(this);
        mSubmit.setOnClickListener(this);

        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mToolbar.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
        }
        if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            mSubmit.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
            mSubmit.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        }
        // A status bar colour of #000000 asks for the light status bar flag, so the status bar
        // icons are drawn dark.
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())
                && LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Runs only above LOLLIPOP (API 21); on API 21 and below, the status bar keeps its theme
        // colour.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if (drawable != null && !TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            mTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
            drawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
            mBackbtn.setImageDrawable(drawable);
        }
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backbutton) {
            finish();
        } else if (v.getId() == R.id.submitbtn) {
            Validate_Password();
        }
    }

    /**
     * Checks run in order, and only the first failure is reported: empty old, empty new, empty
     * confirm, mismatch, then network. Values are trimmed, so a field holding only spaces counts
     * as empty, and leading or trailing spaces are never sent. Example: old "abc", new "x1" and
     * confirm "x2" pass the three empty checks and stop at the mismatch toast.
     */
    private void Validate_Password() {
        String mOld = mOld_Password.getText().toString().trim();
        String mNew = mNew_Password.getText().toString().trim();
        String mConfirm = mConfirm_Password.getText().toString().trim();
        if (TextUtils.isEmpty(mOld)) {
            mOld_Password.setError(mPrefsMgr.getString("Enter_Password", " "));
            mOld_Password.requestFocus();
        } else if (TextUtils.isEmpty(mNew)) {
            mNew_Password.setError(mPrefsMgr.getString("Enter_Password", " "));
            mNew_Password.requestFocus();
        } else if (TextUtils.isEmpty(mConfirm)) {
            mConfirm_Password.setError(mPrefsMgr.getString("Enter_your_Confirm_Password", " "));
            mConfirm_Password.requestFocus();
        } else if (!mConfirm.equals(mNew)) {
            Show_Toast(mPrefsMgr.getString("Password_mismatch", " "));
        } else if (!CommonCheck.isNetworkAvailable(this)) {
            Show_Toast(mPrefsMgr.getString("verifyint", " "));
        } else {
            Change_Password_Api(mOld, mNew);
        }
    }

    private void Change_Password_Api(String pOld, String pNew) {
        // Shown before the request; both callbacks dismiss it, so each outcome ends with it
        // hidden.
        mProgress.show();
        ChangePasswordInput input = new ChangePasswordInput();
        input.setCustomerSK(LoginDetails.getCUSTOMERSK());
        input.setOldPassword(pOld);
        input.setNewPassword(pNew);
        input.setNeedLangaugeLabel("Y");
        CommonCheck.GetServicesUpgrade().ChangePassword(input).enqueue(new Callback<ServerMessage>() {
            @Override
            public void onResponse(Call<ServerMessage> call, Response<ServerMessage> response) {
                mProgress.dismiss();
                ServerMessage body = response.body();
                // A 200 reply with a non-empty Msg shows the label named by DisplayMsg, whatever
                // the outcome. An error status, an empty body or an empty Msg shows the generic
                // validationfailed label instead.
                if (response.code() == 200 && body != null && !TextUtils.isEmpty(body.getMsg())) {
                    Show_Toast(mPrefsMgr.getString(body.getDisplayMsg(), " "));
                    // Only a Msg equal to Success, in any case, closes the screen; any other Msg,
                    // such as a rejected old password, leaves the fields filled for another try.
                    if (body.getMsg().equalsIgnoreCase("Success")) {
                        finish();
                    }
                } else {
                    Show_Toast(mPrefsMgr.getString("validationfailed", " "));
                }
            }

            @Override
            public void onFailure(Call<ServerMessage> call, Throwable t) {
                // Network errors and replies that cannot be read arrive here and get the same
                // generic message as a bad reply; the fields stay as typed.
                mProgress.dismiss();
                Show_Toast(mPrefsMgr.getString("validationfailed", " "));
            }
        });
    }

    private void Show_Toast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
