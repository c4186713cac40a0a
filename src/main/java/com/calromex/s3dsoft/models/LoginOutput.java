/*
 * Holds a login result as plain nested data. The outer object has two slots: a LoginReturn record
 * and a ServerMsg record of message text. LoginReturn also carries a list of CustomerList entries,
 * each with its own shop, contact and logo values. Nothing here validates or converts input: each
 * value is stored and returned exactly as given, almost all as String, and any field never set
 * stays null. The three nested types are non-static inner classes, so code that creates one
 * directly with new needs an enclosing LoginOutput instance, as in outer.new LoginReturn().
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

public class LoginOutput {
    /**
     * The field has the same name as its type. Java resolves the name by context: as an expression
     * LoginReturn means this field, and in a declaration it means the nested class.
     */
    private LoginReturn LoginReturn;
    /**
     * The field and the type share the name ServerMsg here too. It stays null until setServerMsg
     * is called, so readers must check for null before calling getMsg or its siblings.
     */
    private ServerMsg ServerMsg;
    /**
     * Returns the stored object itself, not a copy, so changes made through the result show up in
     * this LoginOutput as well.
     */
    public ServerMsg getServerMsg() { return ServerMsg; }
    /**
     * Replaces the whole message holder. Passing null clears it, and later getServerMsg calls then
     * return null.
     */
    public void setServerMsg(ServerMsg serverMsg) { ServerMsg = serverMsg; }
    public LoginReturn getLoginReturn() { return LoginReturn; }
    public void setLoginReturn(LoginReturn loginReturn) { LoginReturn = loginReturn; }

    /**
     * One entry of the list held by LoginReturn. All eight values are Strings, including the
     * key-like CustomerSK and ShopSK, so a caller that needs numbers must parse them itself and
     * handle null or non-numeric text.
     */
    public class CustomerList {
        private String CustomerSK;
        private String ShopSK;
        private String MobileNo;
        private String EmailID;
        private String ShopName;
        private String Address;
        private String Logo;
        /**
         * Starts with a lower-case letter, unlike the other fields in this class. Anything that
         * refers to fields by their exact name must use this spelling.
         */
        private String countryCode;

        public String getLogo() { return Logo; }
        public void setLogo(String logo) { Logo = logo; }
        public String getAddress() { return Address; }
        public void setAddress(String address) { Address = address; }
        public String getShopName() { return ShopName; }
        public void setShopName(String shopName) { ShopName = shopName; }

        public String getCountryCode() { return countryCode; }

        /**
         * this. is required because the parameter shadows the field of the same name. Without it,
         * the assignment would set the parameter to itself and the field would stay null.
         */
        public void setCountryCode(String countryCode) { this.countryCode = countryCode; }

        public String getCustomerSK() { return CustomerSK; }
        /**
         * Stores the text as given. A value such as "12" stays a String here and is only turned
         * into a number if the caller parses it.
         */
        public void setCustomerSK(String customerSK) { CustomerSK = customerSK; }
        public String getShopSK() { return ShopSK; }
        public void setShopSK(String shopSK) { ShopSK = shopSK; }
        public String getEmailID() { return EmailID; }
        public void setEmailID(String emailID) { EmailID = emailID; }
        public String getMobileNo() { return MobileNo; }
        public void setMobileNo(String mobileNo) { MobileNo = mobileNo; }
    }

    /**
     * Three independent message strings with no link between them. No defaults are set, so any of
     * them may be null when read, and one being filled says nothing about the others.
     */
    public class ServerMsg {
        private String DisplayMsg;
        private String ExMsg;
        private String Msg;
        public String getDisplayMsg() { return DisplayMsg; }
        public void setDisplayMsg(String displayMsg) { DisplayMsg = displayMsg; }
        public String getExMsg() { return ExMsg; }
        public void setExMsg(String exMsg) { ExMsg = exMsg; }
        public String getMsg() { return Msg; }
        public void setMsg(String msg) { Msg = msg; }
    }

    /**
     * Flat record of shop, customer, display and formatting values. Every field is a String except
     * CustomerList, so flags such as IsOTPVerified or IsSingleShop and counts such as
     * CustomerCount or NoOfServiceLanes hold text. Deciding what counts as true, or parsing a
     * number, is left to the caller.
     */
    public class LoginReturn {

        private String LocaleCode;
        private String LocaleDesc;
        private String CustomerID;
        private String ShopSK;
        private String Logo;
        private String CustomerSK;
        /**
         * These date and user values are plain text. No parsing or format check is done, so any
         * string, or null, is stored as given.
         */
        private String Created_Date;
        private String Created_by;
        private String Modified_by;
        private String Modified_Date;
        private String ShopConfigSK;
        private String ShopName;
        private String UNIQUE_PREFIX;
        private String AppName;
        private String BannerImage;
        private String SidebarLogo;
        private String BackgroundImage;
        /**
         * Separate from HomeBGColor. The two are stored and read independently, and setting one
         * leaves the other unchanged.
         */
        private String HomeBGColor_AppStatus;
        private String HomeBGColor;
        private String ButtonBGColor;
        private String TitleTextColor;
        private String SubTitleTextColor;
        private String TabFontColor;
        private String StatusBarBGColor;
        private String ButtonTextColor;
        private String IconColor;
        /**
         * Text, not a number. A caller doing arithmetic with it must parse it first;
         * Integer.parseInt throws on null or non-numeric input.
         */
        private String NoOfServiceLanes;
        private String LengthUnit;
        private String DateDisplayFormat;
        private String TimeDisplayFormat;
        private String DateTimeDisplayFormat;
        /**
         * Also held as text. Parse it before using it as a number, with the same null and format
         * care as NoOfServiceLanes.
         */
        private String MinPerAppointment;
        private String RegistrationNotification;
        private String AppointmentNotification;
        private String TopStatusBarBGColor;
        private String TapHighLightedColor;
        private String ChatNotification;
        private String LengthUnitCode;
        private String VolumeUnit;
        private String VolumeUnitCode;
        /**
         * Backs two accessor pairs, getRecallWebURL/setRecallWebURL and getWebURL/setWebURL. A
         * write through either pair is what both getters return.
         */
        private String RecallWebURL;

        private String Offerimage;
        private String ProfileImage;
        private String LastName;
        /**
         * Flags are stored as raw text with no interpretation. Values such as "true", "1" or null
         * all pass through unchanged, and the caller decides which of them means the flag is set.
         */
        private String IsOTPVerified;
        private String IsVVSubscribed;
        private String FirstName;
        private String CustomerCount;
        private String EmailID;
        private String MobileNo;
        private String AppToolsEnabled;
        private String Listtype;
        /**
         * The five And_ format fields are kept apart from DateDisplayFormat, TimeDisplayFormat and
         * DateTimeDisplayFormat. Nothing here copies or derives one set from the other, so each
         * must be filled on its own.
         */
        private String And_DateFormat;
        private String And_DateTimeFormat;
        private String And_DateTimeMerFormat;
        private String And_DateTimeUTCFormat;
        private String And_TimeFormat;
        private String StartDay;
        private String ShopAddress;
        /**
         * Starts with a lower-case letter, unlike most fields here, while its accessors capitalise
         * it. The field name and the accessor name therefore differ in case.
         */
        private String totalLocationCount;
        /**
         * Uses the fully qualified java.util.ArrayList. The field name matches the nested
         * CustomerList type, and the compiler picks field or type by context. It is null until
         * set, and null and an empty list are different states the caller has to tell apart.
         */
        private java.util.ArrayList<CustomerList> CustomerList;
        /**
         * countryCode and ShopcountryCode are two independent fields with separate accessors.
         * Neither falls back to the other when null.
         */
        private String countryCode;
        private String ShopcountryCode;
        private String IsSingleShop;
        private String PreferredLocation;
        private String MobileStatusBar;
        public String getTotalLocationCount() {
            return totalLocationCount;
        }

        /**
         * this. keeps the write on the field, because the parameter shadows it by name.
         */
        public void setTotalLocationCount(String totalLocationCount) {
            this.totalLocationCount = totalLocationCount;
        }

        public String getMobileStatusBar() { return MobileStatusBar; }

        public void setMobileStatusBar(String mobileStatusBar) { MobileStatusBar = mobileStatusBar; }

        public String getPreferredLocation() { return PreferredLocation; }

        public void setPreferredLocation(String preferredLocation) { PreferredLocation = preferredLocation; }

        public String getIsSingleShop() { return IsSingleShop; }

        public void setIsSingleShop(String isSingleShop) { IsSingleShop = isSingleShop; }

        public String getDateTimeDisplayFormat() { return DateTimeDisplayFormat; }

        public void setDateTimeDisplayFormat(String dateTimeDisplayFormat) { DateTimeDisplayFormat = dateTimeDisplayFormat; }

        public String getAnd_DateTimeMerFormat() { return And_DateTimeMerFormat; }

        public void setAnd_DateTimeMerFormat(String and_DateTimeMerFormat) { And_DateTimeMerFormat = and_DateTimeMerFormat; }

        public String getAnd_DateFormat() { return And_DateFormat; }

        public void setAnd_DateFormat(String and_DateFormat) { And_DateFormat = and_DateFormat; }

        public String getAnd_TimeFormat() { return And_TimeFormat; }

        public void setAnd_TimeFormat(String and_TimeFormat) { And_TimeFormat = and_TimeFormat; }

        public String getAnd_DateTimeFormat() { return And_DateTimeFormat; }

        public void setAnd_DateTimeFormat(String and_DateTimeFormat) { And_DateTimeFormat = and_DateTimeFormat; }

        public String getAnd_DateTimeUTCFormat() { return And_DateTimeUTCFormat; }

        public void setAnd_DateTimeUTCFormat(String and_DateTimeUTCFormat) { And_DateTimeUTCFormat = and_DateTimeUTCFormat; }

        public String getStartDay() { return StartDay; }

        public void setStartDay(String startDay) { StartDay = startDay; }

        public String getShopAddress() { return ShopAddress; }

        public void setShopAddress(String shopAddress) { ShopAddress = shopAddress; }

        public String getEmailID() { return EmailID; }

        public void setEmailID(String emailID) { EmailID = emailID; }

        public String getCustomerCount() { return CustomerCount; }

        public void setCustomerCount(String customerCount) { CustomerCount = customerCount; }

        /**
         * Hands back the list object itself, so adding or removing entries through the result
         * changes this record.
         */
        public java.util.ArrayList<CustomerList> getCustomerList() { return CustomerList; }
        /**
         * Keeps the caller's list rather than copying it, so later edits the caller makes to that
         * list are seen here too.
         */
        public void setCustomerList(java.util.ArrayList<CustomerList> customerList) { CustomerList = customerList; }

        public String getShopcountryCode() { return ShopcountryCode; }

        public void setShopcountryCode(String shopcountryCode) { ShopcountryCode = shopcountryCode; }

        public String getCountryCode() { return countryCode; }

        /**
         * The parameter shadows the field in the same way as in CustomerList.setCountryCode, and
         * this. keeps the assignment on the field.
         */
        public void setCountryCode(String countryCode) { this.countryCode = countryCode; }

        public String getRecallWebURL() { return RecallWebURL; }

        public void setRecallWebURL(String recallWebURL) { RecallWebURL = recallWebURL; }

        public String getListtype() { return Listtype; }

        public void setListtype(String listtype) { Listtype = listtype; }

        /**
         * Alias of getRecallWebURL, since both read RecallWebURL. For example, after
         * setRecallWebURL(u), getWebURL() returns u.
         */
        public String getWebURL() { return RecallWebURL; }

        /**
         * Writes the same RecallWebURL field as setRecallWebURL, so whichever of the two runs last
         * decides what both getters return.
         */
        public void setWebURL(String recallWebURL) { RecallWebURL = recallWebURL; }

        public String getIconColor() {
            return IconColor;
        }

        public void setIconColor(String iconColor) { IconColor = iconColor; }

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

        public String getOfferimage() {
            return Offerimage;
        }

        public void setOfferimage(String offerimage) {
            Offerimage = offerimage;
        }

        public String getVolumeUnit() {
            return VolumeUnit;
        }

        public void setVolumeUnit(String volumeUnit) {
            VolumeUnit = volumeUnit;
        }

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

        public String getIsVVSubscribed() {
            return IsVVSubscribed;
        }

        public void setIsVVSubscribed(String isVVSubscribed) {
            IsVVSubscribed = isVVSubscribed;
        }

        public String getHomeBGColor_AppStatus() {
            return HomeBGColor_AppStatus;
        }

        public void setHomeBGColor_AppStatus(String homeBGColor_AppStatus) {
            HomeBGColor_AppStatus = homeBGColor_AppStatus;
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

        public void setIsOTPVerified(String isOTPVerified) { IsOTPVerified = isOTPVerified; }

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

        public String getUNIQUE_PREFIX() {
            return UNIQUE_PREFIX;
        }

        /**
         * The parameter has the same name as the field, so this. is needed. Without it, the field
         * would never change.
         */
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

        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String shopSK) {
            ShopSK = shopSK;
        }
    }
}
