package com.calromex.s3dsoft.new_.interfaces;

public  interface IPreferenceKeys {

    interface Common {
        /**
         * A single space, not an empty string, so checks against "" will not treat this value as
         * empty.
         */
        String EMPTY = " ";
        /**
         * Month comes first and uses capital MM; lowercase mm would be minutes in a date pattern.
         */
        String DATEFORMAT = "MM-dd-yyyy";
        /**
         * HH is the 24-hour clock, so 13:05 stays 13:05 with no AM/PM marker.
         */
        String TIMEFORMAT = "HH:mm";
    }

    interface UserKeys {



        String Ask_My_Mechanic ="Ask_My_Mechanic";
        String BCK_CLONE ="BCK_CLONE";
        String DRIVERSIDE ="DRIVERSIDE";
        String WayPoints ="WayPoints";
        String BusinessTrip_PolyLine ="BusinessTrip_PolyLine";
        String BTTActive ="BTTActive";
        String ListOfShopAppTools ="ListOfShopAppTools";
        /**
         * The constant name and its stored key differ, so stored data is found under "W_Language".
         */
        String Warning_Lights_Lang ="W_Language";
        String WARNINGLIGHTS_SHOW ="WARNINGLIGHTS_SHOW";
        /**
         * Key text is mixed case ("ENDlong" against "Startlong"); renaming the text orphans values
         * already stored.
         */
        String END_LONG ="ENDlong";
        String END_LAT ="ENDlat";
        String START_LONG ="Startlong";
        String START_LAT ="Startlat";
        String BusinessTripTrackerSK ="BusinessTripTrackerSK";
        String HomePhone ="HomePhone";
        String StartDay ="StartDay";
        String VEHICLECOLOR ="vehiclecolor";
        String Listtype ="Listtype";
        String PreferredLocation ="PreferredLocation";
        String FromAddCustVehicle ="FromAddCustVehicle";
        String TOOLSSHOW_HIDE ="ToolsShow_Hide";
        String CustomerPartnerID ="CustomerPartnerID";
        String Modified_Date ="Modified_Date";
        String IsVVSubscribed ="IsVVSubscribed";

        String IsOffersApi ="IsOffersApi";

        String            ReferralCode = "ReferralCode";                                                   // A string value for  ReferralCode
        String            ReferralImage = "ReferralImage";
         String ShowTime  ="ShowTime";
         String  TimeDisplayFormat ="TimeDisplayFormat";
         String DateDisplayFormat ="DateDisplayFormat";
         String And_DateTimeUTCFormat ="And_DateTimeUTCFormat";
         String And_DateTimeMerFormat ="And_DateTimeMerFormat";
         String And_TimeFormat ="And_TimeFormat";
         String And_DateFormat ="And_DateFormat";
         String And_DateTimeFormat ="And_DateTimeFormat";

        String            LengthUnit = "LengthUnit";
        String            LengthUnitCode = "LengthUnitCode";
        String            VolumeUnit = "VolumeUnit";
        String            VolumeUnitCode = "VolumeUnitCode";
        String            LocaleCode = "LocaleCode";
        String            ReferralContent = "ReferralContent";                                       // A string value for ReferralContent
        String            CountryCode = "CountryCode";

        String            SHOP_SK = "ShopSK";                                  // A string value for shopsk
        String            USER_TYPE = "UserType";                              // A string value for usertype
        String            USER_TYPE_CODE = "UserTypeCode";
        String            HOSPITAL_STATUS = "HospitalStatus";                  // A string value for hospital status
        String            REGISTRATION_STATUS = "RegistrationStatus";          // A string value for registration status
        String            REGISTRATION_SK = "RegistrationSK";                  // A string value for registrationsk
        String            REMEMBER_ME = "RememberMe";                          // A string value for Remember me
        String            CUSTOMER_SK = "CustomerSK";                          // A string value for customerSK
        String            USER = "USER";                                       // A string value for User login ID

        String PROFILE_PICTURE ="ProfilePicture";
        String IconColor  ="IconColor";
        String  SubTitleTextColor ="SubTitleTextColor";
        String       TapHighLightedColor = "TapHighLightedColor";
        String ButtonTextColor = "ButtonTextColor";
        String ButtonBGColor = "ButtonBGColor";

      String TAB_TEXT_COLOR = "TabFontColor";
       String MobileStatusBar = "MobileStatusBar";
        String StatusBarBGColor = "StatusBarBGColor";
         String WebURL = "WebURL";

        /**
         * HOSPITAL_SK and User_SK share the key "UserSK", so writing either one overwrites the
         * other.
         */
        String HOSPITAL_SK = "UserSK";
        String User_SK = "UserSK";

        /**
         * Strings corresponding with keys in SharedPreferences file
         */
        String            AppLOGO ="Logo" ;
        /**
         * These strings are the stored key names; changing one makes previously saved values
         * unreadable.
         */
        String            AppNAME ="AppName" ;
        String            BACkGROUND_IMAGE ="BackgroundImage" ;
        String            LOGIN_ID = "LoginID";                                // A string value for login ID
        String            PASSWORD = "Password";// A string value for password
        String          OTP = "OTP";
        String TopStatusBarBGColor ="TopStatusBarBGColor";
        String            CUSTOMER_ID = "Customerid";// A string value for customer id
        String            DEVICE_ID = "Deviceid";// A string value for Device id
        String            MOBILE = "Mobile";// A string value for User Mobile
        String            FIRST_NAME = "FirstName";// A string value for User First name
        String            LAST_NAME = "LastName";// A string value for User Last Name
        String            NAME = "Name";
        String            E_MAIL = "Emailaddress";// A string value for EMAIL
        String  HOMEBGCOLOR  ="HOMEBGCOLOR";
        String Email ="Emailid";
        String SHOP_CUSTOMER_SK ="ShopCustomerSK";
        String ShowServiceAdvisor ="ShowServiceAdvisor";
        String   ShopAddress ="ShopAddress";
        String   CUSTOMER_VEHICLE_SK ="CustomerVehicleSK";
        String   IS_ACTIVE ="IsActive";
        /**
         * SHOPSK ("SHOPSK") and SHOP_SK ("ShopSK") are separate keys, because key lookup is
         * case-sensitive.
         */
        String   SHOPSK ="SHOPSK";
        String   ShowComment ="ShowComment";
        String   HideOffer ="HideOffer";
        String   HideOdometer      ="HideOdometer";
        /**
         * ShopName and SHOPNAME both map to "ShopName" and read and write the same entry.
         */
        String   ShopName ="ShopName";
       String  IsSingleShop ="IsSingleShop";
        String   SHOPNAME ="ShopName";
        String   PROFILE_ICON ="profilelogo";
        String  TitleTextColor ="TitleTextColor";
        String   LOGOUTSession ="LOGOUTSession";

    }

    /**
     * Strings corresponding with keys in SharedPreferences file Faq
     */

    interface Faq_Keys {
        /**
         * Kept apart from UserKeys so FAQ data has its own key namespace.
         */
        String mFaq_Response = "faqresponse";
    }



}
