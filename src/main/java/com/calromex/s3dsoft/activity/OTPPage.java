/*
 * Runs the one-time code (OTP) screen: it shows a field for the code, lets the user ask for a new
 * code by SMS or by voice call, and sends the entered code to the server through Retrofit calls
 * from CommonCheck.GetServicesUpgrade(). Display strings, the stored code and the login results
 * are read from and written to the shared PreferenceManager under string keys. A confirmed code
 * leads either to NewUser, or to Already_Logged_User, which loads the login profile. Its success
 * path then calls storeInPref, which saves settings and opens MainActivity or
 * ConfigurePreferred_location. The shared progress HUD is shown before each call made from this
 * screen and dismissed in its callbacks.
 */
package com.calromex.s3dsoft.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.Language_Preference.Preference_Lang;
import com.calromex.s3dsoft.Login_Dashboard;
import com.calromex.s3dsoft.PreferredLocation.ConfigurePreferred_location;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Request_Model.ConfirmTempOTP_Request;
import com.calromex.s3dsoft.Response_Model.ConfirmTempOTP_Response;
import com.calromex.s3dsoft.Response_Model.Logged_Response;
import com.calromex.s3dsoft.Response_Model.SendTempOTP_Request;
import com.calromex.s3dsoft.Response_Model.SendTempOTP_Response;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.new_.extra.CustomTypefaceSpan;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.kaopiz.kprogresshud.KProgressHUD;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the confirm button, the back arrow and the resend link, and
 * onClick tells them apart by view id.
 */
public class OTPPage extends AppCompatActivity implements View.OnClickListener {
    private EditText mOtpEdt;
    /**
     * Static, so every instance and any other class share one value; onCreate sets it to true and
     * no code in this class sets it back to false.
     */
    public static boolean mMessageFlag;
    private PreferenceManager mPref_Mgr;
    private RadioGroup mResendRadiogroup;
    private KProgressHUD mProgress;
    private RadioButton mSmsOTP;
    private RadioButton mVoiceMailOTP;
    /**
     * Holds 1 for the SMS option and 2 for the voice-call option, and is set each time an option
     * is picked or the resend link is tapped.
     */
    public int customerSelection = 1;
    /**
     * Sent as the OTP option of the resend request, as either "SMS" or "VoiceCall". It is null
     * until a radio choice or the resend link sets it, and both of those set it before calling
     * ResendOTpCall.
     */
    String selctedOption = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otppage);
        // Loaded once per onCreate and applied both to the title span and to each text view below.
        Typeface typeface = Typeface.createFromAsset(this.getResources().getAssets(), "fonts/PTC55F.ttf");
        // Only runs when SDK_INT is above LOLLIPOP, so API 21 itself keeps the default status bar
        // colour.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.bar_color));
        }
        // Only devices below API 26 are locked to portrait; newer ones keep the orientation from
        // the manifest or the system.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mMessageFlag = true;
        // A single cancellable HUD is shared by the resend, confirm and login calls. It is created
        // before any of them can run.
        mProgress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        mPref_Mgr = PreferenceManager.getInstance();
        // Whatever the launching intent passed as "otp" is saved under "OTP", or null if no such
        // extra was passed. A later SMS resend that succeeds replaces it with the server's code.
        mPref_Mgr.setString("OTP", getIntent().getStringExtra("otp"));
        mOtpEdt = findViewById(R.id.otpedit);
        // Each label is looked up in the preference store by key, and a single space is used when
        // the key is missing, so the views never get a null text.
        mOtpEdt.setHint(mPref_Mgr.getString("otp_label", " "));
        mSmsOTP = findViewById(R.id.radioButton);
        mVoiceMailOTP = findViewById(R.id.radioButfdton);
        mSmsOTP.setText(mPref_Mgr.getString("By_Sms", " "));
        mVoiceMailOTP.setText(mPref_Mgr.getString("By_Voicecall", " "));
        TextView  mOtpValidate = findViewById(R.id.submit_otp);
        TextView codeTitle = findViewById(R.id.codetitle);
        TextView resendTxt = findViewById(R.id.resendoperate);
        TextView titleTxt = findViewById(R.id.title);
        ImageView mBack_Btn = findViewById(R.id.backbutton);
        TextView resendTxtview = findViewById(R.id.resendtitle);
        resendTxtview.setText(mPref_Mgr.getString("Didnt_get_code", " "));
        resendTxt.setText(mPref_Mgr.getString("Resend", " "));
        mResendRadiogroup = findViewById(R.id.radioGroup);
        // The custom typeface span covers the whole string, from 0 to its length. With the " "
        // default the string is never empty unless an empty value was stored under "otp_title",
        // and in that case the title keeps its layout text.
        SpannableString s = new SpannableString(mPref_Mgr.getString("otp_title", " "));
        s.setSpan(new CustomTypefaceSpan("", typeface), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(s)) {
            titleTxt.setText(s);
        }
        mOtpValidate.setText(mPref_Mgr.getString("Confirm", " "));
        // The arrow is first tinted white. It is re-tinted and placed on the back button only when
        // LoginDetails supplies a title colour. That colour must be a string Color.parseColor
        // accepts, such as "#4d4d4d", or parseColor throws IllegalArgumentException.
        Drawable mBackground = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if (mBackground != null) {
            mBackground.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                titleTxt.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mBackground.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBack_Btn.setImageDrawable(mBackground);
            }

        }
        // The "code sent to" line is only set when a mobile number is stored. For example, the
        // label plus "5551234" becomes "<label> 5551234".
        String mMobile_Number = mPref_Mgr.getString("Mobile", "");
        if (!TextUtils.isEmpty(mMobile_Number)) {
            codeTitle.setText(mPref_Mgr.getString("Please_enter_the_verification_code_sent_to", " ") + " " + mMobile_Number);
        }
        mOtpValidate.setOnClickListener(this);
        mBack_Btn.setOnClickListener(this);
        resendTxt.setOnClickListener(this);
        mOtpEdt.setTypeface(typeface);
        codeTitle.setTypeface(typeface);
        resendTxt.setTypeface(typeface);
        titleTxt.setTypeface(typeface);
        mSmsOTP.setTypeface(typeface);
        mVoiceMailOTP.setTypeface(typeface);
        // Picking either radio option clears the typed code and requests a new one right away. Ids
        // other than the two buttons are ignored and change nothing.
        mResendRadiogroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.radioButton) {
                customerSelection = 1;
                selctedOption = "SMS";
                mOtpEdt.setText("");
                ResendOTpCall();
            } else if (i == R.id.radioButfdton) {
                customerSelection = 2;
                selctedOption = "VoiceCall";
                mOtpEdt.setText("");
                ResendOTpCall();
            }
        });
    }


    /**
     * Builds a SendTempOTP request from the LoginDetails mobile number, country code and customer
     * SK, using the option held in selctedOption. It then sends the request asynchronously and
     * reports the outcome through toasts.
     */
    private void ResendOTpCall() {
        mOtpEdt.setText("");
        final String mobile = LoginDetails.getMobile();
        final String mCountry_Code = LoginDetails.getCountryCode();
        // String.valueOf turns the numeric SK into its decimal text, for example 42 becomes "42",
        // because the request setter takes a string.
        String shop_sk = String.valueOf(LoginDetails.getCUSTOMERSK());
        SendTempOTP_Request aRequest = new SendTempOTP_Request();
        aRequest.setMobileNo(mobile);
        aRequest.setCountryCode(mCountry_Code);
        aRequest.setOTPOption(selctedOption);
        aRequest.setCustomerSK(shop_sk);
        // "Y" is sent as the NeedLangaugeLabel flag on every resend request.
        aRequest.setNeedLangaugeLabel("Y");

        // Both options are unchecked before the call, so the group shows no selection while the
        // request is running.
        mSmsOTP.setChecked(false);
        mVoiceMailOTP.setChecked(false);
        Call<SendTempOTP_Response> call = CommonCheck.GetServicesUpgrade().SendTempOTP(aRequest);
        // The HUD is shown after the call object is built and before enqueue, and every callback
        // path below dismisses it.
        mProgress.show();
        call.enqueue(new Callback<SendTempOTP_Response>() {
            @Override
            public void onResponse(Call<SendTempOTP_Response> call, Response<SendTempOTP_Response> response) {

                // Only HTTP 200 is handled. Any other status just dismisses the HUD and shows no
                // message to the user.
                if (response.code() == 200) {
                    mProgress.dismiss();
                    SendTempOTP_Response body = response.body();
                    // A body, a server message and a non-empty Msg are all required; otherwise
                    // nothing is shown and the radio group stays as it is.
                    if (body != null && body.getServerMsg() != null && !TextUtils.isEmpty(body.getServerMsg().getMsg())) {
                        if (body.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            // Only an SMS resend replaces the stored "OTP" with the code from the
                            // response. A voice-call resend leaves the earlier code in place.
                            if (aRequest.getOTPOption().equalsIgnoreCase("SMS")) {
                                // The toast text is two labels joined by a space, for example
                                // "<otp_success> <By_Sms>".
                                String otp_success = mPref_Mgr.getString("otp_success", " ") + " " + mPref_Mgr.getString("By_Sms", " ");
                                mPref_Mgr.setString("OTP", body.getOTP());
                                Toast.makeText(OTPPage.this, otp_success, Toast.LENGTH_SHORT).show();
                            } else {
                                String otp_voicecall = mPref_Mgr.getString("otp_success", " ") + " " + mPref_Mgr.getString("By_Voicecall", " ");
                                Show_Toast(otp_voicecall);
                            }
                        } else if (body.getServerMsg().getMsg().equalsIgnoreCase("INVALID")) {
                            // DisplayMsg is used as a preference key, and the text stored under
                            // that key is what the toast shows, not DisplayMsg itself.
                            Show_Toast(mPref_Mgr.getString(body.getServerMsg().getDisplayMsg(), " "));
                        } else if (body.getServerMsg().getMsg().equalsIgnoreCase("ALREADY_REGISTERED")) {
                            Show_Toast(mPref_Mgr.getString(body.getServerMsg().getDisplayMsg(), " "));
                        }
                        // Once any non-empty server message arrives, recognised or not, the option
                        // group is hidden. INVISIBLE keeps its space in the layout, so the views
                        // around it do not move.
                        if (mResendRadiogroup.getVisibility() == View.VISIBLE) {
                            mResendRadiogroup.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<SendTempOTP_Response> call, Throwable t) {
                // A network or parsing failure only dismisses the HUD, with no message to the
                // user.
                mProgress.dismiss();
            }
        });

    }

    /**
     * Uses the application context, so the toast does not depend on this activity still being
     * shown.
     */
    public void Show_Toast(String mValidationMsg) {
        Toast.makeText(getApplicationContext(), mValidationMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the soft keyboard for whichever view currently has focus. When nothing has focus, it
     * does nothing.
     */
    private void keyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onClick(View aView) {
        // Dispatches on the clicked view's id: confirm runs validation and the confirm request,
        // back closes the screen, and the resend link asks for an SMS code.
        switch (aView.getId()) {
            case R.id.submit_otp:
                keyboard();
                String otp = mPref_Mgr.getString("OTP", "");
                String otpEdt_value = mOtpEdt.getText().toString();
                // The check counts characters, not digits. An empty field gives
                // "Please_Enter_OTP", "123" or "12345" give "OTP_you_entered_incorrect", and only
                // a four-character value such as "1234" is sent to the server.
                if (TextUtils.isEmpty(otpEdt_value)) {
                    Show_Toast(mPref_Mgr.getString("Please_Enter_OTP", " "));
                } else if (otpEdt_value.length() != 4) {
                    Show_Toast(mPref_Mgr.getString("OTP_you_entered_incorrect", " "));
                } else {
                    final String mobile = LoginDetails.getMobile();
                    String mCountry_Code = LoginDetails.getCountryCode();
                    final ConfirmTempOTP_Request aRequest = new ConfirmTempOTP_Request();
                    // The shop SK is the fixed string "221", the same value Already_Logged_User
                    // passes to its login call.
                    aRequest.setShopSK("221");
                    aRequest.setCountryCode(mCountry_Code);
                    aRequest.setMobileNo(mobile);
                    aRequest.setOTP(otpEdt_value);
                    aRequest.setNeedLangaugeLabel("Y");
                    mProgress.show();
                    Call<ConfirmTempOTP_Response> aCall = CommonCheck.GetServicesUpgrade().ConfirmTempOTP(aRequest);
                    aCall.enqueue(new Callback<ConfirmTempOTP_Response>() {
                        @Override
                        public void onResponse(Call<ConfirmTempOTP_Response> call, Response<ConfirmTempOTP_Response> response) {
                            // As with resend, a status other than 200 only dismisses the HUD.
                            if (response.code() == 200) {
                                mProgress.dismiss();
                                ConfirmTempOTP_Response body = response.body();
                                if (body != null && body.getServerMsg() != null && !TextUtils.isEmpty(body.getServerMsg().getMsg())) {
                                    // On success the next step depends on the returned ShopSK. If
                                    // it is empty, NewUser opens and the typed code is stored. If
                                    // it is any value other than "0", Already_Logged_User runs. If
                                    // it is exactly "0", NewUser opens without storing the code.
                                    // For example, "15" goes to login and "0" goes to NewUser.
                                    if (body.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                        //If Shop customer Sk is empty, it means this customer is new to existing App Shop

                                        if (TextUtils.isEmpty(body.getCustomerData().getShopSK())) {
                                            Intent intent = new Intent(OTPPage.this, NewUser.class);
                                            mPref_Mgr.setString("OTP", otpEdt_value);
                                            // The customer details read here must be present in
                                            // the response, because each getter is called directly
                                            // on getCustomerDetails().
                                            mPref_Mgr.setString("FirstName", body.getCustomerData().getCustomerDetails().getFirstName());
                                            mPref_Mgr.setString("LastName", body.getCustomerData().getCustomerDetails().getLastName());
                                            mPref_Mgr.setString("CustomerPartnerID", body.getCustomerData().getCustomerDetails().getCustomerPartnerID());
                                            mPref_Mgr.setString("Emailid", body.getCustomerData().getCustomerDetails().getEmail());
                                            mPref_Mgr.setString("HomePhone", body.getCustomerData().getCustomerDetails().getHomePhone());
                                            // The terms and policy links travel as intent extras,
                                            // not as preferences, so only the started NewUser
                                            // screen receives them.
                                            intent.putExtra("TermsURL", body.getCustomerData().getTermsURL());
                                            intent.putExtra("PolicyURL", body.getCustomerData().getPolicyURL());
                                            startActivity(intent);
                                            // finish removes this screen from the back stack, so
                                            // pressing back from NewUser does not return here.
                                            finish();
                                        } else if (!body.getCustomerData().getShopSK().equalsIgnoreCase("0")) {
                                            // When CustomerSK is empty, nothing further happens
                                            // and the user stays on this screen with the HUD
                                            // already dismissed.
                                            if (!TextUtils.isEmpty(body.getCustomerData().getCustomerSK()))
                                                Already_Logged_User(body.getCustomerData().getCustomerSK());
                                        } else {
                                            Intent intent = new Intent(OTPPage.this, NewUser.class);
                                            mPref_Mgr.setString("FirstName", body.getCustomerData().getCustomerDetails().getFirstName());
                                            mPref_Mgr.setString("LastName", body.getCustomerData().getCustomerDetails().getLastName());
                                            mPref_Mgr.setString("CustomerPartnerID", body.getCustomerData().getCustomerDetails().getCustomerPartnerID());
                                            mPref_Mgr.setString("Emailid", body.getCustomerData().getCustomerDetails().getEmail());
                                            mPref_Mgr.setString("HomePhone", body.getCustomerData().getCustomerDetails().getHomePhone());
                                            intent.putExtra("TermsURL", body.getCustomerData().getTermsURL());
                                            intent.putExtra("PolicyURL", body.getCustomerData().getPolicyURL());
                                            startActivity(intent);
                                            finish();
                                        }
                                    } else {
                                        // Any Msg other than "Success" is reported through the
                                        // preference text stored under its DisplayMsg key.
                                        Show_Toast(mPref_Mgr.getString(body.getServerMsg().getDisplayMsg(), " "));
                                    }
                                }
                            } else {
                                mProgress.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<ConfirmTempOTP_Response> call, Throwable t) {
                            mProgress.dismiss();
                        }
                    });
                }
                break;

            case R.id.backbutton:
                finish();
                break;

            // The resend link always asks for an SMS code, whatever radio option was picked
            // before.
            case R.id.resendoperate:
                customerSelection = 1;
                selctedOption = "SMS";
                mOtpEdt.setText("");
                ResendOTpCall();
                break;
        }
    }

    /*****
     * Notes      :: Checking whether User is already Logged In or Not....
     * Properties :: mPref_Mgr    - Preference Manager used for stored value in Preference.
     ****/
    private void Already_Logged_User(String aCustomer_Sk) {
        // Calls the already-logged-in service with the customer SK, "Y", the shop SK "221",
        // "Android", the shop customer SK, the Firebase instance token and the selected language,
        // in that order.
        String mShopCus_Sk = String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK());
        Call<Logged_Response> aLoginResponseCall = CommonCheck.GetServicesUpgrade().Already_LoggedUser(aCustomer_Sk, "Y", "221", "Android", mShopCus_Sk,
                FirebaseInstanceId.getInstance().getToken(), Preference_Lang.GetSelectedLanguage());
        aLoginResponseCall.enqueue(new Callback<Logged_Response>() {
            @Override
            public void onResponse(Call<Logged_Response> call, Response<Logged_Response> response) {
                // The HUD was already dismissed by the confirm callback. A status other than 200,
                // or an empty message, leaves the user on this screen with no feedback.
                if (response.code() == 200) {
                    Logged_Response body = response.body();
                    if (body != null && !TextUtils.isEmpty(body.getServerMsg().getMsg())) {
                        if (body.getServerMsg().getMsg().equalsIgnoreCase("success")) {

                            // A colour is accepted only if it is 7 characters long and starts with
                            // '#', for example "#1A2B3C". Something like "1A2B3C" or "#FFF" is
                            // skipped, and the stored value stays as it was.
                            if (!TextUtils.isEmpty(body.getLoginReturn().getHomeBGColor()) && body.getLoginReturn().getHomeBGColor().length() == 7 && body.getLoginReturn().getHomeBGColor().startsWith("#")) {
                                mPref_Mgr.setString("HOMEBGCOLOR", body.getLoginReturn().getHomeBGColor());
                            }

                            // Integer.parseInt needs a decimal integer string, such as "3";
                            // anything else throws NumberFormatException inside this callback.
                            ToolsPage.mLocation_Count = Integer.parseInt(body.getLoginReturn().getTotalLocationCount());
                            // The preferred location is written, as an empty string when missing,
                            // before storeInPref runs. storeInPref then picks the next screen from
                            // LoginDetails.GetPreferredLocation().
                            if (!TextUtils.isEmpty(body.getLoginReturn().getPreferredLocation())) {
                                mPref_Mgr.setString("PreferredLocation", body.getLoginReturn().getPreferredLocation());
                            } else {
                                mPref_Mgr.setString("PreferredLocation", "");
                            }
                            // Each format key is overwritten only when the response has a value,
                            // so a missing format keeps the one stored earlier.
                            if (!TextUtils.isEmpty(body.getLoginReturn().getDateDisplayFormat())) {
                                mPref_Mgr.setString("And_DateFormat", body.getLoginReturn().getDateDisplayFormat());
                            }

                            if (!TextUtils.isEmpty(body.getLoginReturn().getTimeDisplayFormat())) {
                                mPref_Mgr.setString("And_TimeFormat", body.getLoginReturn().getTimeDisplayFormat());
                            }

                            if (!TextUtils.isEmpty(body.getLoginReturn().getDateTimeDisplayFormat())) {
                                mPref_Mgr.setString("And_DateTimeFormat", body.getLoginReturn().getDateTimeDisplayFormat());
                            }

                            if (!TextUtils.isEmpty(body.getLoginReturn().getAnd_DateTimeMerFormat())) {
                                mPref_Mgr.setString("And_DateTimeMerFormat", body.getLoginReturn().getAnd_DateTimeMerFormat());
                            }

                            if (!TextUtils.isEmpty(body.getLoginReturn().getAnd_DateTimeUTCFormat())) {
                                mPref_Mgr.setString("And_DateTimeUTCFormat", body.getLoginReturn().getAnd_DateTimeUTCFormat());
                            }

                            // These six values are stored without an emptiness check, so whatever
                            // the response holds, null included, is passed to setString.
                            mPref_Mgr.setString("IsSingleShop", body.getLoginReturn().getIsSingleShop());
                            mPref_Mgr.setString("StartDay", body.getLoginReturn().getStartDay());
                            mPref_Mgr.setString("ShopAddress", body.getLoginReturn().getShopAddress());
                            mPref_Mgr.setString("Listtype", body.getLoginReturn().getListtype());
                            mPref_Mgr.setString("WebURL", body.getLoginReturn().getWebURL());
                            mPref_Mgr.setString("ShopName", body.getLoginReturn().getShopName());
                            // The list type and web URL are also copied into static Constants
                            // fields, so other code can read them without the preference store.
                            Constants.Listtype = body.getLoginReturn().getListtype();
                            Constants.WebURL = body.getLoginReturn().getWebURL();

                            if (!TextUtils.isEmpty(body.getLoginReturn().getProfileImage())) {
                                mPref_Mgr.setString("profilelogo", body.getLoginReturn().getProfileImage());
                            } else {
                                mPref_Mgr.setString("profilelogo", " ");
                            }

                            if (!TextUtils.isEmpty(body.getLoginReturn().getProfileImage())) {
                                mPref_Mgr.setString("profilelogo", body.getLoginReturn().getProfileImage());
                            } else {
                                mPref_Mgr.setString("profilelogo", " ");
                            }

                            // The background image is stored, and mirrored into
                            // Constants.mBackground_Source, only when present; otherwise the
                            // earlier source stays.
                            if (!TextUtils.isEmpty(body.getLoginReturn().getBackgroundImage())) {
                                mPref_Mgr.setString("BackgroundImage", body.getLoginReturn().getBackgroundImage());
                                Constants.mBackground_Source = body.getLoginReturn().getBackgroundImage();
                            }
                            // storeInPref saves the profile and then always opens the next screen
                            // and finishes this one.
                            storeInPref(body);
                        } else if (body.getServerMsg().getMsg().equalsIgnoreCase("SIGNOUT")) {
                            Intent intent = new Intent(OTPPage.this, Login_Dashboard.class);
                            startActivity(intent);
                            OTPPage.this.finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Logged_Response> call, Throwable t) {
                // On failure the text stored under "validationfailed" is shown, with a single
                // space if that key is missing.
                String mApiFail = mPref_Mgr.getString("validationfailed", " ");
                Show_Toast(mApiFail);
            }
        });
    }

    /**
     * Saves the login profile to preferences, replacing missing or malformed values with defaults.
     * It then resets the tab flags in Constants and opens the screen that matches the stored
     * preferred location.
     */
    private void storeInPref(Logged_Response response) {

        // Both SKs must be decimal integer strings, such as "221" or "1045"; otherwise parseInt
        // throws NumberFormatException before anything else is stored.
        mPref_Mgr.setInt("ShopCustomerSK", Integer.parseInt(response.getLoginReturn().getShopSK()));
        mPref_Mgr.setInt("CustomerSK", Integer.parseInt(response.getLoginReturn().getCustomerSK()));
        // The name is the first and last name joined by a space, for example "Ana" and "Ruiz"
        // become "Ana Ruiz".
        mPref_Mgr.setString("Name", response.getLoginReturn().getFirstName() + " " + response.getLoginReturn().getLastName());
        mPref_Mgr.setString("Customerid", response.getLoginReturn().getCustomerID());
        mPref_Mgr.setString("Mobile", response.getLoginReturn().getMobileNo());
        if (!TextUtils.isEmpty(response.getLoginReturn().getLocaleCode())) {
            mPref_Mgr.setString("LocaleCode", response.getLoginReturn().getLocaleCode());
        } else {
            mPref_Mgr.setString("LocaleCode", " ");
        }
        // These keys get fixed fallbacks, "MM-dd-yyyy" and "HH:mm", unlike the And_ format keys
        // saved in Already_Logged_User, which keep earlier values when missing.
        if (!TextUtils.isEmpty(response.getLoginReturn().getDateDisplayFormat())) {
            mPref_Mgr.setString("DateDisplayFormat", response.getLoginReturn().getDateDisplayFormat());
        } else {
            mPref_Mgr.setString("DateDisplayFormat", "MM-dd-yyyy");
        }

        if (!TextUtils.isEmpty(response.getLoginReturn().getTimeDisplayFormat())) {
            mPref_Mgr.setString("TimeDisplayFormat", response.getLoginReturn().getTimeDisplayFormat());
        } else {
            mPref_Mgr.setString("TimeDisplayFormat", "HH:mm");
        }
        if (!TextUtils.isEmpty(response.getLoginReturn().getAppName())) {
            mPref_Mgr.setString("AppName", response.getLoginReturn().getAppName());
        } else {
            mPref_Mgr.setString("AppName", " ");
        }

        // HOMEBGCOLOR gets no fallback, so a malformed colour leaves the earlier value. Each
        // colour after it uses the same 7-character '#' test and falls back to a fixed default.
        if (!TextUtils.isEmpty(response.getLoginReturn().getHomeBGColor()) && response.getLoginReturn().getHomeBGColor().length() == 7 && response.getLoginReturn().getHomeBGColor().startsWith("#")) {
            mPref_Mgr.setString("HOMEBGCOLOR", response.getLoginReturn().getHomeBGColor());
        }

        // Example: a TabFontColor of "red" fails the length test and is stored as "#FFFFFF", while
        // "#00FF00" is stored unchanged.
        if (!TextUtils.isEmpty(response.getLoginReturn().getTabFontColor()) && response.getLoginReturn().getTabFontColor().length() == 7 && response.getLoginReturn().getTabFontColor().startsWith("#")) {
            mPref_Mgr.setString("TabFontColor", response.getLoginReturn().getTabFontColor());
        } else {
            mPref_Mgr.setString("TabFontColor", "#FFFFFF");
        }

        if (!TextUtils.isEmpty(response.getLoginReturn().getTitleTextColor()) && response.getLoginReturn().getTitleTextColor().length() == 7 && response.getLoginReturn().getTitleTextColor().startsWith("#")) {
            mPref_Mgr.setString("TitleTextColor", response.getLoginReturn().getTitleTextColor());
        } else {
            mPref_Mgr.setString("TitleTextColor", "#4d4d4d");
        }
        if (!TextUtils.isEmpty(response.getLoginReturn().getSubTitleTextColor()) && response.getLoginReturn().getSubTitleTextColor().length() == 7 && response.getLoginReturn().getSubTitleTextColor().startsWith("#")) {
            mPref_Mgr.setString("SubTitleTextColor", response.getLoginReturn().getSubTitleTextColor());
        } else {
            mPref_Mgr.setString("SubTitleTextColor", "#000000");
        }
        if (!TextUtils.isEmpty(response.getLoginReturn().getButtonBGColor()) && response.getLoginReturn().getButtonBGColor().length() == 7 && response.getLoginReturn().getButtonBGColor().startsWith("#")) {
            mPref_Mgr.setString("ButtonBGColor", response.getLoginReturn().getButtonBGColor());
        } else {
            mPref_Mgr.setString("ButtonBGColor", "#68B4DD");
        }
        if (!TextUtils.isEmpty(response.getLoginReturn().getButtonTextColor()) && response.getLoginReturn().getButtonTextColor().length() == 7 && response.getLoginReturn().getButtonTextColor().startsWith("#")) {
            mPref_Mgr.setString("ButtonTextColor", response.getLoginReturn().getButtonTextColor());
        } else {
            mPref_Mgr.setString("ButtonTextColor", "#ffffff");
        }
        if (!TextUtils.isEmpty(response.getLoginReturn().getIconColor()) && response.getLoginReturn().getIconColor().length() == 7 && response.getLoginReturn().getIconColor().startsWith("#")) {
            mPref_Mgr.setString("IconColor", response.getLoginReturn().getIconColor());
        } else {
            mPref_Mgr.setString("IconColor", "#ffffff");
        }
        if (!TextUtils.isEmpty(response.getLoginReturn().getTapHighLightedColor()) && response.getLoginReturn().getTapHighLightedColor().length() == 7 && response.getLoginReturn().getTapHighLightedColor().startsWith("#")) {
            mPref_Mgr.setString("TapHighLightedColor", response.getLoginReturn().getTapHighLightedColor());
        } else {
            mPref_Mgr.setString("TapHighLightedColor", "#d18f25");
        }
        // Status bar colours fall back to a single space instead of a colour, so any reader has to
        // treat " " as "no colour".
        if (!TextUtils.isEmpty(response.getLoginReturn().getStatusBarBGColor()) && response.getLoginReturn().getStatusBarBGColor().length() == 7 && response.getLoginReturn().getStatusBarBGColor().startsWith("#")) {
            mPref_Mgr.setString("StatusBarBGColor", response.getLoginReturn().getStatusBarBGColor());
        } else {
            mPref_Mgr.setString("StatusBarBGColor", " ");
        }
        // Length and volume units, and the length unit code, are only written when present.
        // VolumeUnitCode alone falls back to a single space.
        if (!TextUtils.isEmpty(response.getLoginReturn().getLengthUnit())) {
            mPref_Mgr.setString("LengthUnit", response.getLoginReturn().getLengthUnit());
        }
        if (!TextUtils.isEmpty(response.getLoginReturn().getVolumeUnit())) {
            mPref_Mgr.setString("VolumeUnit", response.getLoginReturn().getVolumeUnit());
        }
        if (!TextUtils.isEmpty(response.getLoginReturn().getLengthUnitCode())) {
            mPref_Mgr.setString("LengthUnitCode", response.getLoginReturn().getLengthUnitCode());
        }
        if (!TextUtils.isEmpty(response.getLoginReturn().getVolumeUnitCode())) {
            mPref_Mgr.setString("VolumeUnitCode", response.getLoginReturn().getVolumeUnitCode());
        } else {
            mPref_Mgr.setString("VolumeUnitCode", " ");
        }

        // Only "y" or "Y" counts as subscribed. Empty, null or any other text stores false.
        if (!TextUtils.isEmpty(response.getLoginReturn().getIsVVSubscribed()) && response.getLoginReturn().getIsVVSubscribed().equalsIgnoreCase("y")) {
            mPref_Mgr.setBoolean("IsVVSubscribed", true);
        } else {
            mPref_Mgr.setBoolean("IsVVSubscribed", false);
        }

        if (!TextUtils.isEmpty(response.getLoginReturn().getAppToolsEnabled()) && response.getLoginReturn().getAppToolsEnabled().equalsIgnoreCase("y")) {
            mPref_Mgr.setBoolean("ToolsShow_Hide", true);
        } else {
            mPref_Mgr.setBoolean("ToolsShow_Hide", true);
        }

        // TopStatusBarBGColor and MobileStatusBar follow the same '#' and 7-character rule, with a
        // single space as the fallback.
        if (!TextUtils.isEmpty(response.getLoginReturn().getTopStatusBarBGColor()) && response.getLoginReturn().getTopStatusBarBGColor().length() == 7 && response.getLoginReturn().getTopStatusBarBGColor().startsWith("#")) {
            mPref_Mgr.setString("TopStatusBarBGColor", response.getLoginReturn().getTopStatusBarBGColor());
        } else {
            mPref_Mgr.setString("TopStatusBarBGColor", " ");
        }

        if (!TextUtils.isEmpty(response.getLoginReturn().getMobileStatusBar()) && response.getLoginReturn().getMobileStatusBar().length() == 7 && response.getLoginReturn().getMobileStatusBar().startsWith("#")) {
            mPref_Mgr.setString("MobileStatusBar", response.getLoginReturn().getMobileStatusBar());
        } else {
            mPref_Mgr.setString("MobileStatusBar", " ");
        }
        Preference_Lang.GetSelectedLanguage();
        mPref_Mgr.setString("ShopName", response.getLoginReturn().getShopName());
        mPref_Mgr.setString("Logo", response.getLoginReturn().getLogo());
        // "login" is stored under "LOGOUTSession" once the profile has been saved.
        mPref_Mgr.setString("LOGOUTSession", "login");
        // The dynamic tab position and click flag are reset, so the next screen starts from its
        // first tab.
        Constants.DynamicTabPos = 0;
        Constants.Dynamic_Tabclick = false;
        Constants.mMainactivity_onResume = true;
        // Routing: a non-empty location other than a single space opens MainActivity after
        // resetting the tab loading state. A value of " " or an empty value opens
        // ConfigurePreferred_location. Every branch finishes this activity.
        String aPreferredLocation = LoginDetails.GetPreferredLocation();
        if (!TextUtils.isEmpty(aPreferredLocation)) {
            if (!aPreferredLocation.equalsIgnoreCase(" ")) {
                // These tab flags are reset only on the MainActivity path, just before it is
                // started.
                Constants.mTab_Loading = 0;
                Constants.mTab_Click = false;
                Constants.mMainactivity_onResume = true;
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(getApplicationContext(), ConfigurePreferred_location.class);
                startActivity(intent);
                finish();
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), ConfigurePreferred_location.class);
            startActivity(intent);
            finish();
        }
    }
}
