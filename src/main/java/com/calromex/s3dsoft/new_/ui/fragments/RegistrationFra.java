/*
 * Shows the mobile-number registration screen and requests a temporary OTP for the entered number.
 * View setup in Variableinit runs only once the view exists and the fragment is visible to the
 * user. onViewCreated and setUserVisibleHint each cover one of the two orders in which those
 * events can arrive. The setup wires a switch that picks SMS or voice call as the OTP channel, and
 * a country picker whose code is kept in mCountry_code. On a valid Continue tap, a SendTempOTP
 * request is sent with a progress spinner shown. On a "SUCCESS" reply the number, OTP, country
 * code and customer key are stored in preferences and OTPPage is started.
 */
package com.calromex.s3dsoft.new_.ui.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Response_Model.SendTempOTP_Request;
import com.calromex.s3dsoft.Response_Model.SendTempOTP_Response;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.activity.OTPPage;
import com.calromex.s3dsoft.new_.helper.AppUtils;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.rilixtech.CountryCodePicker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationFra extends Fragment implements View.OnClickListener {

    /**
     * Static, so every instance shares the views bound by the most recent Variableinit run.
     */
    public static EditText mMobileEdt;
    /**
     * Becomes true once the view exists; setUserVisibleHint checks it so that Variableinit never
     * calls getView() before the layout is inflated.
     */
    private boolean IsVisibleUser = false;
    private PreferenceManager mPrefsMgr;
    private KProgressHUD mProgress;

    private CountryCodePicker mCountryCode_Picker;

    private String mCountry_code;
    public static TextView mSmsTitle;
    private Switch mSmsSwitch;
    /**
     * Static, so the chosen channel outlives the fragment instance; it is either "SMS" or
     * "VoiceCall" and is sent as the OTP option.
     */
    static String mOTP_Option_vals = "SMS";

    public static Button mContinue;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gc_registration_fragment,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IsVisibleUser = true;
        // Opened straight on this tab, the visible hint came before the view.
        if (getUserVisibleHint()) {
            Variableinit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Variableinit runs again each time the tab becomes visible, so the views are looked up
        // and their listeners are set again on every run.
        if (isVisibleToUser && IsVisibleUser) {
            Variableinit();
        }
    }

    private void Variableinit() {

        // The custom font is loaded from assets on every init and applied only to the mobile
        // field.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/PTC55F.ttf");


        mPrefsMgr = PreferenceManager.getInstance();
                // A cancellable spinner that stays on screen while the OTP request is in flight.
                mProgress = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);

        mMobileEdt= (EditText) getView().findViewById(R.id.ed_mobile);
        mSmsTitle = (TextView) getView().findViewById(R.id.remembertitle);
        mSmsSwitch = (Switch) getView().findViewById(R.id.fra_login_remember_sw);


        mCountryCode_Picker= (CountryCodePicker)getView().findViewById(R.id.countryid);

        mContinue = (Button) getView().findViewById(R.id.button);
        mContinue.setOnClickListener(this);
        mContinue.setTypeface(null, Typeface.BOLD);
        mMobileEdt.setTypeface(typeface);
        mSmsTitle.setText(mPrefsMgr.getString("By_Sms", " "));

        // Checked means voice call, and the label switches to the matching localized text;
        // unchecked restores "SMS".
        mSmsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if(isChecked){
                mOTP_Option_vals="VoiceCall";
                mSmsTitle.setText(mPrefsMgr.getString("By_Voicecall"," "));

            }

            else {
                mOTP_Option_vals="SMS";
                mSmsTitle.setText(mPrefsMgr.getString("By_Sms", " "));

            }
        });


        mMobileEdt.setHint(mPrefsMgr.getString("Mobile_Number", " "));
        mContinue.setText(mPrefsMgr.getString("Continue", " "));


        // The device locale's country, for example "IN", becomes the picker's default; if the
        // country is empty, the picker keeps its own default.
        String code = getActivity().getResources().getConfiguration().locale.getCountry();

        if(!TextUtils.isEmpty(code)) {
            mCountryCode_Picker.setDefaultCountryUsingNameCode(code);
        }


        // The listener fires only when the country changes, so the next statement seeds
        // mCountry_code with the current selection.
        mCountryCode_Picker.setOnCountryChangeListener(selectedCountry -> mCountry_code = mCountryCode_Picker.getSelectedCountryCodeWithPlus());

        if(mCountryCode_Picker!=null)
            mCountry_code = mCountryCode_Picker.getSelectedCountryCodeWithPlus();

        Intent in = getActivity().getIntent();
        if (in != null) {
            String backbutton = in.getStringExtra("backbuttons");

            // An intent extra "backbuttons" of "1" marks a return to this screen, and the last
            // stored mobile number is filled back in.
            if (!TextUtils.isEmpty(backbutton) && backbutton.equalsIgnoreCase("1")) {

                String Mobile = mPrefsMgr.getString("Mobile", "");

                mMobileEdt.setText(Mobile);

            }
        }



    }



    @Override
    public void onClick(View view) {
        // Checks run in order: an empty field shows "Enter_valid_mobile", and fewer than 7
        // characters (for example "12345") shows "mobileno_valid". The length is measured before
        // trimming.
        if (view.getId() == R.id.button)
                if(TextUtils.isEmpty(mMobileEdt.getText().toString())){
                    ShowToast(mPrefsMgr.getString("Enter_valid_mobile"," "));
                }else if(mMobileEdt.getText().toString().length() < 7){
                    ShowToast(mPrefsMgr.getString("mobileno_valid"," "));
                }else {

                SendTempOTP_Request sendTempOTPRequest = new SendTempOTP_Request();

                sendTempOTPRequest.setMobileNo(mMobileEdt.getText().toString().trim());
                sendTempOTPRequest.setCountryCode(mCountry_code);
                sendTempOTPRequest.setOTPOption(mOTP_Option_vals);
                // CustomerSK "0" is sent for a new registration; the real key comes back in the
                // reply.
                sendTempOTPRequest.setCustomerSK("0");
                sendTempOTPRequest.setNeedLangaugeLabel("Y");

                Call<SendTempOTP_Response> call = CommonCheck.GetServicesUpgrade().SendTempOTP(sendTempOTPRequest);

                // The spinner is dismissed in every outcome: a 200 reply, any other status, and a
                // transport failure.
                mProgress.show();
                call.enqueue(new Callback<SendTempOTP_Response>() {
                    @Override
                    public void onResponse(Call<SendTempOTP_Response> call, Response<SendTempOTP_Response> response) {

                        if (response.code() == 200) {
                            mProgress.dismiss();

                            SendTempOTP_Response JsData = response.body();

                            if(JsData!=null && JsData.getServerMsg()!=null && !TextUtils.isEmpty(JsData.getServerMsg().getMsg())) {

                                if (JsData.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {

                                    // The stored values are read later on the OTP flow; the OTP is
                                    // also passed directly as the "otp" extra.
                                    mPrefsMgr.setString("Mobile",mMobileEdt.getText().toString());
                                    mPrefsMgr.setString("OTP", JsData.getOTP());
                                    mPrefsMgr.setString("CountryCode",mCountry_code );
                                    // The reply's CustomerSK must be a decimal integer string, or
                                    // parseInt throws inside the callback.
                                    int k = Integer.parseInt(JsData.getCustomerSK());
                                    mPrefsMgr.setInt("CustomerSK", k);

                                    Intent i = new Intent(getActivity(), OTPPage.class);
                                    i.putExtra("otp", JsData.getOTP());
                                    startActivity(i);

                                } else if (JsData.getServerMsg().getMsg().equalsIgnoreCase("ALREADY_REGISTERED")) {

                                    // "ALREADY_REGISTERED" and "INVALID" both show the localized
                                    // text keyed by the server's display message; any other
                                    // message shows nothing.
                                    ShowToast(mPrefsMgr.getString(JsData.getServerMsg().getDisplayMsg()," "));

                                } else if (JsData.getServerMsg().getMsg().equalsIgnoreCase("INVALID")) {
                                    ShowToast(mPrefsMgr.getString(JsData.getServerMsg().getDisplayMsg()," "));
                                }
                            }
                            } else {
                                // A non-200 status only hides the spinner and shows no message to
                                // the user.
                                mProgress.dismiss();
                            }
                    }

                    @Override
                    public void onFailure(Call<SendTempOTP_Response> call, Throwable t) {
                        mProgress.dismiss();
            }
        });

            }



    }

    private void ShowToast(String message) {
        AppUtils.showToast(getActivity(),message,true);
    }

}
