/*
 * Holds the reply to the final registration step: a ServerMsg with display, exception and status
 * messages, and a LoginReturn. LoginReturn carries the customer's identity, shop, locale and
 * units, date and time formats, theme colours, images and flags. Both nested types are inner
 * non-static classes, so each instance needs an enclosing Customer_Final_reg_Output. Every value
 * is a String with no parsing, so numbers and flags from the sample are held as text for callers
 * to convert.
 */
package com.calromex.s3dsoft.models;

public class Customer_Final_reg_Output
{
    /**
     * ServerMsg : {"DisplayMsg":"","ExMsg":"","Msg":"SUCCESS"}
     * LoginReturn : {"CustomerSK":0,"CustomerID":"","ShopSK":23,"FirstName":"","LastName":"","MobileNo":"","LocaleCode":1,"LocaleDesc":"English","LengthUnit":"","LengthUnitCode":"","VolumeUnit":"Litre","VolumeUnitCode":"L","TimeDisplayFormat":"","DateDisplayFormat":"","DateTimeDisplayFormat":"","IsOTPVerified":"Y","IsVVSubscribed":"N","AppName":"","BackgroundImage":"","ShopAddress":"","ProfileImage":"","ShopName":"","Logo":"","IconColor":"","HomeBGColor":"","TapHighLightedColor":"","ButtonBGColor":"","ButtonTextColor":"","TitleTextColor":"","SubTitleTextColor":"","TopStatusBarBGColor":"","StatusBarBGColor":"","TabFontColor":"","AppToolsEnabled":"1100","And_DateFormat":"","And_TimeFormat":"","And_DateTimeMerFormat":"","And_DateTimeFormat":"","And_DateTimeUTCFormat":""}
     */

    private ServerMsg  ServerMsg;
    /**
     * The field name LoginReturn matches its type name. In this declaration Java reads the first
     * word as the type and the second as the field.
     */
    private LoginReturn LoginReturn;

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    /**
     * The parameter shadows the field of the same name, so this.ServerMsg is what stores it.
     */
    public void setServerMsg(ServerMsg ServerMsg) {
        this.ServerMsg = ServerMsg;
    }

    public LoginReturn getLoginReturn() {
        return LoginReturn;
    }

    public void setLoginReturn(LoginReturn LoginReturn) {
        this.LoginReturn = LoginReturn;
    }

    /**
     * This ServerMsg is a different type from the ServerMsg nested in CustomerRegistrationOutput,
     * even though their fields match, so one cannot be assigned to the other.
     */
    public class ServerMsg
    {
        /**
         * DisplayMsg :
         * ExMsg :
         * Msg : SUCCESS
         */

        private String DisplayMsg;
        private String ExMsg;
        private String Msg;

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String DisplayMsg) {
            this.DisplayMsg = DisplayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String ExMsg) {
            this.ExMsg = ExMsg;
        }

        /**
         * The sample pairs Msg SUCCESS with empty DisplayMsg and ExMsg. This getter returns
         * whatever text was stored, or null if nothing was set.
         */
        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }
    }

    /**
     * Besides the sample's keys, this class also declares IsSingleShop, totalLocationCount,
     * PreferredLocation and MobileStatusBar. Those four stay null until their setters run.
     */
    public class LoginReturn
    {
        /**
         * CustomerSK : 0
         * CustomerID :
         * ShopSK : 23
         * FirstName :
         * LastName :
         * MobileNo :
         * LocaleCode : 1
         * LocaleDesc : English
         * LengthUnit :
         * LengthUnitCode :
         * VolumeUnit : Litre
         * VolumeUnitCode : L
         * TimeDisplayFormat :
         * DateDisplayFormat :
         * DateTimeDisplayFormat :
         * IsOTPVerified : Y
         * IsVVSubscribed : N
         * AppName :
         * BackgroundImage :
         * ShopAddress :
         * ProfileImage :
         * ShopName :
         * Logo :
         * IconColor :
         * HomeBGColor :
         * TapHighLightedColor :
         * ButtonBGColor :
         * ButtonTextColor :
         * TitleTextColor :
         * SubTitleTextColor :
         * TopStatusBarBGColor :
         * StatusBarBGColor :
         * TabFontColor :
         * AppToolsEnabled : 1100
         * And_DateFormat :
         * And_TimeFormat :
         * And_DateTimeMerFormat :
         * And_DateTimeFormat :
         * And_DateTimeUTCFormat :
         */

        private String CustomerSK;
        /**
         * The sample shows CustomerSK as the number 0, but CustomerSK and CustomerID are both
         * Strings, so the key is held as text.
         */
        private String CustomerID;
        /**
         * ShopSK is 23 in the sample. As a String it must be parsed by the caller before any
         * numeric use.
         */
        private String ShopSK;
        private String FirstName;
        private String LastName;
        private String MobileNo;
        /**
         * LocaleCode 1 and LocaleDesc English arrive as a pair in the sample, but nothing here
         * keeps the two consistent.
         */
        private String LocaleCode;
        private String LocaleDesc;
        private String LengthUnit;
        private String LengthUnitCode;
        /**
         * VolumeUnit Litre goes with VolumeUnitCode L in the sample, and LengthUnit pairs with
         * LengthUnitCode the same way. Each field of a pair is set independently.
         */
        private String VolumeUnit;
        private String VolumeUnitCode;
        private String TimeDisplayFormat;
        private String DateDisplayFormat;
        private String DateTimeDisplayFormat;
        /**
         * IsOTPVerified is Y and IsVVSubscribed is N in the sample. Both are compared as text, not
         * booleans.
         */
        private String IsOTPVerified;
        private String IsVVSubscribed;
        private String AppName;
        private String BackgroundImage;
        private String ShopAddress;
        private String ProfileImage;
        private String ShopName;
        private String Logo;
        /**
         * The colour fields from IconColor to TabFontColor are plain strings with no format check,
         * so an empty value, as in the sample, reaches the caller unchanged.
         */
        private String IconColor;
        private String HomeBGColor;
        private String TapHighLightedColor;
        private String ButtonBGColor;
        private String ButtonTextColor;
        private String TitleTextColor;
        private String SubTitleTextColor;
        private String TopStatusBarBGColor;
        private String StatusBarBGColor;
        private String TabFontColor;
        /**
         * AppToolsEnabled is a string of digits, 1100 in the sample. Keeping it as text preserves
         * every position, including any leading zero an int would drop.
         */
        private String AppToolsEnabled;
        /**
         * The And_ fields hold format pattern strings exactly as given. None of them is compiled
         * or checked here, so a bad pattern only fails where a caller uses it.
         */
        private String And_DateFormat;
        private String And_TimeFormat;
        private String And_DateTimeMerFormat;
        private String And_DateTimeFormat;
        private String And_DateTimeUTCFormat;
        /**
         * IsSingleShop is text like the other flags, and no allowed values are enforced.
         */
        private String IsSingleShop;

        /**
         * The getters and setters below follow no field order, so find members by name rather than
         * by position.
         */
        public String getTotalLocationCount() {
            return totalLocationCount;
        }

        public void setTotalLocationCount(String totalLocationCount) {
            this.totalLocationCount = totalLocationCount;
        }

        /**
         * totalLocationCount is the only field here that starts in lower case. Its accessors
         * capitalise it as TotalLocationCount in the method names.
         */
        private String totalLocationCount;

        /**
         * PreferredLocation is plain text, and nothing here links it to ShopSK or ShopName.
         */
        private String PreferredLocation;

        public String getMobileStatusBar() {
            return MobileStatusBar;
        }

        public void setMobileStatusBar(String mobileStatusBar) {
            MobileStatusBar = mobileStatusBar;
        }

        /**
         * MobileStatusBar is declared between accessors, and its position does not change how it
         * behaves.
         */
        private String MobileStatusBar;

        public String getIsSingleShop() {
            return IsSingleShop;
        }

        public void setIsSingleShop(String isSingleShop) {
            IsSingleShop = isSingleShop;
        }

        public String getPreferredLocation() {
            return PreferredLocation;
        }

        public void setPreferredLocation(String preferredLocation) {
            PreferredLocation = preferredLocation;
        }

        /**
         * The And_ setters name their parameters after the fields, so this selects the field over
         * the parameter.
         */
        public String getAnd_DateTimeMerFormat() {
            return And_DateTimeMerFormat;
        }

        public void setAnd_DateTimeMerFormat(String And_DateTimeMerFormat) {
            this.And_DateTimeMerFormat = And_DateTimeMerFormat;
        }

        public String getAnd_DateFormat() {
            return And_DateFormat;
        }

        public void setAnd_DateFormat(String And_DateFormat) {
            this.And_DateFormat = And_DateFormat;
        }

        public String getAnd_TimeFormat() {
            return And_TimeFormat;
        }

        public void setAnd_TimeFormat(String And_TimeFormat) {
            this.And_TimeFormat = And_TimeFormat;
        }

        public String getAnd_DateTimeFormat() {
            return And_DateTimeFormat;
        }

        public void setAnd_DateTimeFormat(String And_DateTimeFormat) {
            this.And_DateTimeFormat = And_DateTimeFormat;
        }

        public String getAnd_DateTimeUTCFormat() {
            return And_DateTimeUTCFormat;
        }

        public void setAnd_DateTimeUTCFormat(String And_DateTimeUTCFormat) {
            this.And_DateTimeUTCFormat = And_DateTimeUTCFormat;
        }

        public String getBackgroundImage() {
            return BackgroundImage;
        }

        public void setBackgroundImage(String BackgroundImage) {
            this.BackgroundImage = BackgroundImage;
        }

        public String getShopAddress() {
            return ShopAddress;
        }

        public void setShopAddress(String ShopAddress) {
            this.ShopAddress = ShopAddress;
        }

        public String getProfileImage() {
            return ProfileImage;
        }

        public void setProfileImage(String ProfileImage) {
            this.ProfileImage = ProfileImage;
        }

        public String getIconColor() {
            return IconColor;
        }

        public void setIconColor(String IconColor) {
            this.IconColor = IconColor;
        }

        public String getTopStatusBarBGColor() {
            return TopStatusBarBGColor;
        }

        public void setTopStatusBarBGColor(String TopStatusBarBGColor) {
            this.TopStatusBarBGColor = TopStatusBarBGColor;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public String getLengthUnitCode() {
            return LengthUnitCode;
        }

        public void setLengthUnitCode(String LengthUnitCode) {
            this.LengthUnitCode = LengthUnitCode;
        }

        public String getVolumeUnit() {
            return VolumeUnit;
        }

        public void setVolumeUnit(String VolumeUnit) {
            this.VolumeUnit = VolumeUnit;
        }

        /**
         * Returns the key as text, so the sample's zero key comes back as "0", not the int 0.
         */
        public String getCustomerSK() {
            return CustomerSK;
        }

        public void setCustomerSK(String CustomerSK) {
            this.CustomerSK = CustomerSK;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String LastName) {
            this.LastName = LastName;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String MobileNo) {
            this.MobileNo = MobileNo;
        }

        public String getLengthUnit() {
            return LengthUnit;
        }

        public void setLengthUnit(String LengthUnit) {
            this.LengthUnit = LengthUnit;
        }

        /**
         * Returns the subscription flag exactly as stored, with no conversion to a boolean.
         */
        public String getIsVVSubscribed() {
            return IsVVSubscribed;
        }

        public void setIsVVSubscribed(String IsVVSubscribed) {
            this.IsVVSubscribed = IsVVSubscribed;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String FirstName) {
            this.FirstName = FirstName;
        }

        public String getAppName() {
            return AppName;
        }

        public void setAppName(String AppName) {
            this.AppName = AppName;
        }

        public String getTimeDisplayFormat() {
            return TimeDisplayFormat;
        }

        public void setTimeDisplayFormat(String TimeDisplayFormat) {
            this.TimeDisplayFormat = TimeDisplayFormat;
        }

        public String getSubTitleTextColor() {
            return SubTitleTextColor;
        }

        public void setSubTitleTextColor(String SubTitleTextColor) {
            this.SubTitleTextColor = SubTitleTextColor;
        }

        public String getHomeBGColor() {
            return HomeBGColor;
        }

        public void setHomeBGColor(String HomeBGColor) {
            this.HomeBGColor = HomeBGColor;
        }

        /**
         * Returns the verification flag as text. A caller checking for Y must compare strings.
         */
        public String getIsOTPVerified() {
            return IsOTPVerified;
        }

        public void setIsOTPVerified(String IsOTPVerified) {
            this.IsOTPVerified = IsOTPVerified;
        }

        public String getTitleTextColor() {
            return TitleTextColor;
        }

        public void setTitleTextColor(String TitleTextColor) {
            this.TitleTextColor = TitleTextColor;
        }

        /**
         * Returns the stored digit string unchanged. Any meaning of individual positions is left
         * to the caller.
         */
        public String getAppToolsEnabled() {
            return AppToolsEnabled;
        }

        public void setAppToolsEnabled(String AppToolsEnabled) {
            this.AppToolsEnabled = AppToolsEnabled;
        }

        public String getStatusBarBGColor() {
            return StatusBarBGColor;
        }

        public void setStatusBarBGColor(String StatusBarBGColor) {
            this.StatusBarBGColor = StatusBarBGColor;
        }

        public String getTapHighLightedColor() {
            return TapHighLightedColor;
        }

        public void setTapHighLightedColor(String TapHighLightedColor) {
            this.TapHighLightedColor = TapHighLightedColor;
        }

        public String getDateDisplayFormat() {
            return DateDisplayFormat;
        }

        public void setDateDisplayFormat(String DateDisplayFormat) {
            this.DateDisplayFormat = DateDisplayFormat;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getTabFontColor() {
            return TabFontColor;
        }

        public void setTabFontColor(String TabFontColor) {
            this.TabFontColor = TabFontColor;
        }

        public String getVolumeUnitCode() {
            return VolumeUnitCode;
        }

        public void setVolumeUnitCode(String VolumeUnitCode) {
            this.VolumeUnitCode = VolumeUnitCode;
        }

        public String getButtonBGColor() {
            return ButtonBGColor;
        }

        public void setButtonBGColor(String ButtonBGColor) {
            this.ButtonBGColor = ButtonBGColor;
        }

        public String getButtonTextColor() {
            return ButtonTextColor;
        }

        public void setButtonTextColor(String ButtonTextColor) {
            this.ButtonTextColor = ButtonTextColor;
        }

        /**
         * Returns the locale code as text, 1 in the sample, without converting it.
         */
        public String getLocaleCode() {
            return LocaleCode;
        }

        public void setLocaleCode(String LocaleCode) {
            this.LocaleCode = LocaleCode;
        }

        /**
         * Returns the shop key as text, so a caller that needs the number must parse it.
         */
        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String ShopSK) {
            this.ShopSK = ShopSK;
        }

        public String getLocaleDesc() {
            return LocaleDesc;
        }

        public void setLocaleDesc(String LocaleDesc) {
            this.LocaleDesc = LocaleDesc;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getDateTimeDisplayFormat() {
            return DateTimeDisplayFormat;
        }

        /**
         * The setter stores the pattern as given, and any later formatting relies on the caller
         * supplying a valid one.
         */
        public void setDateTimeDisplayFormat(String DateTimeDisplayFormat) {
            this.DateTimeDisplayFormat = DateTimeDisplayFormat;
        }
    }
}
