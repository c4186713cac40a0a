/*
 * Decides where the app goes at launch, using notification extras, cached login state and two
 * server round trips. Variableinit records any tapped-notification type in Constants, styles the
 * window, resets shared flags, and starts the chain only when a network is present. The chain
 * fetches language data first, then the logged-user check, and each step is started from the
 * previous Retrofit callback, so the order is fixed. The outcome is one of four screens: location
 * setup, MainActivity, the login dashboard, or the update screen. HomePage finishes itself on most
 * of those paths, so back navigation does not return here.
 */
package com.calromex.s3dsoft.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calromex.s3dsoft.Language_Preference.ListLanguage_Response;
import com.calromex.s3dsoft.Language_Preference.Preference_Lang;
import com.calromex.s3dsoft.Language_Preference.Update_Language_Service;
import com.calromex.s3dsoft.Login_Dashboard;
import com.calromex.s3dsoft.PreferredLocation.ConfigurePreferred_location;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Request_Model.ListOfLanguage_Request;
import com.calromex.s3dsoft.Response_Model.Logged_Response;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePage extends AppCompatActivity {
    /**
     * Set in Variableinit before any network call is queued, so every Retrofit callback below can
     * write preferences through it without a null check.
     */
    private PreferenceManager mPref_manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        // All setup lives in Variableinit so the layout is already inflated before any redirect or
        // toast happens.
        Variableinit();//initialize the variables
    }


    private void Variableinit() {

        // Maps the tapped notification's "notificationload" extra to a type that other screens
        // read from Constants. An empty or missing extra resets the type to "". A non-empty value
        // that matches none of the cases leaves the previous type in place.
        if (getIntent() != null) {
            String mBackground_notification_clickaction = getIntent().getStringExtra("notificationload");
            if (!TextUtils.isEmpty(mBackground_notification_clickaction)) {
                if (mBackground_notification_clickaction.equalsIgnoreCase("ASKM")) {
                    Constants.mClickednotificationType = "ASKM";
                } else if (mBackground_notification_clickaction.equalsIgnoreCase("appointment")) {
                    Constants.mClickednotificationType = "appointment";
                } else if (mBackground_notification_clickaction.equalsIgnoreCase("OFFPRO")) {
                    Constants.mClickednotificationType = "OFFPRO";
                    Constants.isOfferclick = true;
                    // The "offersk" extra must be a decimal integer string, or Integer.parseInt
                    // throws. For example, "5" stores offer position 5.
                    Constants.mOffers_Clickedpos = Integer.parseInt(getIntent().getStringExtra("offersk"));
                } else if (mBackground_notification_clickaction.equalsIgnoreCase("INFO")) {
                    Constants.mClickednotificationType = "INFO";
                } else if (mBackground_notification_clickaction.equalsIgnoreCase("RateUs")) {
                    Constants.mClickednotificationType = "RateUs";
                } else if (mBackground_notification_clickaction.equalsIgnoreCase("SERVREM")) {
                    Constants.mClickednotificationType = "SERVREM";
                    // The same rule applies here: "customervehicleSk" must parse as an int, so a
                    // SERVREM notification without it fails at this line.
                    Constants.mCustomerVehicleSk = Integer.parseInt(getIntent().getStringExtra("customervehicleSk"));
                }
            } else {
                Constants.mClickednotificationType = "";
            }

        }


        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The condition is strictly greater than LOLLIPOP, so API 21 itself is skipped.
        // setStatusBarColor only takes effect once the translucent flag is cleared and system bar
        // backgrounds are drawn, which is why those two calls come first.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar_color));
        }

        // Glide requires clearDiskCache to run off the main thread, hence the throwaway thread. It
        // is not joined, so the rest of startup does not wait for it.
        Thread thread = new Thread(() -> Glide.get(HomePage.this).clearDiskCache());
        thread.start();
        // These Constants flags and the "FromAddCustVehicle" preference are reset on every launch,
        // so state left from an earlier session cannot leak into the screens opened next.
        // Dynamic_Tabclick is assigned false twice; the second write changes nothing.
        Constants.Book_Appoint = true;
        Constants.mMainactivity_onResume = true;
        Constants.Dynamic_Tabclick = false;
        mPref_manager = PreferenceManager.getInstance();
        mPref_manager.setBoolean("FromAddCustVehicle", false);
        Constants.DynamicTabPos = 0;
        Constants.Dynamic_Tabclick = false;
        if (CommonCheck.isNetworkAvailable(getApplicationContext())) {
            LoadHomeExecution();//load languages and login details
        } else {
            // Without a network, the stored "verifyint" message is toasted, with a single space as
            // fallback, and the error screen is opened. HomePage is not finished, so it stays
            // underneath.
            String mInternet = mPref_manager.getString("verifyint", " ");
            Show_Toast_View(mInternet);
            startActivity(new Intent(HomePage.this, Showinterneterror.class));
        }
    }

    /*Load All The Excecution*/
    private void LoadHomeExecution() {
        // The network is checked again here, after the check in Variableinit, so a connection lost
        // in between still leads to the error screen.
        boolean IsConnected = CommonCheck.isNetworkAvailable(HomePage.this);
        // "logout" means no active session: the full language list is loaded first. Any other
        // non-empty value refreshes labels for the already-selected language. An empty value
        // queues no request, so the activity just stays on its layout.
        String isLogged = LoginDetails.IsLoggedIn();
        // The "offers" topic subscription is requested on every launch, whatever the login state
        // or connectivity result below.
        FirebaseMessaging.getInstance().subscribeToTopic("offers");
        if (IsConnected) {
            if (!TextUtils.isEmpty(isLogged)) {
                if (isLogged.equalsIgnoreCase("logout")) {
                    Load_LanguageList();
                } else {
                    Already_LoadedLanguage();
                }
            }
        } else {
            startActivity(new Intent(HomePage.this, Showinterneterror.class));
        }
    }

    /*Tolanguage Translation Service*/
    private void Already_LoadedLanguage() {
        // Builds the label request from the Firebase instance token and the language already
        // chosen, asking for labels with "Y".
        ListOfLanguage_Request mLanguagelist_request = new ListOfLanguage_Request();
        mLanguagelist_request.setDeviceID(FirebaseInstanceId.getInstance().getToken());
        mLanguagelist_request.setLocaleCode(Preference_Lang.GetSelectedLanguage());
        mLanguagelist_request.setNeedLangaugeLabel("Y");
        CommonCheck.GetServicesUpgrade().GetLanguageLabels(mLanguagelist_request).enqueue(new Callback<ListLanguage_Response>() {
            @Override
            public void onResponse(Call<ListLanguage_Response> call, Response<ListLanguage_Response> response) {
                // Preferences are written only when the HTTP code is 200, the body and server
                // message exist, and the message equals "Success" in any case. Any other outcome,
                // or onFailure, leaves the screen in place with no navigation.
                if (response.code() == 200) {
                    ListLanguage_Response mListlanguage_response = response.body();
                    if (mListlanguage_response != null) {
                        if (mListlanguage_response.getServerMsg() != null) {
                            if (!TextUtils.isEmpty(mListlanguage_response.getServerMsg().getMsg())) {
                                String msg = mListlanguage_response.getServerMsg().getMsg();
                                if (msg.equalsIgnoreCase("Success")) {
                                    Gson mGson = new Gson();
                                    // The label date, selected language, and both label sets (the
                                    // second from getLanguageLabelsAndroid) are cached as JSON
                                    // strings before Load_Language_Labels runs, which keeps this
                                    // order for the steps that follow.
                                    mPref_manager.setString("LanguageDate", mListlanguage_response.getLanguageLabels().getLanguageDate());
                                    mPref_manager.setString("Selected_languag", mListlanguage_response.getSelectedLanguage());
                                    mPref_manager.setString("LanguageLabels", mGson.toJson(mListlanguage_response.getLanguageLabels()));
                                    mPref_manager.setString("LanguageLabelsString", new Gson().toJson(mListlanguage_response.getLanguageLabelsAndroid()));
                                    Load_Language_Labels();
                                }
                            }
                        }
                    }
                }


            }

            @Override
            public void onFailure(Call<ListLanguage_Response> call, Throwable t) {

            }
        });
    }

    /**
     * The cached "LanguageDate" is cleared first, then the requested default language is chosen.
     * If the "clikedlogout" preference is "1", the previously selected language is reused.
     * Otherwise, including when it is empty, the device locale string is used, such as "en_US"
     * from Locale.toString().
     */
    private void Load_LanguageList() {
        mPref_manager.setString("LanguageDate", "");
        String mClicked = mPref_manager.getString("clikedlogout", "");
        String chooseloc = "";
        if (!TextUtils.isEmpty(mClicked)) {
            if (mClicked.equalsIgnoreCase("1")) {
                chooseloc = Preference_Lang.GetSelectedLanguage();
            } else {
                chooseloc = Locale.getDefault().toString();
            }
        } else {
            chooseloc = Locale.getDefault().toString();
        }


        ListOfLanguage_Request mListOfLanguage_request = new ListOfLanguage_Request();
        mListOfLanguage_request.setParentShopSK("221");
        // The request carries the parent shop key, the last-modified date from Preference_Lang,
        // the chosen default language, the platform "Android", and the label flag "Y".
        mListOfLanguage_request.setLanguageDate(Preference_Lang.GetLanguageModified_Date());
        mListOfLanguage_request.setDefaultLanguage(chooseloc);
        mListOfLanguage_request.setDevice("Android");
        mListOfLanguage_request.setNeedLangaugeLabel("Y");
        CommonCheck.GetServicesUpgrade().ListOfLanguages(mListOfLanguage_request).enqueue(new Callback<ListLanguage_Response>() {
            @Override
            public void onResponse(Call<ListLanguage_Response> call, Response<ListLanguage_Response> response) {
                if (response.code() == 200) {
                    ListLanguage_Response mListlanguage_response = response.body();
                    if (mListlanguage_response != null) {
                        if (!TextUtils.isEmpty(mListlanguage_response.getServerMsg().getMsg())) {
                            String msg = mListlanguage_response.getServerMsg().getMsg();
                            if (msg.equalsIgnoreCase("Success")) {
                                Gson mGson = new Gson();
                                // The whole response is cached as JSON under "Languagelist" on
                                // every success, whether the language changed or not.
                                mPref_manager.setString("Languagelist", mGson.toJson(mListlanguage_response));
                                // Both branches end in Call_LoggedUserAPI. A changed language
                                // first caches the new labels and starts Update_Language_Service
                                // through Load_Language_Labels. An unchanged one skips both and
                                // goes straight to the logged-user check.
                                if (mListlanguage_response.isLangaugeChanged()) {
                                    mPref_manager.setString("LanguageLabels", mGson.toJson(mListlanguage_response.getLanguageLabels()));
                                    mPref_manager.setString("LanguageLabelsString", new Gson().toJson(mListlanguage_response.getLanguageLabelsAndroid()));
                                    Load_Language_Labels();
                                } else {
                                    String isLogged = LoginDetails.IsLoggedIn();
                                    Call_LoggedUserAPI(isLogged);

                                }

                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ListLanguage_Response> call, Throwable t) {

            }
        });
    }

    /*Call the Language response */
    private void Load_Language_Labels() {
        // The service is started before the login check, so it runs alongside that request rather
        // than after it.
        startService(new Intent(getApplicationContext(), Update_Language_Service.class));
        // The login state is read again here, not passed in, so the value sent to
        // Call_LoggedUserAPI reflects the state at this moment.
        String isLogged = LoginDetails.IsLoggedIn();
        Call_LoggedUserAPI(isLogged);

    }

    /*Call the LoggerUser response */
    private void Call_LoggedUserAPI(String aLoggedSession) {
        // Sends the customer key, "Y", the parent shop key, the platform, the shop-customer key,
        // the Firebase token, and the selected language. The response drives all further
        // navigation.
        CommonCheck.GetServicesUpgrade().Already_LoggedUser(String.valueOf(LoginDetails.getCUSTOMERSK()), "Y", "221", "Android", String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()), FirebaseInstanceId.getInstance().getToken(), Preference_Lang.GetSelectedLanguage()).enqueue(new Callback<Logged_Response>() {
            @Override
            public void onResponse(Call<Logged_Response> call, Response<Logged_Response> response) {
                if (response.code() == 200) {
                    Logged_Response mLogged_Response = response.body();
                    if (mLogged_Response != null) {
                        if (!TextUtils.isEmpty(mLogged_Response.getServerMsg().getMsg())) {
                            String msg = mLogged_Response.getServerMsg().getMsg();
                            if (msg.equalsIgnoreCase("success")) {
                                // The installed versionName is compared verbatim with the server's
                                // AndroidVersion string. If the package lookup fails, version
                                // stays null.
                                String version = null;
                                try {
                                    version = getPackageManager().getPackageInfo(HomePage.this.getApplicationContext().getPackageName(), 0).versionName;
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // The branches are tried in order: ForceUpdate "0", then
                                // ForceLogout "0", then ForceUpdate "1", then ForceLogout "1".
                                // Example: ForceUpdate "1", ForceLogout "1", installed "2.0",
                                // server "2.1" fails the first two tests and reaches the third;
                                // the versions differ, so the user is logged out and App_Update
                                // opens. An empty ForceUpdate skips every branch.
                                if (!TextUtils.isEmpty(mLogged_Response.getLoginReturn().getForceUpdate())) {
                                    if (mLogged_Response.getLoginReturn().getForceUpdate().equalsIgnoreCase("0")) {
                                        if (!aLoggedSession.equalsIgnoreCase("logout")) {
                                            Load_SharedPreference(mLogged_Response);
                                        } else {
                                            LoadLogout_Function();
                                        }
                                    } else if (mLogged_Response.getLoginReturn().getForceLogout().equalsIgnoreCase("0")) {
                                        if (!aLoggedSession.equalsIgnoreCase("logout")) {
                                            Load_SharedPreference(mLogged_Response);
                                        } else {
                                            LoadLogout_Function();
                                        }
                                    } else if (mLogged_Response.getLoginReturn().getForceUpdate().equalsIgnoreCase("1")) {
                                        // A matching version under a forced update continues
                                        // normally. A mismatch clears the login through AppLogout
                                        // before the update screen opens, and HomePage is
                                        // finished.
                                        if (version.equalsIgnoreCase(mLogged_Response.getLoginReturn().getAndroidVersion())) {
                                            if (!aLoggedSession.equalsIgnoreCase("logout")) {
                                                Load_SharedPreference(mLogged_Response);
                                            } else {
                                                LoadLogout_Function();
                                            }
                                        } else {
                                            LoginDetails.AppLogout();
                                            startActivity(new Intent(HomePage.this, App_Update.class));
                                            finish();
                                        }
                                    } else if (mLogged_Response.getLoginReturn().getForceLogout().equalsIgnoreCase("1")) {
                                        // This branch is reached only when ForceUpdate is neither
                                        // "0" nor "1" and ForceLogout is "1". A version mismatch
                                        // here logs out to the dashboard instead of opening the
                                        // update screen.
                                        if (version.equalsIgnoreCase(mLogged_Response.getLoginReturn().getAndroidVersion())) {
                                            if (!aLoggedSession.equalsIgnoreCase("logout")) {
                                                Load_SharedPreference(mLogged_Response);
                                            } else {
                                                LoadLogout_Function();
                                            }
                                        } else {
                                            LoadLogout_Function();
                                        }
                                    }
                                }
                            } else if (msg.equalsIgnoreCase("SIGNOUT")) {
                                LoadLogout_Function();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Logged_Response> call, Throwable t) {

            }
        });
    }

    /**
     * Copies shop-level display settings from the login response into preferences, and mirrors
     * Listtype, WebURL and the background image into Constants for direct reads. It then always
     * hands off to Store_InPreference, which performs the navigation.
     */
    private void Load_SharedPreference(Logged_Response aLogged_response) {
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getHomeBGColor())) {
            // A colour is accepted only as exactly seven characters starting with "#". For
            // example, "#1A2B3C" is stored, while "#FFF" is ignored and the earlier value stays.
            if ((aLogged_response.getLoginReturn().getHomeBGColor().length() == 7) && (aLogged_response.getLoginReturn().getHomeBGColor().startsWith("#"))) {
                mPref_manager.setString("HOMEBGCOLOR", aLogged_response.getLoginReturn().getHomeBGColor());
            }
        }
        // TotalLocationCount must be a decimal integer string, or Integer.parseInt throws before
        // any of the later preferences are written.
        ToolsPage.mLocation_Count = Integer.parseInt(aLogged_response.getLoginReturn().getTotalLocationCount());
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getPreferredLocation())) {
            mPref_manager.setString("PreferredLocation", aLogged_response.getLoginReturn().getPreferredLocation());
        } else {
            // An empty preferred location is stored as "", so a value from an earlier login is
            // replaced rather than kept.
            mPref_manager.setString("PreferredLocation", "");
        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getDateDisplayFormat())) {
            mPref_manager.setString("And_DateFormat", aLogged_response.getLoginReturn().getDateDisplayFormat());
        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getTimeDisplayFormat())) {
            mPref_manager.setString("And_TimeFormat", aLogged_response.getLoginReturn().getTimeDisplayFormat());
        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getDateTimeDisplayFormat())) {
            mPref_manager.setString("And_DateTimeFormat", aLogged_response.getLoginReturn().getDateTimeDisplayFormat());
        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getAnd_DateTimeMerFormat())) {
            mPref_manager.setString("And_DateTimeMerFormat", aLogged_response.getLoginReturn().getAnd_DateTimeMerFormat());
        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getAnd_DateTimeUTCFormat())) {
            mPref_manager.setString("And_DateTimeUTCFormat", aLogged_response.getLoginReturn().getAnd_DateTimeUTCFormat());
        }
        mPref_manager.setString("IsSingleShop", aLogged_response.getLoginReturn().getIsSingleShop());
        mPref_manager.setString("StartDay", aLogged_response.getLoginReturn().getStartDay());
        mPref_manager.setString("ShopAddress", aLogged_response.getLoginReturn().getShopAddress());
        mPref_manager.setString("Listtype", aLogged_response.getLoginReturn().getListtype());
        mPref_manager.setString("WebURL", aLogged_response.getLoginReturn().getWebURL());
        mPref_manager.setString("ShopName", aLogged_response.getLoginReturn().getShopName());
        Constants.Listtype = aLogged_response.getLoginReturn().getListtype();
        Constants.WebURL = aLogged_response.getLoginReturn().getWebURL();
        // An empty profile image is stored as a single space, not "", so the key always holds a
        // non-empty string. An empty background image leaves both the preference and
        // Constants.mBackground_Source unchanged.
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getProfileImage())) {
            mPref_manager.setString("profilelogo", aLogged_response.getLoginReturn().getProfileImage());
        } else {
            mPref_manager.setString("profilelogo", " ");
        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getBackgroundImage())) {
            mPref_manager.setString("BackgroundImage", aLogged_response.getLoginReturn().getBackgroundImage());
            Constants.mBackground_Source = aLogged_response.getLoginReturn().getBackgroundImage();
        }
        Store_InPreference(aLogged_response);
    }

    /**
     * Stores customer identity, formats, theme colours and units, then opens the next screen.
     * ShopSK and CustomerSK must parse as ints. The shop key is stored under the "ShopCustomerSK"
     * key.
     */
    private void Store_InPreference(Logged_Response aLogged_response) {
        mPref_manager.setInt("ShopCustomerSK", Integer.parseInt(aLogged_response.getLoginReturn().getShopSK()));
        mPref_manager.setInt("CustomerSK", Integer.parseInt(aLogged_response.getLoginReturn().getCustomerSK()));
        // The first and last names are joined with one space, so two empty names give " ".
        mPref_manager.setString("Name", aLogged_response.getLoginReturn().getFirstName() + " " + aLogged_response.getLoginReturn().getLastName());
        mPref_manager.setString("Customerid", aLogged_response.getLoginReturn().getCustomerID());
        mPref_manager.setString("Mobile", aLogged_response.getLoginReturn().getMobileNo());
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getLocaleCode())) {
            mPref_manager.setString("LocaleCode", aLogged_response.getLoginReturn().getLocaleCode());
        } else {
            mPref_manager.setString("LocaleCode", " ");
        }
        // Missing display formats fall back to "MM-dd-yyyy" and "HH:mm", so these two keys always
        // hold a usable pattern after login.
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getDateDisplayFormat())) {
            mPref_manager.setString("DateDisplayFormat", aLogged_response.getLoginReturn().getDateDisplayFormat());
        } else {
            mPref_manager.setString("DateDisplayFormat", "MM-dd-yyyy");
        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getTimeDisplayFormat())) {
            mPref_manager.setString("TimeDisplayFormat", aLogged_response.getLoginReturn().getTimeDisplayFormat());
        } else {
            mPref_manager.setString("TimeDisplayFormat", "HH:mm");
        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getAppName())) {
            mPref_manager.setString("AppName", aLogged_response.getLoginReturn().getAppName());
        } else {
            mPref_manager.setString("AppName", " ");
        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getHomeBGColor())) {
            if ((aLogged_response.getLoginReturn().getHomeBGColor().length() == 7) && (aLogged_response.getLoginReturn().getHomeBGColor().startsWith("#"))) {
                mPref_manager.setString("HOMEBGCOLOR", aLogged_response.getLoginReturn().getHomeBGColor());
            }
        }
        // Each theme colour uses the same seven-character "#" check as above. A rejected or empty
        // value falls back to a fixed default, for example "#FFFFFF" for TabFontColor.
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getTabFontColor()) && (aLogged_response.getLoginReturn().getTabFontColor().length() == 7) && (aLogged_response.getLoginReturn().getTabFontColor().startsWith("#"))) {
            mPref_manager.setString("TabFontColor", aLogged_response.getLoginReturn().getTabFontColor());
        } else {

            mPref_manager.setString("TabFontColor", "#FFFFFF");
        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getTitleTextColor()) && (aLogged_response.getLoginReturn().getTitleTextColor().length() == 7) && (aLogged_response.getLoginReturn().getTitleTextColor().startsWith("#"))) {
            mPref_manager.setString("TitleTextColor", aLogged_response.getLoginReturn().getTitleTextColor());
        } else {
            mPref_manager.setString("TitleTextColor", "#4d4d4d");
        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getSubTitleTextColor()) && (aLogged_response.getLoginReturn().getSubTitleTextColor().length() == 7) && (aLogged_response.getLoginReturn().getSubTitleTextColor().startsWith("#"))) {
            mPref_manager.setString("SubTitleTextColor", aLogged_response.getLoginReturn().getSubTitleTextColor());
        } else {
            mPref_manager.setString("SubTitleTextColor", "#000000");

        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getButtonBGColor()) && (aLogged_response.getLoginReturn().getButtonBGColor().length() == 7) && (aLogged_response.getLoginReturn().getButtonBGColor().startsWith("#"))) {
            mPref_manager.setString("ButtonBGColor", aLogged_response.getLoginReturn().getButtonBGColor());
        } else {
            mPref_manager.setString("ButtonBGColor", "#68B4DD");

        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getButtonTextColor()) && (aLogged_response.getLoginReturn().getButtonTextColor().length() == 7) && (aLogged_response.getLoginReturn().getButtonTextColor().startsWith("#"))) {
            mPref_manager.setString("ButtonTextColor", aLogged_response.getLoginReturn().getButtonTextColor());
        } else {
            mPref_manager.setString("ButtonTextColor", "#ffffff");

        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getIconColor()) && (aLogged_response.getLoginReturn().getIconColor().length() == 7) && (aLogged_response.getLoginReturn().getIconColor().startsWith("#"))) {
            mPref_manager.setString("IconColor", aLogged_response.getLoginReturn().getIconColor());
        } else {
            mPref_manager.setString("IconColor", "#ffffff");
        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getTapHighLightedColor()) && (aLogged_response.getLoginReturn().getTapHighLightedColor().length() == 7) && (aLogged_response.getLoginReturn().getTapHighLightedColor().startsWith("#"))) {
            mPref_manager.setString("TapHighLightedColor", aLogged_response.getLoginReturn().getTapHighLightedColor());
        } else {

            mPref_manager.setString("TapHighLightedColor", "#d18f25");
        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getStatusBarBGColor()) && (aLogged_response.getLoginReturn().getStatusBarBGColor().length() == 7) && (aLogged_response.getLoginReturn().getStatusBarBGColor().startsWith("#"))) {
            mPref_manager.setString("StatusBarBGColor", aLogged_response.getLoginReturn().getStatusBarBGColor());
        } else {
            // The status bar colours fall back to a single space rather than a colour, so anything
            // that reads them must treat " " as meaning no value.
            mPref_manager.setString("StatusBarBGColor", " ");
        }
        // The length and volume units, and the length unit code, are written only when present, so
        // earlier values survive an empty field. VolumeUnitCode instead falls back to " ".
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getLengthUnit())) {
            mPref_manager.setString("LengthUnit", aLogged_response.getLoginReturn().getLengthUnit());
        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getVolumeUnit())) {
            mPref_manager.setString("VolumeUnit", aLogged_response.getLoginReturn().getVolumeUnit());
        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getLengthUnitCode())) {
            mPref_manager.setString("LengthUnitCode", aLogged_response.getLoginReturn().getLengthUnitCode());
        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getVolumeUnitCode())) {
            mPref_manager.setString("VolumeUnitCode", aLogged_response.getLoginReturn().getVolumeUnitCode());
        } else {
            mPref_manager.setString("VolumeUnitCode", " ");
        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getIsVVSubscribed())) {
            // Only "y", in any case, sets the subscription flag. Any other value, or an empty one,
            // stores false.
            if (aLogged_response.getLoginReturn().getIsVVSubscribed().equalsIgnoreCase("y")) {
                mPref_manager.setBoolean("IsVVSubscribed", true);
            } else {
                mPref_manager.setBoolean("IsVVSubscribed", false);
            }
        } else {
            mPref_manager.setBoolean("IsVVSubscribed", false);
        }


        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getAppToolsEnabled())) {
            if (aLogged_response.getLoginReturn().getAppToolsEnabled().equalsIgnoreCase("y")) {
                // ToolsShow_Hide is stored as true in all three branches, whatever AppToolsEnabled
                // holds.
                mPref_manager.setBoolean("ToolsShow_Hide", true);
            } else {
                mPref_manager.setBoolean("ToolsShow_Hide", true);
            }
        } else {
            mPref_manager.setBoolean("ToolsShow_Hide", true);
        }


        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getTopStatusBarBGColor()) && (aLogged_response.getLoginReturn().getTopStatusBarBGColor().length() == 7) && (aLogged_response.getLoginReturn().getTopStatusBarBGColor().startsWith("#"))) {
            mPref_manager.setString("TopStatusBarBGColor", aLogged_response.getLoginReturn().getTopStatusBarBGColor());
        } else {

            mPref_manager.setString("TopStatusBarBGColor", " ");
        }
        if (!TextUtils.isEmpty(aLogged_response.getLoginReturn().getMobileStatusBar()) && (aLogged_response.getLoginReturn().getMobileStatusBar().length() == 7) && (aLogged_response.getLoginReturn().getMobileStatusBar().startsWith("#"))) {
            mPref_manager.setString("MobileStatusBar", aLogged_response.getLoginReturn().getMobileStatusBar());
        } else {
            mPref_manager.setString("MobileStatusBar", " ");
        }
        mPref_manager.setString("ShopName", aLogged_response.getLoginReturn().getShopName());
        mPref_manager.setString("Logo", aLogged_response.getLoginReturn().getLogo());
        // Marks the session as "login" and resets the tab state before the next activity starts,
        // so MainActivity opens on its first tab.
        mPref_manager.setString("LOGOUTSession", "login");
        Constants.DynamicTabPos = 0;
        Constants.Dynamic_Tabclick = false;
        Constants.mMainactivity_onResume = true;
        // An empty location, or one that is a single space, sends the user to location setup. Any
        // other value opens MainActivity. Both paths finish HomePage.
        String checkloc = LoginDetails.GetPreferredLocation();
        if (!TextUtils.isEmpty(checkloc)) {
            if (checkloc.equalsIgnoreCase(" ")) {
                startActivity(new Intent(getApplicationContext(), ConfigurePreferred_location.class));
                finish();
            } else {
                // Tab loading state is reset again right before MainActivity, and only on this
                // path.
                Constants.mTab_Loading = 0;
                Constants.mTab_Click = false;
                Constants.mMainactivity_onResume = true;
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(getApplicationContext(), ConfigurePreferred_location.class));
            finish();
        }


    }


    /*Pageloding logout executions */

    private void LoadLogout_Function() {
        // The stored login is cleared before the dashboard opens, and finish() keeps HomePage off
        // the back stack.
        LoginDetails.AppLogout();
        startActivity(new Intent(HomePage.this, Login_Dashboard.class));
        finish();
    }

    /**
     * Shows a short Toast.
     */
    public void Show_Toast_View(String aText) {
        // Uses the application context, so the toast does not hold a reference to this activity.
        Toast.makeText(getApplicationContext(), aText, Toast.LENGTH_SHORT).show();
    }
}
