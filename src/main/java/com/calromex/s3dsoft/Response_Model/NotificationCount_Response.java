/*
 * Holds one response as plain mutable data: a few top-level values, a nested LoginReturn record of
 * profile and display settings, a ServerMsg message record and a list of VehicleColors entries.
 * Nothing here computes anything. Each getter returns the field it names and each setter
 * overwrites it, so a field keeps the Java default (null for objects and strings, false for
 * booleans) until its setter runs. LoginReturn and ServerMsg are inner classes bound to an
 * enclosing NotificationCount_Response instance, while VehicleColors is static and can be created
 * on its own. The toString methods print only a chosen subset of the fields.
 */
package com.calromex.s3dsoft.Response_Model;

import com.calromex.s3dsoft.Language_Preference.LanguageLabels;

import java.util.ArrayList;

/**
 * No constructor is declared, so only the implicit no-argument constructor exists and every field
 * starts unset.
 */
public class NotificationCount_Response {

    /**
     * Starts false until setLangaugeChanged runs. The accessors keep the same spelling as the
     * field, so callers must use isLangaugeChanged and setLangaugeChanged exactly as written.
     */
    private boolean IsLangaugeChanged;
    public boolean isLangaugeChanged() {
        return IsLangaugeChanged;
    }
    public void setLangaugeChanged(boolean langaugeChanged) {
        IsLangaugeChanged = langaugeChanged;
    }

    /**
     * The field has the same name as its type. In declarations and in the getter's return type the
     * name still resolves to the type, but the bare name LanguageLabels inside a method body
     * refers to the field, because Java prefers a variable over a type there.
     */
    private LanguageLabels LanguageLabels;
    public LanguageLabels getLanguageLabels() {
        return LanguageLabels;
    }
    public void setLanguageLabels(LanguageLabels languageLabels) {
        LanguageLabels = languageLabels;
    }

    /**
     * Stored as a String, separately from the LanguageLabels object. The two are set
     * independently, and nothing here keeps them in step.
     */
    private String LanguageLabelsAndroid;
    public String getLanguageLabelsAndroid() {
        return LanguageLabelsAndroid;
    }
    public void setLanguageLabelsAndroid(String languageLabelsAndroid) {
        LanguageLabelsAndroid = languageLabelsAndroid;
    }

    /**
     * Kept as text rather than a number, so a caller that needs arithmetic must parse it and
     * handle null or non-numeric values itself. It is separate from
     * LoginReturn.totalLocationCount.
     */
    private String LocationCount;
    public String getLocationCount() {
        return LocationCount;
    }
    public void setLocationCount(String locationCount) {
        LocationCount = locationCount;
    }

    private String LocationSK;
    public String getLocationSK() {
        return LocationSK;
    }
    public void setLocationSK(String locationSK) {
        LocationSK = locationSK;
    }

    /**
     * Stored next to IsLangaugeChanged, but setting one leaves the other unchanged.
     */
    private String SelectedLanguage;
    public String getSelectedLanguage() {
        return SelectedLanguage;
    }

    public void setSelectedLanguage(String selectedLanguage) {
        SelectedLanguage = selectedLanguage;
    }

    /**
     * Separate from the StartDay field inside LoginReturn; setting one never changes the other.
     */
    private String StartDay;
    public String getStartDay() {
        return StartDay;
    }

    public void setStartDay(String startDay) {
        StartDay = startDay;
    }

    /**
     * This is the inner NotificationCount_Response.ServerMsg, a different type from
     * Offer_Response.ServerMsg. An instance must be created through an enclosing
     * NotificationCount_Response, for example outer.new ServerMsg().
     */
    private ServerMsg ServerMsg;
    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg msg) {
        ServerMsg = msg;
    }

    /**
     * Like LocationCount, this is text; an empty or null value is stored and returned unchanged.
     */
    private String Count;
    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    /**
     * The inner LoginReturn also needs an enclosing instance to be created. The getter returns the
     * same object reference, so changes made through it show up in this response.
     */
    private LoginReturn LoginReturn;
    public LoginReturn getLoginReturn() {
        return LoginReturn;
    }

    public void setLoginReturn(LoginReturn loginReturn) {
        LoginReturn = loginReturn;
    }

    /**
     * The getter hands back the stored list itself, not a copy, so adding or removing entries
     * through it changes this response. It is null until setVehicleColors runs.
     */
    private ArrayList<VehicleColors> VehicleColors;
    public ArrayList<VehicleColors> getVehicleColors() {
        return VehicleColors;
    }

    public void setVehicleColors(ArrayList<VehicleColors> vehicleColors) {
        VehicleColors = vehicleColors;
    }

    @Override
    public String toString() {
        // Shows only ServerMsg, Count, LoginReturn and VehicleColors. Concatenation calls each
        // nested object's own toString and prints null for unset ones. The language, location,
        // SelectedLanguage and StartDay values do not appear.
        return "ClassPojo [ServerMsg = " + ServerMsg + ", Count = " + Count + ", LoginReturn = " + LoginReturn + ", VehicleColors = " + VehicleColors + "]";
    }

    // Login Return
    public class LoginReturn {
        /**
         * Nearly every value in this record is a String, including ones named like flags or
         * counts, such as IsSingleShop, IsOTPVerified, NoOfServiceLanes and MinPerAppointment.
         * Readers must parse them and decide how to treat null.
         */
        private String And_DateFormat, And_DateTimeFormat, And_DateTimeMerFormat, And_DateTimeUTCFormat, And_TimeFormat, AppName, AppToolsEnabled, AppointmentNotification, BackgroundImage, BannerImage,ButtonBGColor, ButtonTextColor,ChatNotification, Created_Date, Created_by, CustomerID,CustomerSK, DateDisplayFormat, DateTimeDisplayFormat, FirstName, HomeBGColor,IconColor, IsOTPVerified, IsSingleShop, IsVVSubscribed, LastName,LengthUnit, LengthUnitCode, Listtype, LocaleCode, LocaleDesc,Logo, MinPerAppointment, MobileNo, MobileStatusBar, Modified_Date,Modified_by, NoOfServiceLanes, PreferredLocation, ProfileImage, RecallWebURL,RegistrationNotification, ShopAddress, ShopConfigSK, ShopName,ShopSK, SidebarLogo, StartDay, StatusBarBGColor,SubTitleTextColor,TabFontColor, TapHighLightedColor, TimeDisplayFormat,TitleTextColor, TopStatusBarBGColor, UNIQUE_PREFIX,VolumeUnit, VolumeUnitCode;
        /**
         * The only boolean in this record. It reads false until setStatus(true) runs, so an unset
         * status cannot be told apart from a false one.
         */
        private boolean Status;

        /**
         * totalLocationCount is declared below its accessors and is separate from the outer
         * LocationCount. Both are strings, and nothing copies one into the other.
         */
        public String getTotalLocationCount() {
            return totalLocationCount;
        }

        public void setTotalLocationCount(String totalLocationCount) {
            // this. is needed because the parameter has the same name as the field; without it the
            // assignment would only overwrite the parameter.
            this.totalLocationCount = totalLocationCount;
        }

        private String totalLocationCount;
        public String getMobileStatusBar() {
            return MobileStatusBar;
        }

        public void setMobileStatusBar(String mobileStatusBar) {
            MobileStatusBar = mobileStatusBar;
        }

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
         * The five And_ format fields and DateDisplayFormat, DateTimeDisplayFormat and
         * TimeDisplayFormat are independent strings. No accessor here converts or falls back
         * between them.
         */
        public String getAnd_DateTimeMerFormat() {
            return And_DateTimeMerFormat;
        }

        public void setAnd_DateTimeMerFormat(String and_Date) {
            And_DateTimeMerFormat = and_Date;
        }

        public String getAnd_DateFormat() {
            return And_DateFormat;
        }

        public void setAnd_DateFormat(String and_Date) {
            And_DateFormat = and_Date;
        }

        public String getAnd_TimeFormat() {
            return And_TimeFormat;
        }

        public void setAnd_TimeFormat(String and_Time) {
            And_TimeFormat = and_Time;
        }

        public String getAnd_DateTimeFormat() {
            return And_DateTimeFormat;
        }

        public void setAnd_DateTimeFormat(String and_DateTime) {
            And_DateTimeFormat = and_DateTime;
        }

        public String getAnd_DateTimeUTCFormat() {
            return And_DateTimeUTCFormat;
        }

        public void setAnd_DateTimeUTCFormat(String and_DateTimeUTC) {
            And_DateTimeUTCFormat = and_DateTimeUTC;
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
         * getWebURL and setWebURL read and write the same RecallWebURL field as getRecallWebURL
         * and setRecallWebURL, so a value set through either pair is returned by both.
         */
        public String getWebURL() {
            return RecallWebURL;
        }

        public void setWebURL(String webURL) {
            RecallWebURL = webURL;
        }

        public String getDateTimeDisplayFormat() {
            return DateTimeDisplayFormat;
        }

        public void setDateTimeDisplayFormat(String dateTimeDisplayFormat) {
            DateTimeDisplayFormat = dateTimeDisplayFormat;
        }

        /**
         * Same backing field as getWebURL.
         */
        public String getRecallWebURL() {
            return RecallWebURL;
        }

        public void setRecallWebURL(String recallWebURL) {
            RecallWebURL = recallWebURL;
        }

        /**
         * Returns LoginReturn's own StartDay, not the outer response's StartDay.
         */
        public String getStartDay() {
            return StartDay;
        }

        public void setStartDay(String startDay) {
            StartDay = startDay;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
        }

        public boolean isStatus() {
            return Status;
        }

        public void setStatus(boolean status) {
            Status = status;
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
         * The parameter shadows the field, so this. is required. Without it the field would stay
         * null.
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

        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String shopSK) {
            ShopSK = shopSK;
        }

        @Override
        public String toString() {
            // Prints most fields in a fixed order, under the label ClassPojo. The And_ formats,
            // DateTimeDisplayFormat, IsSingleShop, Listtype, MobileStatusBar, PreferredLocation,
            // RecallWebURL, ShopAddress, ShopName, StartDay, Status and totalLocationCount are not
            // part of this text.
            return "ClassPojo [IconColor = " + IconColor + ", Created_by = " + Created_by + ", TopStatusBarBGColor = " + TopStatusBarBGColor + ", Logo = " + Logo + ", Created_Date = " + Created_Date + ", LengthUnitCode = " + LengthUnitCode + ", VolumeUnit = " + VolumeUnit + ", CustomerSK = " + CustomerSK + ", LastName = " + LastName + ", MobileNo = " + MobileNo + ", LengthUnit = " + LengthUnit + ", IsVVSubscribed = " + IsVVSubscribed + ", FirstName = " + FirstName + ", TimeDisplayFormat = " + TimeDisplayFormat + ", AppName = " + AppName + ", NoOfServiceLanes = " + NoOfServiceLanes + ", Modified_Date = " + Modified_Date + ", SubTitleTextColor = " + SubTitleTextColor + ", HomeBGColor = " + HomeBGColor + ", Modified_by = " + Modified_by + ", IsOTPVerified = " + IsOTPVerified + ", AppToolsEnabled = " + AppToolsEnabled + ", TitleTextColor = " + TitleTextColor + ", ChatNotification = " + ChatNotification + ", StatusBarBGColor = " + StatusBarBGColor + ", ShopConfigSK = " + ShopConfigSK + ", ProfileImage = " + ProfileImage + ", TapHighLightedColor = " + TapHighLightedColor + ", MinPerAppointment = " + MinPerAppointment + ", DateDisplayFormat = " + DateDisplayFormat + ", UNIQUE_PREFIX = " + UNIQUE_PREFIX + ", BackgroundImage = " + BackgroundImage + ", RegistrationNotification = " + RegistrationNotification + ", AppointmentNotification = " + AppointmentNotification + ", TabFontColor = " + TabFontColor + ", CustomerID = " + CustomerID + ", VolumeUnitCode = " + VolumeUnitCode + ", ButtonBGColor = " + ButtonBGColor + ", ButtonTextColor = " + ButtonTextColor + ", LocaleCode = " + LocaleCode + ", BannerImage = " + BannerImage + ", LocaleDesc = " + LocaleDesc + ", SidebarLogo = " + SidebarLogo + ", ShopSK = " + ShopSK + "]";
        }
    }
    // Vehicle Colors
    public static class VehicleColors{
        /**
         * Unlike LoginReturn and ServerMsg, this class is static, so entries can be created
         * without a NotificationCount_Response instance. All four values, including id, are
         * strings.
         */
        private String  color_label,id,color_code,color_name;

        public String getColor_label() {
            return color_label;
        }

        public void setColor_label(String color_label) {
            this.color_label = color_label;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getColor_code() {
            return color_code;
        }

        public void setColor_code(String color_code) {
            this.color_code = color_code;
        }

        public String getColor_name() {
            return color_name;
        }

        public void setColor_name(String color_name) {
            this.color_name = color_name;
        }

        @Override
        public String toString() {
            // color_label is not printed. When the outer toString prints the list, ArrayList
            // formatting shows each entry's id, color_code and color_name in list order, inside
            // square brackets.
            return "ClassPojo [id = " + id + ", color_code = " + color_code + ", color_name = " + color_name + "]";
        }
    }
    // Message
    public class ServerMsg {
        /**
         * Three independent message strings. Nothing here chooses which one to show, so a reader
         * must pick one and handle null.
         */
        private String DisplayMsg, ExMsg, Msg;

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

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        @Override
        public String toString() {
            // Each unset message prints as null.
            return "ClassPojo [DisplayMsg = " + DisplayMsg + ", ExMsg = " + ExMsg + ", Msg = " + Msg + "]";
        }
    }

}
