/*
 * Runs the sign-in screen: it shows localized labels, validates the entered credentials against
 * the login service, and then either stores the returned customer and shop settings or sends the
 * user through OTP verification before moving on. Language labels come from a cached response in
 * Preference_Lang when one exists, and otherwise from the ListOfLanguages service. Picking a
 * spinner entry fetches that language's labels. A login that matches several shops opens a chooser
 * whose click returns through onMethodCallback. Forgot-password works the same way through
 * ForgotOnclick. All results are written to the PreferenceManager singleton, which later screens
 * read, and the class-level country-code and customer-list fields carry state between these
 * asynchronous callbacks.
 */
package com.calromex.s3dsoft.new_.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.calromex.s3dsoft.Interface_Onclick.ForgotOnclick;
import com.calromex.s3dsoft.Interface_Onclick.Shop_Location_Onclick;
import com.calromex.s3dsoft.Language_Preference.LanguageLabels;
import com.calromex.s3dsoft.Language_Preference.ListLanguage_Response;
import com.calromex.s3dsoft.Language_Preference.Preference_Lang;
import com.calromex.s3dsoft.Language_Preference.Update_Language_Service;
import com.calromex.s3dsoft.Login_Dashboard;
import com.calromex.s3dsoft.PreferredLocation.ConfigurePreferred_location;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Request_Model.ListOfLanguage_Request;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.activity.OTPPage;
import com.calromex.s3dsoft.activity.ToolsPage;
import com.calromex.s3dsoft.adapters.LanguageLocale;
import com.calromex.s3dsoft.adapters.ListForgotCustomer_Adapter;
import com.calromex.s3dsoft.adapters.Shop_List_Adapter;
import com.calromex.s3dsoft.models.DeviceData_;
import com.calromex.s3dsoft.models.ForgotPassword_Response;
import com.calromex.s3dsoft.models.Forgotpassword_Request;
import com.calromex.s3dsoft.models.LoginInput;
import com.calromex.s3dsoft.models.LoginOutput;
import com.calromex.s3dsoft.models.Send_Otp_Input;
import com.calromex.s3dsoft.models.Send_Otp_Output;
import com.calromex.s3dsoft.new_.helper.AppUtils;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.commons.lang3.text.WordUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"EmptyMethod", "StatementWithEmptyBody", "ConstantConditions", "RedundantIfStatement", "deprecation"})
public class LoginFra extends Fragment implements View.OnClickListener,ForgotOnclick,Shop_Location_Onclick {
    // One spinner HUD is shared by every request here, so each callback path is responsible for
    // dismissing it.
    private KProgressHUD mProgress;
    // Singleton store for both the localized message strings used in toasts and the session values
    // written after login.
    private PreferenceManager mPrefsMgr;
    private EditText mUsernameEdt,mPasswordEdt;
    private Button mSigninBtn;
    private Spinner mLanguage_Selector;
    // Kept as fields so the adapter callbacks (onMethodCallback, ForgotOnclick) can dismiss the
    // chooser that produced the click.
    private AlertDialog mAlertDialog_Customers,mAlertDialog_Forgot;
    private TextView mForgotPassword,mRememberMe_Title;
    private Switch mRemember_meSwitch;
    // mCountry_code and mShopCountry_Code are filled from the login response or the chosen shop
    // and read later by LoadWith_CountryCode and Load_Api_Result; mForgotUsername is captured when
    // forgot-password is tapped and reused by the verification dialog.
    private String mLanguageCode = null,mForgotUsername = null,mCountry_code = null,mCountry_codename = null,mShopCountry_Code = null;
    // Backs the forgot-password chooser; ForgotOnclick indexes it by the adapter position, so it
    // must be the same list that was handed to ListForgotCustomer_Adapter.
    private ArrayList<ForgotPassword_Response.CustomerList> mForgotCustomers = new ArrayList<>();
    // Backs the multiple-shop chooser; onMethodCallback indexes it by adapter position.
    private ArrayList<LoginOutput.CustomerList> mCustomerShopList = new ArrayList<>();
    // Must stay aligned with the spinner's adapter, because the selection listener reads the
    // locale code by spinner position.
    private ArrayList<ListLanguage_Response.Language> mListLanguage_Array = new ArrayList<>();
    // Holds the most recent language response received by either language request.
    private ListLanguage_Response mListLanguage_Response;

    public LoginFra() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates the layout; all view lookups and listeners are set up in onViewCreated
        // through Variableinit.
        return inflater.inflate(R.layout.login_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after inflation so that findViewById on the fragment view can find the widgets.
        Variableinit(view);
    }

    //<---------------------Variable Initialization Function----------------->
    private void Variableinit(View v) {
        // The asset font is applied to the inputs, the remember-me title, the sign-in button and
        // the forgot-password link below.
        Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "fonts/PTC55F.ttf");
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mPrefsMgr = PreferenceManager.getInstance();
        // Entering the login screen resets these two session flags to their logged-out values;
        // Login_ValidCheck and storeInPref set "LOGOUTSession" back to "login" on success.
        mPrefsMgr.setString("clikedlogout","0");
        mPrefsMgr.setString("LOGOUTSession","logout");
        // Cancellable, so the user can dismiss the spinner with back while a request is still
        // pending.
        mProgress = KProgressHUD.create(getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        mUsernameEdt = v.findViewById(R.id.usernameedit);
        mPasswordEdt = v.findViewById(R.id.password);
        mLanguage_Selector = v.findViewById(R.id.chooselanguage);
        mRememberMe_Title = v.findViewById(R.id.remembertitle);
        mRemember_meSwitch = v.findViewById(R.id.rememberme);
        mSigninBtn = v.findViewById(R.id.signinbtn);
        mForgotPassword = v.findViewById(R.id.forgotpass);
        // Adds the underline flag on top of the existing paint flags so the link keeps its other
        // text styling.
        mForgotPassword.setPaintFlags(mForgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mUsernameEdt.setTypeface(tf);
        mPasswordEdt.setTypeface(tf);
        mRememberMe_Title.setTypeface(tf);
        mSigninBtn.setTypeface(tf);
        // Pressing the keyboard's Go action on the password field submits the form just like the
        // sign-in button.
        mPasswordEdt.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                SigninFunction();
            }
            // Returns true for every action, so the field consumes all editor actions, not only
            // Go.
            return true;
        });

        //<-----Restore the remembered login id-------->
        String mUsername = mPrefsMgr.getString("LoginID", "");
        // A non-empty "LoginID" exists only when a previous successful login had remember-me on
        // (see Login_Success), so the switch is turned on to match the restored username.
        if (!TextUtils.isEmpty(mUsername)) {
            mUsernameEdt.setText(mUsername);
            // Places the cursor after the restored text rather than at the start.
            mUsernameEdt.setSelection(mUsernameEdt.length());
            mRemember_meSwitch.setChecked(true);
        }
        mForgotPassword.setTypeface(tf);

        //<----------------------Language List-----------------------------------------------------/>
        Load_LanguageList();
        // Sets index 0 without animation before the listener is attached.
        mLanguage_Selector.setSelection(0, false);
        // Choosing a language requests that locale's labels from the server; entries with an empty
        // code are ignored.
        mLanguage_Selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Assumes position matches mListLanguage_Array, which holds only when the adapter
                // was built from that same array in Load_LanguageList.
                String localecode = mListLanguage_Array.get(position).getCode();
                if (!TextUtils.isEmpty(localecode)) {
                    Load_Selected_Languages(localecode);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSigninBtn.setOnClickListener(this);
        mForgotPassword.setOnClickListener(this);
    }

    //<-------------------Load_Selected_Languages API Call------------>
    private void Load_Selected_Languages(final String localecode) {
        // Shown here and dismissed either in the failure branches below or by Load_Language_Labels
        // on success.
        mProgress.show();
        ListOfLanguage_Request request = new ListOfLanguage_Request();
        // The Firebase instance token is sent as the device identifier, the same value the login
        // request uses.
        request.setDeviceID(FirebaseInstanceId.getInstance().getToken());
        request.setLocaleCode(localecode);
        request.setNeedLangaugeLabel("Y");
        // Asks for the labels of the selected locale, while Load_LanguageList asks for the list of
        // available languages.
        Call<ListLanguage_Response> tListLanguage_Apicall = CommonCheck.GetServicesUpgrade().GetLanguageLabels(request);
        tListLanguage_Apicall.enqueue(new Callback<ListLanguage_Response>() {
            @Override
            public void onResponse(Call<ListLanguage_Response> call, Response<ListLanguage_Response> response) {
                // Any HTTP status other than 200 only hides the spinner; the current labels stay
                // on screen.
                if (response.code() == 200) {
                    ListLanguage_Response lListLanguage_Response = response.body();
                    mListLanguage_Response = lListLanguage_Response;
                    // Guards each level of the response before reading the server message, since a
                    // 200 may still carry an empty body or message.
                    if (lListLanguage_Response != null && lListLanguage_Response.getServerMsg() != null && !TextUtils.isEmpty(lListLanguage_Response.getServerMsg().getMsg())) {
                        if (lListLanguage_Response.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            Gson gson = new Gson();
                            // Both the Android label set and the general label set are stored as
                            // JSON, together with the label date and the selected language, so
                            // other screens can read the new language.
                            mPrefsMgr.setString("LanguageLabelsString", new Gson().toJson(lListLanguage_Response.getLanguageLabelsAndroid()));
                            mPrefsMgr.setString("LanguageLabels", gson.toJson(lListLanguage_Response.getLanguageLabels()));
                            mPrefsMgr.setString("LanguageDate", lListLanguage_Response.getLanguageLabels().getLanguageDate());
                            mPrefsMgr.setString("Selected_languag", lListLanguage_Response.getSelectedLanguage());

                            // Applies the new labels to this screen and starts the language update
                            // service; that method also dismisses the spinner.
                            Load_Language_Labels(lListLanguage_Response);
                        } else {
                            mProgress.dismiss();
                        }
                    }
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ListLanguage_Response> call, Throwable t) {
                mProgress.dismiss();
            }
        });

    }

    //<------------------Load_Language_List From Preference---------------------->
    private void Load_LanguageList() {
        // A non-blank cached language response lets the screen fill the spinner and labels at
        // once, without a network call.
        if (!TextUtils.isEmpty(Preference_Lang.GetLanguageResponse().trim())) {
            Gson gson = new Gson();
            // The language list and the login labels are cached as separate JSON strings and
            // parsed into their own models.
            ListLanguage_Response listLanguage_Response = gson.fromJson(Preference_Lang.GetLanguageResponse(), ListLanguage_Response.class);
            LanguageLabels mLanguageLabels = gson.fromJson(Preference_Lang.GetLanguageLabelsResponse(), LanguageLabels.class);

            // Copies the cached label date and selected language into PreferenceManager so it
            // matches what a fresh download would have written.
            mPrefsMgr.setString("LanguageDate", listLanguage_Response.getLanguageLabels().getLanguageDate());
            mPrefsMgr.setString("Selected_languag", listLanguage_Response.getSelectedLanguage());
            // Replaces the array before the adapter is built from it, keeping spinner positions
            // and the listener's lookup in step.
            mListLanguage_Array = listLanguage_Response.getLanguage();
            LanguageLocale attributeAdapter = new LanguageLocale(getActivity(), mListLanguage_Array);
            mLanguage_Selector.setAdapter(attributeAdapter);

            // Fills the fields from the cached labels; unlike Load_Language_Labels it starts no
            // service and does not touch the progress HUD.
            Load_FirstTime(mLanguageLabels);
        } else {
            // First run, or no cache: asks the server for the language list.
            ListOfLanguage_Request request = new ListOfLanguage_Request();
            request.setParentShopSK("221");
            // Sends the device's default locale (for example "en_US") and the last known label
            // date, so the server can tell whether the labels changed.
            request.setDefaultLanguage(Locale.getDefault().toString());
            request.setLanguageDate(Preference_Lang.GetLanguageModified_Date());
            request.setDevice("Android");
            request.setNeedLangaugeLabel("Y");

            Call<ListLanguage_Response> tListLanguage_Apicall = CommonCheck.GetServicesUpgrade().ListOfLanguages(request);
            tListLanguage_Apicall.enqueue(new Callback<ListLanguage_Response>() {
                @Override
                public void onResponse(Call<ListLanguage_Response> call, Response<ListLanguage_Response> response) {
                    if (response.code() == 200) {
                        ListLanguage_Response lListLanguage_Response = response.body();
                        mListLanguage_Response = lListLanguage_Response;
                        if (lListLanguage_Response != null && lListLanguage_Response.getServerMsg() != null && !TextUtils.isEmpty(lListLanguage_Response.getServerMsg().getMsg())) {
                            if (lListLanguage_Response.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                Gson gson = new Gson();
                                mPrefsMgr.setString("LanguageLabelsString", new Gson().toJson(lListLanguage_Response.getLanguageLabelsAndroid()));
                                mPrefsMgr.setString("LanguageLabels", gson.toJson(lListLanguage_Response.getLanguageLabels()));
                                mPrefsMgr.setString("LanguageDate", lListLanguage_Response.getLanguageLabels().getLanguageDate());
                                mPrefsMgr.setString("Selected_languag", lListLanguage_Response.getSelectedLanguage());

                                mListLanguage_Array = lListLanguage_Response.getLanguage();
                                LanguageLocale attributeAdapter = new LanguageLocale(getActivity(), mListLanguage_Array);
                                mLanguage_Selector.setAdapter(attributeAdapter);

                                // The labels are applied, and the update service started, only
                                // when the server reports a change; otherwise the layout's texts
                                // stay.
                                if (lListLanguage_Response.isLangaugeChanged()) {
                                    Load_Language_Labels(lListLanguage_Response);
                                }

                            }
                        }
                    }
                }

                // No spinner was shown for this request, so a failure leaves the screen as it is,
                // with no language adapter set.
                @Override
                public void onFailure(Call<ListLanguage_Response> call, Throwable t) {

                }
            });
        }
    }

    //<---------------Load API language default String Values------------>
    private void Load_Language_Labels(ListLanguage_Response lListLanguage_Response) {
        // Starts the language update service each time labels are applied from a server response.
        Intent intent = new Intent(getActivity(), Update_Language_Service.class);
        getActivity().startService(intent);
        // The service is started even when the response has no label block; only the text updates
        // depend on it.
        if (lListLanguage_Response.getLanguageLabels() != null) {
            mUsernameEdt.setHint(lListLanguage_Response.getLanguageLabels().getUsername());
            mPasswordEdt.setHint(lListLanguage_Response.getLanguageLabels().getPassword());
            mRememberMe_Title.setText(lListLanguage_Response.getLanguageLabels().getRemember_me());
            mSigninBtn.setText(lListLanguage_Response.getLanguageLabels().getSignin());
            mForgotPassword.setText(lListLanguage_Response.getLanguageLabels().getForgot_Password());
            // Writes the host activity's static tab layout directly: tab 0 gets the sign-in label
            // and tab 1 the sign-up label, so Login_Dashboard must have created both tabs first.
            Login_Dashboard.tabLayout.getTabAt(0).setText(lListLanguage_Response.getLanguageLabels().getSignin());
            Login_Dashboard.tabLayout.getTabAt(1).setText(lListLanguage_Response.getLanguageLabels().getSignup());
        }
        // Dismisses the HUD for every caller, including the cached path of Load_LanguageList,
        // which never showed it.
        mProgress.dismiss();
    }

    //<--------------------Load cached Language Labels for the Login Page--------------/>
    private void Load_FirstTime(LanguageLabels mLanguageLabels) {
        // A missing or unparsable cached label JSON gives null here, and the layout's default
        // texts are kept.
        if (mLanguageLabels != null) {
            mUsernameEdt.setHint(mLanguageLabels.getUsername());
            mPasswordEdt.setHint(mLanguageLabels.getPassword());
            mRememberMe_Title.setText(mLanguageLabels.getRemember_me());
            mSigninBtn.setText(mLanguageLabels.getSignin());
            mForgotPassword.setText(mLanguageLabels.getForgot_Password());
            // Same tab updates as Load_Language_Labels, relying on the same two tabs existing.
            Login_Dashboard.tabLayout.getTabAt(0).setText(mLanguageLabels.getSignin());
            Login_Dashboard.tabLayout.getTabAt(1).setText(mLanguageLabels.getSignup());
        }
    }

    //<---------------------Sign In Button Click Function--------------->
    private void SigninFunction() {

        //<------Get the UserName and Password-------->
        String Get_Username = mUsernameEdt.getText().toString().trim().replace(" ", "");
        // The username is trimmed and every space is removed, so "john doe" is sent as "johndoe";
        // the password is sent exactly as typed, spaces included.
        String Get_password = mPasswordEdt.getText().toString();

        //<-----------Check the username is empty-------------->
        if (TextUtils.isEmpty(Get_Username)) {
            // Validation toasts use localized strings stored in preferences under fixed keys; an
            // absent key gives an empty toast text.
            String get_entername = mPrefsMgr.getString("Enter_Username", "");
            ShowToast(get_entername);
            return;
        } else if (TextUtils.isEmpty(Get_password)) {
            String get_password = mPrefsMgr.getString("Enter_Password", "");
            ShowToast(get_password);
            return;
        }

        //<-----check internet connection is available then proceed , else prompt user to enable it--->
        if (CommonCheck.isNetworkAvailable(getActivity())) {
            // Hides the keyboard so the progress HUD and any result dialog are not covered.
            Hide_Softkeyboard();
            LoginInput aInput = new LoginInput();
            aInput.setUserName(Get_Username);
            aInput.setPassword(Get_password);
            // The same shop key literal "221" is sent by the password-reset requests of this
            // class.
            aInput.setParentShopSK("221");
            aInput.setNeedLangaugeLabel("Y");
            DeviceData_ aDeviceData_ = new DeviceData_();
            // A zero SK with the active flag "Y" describes this device's record to the login
            // service along with the credentials.
            aDeviceData_.setCustomerDeviceDataSK(0);
            // The creation time is sent as a local-time string in the format produced by
            // dateChanged.
            aDeviceData_.setDateCreated(dateChanged(new Date()));
            aDeviceData_.setDeviceID(FirebaseInstanceId.getInstance().getToken());
            aDeviceData_.setIsActive("Y");
            aDeviceData_.setDeviceType("Android");
            // Sends the language saved through Preference_Lang so the server can answer with
            // labels in that language.
            aDeviceData_.setLangCode(Preference_Lang.GetSelectedLanguage());
            aInput.setDeviceData(aDeviceData_);
            Login_ValidCheck(aInput);
        } else {
            String verifyintrnt = mPrefsMgr.getString("verifyint", "");
            ShowToast(verifyintrnt);

        }
    }

    @Override
    public void onClick(View v) {
        // The two clickable views of this screen both route here; the switch picks the action by
        // view id.
        switch (v.getId()) {
            case R.id.signinbtn:
                SigninFunction();
                break;
            case R.id.forgotpass:
                // Only trimmed, unlike the sign-in name, and kept in a field because the
                // verification dialog later resends it with the chosen customer's SK.
                mForgotUsername = mUsernameEdt.getText().toString().trim();

                if (TextUtils.isEmpty(mForgotUsername)) {
                    String get_entername = mPrefsMgr.getString("Enter_Username", "");
                    ShowToast(get_entername);
                }else{
                    // The first reset call carries no customer SK; the server's customer count
                    // then decides whether a chooser is needed.
                    Process_ResetPassword(null,"221",mForgotUsername);
                }

                break;
        }
    }

    //<------------Login API VAlid Check Service Call-------------->
    private void Login_ValidCheck(final LoginInput mInput) {
        // Dismissed after the response is handled, in the failure callback, or in the non-200
        // branch.
        mProgress.show();
        Call<LoginOutput> tLoginOutput = CommonCheck.GetServicesUpgrade().loginValidation(mInput);
        tLoginOutput.enqueue(new Callback<LoginOutput>() {
            @Override
            public void onResponse(Call<LoginOutput> call, Response<LoginOutput> response) {
                if (response.code() == 200) {
                    LoginOutput lLoginOutput = response.body();
                    // A null body skips straight to dismissing the HUD with no message.
                    if (lLoginOutput != null) {
                        // Any exception while reading the response, such as a non-numeric count in
                        // Integer.parseInt, is caught here, and the HUD is still dismissed
                        // afterwards.
                        try {
                            if (lLoginOutput.getServerMsg() != null && !TextUtils.isEmpty(lLoginOutput.getServerMsg().getMsg())) {
                                // Compared without regard to case here; storeInPref then switches
                                // on the exact message text.
                                if (lLoginOutput.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                    // The customer count decides the path: exactly 1 continues to
                                    // storeInPref, more than 1 opens the shop chooser, and 0 or
                                    // less does nothing further.
                                    int get_Count = Integer.parseInt(lLoginOutput.getLoginReturn().getCustomerCount());
                                    if (get_Count == 1) {
                                        // A separate private preferences file named by
                                        // Constants.LOGIN, used only for the remembered name
                                        // below.
                                        SharedPreferences.Editor sharedPreferences = getActivity().getSharedPreferences(Constants.LOGIN, Context.MODE_PRIVATE).edit();
                                        mPrefsMgr = PreferenceManager.getInstance();
                                        // Static count read by ToolsPage; a non-numeric value
                                        // throws and ends up in the catch block.
                                        ToolsPage.mLocation_Count = Integer.parseInt(lLoginOutput.getLoginReturn().getTotalLocationCount());
                                        // Each format is written only when the server sends one,
                                        // so a value stored by an earlier login remains otherwise.
                                        if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getDateDisplayFormat())) {
                                            mPrefsMgr.setString("And_DateFormat", lLoginOutput.getLoginReturn().getDateDisplayFormat());
                                        }

                                        if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getTimeDisplayFormat())) {
                                            mPrefsMgr.setString("And_TimeFormat", lLoginOutput.getLoginReturn().getTimeDisplayFormat());
                                        }

                                        if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getDateTimeDisplayFormat())) {
                                            mPrefsMgr.setString("And_DateTimeFormat", lLoginOutput.getLoginReturn().getDateTimeDisplayFormat());
                                        }

                                        if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getAnd_DateTimeMerFormat())) {
                                            mPrefsMgr.setString("And_DateTimeMerFormat", lLoginOutput.getLoginReturn().getAnd_DateTimeMerFormat());
                                        }

                                        if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getAnd_DateTimeUTCFormat())) {
                                            mPrefsMgr.setString("And_DateTimeUTCFormat", lLoginOutput.getLoginReturn().getAnd_DateTimeUTCFormat());
                                        }

                                        mPrefsMgr.setString("IsSingleShop", lLoginOutput.getLoginReturn().getIsSingleShop());
                                        mPrefsMgr.setString("ShopAddress", lLoginOutput.getLoginReturn().getShopAddress());
                                        mPrefsMgr.setString("Listtype", lLoginOutput.getLoginReturn().getListtype());
                                        mPrefsMgr.setString("WebURL", lLoginOutput.getLoginReturn().getWebURL());
                                        mPrefsMgr.setString("StartDay", lLoginOutput.getLoginReturn().getStartDay());
                                        mPrefsMgr.setString("Modified_Date", lLoginOutput.getLoginReturn().getModified_Date());
                                        // Marks the session as logged in before OTP checks;
                                        // storeInPref sets it again once a verified login
                                        // completes.
                                        mPrefsMgr.setString("LOGOUTSession", "login");

                                        // An empty image is stored as a single space rather than
                                        // left over from a previous login.
                                        if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getProfileImage())) {
                                            mPrefsMgr.setString("profilelogo", lLoginOutput.getLoginReturn().getProfileImage());
                                        } else {
                                            mPrefsMgr.setString("profilelogo", " ");
                                        }

                                        if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getBackgroundImage())) {
                                            mPrefsMgr.setString("BackgroundImage", lLoginOutput.getLoginReturn().getBackgroundImage());
                                            // Also kept in a static field so screens already
                                            // created can read the background without going to
                                            // preferences.
                                            Constants.mBackground_Source = lLoginOutput.getLoginReturn().getBackgroundImage();
                                        }
                                        // The trimmed username as sent with the request, with
                                        // spaces already removed by SigninFunction.
                                        mPrefsMgr.setString("USER", mInput.getUserName().trim());

                                        // The name goes into the Constants.LOGIN file only when
                                        // LoginDetails reports remember-me.
                                        if (LoginDetails.isRememberMe()) {
                                            sharedPreferences.putString("name", mInput.getUserName().trim());
                                        }
                                        // commit writes synchronously, so the name is on disk
                                        // before storeInPref may leave this screen.
                                        sharedPreferences.commit();

                                        // Decides between the OTP flow and finishing the login,
                                        // based on the verification flag.
                                        storeInPref(lLoginOutput);
                                    } else if (get_Count > 1) {
                                        mPrefsMgr.setString("Emailaddress", lLoginOutput.getLoginReturn().getEmailID());
                                        Load_Multiple_Shop(lLoginOutput);
                                    }
                                } else {
                                    // The server's display message is used as a preference key,
                                    // and the localized text stored under it becomes the toast; an
                                    // unknown key shows a blank space.
                                    ShowToast(mPrefsMgr.getString(lLoginOutput.getServerMsg().getDisplayMsg(), " "));

                                }

                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Runs after every non-null and null body alike, including when the catch
                    // block ran.
                    mProgress.dismiss();
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LoginOutput> call, Throwable t) {
                mProgress.dismiss();
                // Network or parsing failures show the localized "validationfailed" message.
                ShowToast(mPrefsMgr.getString("validationfailed", ""));
            }
        });
    }

    //<---------------------Load Multiple Shop Locations----------------------------/>
    public void Load_Multiple_Shop(LoginOutput lLoginOutput) {
        // Shop chooser built from the multipleshop_view layout; a row click comes back through
        // onMethodCallback.
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(getActivity());
        View aView = View.inflate(getActivity(), R.layout.multipleshop_view, null);
        aBuilder.setView(aView);

        TextView MBack = aView.findViewById(R.id.btn_cancel);
        MBack.setText(mPrefsMgr.getString("Cancel", " "));
        RecyclerView m_RecyleView = aView.findViewById(R.id.shoplocationlist);
        // The list rows are laid out vertically with a larger item cache and drawing cache for
        // smoother scrolling.
        m_RecyleView.setHasFixedSize(true);
        m_RecyleView.setItemViewCacheSize(20);
        m_RecyleView.setDrawingCacheEnabled(true);
        m_RecyleView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        m_RecyleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Stored in a field so onMethodCallback can close it after a shop is chosen.
        mAlertDialog_Customers = aBuilder.create();
        mAlertDialog_Customers.show();
        // Replaces the field before the adapter is built, so positions reported to
        // onMethodCallback index this same list.
        mCustomerShopList = lLoginOutput.getLoginReturn().getCustomerList();
        m_RecyleView.setAdapter(new Shop_List_Adapter(getActivity(), mCustomerShopList, this));
        // Cancel only closes the chooser; nothing is stored and the user stays on the login
        // screen.
        MBack.setOnClickListener(v -> {
            mAlertDialog_Customers.dismiss();
        });

    }
    //<---------------Mobile Number Redirection Call---------------------------/>

    private void OTP_Redirect_Call() {
        // Callers store "Mobile" and set mCountry_code just before calling this; the password is
        // carried into the dialog only for a later retry.
        String mobile = LoginDetails.getMobile();
        LoadWith_CountryCode(mobile,mPasswordEdt.getText().toString());
    }

    // Sends the OTP request for the current customer; lpass is not part of the request and is only
    // handed back to LoadWith_CountryCode when the server answers INVALID.
    private void Load_Api_Result(final String lpass) {
        mProgress.show();
        Send_Otp_Input sendOtpInput = new Send_Otp_Input();
        // The customer SK and mobile come from LoginDetails, which callers populate before the
        // country-code dialog opens.
        sendOtpInput.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        sendOtpInput.setNewMobileNo(LoginDetails.getMobile());
        sendOtpInput.setOTPOption("SMS");
        // The country code chosen by LoadWith_CountryCode: the customer's code, then the shop's,
        // then the SIM country.
        sendOtpInput.setCountryCode(mCountry_code);
        sendOtpInput.setNeedLangaugeLabel("Y");
        Call<Send_Otp_Output> tOtp_output = CommonCheck.GetServicesUpgrade().SendOTP(sendOtpInput);
        tOtp_output.enqueue(new Callback<Send_Otp_Output>() {
            @Override
            public void onResponse(Call<Send_Otp_Output> call, Response<Send_Otp_Output> response) {
                if (response.code() == 200) {
                    Send_Otp_Output aSend_Otp_Output = response.body();
                    if (aSend_Otp_Output != null) {
                        if (aSend_Otp_Output.getServerMsg().getMsg() != null) {
                            // The message is matched without regard to case against three known
                            // outcomes; any other text shows nothing and just dismisses the HUD.
                            if (aSend_Otp_Output.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                // The country code that worked is stored so later screens can
                                // reuse it.
                                mPrefsMgr.setString("CountryCode", mCountry_code);
                                String lotp = aSend_Otp_Output.getOTP();
                                Intent aIntent = new Intent(getActivity(), OTPPage.class);
                                // The OTP from the response is passed to OTPPage as the "otp"
                                // extra.
                                aIntent.putExtra("otp", lotp);
                                startActivity(aIntent);
                            } else if (aSend_Otp_Output.getServerMsg().getMsg().equalsIgnoreCase("INVALID")) {
                                // An INVALID answer reopens the same dialog with the same number,
                                // so the user can confirm again or cancel.
                                LoadWith_CountryCode(LoginDetails.getMobile(),lpass);
                            } else if (aSend_Otp_Output.getServerMsg().getMsg().equalsIgnoreCase("FAILED")) {
                                // A FAILED answer shows the localized string stored under the
                                // "loading" key.
                                ShowToast(mPrefsMgr.getString("loading", ""));
                            }
                        } else {
                            ShowToast(mPrefsMgr.getString("validationfailed", ""));
                        }

                    } else {
                        mProgress.dismiss();
                        ShowToast(mPrefsMgr.getString("validationfailed", ""));
                    }
                    // Reached for every non-null body, so the HUD closes whichever outcome branch
                    // ran.
                    mProgress.dismiss();
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Send_Otp_Output> call, Throwable t) {
                mProgress.dismiss();
                ShowToast(mPrefsMgr.getString("validationfailed", ""));
            }
        });

    }

    // Confirmation dialog shown before an OTP is sent, displaying the masked mobile and/or masked
    // email the code will go to.
    private void LoadWith_CountryCode(String lnumber, final String lpass) {
        final Dialog aDialog = new Dialog(getActivity());
        // No title bar; the header text comes from the layout's own header view.
        aDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        aDialog.setContentView(R.layout.login_country);
        TextView mheadertitle = aDialog.findViewById(R.id.header);
        TextView mnumber = aDialog.findViewById(R.id.emailid);
        TextView mcancel = aDialog.findViewById(R.id.cancelview);
        TextView msubmit = aDialog.findViewById(R.id.submit);
        mcancel.setOnClickListener(v1 -> aDialog.dismiss());

        mheadertitle.setText(mPrefsMgr.getString("otp_request", " "));
        mcancel.setText(mPrefsMgr.getString("Cancel", " "));
        msubmit.setText(mPrefsMgr.getString("Ok", " "));

        // Picks the country code in order: the value already set, then the shop's code, then the
        // SIM's country.
        if (!TextUtils.isEmpty(mCountry_code)) {
            mCountry_code = mCountry_code;
        } else if (!TextUtils.isEmpty(mShopCountry_Code)) {
            mCountry_code = mShopCountry_Code;
        } else {
            // Used only when neither the customer nor the shop supplied a country code.
            TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // The SIM's ISO country code is upper-cased, for example "in" becomes "IN"; if the
                // service is missing, the previous mCountry_codename (initially null) is used.
                mCountry_codename = tm.getSimCountryIso().toUpperCase();
            }
            mCountry_code = mCountry_codename;
        }

        // Masks the number when there is one; with only an email, the email branch below is used,
        // and with neither, the text view keeps its layout text.
        if (!TextUtils.isEmpty(lnumber)) {
            int length = lnumber.length();
            String last4CHR = lnumber,edit_number = null;
            // A number of 10 or more characters is cut to its last four, so "9876543210" shows as
            // "XXXXXX 3210"; shorter numbers appear whole after the "XXXXXX " prefix.
            if (length >= 10) {
                last4CHR= lnumber.substring(lnumber.length()-4);
            } else if (length > 5 && length < 6 ) {
                last4CHR = lnumber.substring(1,4);
            }
            edit_number = "XXXXXX "+last4CHR;
            String edit_str = mPrefsMgr.getString("one_time_pin_mobile", " ");
            // The localized template carries a "$$$$" placeholder that the masked number replaces.
            String get = edit_str.replace("$$$$",edit_number);



            // When an email is also on file, the masked email is appended after the localized
            // "and_email" text so both targets are shown.
            if (!TextUtils.isEmpty(LoginDetails.getEMail())) {
                String mobile_mask = null;
                 mobile_mask = LoginDetails.getEMail();
                // Masks the email by replacing with "*" each character that the pattern matches,
                // keeping the characters the pattern leaves out.
                String last4Char1 = mobile_mask.replaceAll("(?<=.)[^@](?=[^@]*?@)|(?:(?<=@.)|(?!^)\\G(?=[^@]*$)).(?=.*\\.)", "*");
                String log_str = get+" "+mPrefsMgr.getString("and_email",  " ")+" "+last4Char1;
                // Parsed as HTML so markup inside the localized templates is rendered, not shown
                // as tags.
                mnumber.setText(Html.fromHtml(log_str));
            }else
            {
                mnumber.setText(Html.fromHtml(get));
            }
        }else if (!TextUtils.isEmpty(LoginDetails.getEMail())){
            String last4Char = null,log_str = null;
            String make_str = mPrefsMgr.getString("one_time_pin_email", " ");
            last4Char = LoginDetails.getEMail();
            String last4Char1 = last4Char.replaceAll("(?<=.)[^@](?=[^@]*?@)|(?:(?<=@.)|(?!^)\\G(?=[^@]*$)).(?=.*\\.)", "*");
             log_str = make_str+last4Char1;
            mnumber.setText(Html.fromHtml(log_str));

        }

        // Submit closes this dialog before the OTP request starts, so an INVALID answer can open a
        // fresh one.
        msubmit.setOnClickListener(v -> {
            aDialog.dismiss();
            Load_Api_Result(lpass);
        });

        // Clears the default window background so only the layout's own background shows.
        aDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        aDialog.show();
    }

    //<------------------------Storing values in Preference------------------------->
    private void storeInPref(LoginOutput lLoginOutput) {
        // Called only from Login_ValidCheck's single-customer branch, after the message has been
        // compared without regard to case.
        String getMsg = lLoginOutput.getServerMsg().getMsg();
        switch (getMsg) {
            case "SUCCESS":
                mPrefsMgr = PreferenceManager.getInstance();
                // An empty verification flag is handled like "N": contact details are stored and
                // the OTP flow starts instead of completing the login.
                if (TextUtils.isEmpty(lLoginOutput.getLoginReturn().getIsOTPVerified())) {
                    // Remember-me is cleared while the account is still unverified.
                    mPrefsMgr.setBoolean("RememberMe", false);
                    mPrefsMgr.setInt("CustomerSK", Integer.parseInt(lLoginOutput.getLoginReturn().getCustomerSK()));
                    mPrefsMgr.setString("Mobile", lLoginOutput.getLoginReturn().getMobileNo());
                    mPrefsMgr.setString("Emailaddress", lLoginOutput.getLoginReturn().getEmailID());
                    // Both country codes are kept in fields for LoadWith_CountryCode, which
                    // prefers the customer's code and falls back to the shop's.
                    mCountry_code = lLoginOutput.getLoginReturn().getCountryCode();
                    mShopCountry_Code = lLoginOutput.getLoginReturn().getShopcountryCode();
                    // Without a mobile or an email no OTP can be sent, so the shop name goes into
                    // the "$$$$" slot of the localized message and the flow stops here.
                    if (TextUtils.isEmpty(lLoginOutput.getLoginReturn().getMobileNo()) && TextUtils.isEmpty(lLoginOutput.getLoginReturn().getEmailID())) {
                        String Get = mPrefsMgr.getString("shop_reg_mob_email", " ").replace("$$$$", lLoginOutput.getLoginReturn().getShopName());
                        ShowToast(Get);
                        return;
                    }
                    // Opens the country-code confirmation that leads to the OTP request.
                    OTP_Redirect_Call();
                } else if (lLoginOutput.getLoginReturn().getIsOTPVerified().equalsIgnoreCase("N")) {
                    mPrefsMgr.setBoolean("RememberMe", false);
                    mPrefsMgr.setInt("CustomerSK", Integer.parseInt(lLoginOutput.getLoginReturn().getCustomerSK()));
                    mPrefsMgr.setString("Mobile", lLoginOutput.getLoginReturn().getMobileNo());
                    mPrefsMgr.setString("Emailaddress", lLoginOutput.getLoginReturn().getEmailID());
                    mCountry_code = lLoginOutput.getLoginReturn().getCountryCode();
                    mShopCountry_Code = lLoginOutput.getLoginReturn().getShopcountryCode();
                    if (TextUtils.isEmpty(lLoginOutput.getLoginReturn().getMobileNo()) && TextUtils.isEmpty(lLoginOutput.getLoginReturn().getEmailID())) {
                        String Get = mPrefsMgr.getString("shop_reg_mob_email", " ").replace("$$$$", lLoginOutput.getLoginReturn().getShopName());
                        ShowToast(Get);
                        return;
                    }
                    OTP_Redirect_Call();
                } else {
                    // Verified account: every session, theme and unit setting the later screens
                    // read is stored, then Login_Success navigates away.
                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getLocaleCode())) {
                        mPrefsMgr.setString("LocaleCode", lLoginOutput.getLoginReturn().getLocaleCode());
                    } else {
                        mPrefsMgr.setString("LocaleCode", " ");
                    }

                    // A color is accepted only when it is exactly 7 characters and starts with
                    // "#", so "#1A2B3C" is stored while "#FFF" or "1A2B3C" are not; this one has
                    // no default, so an earlier value remains.
                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getHomeBGColor()) && lLoginOutput.getLoginReturn().getHomeBGColor().length() == 7 && lLoginOutput.getLoginReturn().getHomeBGColor().startsWith("#")) {
                        mPrefsMgr.setString("HOMEBGCOLOR", lLoginOutput.getLoginReturn().getHomeBGColor());
                    }

                    // Integer.parseInt throws on a null or non-numeric SK; the exception
                    // propagates into Login_ValidCheck's catch block.
                    mPrefsMgr.setInt("ShopCustomerSK", Integer.parseInt(lLoginOutput.getLoginReturn().getShopSK()));
                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getPreferredLocation())) {
                        mPrefsMgr.setString("PreferredLocation", lLoginOutput.getLoginReturn().getPreferredLocation());
                    } else {
                        // An empty string is stored when no location is sent; Login_Success treats
                        // that, and a single space, as no preferred location.
                        mPrefsMgr.setString("PreferredLocation", "");
                    }
                    mPrefsMgr.setInt("CustomerSK", Integer.parseInt(lLoginOutput.getLoginReturn().getCustomerSK()));
                    // String concatenation turns a missing name part into the text "null", so
                    // "Ann" with no last name becomes "Ann null".
                    String NAME = lLoginOutput.getLoginReturn().getFirstName() + " " + lLoginOutput.getLoginReturn().getLastName();
                    mPrefsMgr.setString("Name", NAME);
                    mPrefsMgr.setString("Customerid", lLoginOutput.getLoginReturn().getCustomerID());
                    mPrefsMgr.setString("Mobile", lLoginOutput.getLoginReturn().getMobileNo());
                    // The date and time formats fall back to "MM-dd-yyyy" and "HH:mm" when the
                    // server sends none.
                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getDateDisplayFormat())) {
                        mPrefsMgr.setString("DateDisplayFormat", lLoginOutput.getLoginReturn().getDateDisplayFormat());
                    } else {
                        mPrefsMgr.setString("DateDisplayFormat", "MM-dd-yyyy");
                    }

                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getTimeDisplayFormat())) {
                        mPrefsMgr.setString("TimeDisplayFormat", lLoginOutput.getLoginReturn().getTimeDisplayFormat());
                    } else {
                        mPrefsMgr.setString("TimeDisplayFormat", "HH:mm");
                    }

                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getAppName())) {
                        mPrefsMgr.setString("AppName", lLoginOutput.getLoginReturn().getAppName());
                    } else {
                        mPrefsMgr.setString("AppName", " ");
                    }

                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getHomeBGColor()) && lLoginOutput.getLoginReturn().getHomeBGColor().length() == 7 && lLoginOutput.getLoginReturn().getHomeBGColor().startsWith("#")) {
                        mPrefsMgr.setString("HOMEBGCOLOR", lLoginOutput.getLoginReturn().getHomeBGColor());
                    }

                    // From here on, each theme color that passes the 7-character "#" check is
                    // stored, and otherwise a fixed default is written (a single space for the
                    // status bar colors).
                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getTabFontColor()) && lLoginOutput.getLoginReturn().getTabFontColor().length() == 7 && lLoginOutput.getLoginReturn().getTabFontColor().startsWith("#")) {
                        mPrefsMgr.setString("TabFontColor", lLoginOutput.getLoginReturn().getTabFontColor());
                    } else {
                        mPrefsMgr.setString("TabFontColor", "#FFFFFF");
                    }

                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getTitleTextColor()) && lLoginOutput.getLoginReturn().getTitleTextColor().length() == 7 && lLoginOutput.getLoginReturn().getTitleTextColor().startsWith("#")) {
                        mPrefsMgr.setString("TitleTextColor", lLoginOutput.getLoginReturn().getTitleTextColor());
                    } else {
                        mPrefsMgr.setString("TitleTextColor", "#4d4d4d");
                    }

                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getSubTitleTextColor()) && lLoginOutput.getLoginReturn().getSubTitleTextColor().length() == 7 && lLoginOutput.getLoginReturn().getSubTitleTextColor().startsWith("#")) {
                        mPrefsMgr.setString("SubTitleTextColor", lLoginOutput.getLoginReturn().getSubTitleTextColor());
                    } else {
                        mPrefsMgr.setString("SubTitleTextColor", "#000000");
                    }

                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getButtonBGColor()) && lLoginOutput.getLoginReturn().getButtonBGColor().length() == 7 && lLoginOutput.getLoginReturn().getButtonBGColor().startsWith("#")) {
                        mPrefsMgr.setString("ButtonBGColor", lLoginOutput.getLoginReturn().getButtonBGColor());
                    } else {
                        mPrefsMgr.setString("ButtonBGColor", "#68B4DD");
                    }

                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getButtonTextColor()) && lLoginOutput.getLoginReturn().getButtonTextColor().length() == 7 && lLoginOutput.getLoginReturn().getButtonTextColor().startsWith("#")) {
                        mPrefsMgr.setString("ButtonTextColor", lLoginOutput.getLoginReturn().getButtonTextColor());
                    } else {
                        mPrefsMgr.setString("ButtonTextColor", "#ffffff");
                    }

                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getIconColor()) && lLoginOutput.getLoginReturn().getIconColor().length() == 7 && lLoginOutput.getLoginReturn().getIconColor().startsWith("#")) {
                        mPrefsMgr.setString("IconColor", lLoginOutput.getLoginReturn().getIconColor());
                    } else {
                        mPrefsMgr.setString("IconColor", "#ffffff");
                    }
                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getTapHighLightedColor()) && lLoginOutput.getLoginReturn().getTapHighLightedColor().length() == 7 && lLoginOutput.getLoginReturn().getTapHighLightedColor().startsWith("#")) {
                        mPrefsMgr.setString("TapHighLightedColor", lLoginOutput.getLoginReturn().getTapHighLightedColor());
                    } else {
                        mPrefsMgr.setString("TapHighLightedColor", "#d18f25");
                    }

                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getStatusBarBGColor()) && lLoginOutput.getLoginReturn().getStatusBarBGColor().length() == 7 && lLoginOutput.getLoginReturn().getStatusBarBGColor().startsWith("#")) {
                        mPrefsMgr.setString("StatusBarBGColor", lLoginOutput.getLoginReturn().getStatusBarBGColor());
                    } else {
                        mPrefsMgr.setString("StatusBarBGColor", " ");
                    }
                    // The length and volume units, and the length unit code, are written only when
                    // present, so earlier values persist otherwise; the volume unit code falls
                    // back to a single space.
                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getLengthUnit())) {
                        mPrefsMgr.setString("LengthUnit", lLoginOutput.getLoginReturn().getLengthUnit());
                    }

                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getVolumeUnit())) {
                        mPrefsMgr.setString("VolumeUnit", lLoginOutput.getLoginReturn().getVolumeUnit());
                    }
                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getLengthUnitCode())) {
                        mPrefsMgr.setString("LengthUnitCode", lLoginOutput.getLoginReturn().getLengthUnitCode());
                    }

                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getVolumeUnitCode())) {
                        mPrefsMgr.setString("VolumeUnitCode", lLoginOutput.getLoginReturn().getVolumeUnitCode());
                    } else {
                        mPrefsMgr.setString("VolumeUnitCode", " ");
                    }

                    // Only "y" or "Y" counts as subscribed; empty or any other value stores false.
                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getIsVVSubscribed()) && lLoginOutput.getLoginReturn().getIsVVSubscribed().equalsIgnoreCase("y")) {
                        mPrefsMgr.setBoolean("IsVVSubscribed", true);
                    } else {
                        mPrefsMgr.setBoolean("IsVVSubscribed", false);
                    }

                    // Both branches store true, so the tools flag is true after every verified
                    // login.
                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getAppToolsEnabled()) && lLoginOutput.getLoginReturn().getAppToolsEnabled().equalsIgnoreCase("y")) {
                        mPrefsMgr.setBoolean("ToolsShow_Hide", true);
                    } else {
                        mPrefsMgr.setBoolean("ToolsShow_Hide", true);
                    }
                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getTopStatusBarBGColor()) && lLoginOutput.getLoginReturn().getTopStatusBarBGColor().length() == 7 && lLoginOutput.getLoginReturn().getTopStatusBarBGColor().startsWith("#")) {
                        mPrefsMgr.setString("TopStatusBarBGColor", lLoginOutput.getLoginReturn().getTopStatusBarBGColor());
                    } else {
                        mPrefsMgr.setString("TopStatusBarBGColor", " ");
                    }

                    if (!TextUtils.isEmpty(lLoginOutput.getLoginReturn().getMobileStatusBar()) && lLoginOutput.getLoginReturn().getMobileStatusBar().length() == 7 && lLoginOutput.getLoginReturn().getMobileStatusBar().startsWith("#")) {
                        mPrefsMgr.setString("MobileStatusBar", lLoginOutput.getLoginReturn().getMobileStatusBar());
                    } else {
                        mPrefsMgr.setString("MobileStatusBar", " ");
                    }
                    // Shop name, logo and session state are written last, just before navigation.
                    mPrefsMgr.setString("ShopName", lLoginOutput.getLoginReturn().getShopName());
                    mPrefsMgr.setString("Logo", lLoginOutput.getLoginReturn().getLogo());
                    mPrefsMgr.setString("LOGOUTSession", "login");
                    // Finishes the login and leaves this screen; reached only on the verified
                    // branch.
                    Login_Success();
                }
                break;
        }
    }

    private void Login_Success() {
        // The switch on this screen, not the server, decides the stored remember-me value.
        mPrefsMgr.setBoolean("RememberMe", mRemember_meSwitch.isChecked());
        // With remember-me on, the trimmed text of the field is saved as "LoginID" so Variableinit
        // can restore it next time; otherwise any saved ID is cleared.
        if (mRemember_meSwitch.isChecked()) {
            mPrefsMgr.setString("LoginID", mUsernameEdt.getText().toString().trim());
        } else {
            mPrefsMgr.setString("LoginID", "");
        }
        // Records that registration or login completed for the screens that follow.
        mPrefsMgr.setString("regstatus", "Success");

        // Resets the shared tab state so the main screen opens on its first tab and reloads in
        // onResume.
        Constants.DynamicTabPos = 0;
        Constants.Dynamic_Tabclick = false;
        Constants.mMainactivity_onResume = true;
        //Check the Location value, If not means display the Location Page
        String mLocation = LoginDetails.GetPreferredLocation();
        // A preferred location that is empty or a single space sends the user to location setup
        // first; otherwise the main screen opens.
        if (TextUtils.isEmpty(mLocation) || mLocation.equalsIgnoreCase(" ")) {
            startActivity(new Intent(getActivity(), ConfigurePreferred_location.class));
            // The host activity is finished in both branches so back does not return to the login
            // screen.
            getActivity().finish();
        } else {
            // Tab state is reset again just before the main screen starts.
            Constants.mTab_Loading = 0;
            Constants.mTab_Click = false;
            Constants.mMainactivity_onResume = true;
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();
        }

    }

    // Formats with a 4-digit year and 24-hour clock using the default locale and time zone; a new
    // formatter is built per call.
    public String dateChanged(Date date) {
        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return parseFormat.format(date);

    }

    // The reset request is sent twice in the multi-customer flow: first with a null SK to learn
    // how many customers share the username, then with the SK of the customer who passed
    // verification.
    private void Process_ResetPassword(String get_customersk,String get_shopsk,String get_username) {
        mProgress.show();
        Forgotpassword_Request request = new Forgotpassword_Request();
        request.setParentShopSK(get_shopsk);
        // Null on the first call; on the second it is the chosen customer's SK, which leads the
        // server to answer for that single account.
        request.setCustomerSK(get_customersk);
        request.setUserName(get_username);
        request.setNeedLangaugeLabel("Y");
        Call<ForgotPassword_Response> tForgotPassword_Response = CommonCheck.GetServicesUpgrade().GetForgotpassword(request);
        tForgotPassword_Response.enqueue(new Callback<ForgotPassword_Response>() {
            @Override
            public void onResponse(Call<ForgotPassword_Response> call, Response<ForgotPassword_Response> response) {
                // The HUD is dismissed first so a following toast or chooser is not covered.
                if (response.code() == 200) {
                    mProgress.dismiss();
                    ForgotPassword_Response aForgotPassword_Response = response.body();

                    if (aForgotPassword_Response != null && aForgotPassword_Response.getServerMsg() != null && !TextUtils.isEmpty(aForgotPassword_Response.getServerMsg().getMsg())) {
                        if (aForgotPassword_Response.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            // The count arrives as text: "1" shows the server's localized result,
                            // anything above 1 opens the chooser, and an empty count means no
                            // customer was found.
                            String GetCount = aForgotPassword_Response.getForgotPassword().getCustomerCount();
                            if (!TextUtils.isEmpty(GetCount)) {
                                // With one customer the server's display message is used as a
                                // preference key, and the localized text stored under it becomes
                                // the toast.
                                if (GetCount.equalsIgnoreCase("1")) {
                                    ShowToast(mPrefsMgr.getString(aForgotPassword_Response.getServerMsg().getDisplayMsg(), " "));
                                } else if(Integer.parseInt(GetCount) > 1)
                                {
                                    // A numeric count above 1 opens the identify-yourself chooser.
                                    Load_ForgotDialog(aForgotPassword_Response);
                                }
                            }else
                            {
                                // The same localized "customer_not_found" text is shown for an
                                // empty count and for a FAILED message.
                                ShowToast(mPrefsMgr.getString("customer_not_found", " "));
                            }
                        }else if(aForgotPassword_Response.getServerMsg().getMsg().equalsIgnoreCase("FAILED"))
                        {
                            ShowToast(mPrefsMgr.getString("customer_not_found", " "));
                        }
                    }
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ForgotPassword_Response> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }
    // Builds the forgot-password chooser from the shop-chooser layout, with its title made
    // visible; a row click comes back through ForgotOnclick.
    private void Load_ForgotDialog(ForgotPassword_Response aForgotPassword_Response) {
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(getActivity());
        // Reuses the multipleshop_view layout, so its title view stays hidden unless it is shown
        // explicitly as here.
        View aView = View.inflate(getActivity(), R.layout.multipleshop_view, null);
        TextView mtitle =  aView.findViewById(R.id.title);
        mtitle.setText(mPrefsMgr.getString("Identify_Yourself", " "));
        mtitle.setVisibility(View.VISIBLE);
        aBuilder.setView(aView);

        TextView MBack = aView.findViewById(R.id.btn_cancel);
        MBack.setText(mPrefsMgr.getString("Cancel", " "));
        RecyclerView m_RecyleView = aView.findViewById(R.id.shoplocationlist);
        m_RecyleView.setHasFixedSize(true);
        m_RecyleView.setItemViewCacheSize(20);
        m_RecyleView.setDrawingCacheEnabled(true);
        m_RecyleView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        m_RecyleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAlertDialog_Forgot = aBuilder.create();
        mAlertDialog_Forgot.show();
        // Replaces the field before building the adapter, so ForgotOnclick positions index this
        // list.
        mForgotCustomers = aForgotPassword_Response.getForgotPassword().getCustomerList();
        // This fragment is passed as the ForgotOnclick listener.
        m_RecyleView.setAdapter(new ListForgotCustomer_Adapter(getActivity(), mForgotCustomers, this));
        MBack.setOnClickListener(v -> {
            mAlertDialog_Forgot.dismiss();
        });
    }

    // Every message in this class goes through this helper with the same fixed flag.
    private void ShowToast(String message) {
        AppUtils.showToast(getActivity(), message, true);
    }

    // Only hides the keyboard when a view currently has focus, because the window token comes from
    // that view.
    private void Hide_Softkeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
        }
    }

    @Override
    public void ForgotOnclick(int mPosition) {
        String mobile_no = mForgotCustomers.get(mPosition).getMobileNo();
        String email_id  = mForgotCustomers.get(mPosition).getEmailID();
        // The AllowSMS flag decides whether the mobile can be used: "N" limits verification to
        // email.
        String allow = mForgotCustomers.get(mPosition).getAllowSMS();

        // A customer with no mobile and no email, or with no email while SMS is not allowed, has
        // no usable contact; the chooser stays open with a toast naming the shop.
        if (TextUtils.isEmpty(mobile_no) && TextUtils.isEmpty(email_id) ) {
            String message = mPrefsMgr.getString("shop_reg_mob_email", " ").replace("$$$$",mForgotCustomers.get(mPosition).getShopName());
            ShowToast(message);
        }else if (TextUtils.isEmpty(email_id) && "N".equalsIgnoreCase(allow))
        {
            String message = mPrefsMgr.getString("shop_reg_mob_email", " ").replace("$$$$",mForgotCustomers.get(mPosition).getShopName());
            ShowToast(message);
        } else
        {
            // Closes the chooser before the verification dialog opens.
            mAlertDialog_Forgot.dismiss();
            AlertDialog.Builder aBuilder = new AlertDialog.Builder(getActivity());
            View aView = View.inflate(getActivity(), R.layout.alertforgotpass, null);
            aBuilder.setView(aView);
            TextView mInfo,mHeaderTitle,mCancel,mVerify;
            EditText mNumberEdt;


            mInfo = aView.findViewById(R.id.content);
            mHeaderTitle = aView.findViewById(R.id.headertitle);
            mNumberEdt = aView.findViewById(R.id.mobilenumber);
            mCancel = aView.findViewById(R.id.cancel);
            mVerify = aView.findViewById(R.id.verify);


            // make_final collects the explanation text shown in the dialog, and last4CHR starts as
            // the full number.
            String make_final = null;
            String last4CHR = mobile_no,str1 = null;
            // Numbers of 10 or more characters show only their last four, for example "9876543210"
            // becomes "3210".
            if (mobile_no != null && mobile_no.length() >= 10) {
                last4CHR= mobile_no.substring(mobile_no.length()-4);
            } else if (mobile_no != null && mobile_no.length() > 5 && mobile_no.length() < 6 ) {
                last4CHR= mobile_no.substring(mobile_no.length()-4);
            }
            // With an empty AllowSMS value none of the branches below run, so make_final stays
            // null.
            if (!TextUtils.isEmpty(allow))
            {
                // SMS not allowed: the dialog asks for the email, whose masked form goes into the
                // "$$$$" slot of the localized text after the capitalized customer name.
                if (allow.equalsIgnoreCase("N")) {
                    if (!TextUtils.isEmpty(email_id)) {
                        mNumberEdt.setHint(mPrefsMgr.getString("Email", " "));
                        mHeaderTitle.setText(mPrefsMgr.getString("Verify_Email", " "));
                        String last4Char1 = email_id.replaceAll("(?<=.)[^@](?=[^@]*?@)|(?:(?<=@.)|(?!^)\\G(?=[^@]*$)).(?=.*\\.)", "*");
                        str1 = mPrefsMgr.getString("receive_pass_email_one", " ").replace("$$$$", last4Char1);
                        make_final = WordUtils.capitalize(mForgotCustomers.get(mPosition).getCustomerName()) + " " + str1;
                    }
                }else {
                    // SMS allowed and a number is present: the masked number is shown, and when an
                    // email also exists the masked email is appended and the titles switch to the
                    // number-or-email wording.
                    if (!TextUtils.isEmpty(last4CHR)) {
                        str1 = mPrefsMgr.getString("receive_pass_mobile", " ").replace("$$$$",last4CHR);
                        make_final = WordUtils.capitalize(mForgotCustomers.get(mPosition).getCustomerName()) + " " + str1;
                        mHeaderTitle.setText(mPrefsMgr.getString("Verify_Number", " "));
                        mNumberEdt.setHint(mPrefsMgr.getString("Mobile_Number", " "));
                        // Reads the email from the list again; it is the same value held in
                        // email_id.
                        if (!TextUtils.isEmpty(mForgotCustomers.get(mPosition).getEmailID())) {
                            String last4Char1 = email_id.replaceAll("(?<=.)[^@](?=[^@]*?@)|(?:(?<=@.)|(?!^)\\G(?=[^@]*$)).(?=.*\\.)", "*");
                            String for_and = mPrefsMgr.getString("receive_and_email_one", " ");
                            for_and = for_and.replace("$$$$",last4Char1);
                            make_final = make_final+" "+for_and;
                            mHeaderTitle.setText(mPrefsMgr.getString("Verify_Number_Email", " "));
                            mNumberEdt.setHint(mPrefsMgr.getString("Verify_Number_Email", " "));
                        }
                    } else {
                        mNumberEdt.setHint(mPrefsMgr.getString("Email", " "));
                        mHeaderTitle.setText(mPrefsMgr.getString("Verify_Email", " "));
                        String last4Char1 = email_id.replaceAll("(?<=.)[^@](?=[^@]*?@)|(?:(?<=@.)|(?!^)\\G(?=[^@]*$)).(?=.*\\.)", "*");
                        str1 = mPrefsMgr.getString("receive_pass_email_one", " ").replace("$$$$", last4Char1);
                        make_final = WordUtils.capitalize(mForgotCustomers.get(mPosition).getCustomerName()) + " " + str1;
                    }
                }
            }
            // Rendered as HTML so markup in the localized templates shows as formatting.
            mInfo.setText(Html.fromHtml(make_final));

            // Built after the views are filled so the dialog opens with its final texts.
            AlertDialog Adialog = aBuilder.create();
            Adialog.show();
            mCancel.setOnClickListener(v -> {
                Adialog.dismiss();
            });
            mCancel.setText(mPrefsMgr.getString("Cancel", " "));
            mVerify.setText(mPrefsMgr.getString("Verify", " "));

            // A copy of allow that the verify listener below captures.
            String finalAllow = allow;
            // Verifies the typed value against the selected customer's stored mobile or email and,
            // on a match, resends the reset request with that customer's SK and the username
            // captured earlier.
            mVerify.setOnClickListener(v -> {
                String get_value = mNumberEdt.getText().toString();
                String final_mob = mForgotCustomers.get(mPosition).getMobileNo();
                String final_email = mForgotCustomers.get(mPosition).getEmailID();
                // Nothing happens on verify when AllowSMS is empty.
                if (!TextUtils.isEmpty(finalAllow)) {
                    // "Y" with an email on file accepts either value: input with "@" is compared
                    // to the email without regard to case, and other input to the mobile.
                    if (finalAllow.equalsIgnoreCase("Y")) {
                        if (!TextUtils.isEmpty(final_email)) {
                            if (TextUtils.isEmpty(get_value)) {
                                ShowToast(mPrefsMgr.getString("Enter_Email_mobile", " "));
                            }else if (get_value.contains("@"))
                            {
                                if (get_value.equalsIgnoreCase(final_email))
                                {
                                    Adialog.dismiss();
                                    Process_ResetPassword(mForgotCustomers.get(mPosition).getCustomerSK(),"221",mForgotUsername);
                                }else
                                {
                                    ShowToast(mPrefsMgr.getString("Email_not_registered", " "));
                                }
                            }else if (!get_value.contains("@"))
                            {
                                // Input made only of letters is rejected as an invalid email,
                                // since it has no "@" and cannot be a number.
                                if (Pattern.matches("[a-zA-Z]+", get_value) ) {
                                    ShowToast(mPrefsMgr.getString("valid_Email_Id", " "));
                                }else if(get_value.equalsIgnoreCase(final_mob)) {
                                    Adialog.dismiss();
                                    Process_ResetPassword(mForgotCustomers.get(mPosition).getCustomerSK(),"221",mForgotUsername);
                                }else {
                                    ShowToast(mPrefsMgr.getString("Mobile_not_registered", " "));
                                }
                            }else  if(get_value.equalsIgnoreCase(final_mob)) {
                                Adialog.dismiss();
                                Process_ResetPassword(mForgotCustomers.get(mPosition).getCustomerSK(),"221",mForgotUsername);
                            }else {
                                ShowToast(mPrefsMgr.getString("Mobile_not_registered", " "));
                            }
                        } else  {
                            // "Y" without an email accepts only the mobile: empty input,
                            // all-letter input and non-matching input each get their own localized
                            // message.
                            if (TextUtils.isEmpty(get_value)) {
                                ShowToast(mPrefsMgr.getString("empty_mobile", " "));
                            } else if (Pattern.matches("[a-zA-Z]+", get_value) ) {
                                ShowToast(mPrefsMgr.getString("Enter_valid_mobile", " "));
                            }else if(!get_value.equalsIgnoreCase(final_mob)) {
                                ShowToast(mPrefsMgr.getString("Mobile_not_registered", " "));
                            } else if(get_value.equalsIgnoreCase(final_mob)) {
                                Adialog.dismiss();
                                Process_ResetPassword(mForgotCustomers.get(mPosition).getCustomerSK(),"221",mForgotUsername);
                            }
                        }
                    } else  {
                        // Any AllowSMS value other than "Y" verifies by email only; the input must
                        // contain "@" and match the stored email without regard to case.
                        if (TextUtils.isEmpty(get_value)) {
                            ShowToast(mPrefsMgr.getString("Enter_Email", " "));
                        } else if (!get_value.contains("@")) {
                            ShowToast(mPrefsMgr.getString("Enter_valid_email", " "));
                        } else if (get_value.contains("@")) {
                            if (!get_value.equalsIgnoreCase(final_email)) {
                                ShowToast(mPrefsMgr.getString("Email_not_registered", " "));
                            } else {
                                Adialog.dismiss();
                                Process_ResetPassword(mForgotCustomers.get(mPosition).getCustomerSK(), "221", mForgotUsername);
                            }
                        }
                    }
                }
            });
        }
    }

    // Handles a tap in the multiple-shop chooser: stores the chosen customer's contact details and
    // starts the OTP flow for that customer.
    @Override
    public void onMethodCallback(int mPosition) {
        // A customer with neither mobile nor email cannot receive an OTP, so the chooser stays
        // open with a toast naming the shop.
        if (TextUtils.isEmpty(mCustomerShopList.get(mPosition).getMobileNo()) && TextUtils.isEmpty(mCustomerShopList.get(mPosition).getEmailID())) {
            String Get = mPrefsMgr.getString("shop_reg_mob_email", " ").replace("$$$$", mCustomerShopList.get(mPosition).getShopName());
            ShowToast(Get);
        } else {
            mPrefsMgr.setString("Mobile", mCustomerShopList.get(mPosition).getMobileNo());
            // Integer.parseInt throws on a non-numeric SK; nothing here catches it.
            mPrefsMgr.setInt("CustomerSK", Integer.parseInt(mCustomerShopList.get(mPosition).getCustomerSK()));
            mPrefsMgr.setString("Mobile", mCustomerShopList.get(mPosition).getMobileNo());
            // Sets the customer's country code; mShopCountry_Code is not changed here, so a value
            // from an earlier login response could still serve as the fallback.
            mCountry_code = mCustomerShopList.get(mPosition).getCountryCode();
            mPrefsMgr.setString("Emailaddress", mCustomerShopList.get(mPosition).getEmailID());
            // The country-code dialog opens on top of the chooser before the chooser is dismissed.
            OTP_Redirect_Call();
            mAlertDialog_Customers.dismiss();
        }
    }
}
