/*
 * Holds the data of a login reply in two parts. LoginReturn carries shop, customer, locale,
 * date-format, unit, notification, colour, image and version values, and ServerMsg carries three
 * message strings. Both are non-static inner classes, so each instance belongs to an enclosing
 * Logged_Response. Every value is a String behind a plain getter and setter with no checks, so the
 * reading code must parse flags, counts and colours, and any field never set stays null.
 */
package com.calromex.s3dsoft.Response_Model;

/**
 * The class has no behaviour beyond two accessor pairs. The getters return the stored objects
 * themselves, so edits made through them change this response.
 */
public class Logged_Response {

    /**
     * Both fields are null until set. A chain such as getLoginReturn().getShopSK() therefore
     * throws NullPointerException unless getLoginReturn() is checked first.
     */
    private LoginReturn LoginReturn;
    private ServerMsg ServerMsg;

    /**
     * The fully qualified return type names this class's nested ServerMsg.
     * ListOfOffers_Response.ServerMsg has the same fields but is a different type and cannot be
     * assigned here.
     */
    public com.calromex.s3dsoft.Response_Model.Logged_Response.ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(com.calromex.s3dsoft.Response_Model.Logged_Response.ServerMsg ServerMsg) {
        this.ServerMsg = ServerMsg;
    }

    /**
     * Written in the same fully qualified form, naming this class's own nested LoginReturn.
     */
    public com.calromex.s3dsoft.Response_Model.Logged_Response.LoginReturn getLoginReturn() {
        return LoginReturn;
    }

    public void setLoginReturn(com.calromex.s3dsoft.Response_Model.Logged_Response.LoginReturn LoginReturn) {
        this.LoginReturn = LoginReturn;
    }

    /**
     * As a non-static inner class, LoginReturn holds a hidden reference to its Logged_Response and
     * is made as response.new LoginReturn(). The accessors keep the fields' spellings, such as
     * getCreated_by, getUNIQUE_PREFIX and getAnd_DateFormat, with three exceptions covered below.
     */
    public class LoginReturn {

        private String ShopSK;
        private String ShopName;
        private String ShopConfigSK;
        private String Created_by;
        private String CustomerSK;
        private String Modified_Date;
        private String MobileNo;
        private String LocaleCode;
        /**
         * The three DisplayFormat fields and the five And_ format fields further down are stored
         * independently. Nothing derives one from another, so setting one leaves the others
         * unchanged or null.
         */
        private String DateDisplayFormat;
        private String TimeDisplayFormat;
        private String DateTimeDisplayFormat;
        private String VolumeUnit;
        private String IsVVSubscribed;
        private String AppToolsEnabled;
        private String IsOTPVerified;
        /**
         * LengthUnitCode and LengthUnit are two separate fields, and so are VolumeUnitCode and
         * VolumeUnit. Updating one of a pair does not update the other.
         */
        private String LengthUnitCode;
        private String VolumeUnitCode;
        private String Modified_by;
        private String And_TimeFormat;
        private String And_DateFormat;
        private String And_DateTimeFormat;
        private String And_DateTimeMerFormat;
        private String PreferredLocation;
        private String CustomerID;
        private String Listtype;
        /**
         * This field alone starts with a lowercase letter. Its accessors are getTotalLocationCount
         * and setTotalLocationCount, and the value is a count held as text that must be parsed
         * before use.
         */
        private String totalLocationCount;
        private String RecallWebURL;
        private String Logo;
        private String BackgroundImage;
        private String BannerImage;
        private String SidebarLogo;
        private String FirstName;
        private String LastName;
        private String AppName;
        private String MobileStatusBar;
        /**
         * The fields named for colours, from TopStatusBarBGColor through StatusBarBGColor, are raw
         * text whose format is never checked here. Whatever turns them into colours must cope with
         * null or malformed values.
         */
        private String TopStatusBarBGColor;
        private String TitleTextColor;
        private String SubTitleTextColor;
        private String ButtonTextColor;
        private String IconColor;
        private String TapHighLightedColor;
        private String TabFontColor;
        private String ButtonBGColor;
        private String HomeBGColor;
        private String StatusBarBGColor;
        private String And_DateTimeUTCFormat;
        /**
         * MinPerAppointment and NoOfServiceLanes are numbers kept as text. A value such as "30"
         * stays the String "30", and Integer.parseInt throws NumberFormatException on null or
         * non-digit text.
         */
        private String MinPerAppointment;
        private String NoOfServiceLanes;
        private String ShopAddress;
        /**
         * The three notification fields are separate Strings, with no shared on/off rule enforced
         * here.
         */
        private String RegistrationNotification;
        private String AppointmentNotification;
        private String ChatNotification;
        private String StartDay;
        private String LocaleDesc;
        private String Created_Date;
        private String UNIQUE_PREFIX;
        private String ProfileImage;
        private String LengthUnit;
        private String IsSingleShop;
        private String AppVersion;
        private String ForceUpdate;
        private String ForceLogout;

        public String getTotalLocationCount() {
            return totalLocationCount;
        }

        public void setTotalLocationCount(String totalLocationCount) {
            this.totalLocationCount = totalLocationCount;
        }

        /**
         * Reads the AppVersion field under the accessor name AndroidVersion. Code that maps by
         * accessor names sees AndroidVersion, while code that maps by field names sees AppVersion.
         */
        public String getAndroidVersion() {
            return AppVersion;
        }

        /**
         * Writes AppVersion, the same field getAndroidVersion reads.
         */
        public void setAndroidVersion(String appVersion) {
            AppVersion = appVersion;
        }

        /**
         * ForceUpdate and ForceLogout are Strings, so test them with equals rather than ==, which
         * compares identity.
         */
        public String getForceUpdate() {
            return ForceUpdate;
        }

        public void setForceUpdate(String forceUpdate) {
            ForceUpdate = forceUpdate;
        }

        public String getForceLogout() {
            return ForceLogout;
        }

        public void setForceLogout(String forceLogout) {
            ForceLogout = forceLogout;
        }

        /**
         * IsSingleShop is also text; nothing ties it to the value in totalLocationCount.
         */
        public String getIsSingleShop() {
            return IsSingleShop;
        }

        public void setIsSingleShop(String isSingleShop) {
            IsSingleShop = isSingleShop;
        }

        public String getDateTimeDisplayFormat() {
            return DateTimeDisplayFormat;
        }

        public void setDateTimeDisplayFormat(String dateTimeDisplayFormat) {
            DateTimeDisplayFormat = dateTimeDisplayFormat;
        }

        public String getAnd_DateTimeMerFormat() {
            return And_DateTimeMerFormat;
        }

        public void setAnd_DateTimeMerFormat(String and_DateTimeMerFormat) {
            And_DateTimeMerFormat = and_DateTimeMerFormat;
        }

        public String getAnd_DateFormat() {
            return And_DateFormat;
        }

        public void setAnd_DateFormat(String and_DateFormat) {
            And_DateFormat = and_DateFormat;
        }

        public String getAnd_TimeFormat() {
            return And_TimeFormat;
        }

        public void setAnd_TimeFormat(String and_TimeFormat) {
            And_TimeFormat = and_TimeFormat;
        }

        public String getAnd_DateTimeFormat() {
            return And_DateTimeFormat;
        }

        public void setAnd_DateTimeFormat(String and_DateTimeFormat) {
            And_DateTimeFormat = and_DateTimeFormat;
        }

        public String getAnd_DateTimeUTCFormat() {
            return And_DateTimeUTCFormat;
        }

        public void setAnd_DateTimeUTCFormat(String and_DateTimeUTCFormat) {
            And_DateTimeUTCFormat = and_DateTimeUTCFormat;
        }

        public String getStartDay() {
            return StartDay;
        }

        public void setStartDay(String startDay) {
            StartDay = startDay;
        }

        public String getShopAddress() {
            return ShopAddress;
        }

        public void setShopAddress(String shopAddress) {
            ShopAddress = shopAddress;
        }

        public String getListtype() {
            return Listtype;
        }

        public void setListtype(String listtype) {
            Listtype = listtype;
        }

        /**
         * These accessors expose the RecallWebURL field under the name WebURL, so field-based and
         * accessor-based mapping see different names for the same value.
         */
        public String getWebURL() {
            return RecallWebURL;
        }

        public void setWebURL(String webURL) {
            RecallWebURL = webURL;
        }

        public String getMobileStatusBar() {
            return MobileStatusBar;
        }

        public void setMobileStatusBar(String mobileStatusBar) {
            MobileStatusBar = mobileStatusBar;
        }

        public String getPreferredLocation() {
            return PreferredLocation;
        }

        public void setPreferredLocation(String preferredLocation) {
            PreferredLocation = preferredLocation;
        }

        public String getIconColor() {
            return IconColor;
        }

        public void setIconColor(String iconColor) {
            IconColor = iconColor;
        }

        public String getCreated_by() {
            return Created_by;
        }

        public void setCreated_by(String created_by) {
            Created_by = created_by;
        }

        public String getTopStatusBarBGColor() {
            return TopStatusBarBGColor;
        }

        public void setTopStatusBarBGColor(String topStatusBarBGColor) {
            TopStatusBarBGColor = topStatusBarBGColor;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String logo) {
            Logo = logo;
        }

        public String getCreated_Date() {
            return Created_Date;
        }

        public void setCreated_Date(String created_Date) {
            Created_Date = created_Date;
        }

        public String getLengthUnitCode() {
            return LengthUnitCode;
        }

        public void setLengthUnitCode(String lengthUnitCode) {
            LengthUnitCode = lengthUnitCode;
        }

        public String getVolumeUnit() {
            return VolumeUnit;
        }

        public void setVolumeUnit(String volumeUnit) {
            VolumeUnit = volumeUnit;
        }

        /**
         * CustomerSK and CustomerID are distinct fields. Setting one never fills the other.
         */
        public String getCustomerSK() {
            return CustomerSK;
        }

        public void setCustomerSK(String customerSK) {
            CustomerSK = customerSK;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String mobileNo) {
            MobileNo = mobileNo;
        }

        public String getLengthUnit() {
            return LengthUnit;
        }

        public void setLengthUnit(String lengthUnit) {
            LengthUnit = lengthUnit;
        }

        /**
         * IsVVSubscribed, like the other Is-prefixed values here, is text and not a boolean, so
         * the reader has to interpret it.
         */
        public String getIsVVSubscribed() {
            return IsVVSubscribed;
        }

        public void setIsVVSubscribed(String isVVSubscribed) {
            IsVVSubscribed = isVVSubscribed;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public String getTimeDisplayFormat() {
            return TimeDisplayFormat;
        }

        public void setTimeDisplayFormat(String timeDisplayFormat) {
            TimeDisplayFormat = timeDisplayFormat;
        }

        public String getAppName() {
            return AppName;
        }

        public void setAppName(String appName) {
            AppName = appName;
        }

        public String getNoOfServiceLanes() {
            return NoOfServiceLanes;
        }

        public void setNoOfServiceLanes(String noOfServiceLanes) {
            NoOfServiceLanes = noOfServiceLanes;
        }

        public String getModified_Date() {
            return Modified_Date;
        }

        public void setModified_Date(String modified_Date) {
            Modified_Date = modified_Date;
        }

        public String getSubTitleTextColor() {
            return SubTitleTextColor;
        }

        public void setSubTitleTextColor(String subTitleTextColor) {
            SubTitleTextColor = subTitleTextColor;
        }

        public String getHomeBGColor() {
            return HomeBGColor;
        }

        public void setHomeBGColor(String homeBGColor) {
            HomeBGColor = homeBGColor;
        }

        public String getModified_by() {
            return Modified_by;
        }

        public void setModified_by(String modified_by) {
            Modified_by = modified_by;
        }

        public String getIsOTPVerified() {
            return IsOTPVerified;
        }

        public void setIsOTPVerified(String isOTPVerified) {
            IsOTPVerified = isOTPVerified;
        }

        /**
         * This AppToolsEnabled belongs to the login reply and is separate from
         * ListOfOffers_Response.getAppToolsEnabled. Neither class copies the value from the other.
         */
        public String getAppToolsEnabled() {
            return AppToolsEnabled;
        }

        public void setAppToolsEnabled(String appToolsEnabled) {
            AppToolsEnabled = appToolsEnabled;
        }

        public String getTitleTextColor() {
            return TitleTextColor;
        }

        public void setTitleTextColor(String titleTextColor) {
            TitleTextColor = titleTextColor;
        }

        public String getChatNotification() {
            return ChatNotification;
        }

        public void setChatNotification(String chatNotification) {
            ChatNotification = chatNotification;
        }

        public String getStatusBarBGColor() {
            return StatusBarBGColor;
        }

        public void setStatusBarBGColor(String statusBarBGColor) {
            StatusBarBGColor = statusBarBGColor;
        }

        public String getShopConfigSK() {
            return ShopConfigSK;
        }

        public void setShopConfigSK(String shopConfigSK) {
            ShopConfigSK = shopConfigSK;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
        }

        public String getProfileImage() {
            return ProfileImage;
        }

        public void setProfileImage(String profileImage) {
            ProfileImage = profileImage;
        }

        public String getTapHighLightedColor() {
            return TapHighLightedColor;
        }

        public void setTapHighLightedColor(String tapHighLightedColor) {
            TapHighLightedColor = tapHighLightedColor;
        }

        public String getMinPerAppointment() {
            return MinPerAppointment;
        }

        public void setMinPerAppointment(String minPerAppointment) {
            MinPerAppointment = minPerAppointment;
        }

        public String getDateDisplayFormat() {
            return DateDisplayFormat;
        }

        public void setDateDisplayFormat(String dateDisplayFormat) {
            DateDisplayFormat = dateDisplayFormat;
        }

        /**
         * The setter assigns through this because its parameter has the same name as the field.
         * Without the prefix, the parameter would be assigned to itself.
         */
        public String getUNIQUE_PREFIX() {
            return UNIQUE_PREFIX;
        }

        public void setUNIQUE_PREFIX(String UNIQUE_PREFIX) {
            this.UNIQUE_PREFIX = UNIQUE_PREFIX;
        }

        public String getBackgroundImage() {
            return BackgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            BackgroundImage = backgroundImage;
        }

        public String getRegistrationNotification() {
            return RegistrationNotification;
        }

        public void setRegistrationNotification(String registrationNotification) {
            RegistrationNotification = registrationNotification;
        }

        public String getAppointmentNotification() {
            return AppointmentNotification;
        }

        public void setAppointmentNotification(String appointmentNotification) {
            AppointmentNotification = appointmentNotification;
        }

        public String getTabFontColor() {
            return TabFontColor;
        }

        public void setTabFontColor(String tabFontColor) {
            TabFontColor = tabFontColor;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String customerID) {
            CustomerID = customerID;
        }

        public String getVolumeUnitCode() {
            return VolumeUnitCode;
        }

        public void setVolumeUnitCode(String volumeUnitCode) {
            VolumeUnitCode = volumeUnitCode;
        }

        public String getButtonBGColor() {
            return ButtonBGColor;
        }

        public void setButtonBGColor(String buttonBGColor) {
            ButtonBGColor = buttonBGColor;
        }

        public String getButtonTextColor() {
            return ButtonTextColor;
        }

        public void setButtonTextColor(String buttonTextColor) {
            ButtonTextColor = buttonTextColor;
        }

        public String getLocaleCode() {
            return LocaleCode;
        }

        public void setLocaleCode(String localeCode) {
            LocaleCode = localeCode;
        }

        public String getBannerImage() {
            return BannerImage;
        }

        public void setBannerImage(String bannerImage) {
            BannerImage = bannerImage;
        }

        public String getLocaleDesc() {
            return LocaleDesc;
        }

        public void setLocaleDesc(String localeDesc) {
            LocaleDesc = localeDesc;
        }

        public String getSidebarLogo() {
            return SidebarLogo;
        }

        public void setSidebarLogo(String sidebarLogo) {
            SidebarLogo = sidebarLogo;
        }

        /**
         * ShopSK here is the logged-in shop's value. Other reply classes keep their own copies,
         * and nothing here syncs them.
         */
        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String shopSK) {
            ShopSK = shopSK;
        }
    }

    /**
     * Inner class holding Msg, DisplayMsg and ExMsg as unrelated Strings. No method chooses among
     * them, so the caller picks which to show and handles null for each.
     */
    public class ServerMsg {

        private String Msg;
        private String DisplayMsg;
        private String ExMsg;

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String displayMsg) {
            DisplayMsg = displayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String exMsg) {
            ExMsg = exMsg;
        }

        /**
         * Returns Msg as stored, with no fallback to DisplayMsg or ExMsg when it is null.
         */
        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }
    }

}
