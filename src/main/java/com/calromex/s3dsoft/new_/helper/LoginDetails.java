/*
 * Static read access to values kept in the PreferenceManager singleton: web URL, language labels,
 * session state, customer and shop ids, names and contact data, theme colors, units, date and time
 * formats, and trip tracking. Each getter reads one key with a fixed default; most string getters
 * trim the result, so a stored or default single space comes back as an empty string, while a few
 * return the raw value. AppLogout overwrites the customer, branding and session keys so later
 * reads see logged-out values, and leaves every other key as it was.
 */
package com.calromex.s3dsoft.new_.helper;

import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

public class LoginDetails {

    /**
     * Fetched once when the class loads, so PreferenceManager.getInstance must already work the
     * first time any member here is used.
     */
    protected static final PreferenceManager mPrefsMgr = PreferenceManager.getInstance();

    public static String GetWebURL() {
        // Trimming turns the single-space default into an empty string, so an unset URL reads as
        // empty.
        return mPrefsMgr.getString("WebURL", " ").trim();
    }

    public static String GetLanguageLabelsResponse() {
        // Not trimmed: the label text comes back exactly as stored, with a single space as the
        // default.
        return mPrefsMgr.getString("LanguageLabelsString", " ");
    }

    public static String GetListtype() {
        return mPrefsMgr.getString("Listtype", " ").trim();
    }

    // Offers
    public static boolean IsOffersLoaded() {
        return mPrefsMgr.getBoolean("IsOffersApi", false);
    }

    /**
     * A mutable static int starting at 0; it is shared by all callers and not written to
     * preferences.
     */
    public static int offerClicked = 0;

    public static String GetNotifyCount_Response() {
        // Reads the key vehiclecolor and trims it; the default is that key's own name rather than
        // a space.
        return mPrefsMgr.getString("vehiclecolor", "vehiclecolor").trim();
    }

    public static String getModified_Date() {
        return mPrefsMgr.getString("Modified_Date", " ").trim();
    }

    public static String GetProfile_Image() {
        return mPrefsMgr.getString("profilelogo", " ").trim();
    }

    /**
     * RememberMe is not reset by AppLogout, so it keeps its value across a logout.
     */
    public static boolean isRememberMe() {
        return mPrefsMgr.getBoolean("RememberMe", false);
    }

    public static String Background_Clone() {
        return mPrefsMgr.getString("BCK_CLONE", " ").trim();
    }

    public static boolean isToolsShow() {
        // Unlike the other flags this defaults to true, and AppLogout also writes true.
        return mPrefsMgr.getBoolean("ToolsShow_Hide", true);
    }

    public static boolean isBTTActive() {
        return mPrefsMgr.getBoolean("BTTActive", false);
    }

    public static boolean isFromAddCustVehicle() {
        return mPrefsMgr.getBoolean("FromAddCustVehicle", false);
    }

    public static long getBusinessTripTrackerSK() {
        // A long key with default 0; AppLogout does not reset it.
        return mPrefsMgr.getLong("BusinessTripTrackerSK", 0l);
    }

    public static String getBusinessTrip_PolyLine() {
        return mPrefsMgr.getString("BusinessTrip_PolyLine", " ").trim();
    }

    public static String getTabTextColor() {
        return mPrefsMgr.getString("TabFontColor", " ").trim();
    }

    public static String LengthUnit() {
        return mPrefsMgr.getString("LengthUnit", " ").trim();
    }

    public static String VolumeUnit() {
        return mPrefsMgr.getString("VolumeUnit", " ").trim();
    }

    public static String VolumeUnitCode() {
        return mPrefsMgr.getString("VolumeUnitCode", " ").trim();
    }

    public static String START_LAT() {
        return mPrefsMgr.getString("Startlat", " ").trim();
    }

    public static String START_LONG() {
        return mPrefsMgr.getString("Startlong", " ").trim();
    }

    public static String getFirstName() {
        return mPrefsMgr.getString("FirstName", " ").trim();
    }

    public static String getLastName() {
        return mPrefsMgr.getString("LastName", " ").trim();
    }

    public static String getIsActive() {
        return mPrefsMgr.getString("IsActive", " ").trim();
    }

    public static int getCUSTOMERSK() {
        // CustomerSK reads 0 both when never set and after AppLogout.
        return mPrefsMgr.getInt("CustomerSK", 0);
    }

    public static String getName() {
        return mPrefsMgr.getString("Name", " ").trim();
    }

    public static String getMobile() {
        return mPrefsMgr.getString("Mobile", " ").trim();
    }

    public static String getEMail() {
        return mPrefsMgr.getString("Emailaddress", " ").trim();
    }

    public static int getSHOP_CUSTOMER_SK() {
        return mPrefsMgr.getInt("ShopCustomerSK", 0);
    }

    /**
     * getShopSK reads the int key ShopSK, while GetShopSk reads the separate string key SHOPSK
     * untrimmed; AppLogout resets neither.
     */
    public static int getShopSK() {
        return mPrefsMgr.getInt("ShopSK", 0);
    }

    public static String GetShopSk() {
        return mPrefsMgr.getString("SHOPSK", " ");
    }

    public static String getTitleTextColor() {
        return mPrefsMgr.getString("TitleTextColor", " ").trim();
    }

    public static String getHomeBGColor() {
        return mPrefsMgr.getString("HOMEBGCOLOR", " ").trim();
    }

    public static String getSubTitleTextColor() {
        return mPrefsMgr.getString("SubTitleTextColor", " ").trim();
    }

    public static String getButtonBGColor() {
        return mPrefsMgr.getString("ButtonBGColor", " ").trim();
    }

    public static String getButtonTextColor() {
        return mPrefsMgr.getString("ButtonTextColor", " ").trim();
    }

    public static String getIconColor() {
        return mPrefsMgr.getString("IconColor", " ").trim();
    }

    public static String getTopStatusBarBGColor() {
        return mPrefsMgr.getString("TopStatusBarBGColor", " ").trim();
    }

    public static String getMobileStatusBar() {
        return mPrefsMgr.getString("MobileStatusBar", " ").trim();
    }

    public static String getTapHighLightedColor() {
        return mPrefsMgr.getString("TapHighLightedColor", " ").trim();
    }

    public static String getStatusBarBGColor() {
        return mPrefsMgr.getString("StatusBarBGColor", " ").trim();
    }

    public static String getAPPNAME() {
        return mPrefsMgr.getString("AppName", " ").trim();
    }

    public static String getAPPLOGO() {
        return mPrefsMgr.getString("Logo", " ").trim();
    }

    /**
     * getShopname and getShopnames read the same ShopName key and return the same value.
     */
    public static String getShopname() {
        return mPrefsMgr.getString("ShopName", " ").trim();
    }

    public static String getLengthUnitCode() {
        return mPrefsMgr.getString("LengthUnitCode", " ").trim();
    }

    public static String getListOfShopAppTools() {
        return mPrefsMgr.getString("ListOfShopAppTools", " ").trim();
    }

    public static String getDateDisplayFormat() {
        // Defaults to month-day-year order when no format is stored.
        return mPrefsMgr.getString("DateDisplayFormat", "MM-dd-yyyy").trim();
    }

    public static String getTimeDisplayFormat() {
        // Defaults to 24-hour hours:minutes.
        return mPrefsMgr.getString("TimeDisplayFormat", "HH:mm").trim();
    }

    public static String getShopnames() {
        return mPrefsMgr.getString("ShopName", " ").trim();
    }

    public static String getCountryCode() {
        return mPrefsMgr.getString("CountryCode", " ").trim();
    }

    public static String GetFaq_List() {
        return mPrefsMgr.getString("faqresponse", " ").trim();
    }

    public static String IsLoggedIn() {
        // Returns the raw LOGOUTSession value with default logout; AppLogout writes logout back,
        // so a logged-out session reads the same as one never started.
        return mPrefsMgr.getString("LOGOUTSession", "logout");
    }

    public static String GetPreferredLocation() {
        return mPrefsMgr.getString("PreferredLocation", " ");
    }

    public static String GetSingleLocation() {
        return mPrefsMgr.getString("IsSingleShop", " ");
    }

    /**
     * Resets both customer ids to 0, name, mobile and branding strings to a single space, tools
     * visibility to true, LanguageDate to an empty string and the session marker to logout. Keys
     * such as FirstName, LastName, Emailaddress, WebURL, ShopSK, TopStatusBarBGColor and
     * RememberMe are left untouched.
     */
    public static void AppLogout() {

        mPrefsMgr.setInt("ShopCustomerSK", 0);
        mPrefsMgr.setInt("CustomerSK", 0);
        mPrefsMgr.setString("Name", " ");
        mPrefsMgr.setString("Customerid", " ");
        mPrefsMgr.setString("Mobile", " ");
        mPrefsMgr.setString("AppName", " ");
        mPrefsMgr.setString("HOMEBGCOLOR", " ");
        mPrefsMgr.setString("Logo", " ");
        mPrefsMgr.setString("TitleTextColor", " ");
        mPrefsMgr.setString("SubTitleTextColor", " ");
        mPrefsMgr.setString("ButtonBGColor", " ");
        mPrefsMgr.setString("ButtonTextColor", " ");
        mPrefsMgr.setString("IconColor", " ");
        mPrefsMgr.setString("TapHighLightedColor", " ");
        mPrefsMgr.setString("StatusBarBGColor", " ");
        mPrefsMgr.setBoolean("ToolsShow_Hide", true);
        // LanguageDate is cleared to an empty string, unlike the single space used for the other
        // strings here.
        mPrefsMgr.setString("LanguageDate", "");
        mPrefsMgr.setString("LOGOUTSession", "logout");
    }

}
