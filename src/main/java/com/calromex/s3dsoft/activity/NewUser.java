/*
 * Runs the sign-up screen for a new customer: onCreate calls Variableinit, which styles the
 * window, fills hints and labels with localized strings from the PreferenceManager singleton,
 * prefills fields from stored FirstName, LastName, Mobile and Emailid, and builds the clickable
 * terms and privacy sentence. When the username field loses focus, GET_UniqueCustomerID checks
 * whether the name is free, and a taken name clears the field. The Register button or the GO key
 * on the confirm-password field runs Submit_RegisterDetails, which validates in a fixed order and
 * then posts FinalRegister_User. On a SUCCESS reply the login data is written to preferences and
 * StoreInPreference routes the user onward. The "regstatus" key reads "Failed" from setup until
 * StoreInPreference sets it to "Success".
 */
package com.calromex.s3dsoft.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.Language_Preference.Preference_Lang;
import com.calromex.s3dsoft.Login_Dashboard;
import com.calromex.s3dsoft.PreferredLocation.ConfigurePreferred_location;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.models.Customer_Final_reg_Input;
import com.calromex.s3dsoft.models.Customer_Final_reg_Output;
import com.calromex.s3dsoft.models.Server_Message_Response;
import com.calromex.s3dsoft.new_.extra.CustomTypefaceSpan;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.kaopiz.kprogresshud.KProgressHUD;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewUser extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Spinner shown before each of the two network calls; every onResponse and onFailure branch of
     * both calls dismisses it.
     */
    private KProgressHUD mProgress;
    private EditText mFirstName, mLastName, mMobile, mEmailId, mUserName, mPassword, mConfirmPassword;
    private PreferenceManager mPrefsMgr;
    /**
     * Set to "221" in Variableinit and only passed on to TermsActivity; both request bodies use
     * their own literal "221".
     */
    private String mShopsk = "";
    private CheckBox mTermsCondition;
    /**
     * Holds the terms and privacy sentence built by Custom_TermsView.
     */
    private TextView mSingle;
    /**
     * Filled from the TermsURL and PolicyURL intent extras and may be null; TextUtils.isEmpty
     * treats null as empty, so a missing extra leaves the matching label unclickable.
     */
    private String mPrivacy_Url = "", mTerms_UseUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user);
        Variableinit();
    }

    private void Custom_TermsView(TextView v, final boolean mTerms, boolean mPrivacy)
    {
        final String mValue = mPrefsMgr.getString("read_accept_terms_privacy", " ");
        String[] temp = mValue.split("\\$");
        SpannableStringBuilder ssb = new SpannableStringBuilder(temp[0]);

        // Only element 0 of this split is used, as the word joining the two labels.
        final String[] mTerms_str = temp[4].split("####");

        ssb.append(mPrefsMgr.getString("term_use", " "));
        if (mTerms)
        {
            // The span runs from ssb.length() minus the label length to ssb.length(), measured
            // right after the append, so it covers exactly that label; with a 9-character lead and
            // "Terms", it spans 9 to 14.
            ssb.setSpan(new ClickableSpan()
            {
                public void onClick(View view)
                {
                    // The span is attached only when the URL is non-empty, and the URL is checked
                    // again here at tap time.
                    if(!TextUtils.isEmpty(mTerms_UseUrl))
                    {
                        // Email and name are read when the link is tapped, so TermsActivity gets
                        // whatever the user has typed by then, not the values from setup.
                        String aEmailval = mEmailId.getText().toString().trim();
                        String aName = mFirstName.getText().toString().trim() + " " + mLastName.getText().toString().trim();
                        Intent intennt = new Intent(NewUser.this, TermsActivity.class);
                        intennt.putExtra("type", "termsofuse");
                        intennt.putExtra("aEmailval", aEmailval);
                        intennt.putExtra("mShopsk", mShopsk);
                        intennt.putExtra("aName", aName);
                        intennt.putExtra("url", mTerms_UseUrl);
                        startActivity(intennt);
                    }
                }
            }, ssb.length() - mPrefsMgr.getString("term_use", " ").length(), ssb.length(), 0);
        }

        // Spaces on both sides keep the connector from running into the two labels.
        ssb.append(" " + mTerms_str[0] + " ");
        ssb.append(mPrefsMgr.getString("privacy_policy", " "));

        if (mPrivacy)
        {
            // Same range rule as the terms span: it covers only the privacy label that was just
            // appended at the end.
            ssb.setSpan(new ClickableSpan()
            {
                public void onClick(View view)
                {
                    if(!TextUtils.isEmpty(mPrivacy_Url))
                    {
                        String aEmailval = mEmailId.getText().toString().trim();
                        String aName = mFirstName.getText().toString().trim() + " " + mLastName.getText().toString().trim();
                        Intent intennt = new Intent(NewUser.this, TermsActivity.class);
                        intennt.putExtra("type", "privacy");
                        intennt.putExtra("aEmailval", aEmailval);
                        intennt.putExtra("mShopsk", mShopsk);
                        intennt.putExtra("aName", aName);
                        intennt.putExtra("url", mPrivacy_Url);
                        startActivity(intennt);
                    }
                }
            }, ssb.length() - mPrefsMgr.getString("privacy_policy", " ").length(), ssb.length(), 0);
        }

        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        v.setMovementMethod(LinkMovementMethod.getInstance());
        v.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    private void Variableinit()
    {
        // API 22 and up get a status bar colored from R.color.bar_color, which needs the
        // bar-background flag set and the translucent flag cleared.
        if (Build.VERSION.SDK_INT > 21)
        {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.bar_color));
        }
        // Portrait is locked only below API 26.
        if(Build.VERSION.SDK_INT < 26)
        {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        mShopsk = "221";
        mProgress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        mPrefsMgr = PreferenceManager.getInstance();
        // Marks registration as not done; only StoreInPreference changes it to "Success", and
        // onClick reads it on back.
        mPrefsMgr.setString("regstatus", "Failed");

        // This asset font is set on every text widget below and applied to the title through a
        // CustomTypefaceSpan over the whole string.
        Typeface tr = Typeface.createFromAsset(this.getAssets(), "fonts/PTC55F.ttf");
        SpannableString s = new SpannableString(mPrefsMgr.getString("Registration_details", " "));
        s.setSpan(new CustomTypefaceSpan("", tr), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

       mTermsCondition= (CheckBox) this.findViewById(R.id.termscondition);
        mSingle= (TextView) this.findViewById(R.id.single);

        mTermsCondition.setTypeface(tr);
        mSingle.setTypeface(tr);

        mTerms_UseUrl = getIntent().getStringExtra("TermsURL");
        mPrivacy_Url = getIntent().getStringExtra("PolicyURL");

        // These flags decide whether Custom_TermsView makes each label clickable.
        boolean mTerms_use = (!TextUtils.isEmpty(mTerms_UseUrl)) ? true : false;
        boolean mPrivacy = (!TextUtils.isEmpty(mPrivacy_Url)) ? true : false;
        // The span handlers read mEmailId, mFirstName and mLastName, which are only assigned
        // further down; this works because the handlers run on a later tap, after Variableinit has
        // finished.
        Custom_TermsView(mSingle, mTerms_use, mPrivacy);

        ImageView mBackbutton = (ImageView) this.findViewById(R.id.backbutton);
        TextView mTitle = (TextView) this.findViewById(R.id.title);
        mFirstName = (EditText) this.findViewById(R.id.firstname);
        mLastName = (EditText) this.findViewById(R.id.lastname);
        mMobile = (EditText) this.findViewById(R.id.mobile);
        mEmailId = (EditText) this.findViewById(R.id.emailid);
        mUserName = (EditText) this.findViewById(R.id.username);
        mPassword = (EditText) this.findViewById(R.id.ed_password);
        mConfirmPassword = (EditText) this.findViewById(R.id.ed_conf_password);
        Button mCancel = (Button) this.findViewById(R.id.cancel);
        Button mRegister = (Button) this.findViewById(R.id.register);

        String mExistingFirst_Name = mPrefsMgr.getString("FirstName", "").trim();
        String mExistingLast_Name = mPrefsMgr.getString("LastName", "").trim();
        String mExistingPhone = mPrefsMgr.getString("Mobile", "").trim();

        mFirstName.setHint(mPrefsMgr.getString("First_Name", " "));
        mLastName.setHint(mPrefsMgr.getString("Last_Name", " "));
        mMobile.setHint(mPrefsMgr.getString("Mobile_Number", " "));
        mEmailId.setHint(mPrefsMgr.getString("Email", " "));
        String mEmail = mPrefsMgr.getString("Emailid", " ").replace(":", "").trim();
        if(!TextUtils.isEmpty(mEmail.trim()))
        {
            mEmailId.setText(mEmail);
        }
        // The username is prefilled with the email if there is one, otherwise with first and last
        // name joined with no separator ("Ann" and "Lee" give "AnnLee"); if either name is empty,
        // the field is left as it is.
        if (!TextUtils.isEmpty(mEmail))
        {
            mUserName.setText(mEmail);
        }
        else if (!TextUtils.isEmpty(mExistingFirst_Name) && !TextUtils.isEmpty(mExistingLast_Name))
        {
            String mUserName_val = mExistingFirst_Name + "" + mExistingLast_Name;
            mUserName.setText(mUserName_val);
        }
        mUserName.setHint(mPrefsMgr.getString("Username", " "));
        mPassword.setHint(mPrefsMgr.getString("Password", " "));
        mConfirmPassword.setHint(mPrefsMgr.getString("Confirm_Password", " "));
        mCancel.setText(mPrefsMgr.getString("Cancel", " "));
        mRegister.setText(mPrefsMgr.getString("Register", " "));

        if (!TextUtils.isEmpty(mExistingFirst_Name))
        {
            mFirstName.setText(mExistingFirst_Name);
        }
        else
        {
            mFirstName.setText("");
        }
        if (!TextUtils.isEmpty(mExistingLast_Name))
        {
            mLastName.setText(mExistingLast_Name);
        }
        else
        {
            mLastName.setText("");
        }
        // A stored mobile number is shown and the field is locked, so the number sent on register
        // is the stored one; without one, the field stays editable and empty.
        if (!TextUtils.isEmpty(mExistingPhone))
        {
            mMobile.setText(mExistingPhone);
            mMobile.setEnabled(false);
        }
       else
        {
            mMobile.setText("");
            mMobile.setEnabled(true);
        }

        mTitle.setTypeface(tr);
        mFirstName.setTypeface(tr);
        mLastName.setTypeface(tr);
        mMobile.setTypeface(tr);
        mEmailId.setTypeface(tr);
        mUserName.setTypeface(tr);
        mPassword.setTypeface(tr);
        mConfirmPassword.setTypeface(tr);
        mCancel.setTypeface(tr);
        mRegister.setTypeface(tr);

        mTitle.setText(s);
        // The arrow is tinted white first and tinted again with the title color when LoginDetails
        // supplies one; the drawable is set on the ImageView only inside that inner branch, so
        // otherwise the layout's own image stays.
        Drawable mBack_Drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if (mBack_Drawable != null)
        {
            mBack_Drawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor()))
            {
                mTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mBack_Drawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(mBack_Drawable);
            }

        }
        mBackbutton.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mRegister.setOnClickListener(this);

        // Only the username has a focus listener; leaving the field starts the uniqueness check in
        // onFocusChange.
        mUserName.setOnFocusChangeListener(this);

        // GO submits the form; returning true consumes every editor action, GO or not.
        mConfirmPassword.setOnEditorActionListener((v, actionId, event) ->
        {
            if (actionId == EditorInfo.IME_ACTION_GO)
            {
                Submit_RegisterDetails();
            }
            return true;
        });

        // Focus starts on the username, so the first move to another field triggers the uniqueness
        // check.
        mUserName.requestFocus();
    }

    @Override
    public void onClick(View view)
    {
        String mCheck_Status = mPrefsMgr.getString("regstatus", "");
        String mDirect_Status = mPrefsMgr.getString("direct", "");
        switch (view.getId())
        {
            // A "direct" value of "home" opens Login_Dashboard with the phonestate and backbuttons
            // extras before finishing; every other path through this case just finishes.
            case R.id.backbutton:
                if (!TextUtils.isEmpty(mDirect_Status))
                {
                    if (mDirect_Status.equalsIgnoreCase("home"))
                    {
                        Intent ny = new Intent(NewUser.this, Login_Dashboard.class);
                        ny.putExtra("phonestate", "false");
                        ny.putExtra("backbuttons", "1");
                        startActivity(ny);
                        finish();
                    }
                    else
                    {
                        finish();
                    }
                } else if (!TextUtils.isEmpty(mCheck_Status))
                {
                    if (mCheck_Status.equalsIgnoreCase("Failed"))
                    {
                        finish();
                    }
                    else
                    {
                        finish();
                    }
                }
                else
                {
                    finish();
                }
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.register:
                Submit_RegisterDetails();
                break;
        }
    }

    /**
     * Validates the form and sends the registration. Checks run in order (first name, last name,
     * mobile, username, password, confirm, match, email present, '@' in email, terms ticked), and
     * the first failure stops the rest. The first six use setError plus focus; the later ones show
     * a toast.
     */
    private void Submit_RegisterDetails()
    {
        // Hides the soft keyboard before any error or spinner is shown.
        keyboard();
        String mEmail_Id = mEmailId.getText().toString().trim();
        String mUserName_Val = mUserName.getText().toString().trim();
        String mPassword_Val = mPassword.getText().toString().trim();
        String mConfirmPassword_Val = mConfirmPassword.getText().toString().trim();
        String mFirst_Name = mFirstName.getText().toString().trim();
        String mLast_Name = mLastName.getText().toString().trim();
        String mMobile_num = mMobile.getText().toString().trim();

        // OTP comes from preferences stored earlier in the flow; empty if none was saved.
        String mOTP = mPrefsMgr.getString("OTP", "");
        // Without a network nothing happens at all, with no message or field error.
        if (CommonCheck.isNetworkAvailable(this))
        {
            if (TextUtils.isEmpty(mFirst_Name))
            {
                mFirstName.setError(mPrefsMgr.getString("Enter_First_Name", " "));
                mFirstName.requestFocus();
            }
            else if (TextUtils.isEmpty(mLast_Name))
            {
                mLastName.setError(mPrefsMgr.getString("Enter_Last_Name", " "));

                mLastName.requestFocus();
            }
            else if (TextUtils.isEmpty(mMobile_num))
            {
                mMobile.setError(mPrefsMgr.getString("empty_mobile", " "));
                mMobile.requestFocus();
            }
            else if (TextUtils.isEmpty(mUserName_Val))
            {
                mUserName.setError(mPrefsMgr.getString("Enter_Username", " "));
                mUserName.requestFocus();
            }
            else if (TextUtils.isEmpty(mPassword_Val))
            {
                mPassword.setError(mPrefsMgr.getString("Enter_Password", " "));
                mPassword.requestFocus();
            }
            else if (TextUtils.isEmpty(mConfirmPassword_Val))
            {
                mConfirmPassword.setError(mPrefsMgr.getString("Enter_your_Confirm_Password", " "));
                mConfirmPassword.requestFocus();
            }
            else if (!(mConfirmPassword_Val.equals(mPassword_Val)))
            {
                Show_Toast(mPrefsMgr.getString("Password_mismatch", " "));
            }
            else if (TextUtils.isEmpty(mEmail_Id))
            {
                Show_Toast(mPrefsMgr.getString("Enter_Email", " "));
            }
            else if (!(mEmail_Id.contains("@")))
            {
                Show_Toast(mPrefsMgr.getString("Enter_valid_email", " "));
            }
            else if (!mTermsCondition.isChecked())
            {
            Show_Toast(mPrefsMgr.getString("accept_terms_privacy", " "));
            }
            else
            {
                Customer_Final_reg_Input mInput = new Customer_Final_reg_Input();
                mInput.setAppName("3DSOFT");
                mInput.setShopSK("221");
                mInput.setFirstName(mFirst_Name);
                mInput.setLastName(mLast_Name);
                // Home phone is not a field on this screen; it comes from preferences, with " " by
                // default.
                mInput.setHomePhoneNo(mPrefsMgr.getString("HomePhone", " "));
                mInput.setMobileNo(mMobile_num);
                mInput.setUserName(mUserName_Val);
                mInput.setEmailID(mEmail_Id);
                // The confirm value is sent as the password; at this point it equals the password
                // field.
                mInput.setPassword(mConfirmPassword_Val);
                mInput.setOTP(mOTP);
                // The Firebase instance ID token is sent as the device ID.
                mInput.setDeviceID(FirebaseInstanceId.getInstance().getToken()); //fcm_id
                mInput.setDeviceType("Android");
                mInput.setNeedLangaugeLabel("Y");
                mInput.setLangCode(Preference_Lang.GetSelectedLanguage());
                mInput.setCustomerPartnerID(mPrefsMgr.getString("CustomerPartnerID", " "));

                mProgress.show();

                // The call runs asynchronously; the activity stays usable until a callback
                // arrives.
                Call<Customer_Final_reg_Output> getUser = CommonCheck.GetServicesUpgrade().FinalRegister_User(mInput);
                getUser.enqueue(new Callback<Customer_Final_reg_Output>()
                {
                    @Override
                    public void onResponse(Call<Customer_Final_reg_Output> call, Response<Customer_Final_reg_Output> response)
                    {

                        // Only HTTP 200 is examined; any other code just dismisses the spinner
                        // with no message.
                        if (response.code() == 200)
                        {
                            mProgress.dismiss();
                            Customer_Final_reg_Output mResponse = response.body();
                            // A missing body, server message or Msg text ends handling silently
                            // after the spinner is dismissed.
                            if (mResponse != null && mResponse.getServerMsg() != null && !TextUtils.isEmpty(mResponse.getServerMsg().getMsg()))
                            {
                                if (mResponse.getServerMsg().getMsg().equalsIgnoreCase("EXCEPTION"))
                                {
                                    // DisplayMsg is a preference key, not text: a DisplayMsg of
                                    // "X" shows the string stored under "X", or " " if there is
                                    // none.
                                    Show_Toast(mPrefsMgr.getString(mResponse.getServerMsg().getDisplayMsg(), " "));
                                }
                                else if (mResponse.getServerMsg().getMsg().equalsIgnoreCase("NO_REC_FOUND"))
                                {
                                    Show_Toast(mPrefsMgr.getString(mResponse.getServerMsg().getDisplayMsg(), " "));
                                }
                                else if (mResponse.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS"))
                                {
                                    // SUCCESS without a LoginReturn shows the string stored under
                                    // "sptg" and stores nothing.
                                    if (mResponse.getLoginReturn() != null)
                                    {
                                        // A separate private preferences file; the username goes
                                        // into it only when remember-me is on.
                                        SharedPreferences mPref = getSharedPreferences(Constants.LOGIN, 0); // 0 - for private mode
                                        SharedPreferences.Editor editor = mPref.edit();

                                        // USER takes the raw field text, untrimmed, unlike the
                                        // trimmed value sent in the request.
                                        mPrefsMgr.setString("USER", mUserName.getText().toString());
                                        mPrefsMgr.setString("ShopAddress", mResponse.getLoginReturn().getShopAddress());
                                        mPrefsMgr.setString("ShopName", mResponse.getLoginReturn().getShopName());
                                        mPrefsMgr.setString("IsSingleShop", mResponse.getLoginReturn().getIsSingleShop());

                                        // An absent preferred location is stored as "" so that a
                                        // value from an earlier session does not remain;
                                        // StoreInPreference's routing depends on this.
                                        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getPreferredLocation()))
                                        {
                                            mPrefsMgr.setString("PreferredLocation", mResponse.getLoginReturn().getPreferredLocation());
                                        }
                                        else
                                        {
                                            mPrefsMgr.setString("PreferredLocation", "");
                                        }
                                        // The four format keys are written only when the server
                                        // sends them; otherwise older values stay.
                                        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getDateDisplayFormat()))
                                        {
                                            mPrefsMgr.setString("And_DateFormat", mResponse.getLoginReturn().getDateDisplayFormat());
                                        }
                                        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getTimeDisplayFormat()))
                                        {
                                            mPrefsMgr.setString("And_TimeFormat", mResponse.getLoginReturn().getTimeDisplayFormat());
                                        }
                                        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getDateTimeDisplayFormat()))
                                        {
                                            mPrefsMgr.setString("And_DateTimeFormat", mResponse.getLoginReturn().getDateTimeDisplayFormat());
                                        }
                                        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getAnd_DateTimeMerFormat()))
                                        {
                                            mPrefsMgr.setString("And_DateTimeMerFormat", mResponse.getLoginReturn().getAnd_DateTimeMerFormat());
                                        }
                                        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getAnd_DateTimeUTCFormat()))
                                        {
                                            mPrefsMgr.setString("And_DateTimeUTCFormat", mResponse.getLoginReturn().getAnd_DateTimeUTCFormat());
                                        }
                                        if(!TextUtils.isEmpty(mResponse.getLoginReturn().getProfileImage()))
                                        {
                                            mPrefsMgr.setString("profilelogo", mResponse.getLoginReturn().getProfileImage());
                                        }
                                        else
                                        {
                                            mPrefsMgr.setString("profilelogo", " ");
                                        }
                                        if(LoginDetails.isRememberMe())
                                        {
                                            editor.putString("name", mUserName.getText().toString());
                                        }
                                        // apply writes in the background; the editor is committed
                                        // even when nothing was put.
                                        editor.apply();

                                         // Runs last because it starts the next screen and
                                         // finishes this one.
                                         StoreInPreference(mResponse);
                                    }
                                    else
                                    {
                                        Show_Toast(mPrefsMgr.getString("sptg", " "));
                                    }
                                }
                                else if (mResponse.getServerMsg().getMsg().equalsIgnoreCase("Failed"))
                                {
                                    Show_Toast(mPrefsMgr.getString(mResponse.getServerMsg().getDisplayMsg(), " "));
                                }
                            }

                        }
                        else
                        {
                            mProgress.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<Customer_Final_reg_Output> call, Throwable t)
                    {
                        mProgress.dismiss();
                    }
                });

            }
        }
    }

    private void keyboard()
    {
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        View view = this.getCurrentFocus();
        if (view != null)
        {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // 2 is InputMethodManager.HIDE_NOT_ALWAYS, which leaves a keyboard that the user
            // opened explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
        }
    }

    public void Show_Toast(String message)
    {
            // Uses the application context, so the toast does not depend on this activity staying
            // alive.
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies the LoginReturn into preferences and static state, then navigates. Integer.parseInt
     * on ShopSK, CustomerSK and TotalLocationCount throws NumberFormatException for null or
     * non-numeric values, which would stop the method before navigation. Colors are accepted only
     * as "#RRGGBB" (7 characters starting with '#'), so "#FFF" or "#FF112233" falls back to the
     * default shown.
     */
    private void StoreInPreference(Customer_Final_reg_Output mResponse)
    {
        mPrefsMgr.setInt("ShopCustomerSK", Integer.parseInt(mResponse.getLoginReturn().getShopSK()));
        mPrefsMgr.setInt("CustomerSK", Integer.parseInt(mResponse.getLoginReturn().getCustomerSK()));
        mPrefsMgr.setString("Name", mResponse.getLoginReturn().getFirstName() + " " +
                mResponse.getLoginReturn().getLastName());
        mPrefsMgr.setString("Customerid", mResponse.getLoginReturn().getCustomerID());
        mPrefsMgr.setString("Mobile", mResponse.getLoginReturn().getMobileNo());

        // Unlike the "And_" keys set in the callback, these keys always get a value, with
        // MM-dd-yyyy and HH:mm as fallbacks.
        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getDateDisplayFormat()))
        {
            mPrefsMgr.setString("DateDisplayFormat", mResponse.getLoginReturn().getDateDisplayFormat());
        }
        else
        {
            mPrefsMgr.setString("DateDisplayFormat", "MM-dd-yyyy");
        }
        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getTimeDisplayFormat()))
        {
            mPrefsMgr.setString("TimeDisplayFormat", mResponse.getLoginReturn().getTimeDisplayFormat());
        }
        else
        {
            mPrefsMgr.setString("TimeDisplayFormat", "HH:mm");
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getAppName()))
        {
            mPrefsMgr.setString("AppName", mResponse.getLoginReturn().getAppName());
        }
        else
        {
            mPrefsMgr.setString("AppName", " ");
        }

        // HOMEBGCOLOR has no fallback, so an invalid value leaves any earlier color in place.
        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getHomeBGColor()) && mResponse.getLoginReturn().getHomeBGColor().length() == 7 && mResponse.getLoginReturn().getHomeBGColor().startsWith("#"))
        {
            mPrefsMgr.setString("HOMEBGCOLOR", mResponse.getLoginReturn().getHomeBGColor());
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getTabFontColor()) && mResponse.getLoginReturn().getTabFontColor().length() == 7 && mResponse.getLoginReturn().getTabFontColor().startsWith("#"))
        {
            mPrefsMgr.setString("TabFontColor", mResponse.getLoginReturn().getTabFontColor());
        }
        else
        {
            mPrefsMgr.setString("TabFontColor", "#FFFFFF");
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getTitleTextColor()) && mResponse.getLoginReturn().getTitleTextColor().length() == 7 && mResponse.getLoginReturn().getTitleTextColor().startsWith("#"))
        {
            mPrefsMgr.setString("TitleTextColor", mResponse.getLoginReturn().getTitleTextColor());
        }
        else
        {
            mPrefsMgr.setString("TitleTextColor", "#4d4d4d");
        }
        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getSubTitleTextColor()) && mResponse.getLoginReturn().getSubTitleTextColor().length() == 7 && mResponse.getLoginReturn().getSubTitleTextColor().startsWith("#"))
        {
            mPrefsMgr.setString("SubTitleTextColor", mResponse.getLoginReturn().getSubTitleTextColor());
        }
        else
        {
            mPrefsMgr.setString("SubTitleTextColor", "#000000");
        }
        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getButtonBGColor()) && mResponse.getLoginReturn().getButtonBGColor().length() == 7 && mResponse.getLoginReturn().getButtonBGColor().startsWith("#"))
        {
            mPrefsMgr.setString("ButtonBGColor", mResponse.getLoginReturn().getButtonBGColor());
        }
        else
        {
            mPrefsMgr.setString("ButtonBGColor", "#68B4DD");
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getButtonTextColor()) && mResponse.getLoginReturn().getButtonTextColor().length() == 7 && mResponse.getLoginReturn().getButtonTextColor().startsWith("#"))
        {
            mPrefsMgr.setString("ButtonTextColor", mResponse.getLoginReturn().getButtonTextColor());
        }
        else
        {
            mPrefsMgr.setString("ButtonTextColor", "#ffffff");
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getIconColor()) && mResponse.getLoginReturn().getIconColor().length() == 7 && mResponse.getLoginReturn().getIconColor().startsWith("#"))
        {
            mPrefsMgr.setString("IconColor", mResponse.getLoginReturn().getIconColor());
        }
        else
        {
            mPrefsMgr.setString("IconColor", "#ffffff");
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getTapHighLightedColor()) && mResponse.getLoginReturn().getTapHighLightedColor().length() == 7 && mResponse.getLoginReturn().getTapHighLightedColor().startsWith("#"))
        {
            mPrefsMgr.setString("TapHighLightedColor", mResponse.getLoginReturn().getTapHighLightedColor());
        }
        else
        {
            mPrefsMgr.setString("TapHighLightedColor", "#d18f25");
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getStatusBarBGColor()) && mResponse.getLoginReturn().getStatusBarBGColor().length() == 7 && mResponse.getLoginReturn().getStatusBarBGColor().startsWith("#"))
        {
            mPrefsMgr.setString("StatusBarBGColor", mResponse.getLoginReturn().getStatusBarBGColor());
        }
        else
        {
            // The fallback here is a single space rather than a color; readers must treat " " as
            // unset.
            mPrefsMgr.setString("StatusBarBGColor", " ");
        }

        // The length and volume unit names are written only when present; VolumeUnitCode alone
        // falls back to " ".
        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getLengthUnit()))
        {
            mPrefsMgr.setString("LengthUnit", mResponse.getLoginReturn().getLengthUnit());
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getVolumeUnit()))
        {
            mPrefsMgr.setString("VolumeUnit", mResponse.getLoginReturn().getVolumeUnit());
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getLengthUnitCode()))
        {
            mPrefsMgr.setString("LengthUnitCode", mResponse.getLoginReturn().getLengthUnitCode());
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getVolumeUnitCode()))
        {
            mPrefsMgr.setString("VolumeUnitCode", mResponse.getLoginReturn().getVolumeUnitCode());
        }
        else
        {
            mPrefsMgr.setString("VolumeUnitCode", " ");
        }

        // Any case of "y" counts as subscribed; null, empty or other text gives false.
        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getIsVVSubscribed()) && mResponse.getLoginReturn().getIsVVSubscribed().equalsIgnoreCase("y"))
        {
            mPrefsMgr.setBoolean("IsVVSubscribed", true);
        }
        else
        {
            mPrefsMgr.setBoolean("IsVVSubscribed", false);
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getAppToolsEnabled()) && mResponse.getLoginReturn().getAppToolsEnabled().equalsIgnoreCase("y"))
        {
            mPrefsMgr.setBoolean("ToolsShow_Hide", true);
        }
        else
        {
            mPrefsMgr.setBoolean("ToolsShow_Hide", true);
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getTopStatusBarBGColor()) && mResponse.getLoginReturn().getTopStatusBarBGColor().length() == 7 && mResponse.getLoginReturn().getTopStatusBarBGColor().startsWith("#"))
        {
            mPrefsMgr.setString("TopStatusBarBGColor", mResponse.getLoginReturn().getTopStatusBarBGColor());
        }
        else
        {
            mPrefsMgr.setString("TopStatusBarBGColor", " ");
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getMobileStatusBar()) && mResponse.getLoginReturn().getMobileStatusBar().length() == 7 && mResponse.getLoginReturn().getMobileStatusBar().startsWith("#"))
        {
            mPrefsMgr.setString("MobileStatusBar", mResponse.getLoginReturn().getMobileStatusBar());
        }
        else
        {
            mPrefsMgr.setString("MobileStatusBar", " ");
        }

        // The background image also goes into static Constants.mBackground_Source for code that
        // reads it directly.
        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getBackgroundImage()))
        {
            mPrefsMgr.setString("BackgroundImage", mResponse.getLoginReturn().getBackgroundImage());
            Constants.mBackground_Source = mResponse.getLoginReturn().getBackgroundImage();
        }

        Preference_Lang.GetSelectedLanguage();

        mPrefsMgr.setString("ShopName", mResponse.getLoginReturn().getShopName());
        mPrefsMgr.setString("Logo", mResponse.getLoginReturn().getLogo());
        mPrefsMgr.setString("LOGOUTSession", "login");
        // Registration counts as complete from here; the back handling in onClick reads this key.
        mPrefsMgr.setString("regstatus","Success");

        // Resets static tab state so the next screen starts on its first tab.
        Constants.DynamicTabPos = 0;
        Constants.Dynamic_Tabclick = false;
        Show_Toast(mPrefsMgr.getString(mResponse.getServerMsg().getDisplayMsg(), " "));
        // The location count goes into a static field on ToolsPage rather than into preferences.
        ToolsPage.mLocation_Count = Integer.parseInt(mResponse.getLoginReturn().getTotalLocationCount());

        String preferedLocation=LoginDetails.GetPreferredLocation();

        // A blank value or a single space counts as no preferred location; a set location goes
        // straight to MainActivity with its tab state reset.
        if(!TextUtils.isEmpty(preferedLocation) && !preferedLocation.equalsIgnoreCase(" "))
        {
            Constants.mTab_Loading = 0;
            Constants.mTab_Click = false;
            Constants.mMainactivity_onResume = true;
            Intent Main= new Intent(getApplicationContext(), MainActivity.class);
            startActivity(Main);
            finish();
        }
        else
        {
            Intent i= new Intent(getApplicationContext(), ConfigurePreferred_location.class);
            i.putExtra("newuser",true);
            startActivity(i);
            // finishAffinity clears this task's activities, so back from location setup does not
            // return to registration or login.
            finishAffinity();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // Runs only when the username field loses focus; an empty name gets an error and no
        // network call.
        if (!hasFocus)
        {
            String mUsername= mUserName.getText().toString().trim();
            if(TextUtils.isEmpty(mUsername))
            {
                mUserName.setError(mPrefsMgr.getString("Enter_Username", " "));
            }
            else
            {
                mProgress.show();
                String mShopSk="221";
                String mLanguage="Y";
                // Checks the name against the fixed shop "221", with "Y" sent as the language
                // flag.
                Call<Server_Message_Response> getUser=CommonCheck.GetServicesUpgrade().GET_UniqueCustomerID(mUsername,mShopSk,mLanguage);
                getUser.enqueue(new Callback<Server_Message_Response>()
                {
                    @Override
                    public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response)
                    {
                        if(response.code() == 200)
                        {
                            mProgress.dismiss();
                            Server_Message_Response mResponse=response.body();
                            if(mResponse != null)
                            {
                                if(!TextUtils.isEmpty(mResponse.getMsg()))
                                {
                                    // "Success" means the name is free and shows the stored
                                    // display message; any other Msg is treated as taken.
                                    if(mResponse.getMsg().equalsIgnoreCase("Success"))
                                    {
                                        Show_Toast(mPrefsMgr.getString(mResponse.getDisplayMsg()," "));
                                    }
                                    else
                                    {
                                        // Joins stored strings with the typed name: "Sorry", "ann"
                                        // and "is already taken" give "Sorry, ann is already
                                        // taken"; the field is then cleared, so a later submit
                                        // fails the empty-username check.
                                        String mAlter= mPrefsMgr.getString("Sorry"," ")+", "+mUserName.getText().toString()+" "+mPrefsMgr.getString("is_already_taken"," ");
                                        Show_Toast(mAlter);
                                        mUserName.setText("");
                                    }
                                }
                            }
                        }
                        else
                        {
                            // A non-200 reply only dismisses the spinner, so the name is neither
                            // accepted nor rejected.
                            mProgress.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                        mProgress.dismiss();
                    }
                });
            }
        }
    }


}
