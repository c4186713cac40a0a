/*
 * Process-wide values held in static fields: endpoint paths used with the base URL, fixed code
 * numbers and label strings, and many mutable fields that screens read and write to pass
 * selections, counters and flags to each other. Base_Url is computed once, when the class loads,
 * by host(), so a server override must be set before Constants is first used. Final strings never
 * change. The non-final fields, and the contents of the final lists and maps, can be changed by
 * any code in the process without locking, and they return to these initial values only when a new
 * process starts.
 */
package com.calromex.s3dsoft.Utils;

import com.calromex.s3dsoft.Response_Model.Offer_Response;

import java.util.ArrayList;
import java.util.HashMap;

public class Constants {
    /**
     * USERSK, JOB, PACK and OFFER take the values 0 to 3. EDIT shares the value 1 with JOB, so a
     * check on the number alone cannot tell those two apart.
     */
    public static final int USERSK = 0;
    public static final int JOB = 1;
    public static final int PACK = 2;
    public static final int OFFER = 3;
    public static final int EDIT = 1;
    /**
     * Starts as an empty string rather than null, so calling equals on it does not throw before it
     * is assigned.
     */
    public static String Listtype = "";
    /**
     * Fields with no initializer, like this one, hold null, false or 0 until some code assigns
     * them.
     */
    public static String ReferralCode;
    /**
     * Evaluated once at class load. When s3dsoft.server is set, host() replaces the scheme and
     * host and keeps the /mobileapp/ path and its trailing slash.
     */
    public static final String Base_Url = host("https://api.example/mobileapp/");
    /**
     * The paths below mix forms with and without a leading slash. When used as Retrofit relative
     * URLs against Base_Url, a leading slash resolves from the host root and drops the /mobileapp/
     * segment, while a path without one is appended after that segment.
     */
    public static final String GET_VEHICLE_SPECIFICATION = "/VehicleSpecifications/ListOfVehicleSpecifications";
    public static final String DeleteCustomerVehicle = "CustVehicles/DeleteCustomerVehicleBySK";
    public static final String GET_WarningLights = "/api/service116/android.php";
    public static final String GET_CUST_VEHICLE = "/CustVehicles/GetCustVehiclesByCustomerSK";
    public static final String GET_VEHICLE_DETAILS_BY_CATAGORY = "/Vehicles/ListOfVehicles";
    public static final String GET_VEHICLE_VIDEO_LIST = "VehicleVisuals/GetVVSystemMobile";
    /**
     * Holds the same path as GET_CUST_VEHICLE.
     */
    public static final String GET_VEHICLE_LIST = "/CustVehicles/GetCustVehiclesByCustomerSK";
    public static final String GET_TIME_LIST = "/Appointments/GetAppointmentHoursList";
    public static final String GET_DATE_LIST = "/Appointments/GetAppointmentDatesList";
    public static final String GET_RECALL_LIST = "Recalls/GetRecalls4VehicleSK";
    public static final String GET_SERVICEHISTORY = "Appointments/AppointmentForVehicle";
    public static final String GET_ApplyOffer = "Offers/GetOffers";
    public static final String GET_JOB_LIST = "/Jobs/GetJobAndPackageData";
    public static final String Appointment_List = "Appointments/AppointmentsOfACustomer";
    public static final String LOGIN_VALIDATION = "Registration/NewLoginValidation";
    /**
     * Cancel_Appoint further down names the same endpoint with a leading slash, so the two resolve
     * differently against Base_Url.
     */
    public static final String Cancel_Appointment = "Appointments/CancelAppointment";
    public static final String Forgot_Password = "Registration/ForgotPassword";
    public static final String GetStockVehicle_Images = "Vehicles/GetVehicleStockImages";
    public static final String ListOfOffers = "Offers/ListOfOffers";
    public static final String Offer_Statistics = "Offers/CustomerOfferStatistic";
    public static String promocode = "";
    public static String offersk = "";
    /**
     * A boxed Boolean that starts false. If it is later set to null, unboxing it in a condition
     * throws NullPointerException.
     */
    public static Boolean promode_status = false;
    public static final String Cancel_Appoint = "/Appointments/CancelAppointment";
    public static final String FaqListof_Shop = "FAQ/FAQListForShop";
    public static final String LIST_FAQ_GET = "Faq/ListOfFaqByCategory";
    public static String ALREADY_USED = "ALREADY_USED";
    public static final String ContentLocale = "Locales/ListOfContentByLocale";
    public static final String SendOTP = "Registration/SendOTP";
    public static final String ConfirmTempOTP = "Registration/ConfirmTempOTP";
    public static final String SendTempOTP = "Registration/SendTempOTP";
    public static final String CUSTOMER_FINAL_REG = "ManageCustomers/Create3dsoftCustomer";
    public static final String UpdateProfile = "ManageCustomers/UpdateImage";
    public static final String AlreadyLoggedUser = "Registration/LoginReturn";
    public static final String REMOVE_DEVICE = "ManageCustomers/RemoveCustomerDeviceData";
    public static final String SendTermsConditionMail = "ManageCustomers/SendTermsPrivacyEmail";
    public static String Customer_Reg_Final_Dmsg = "";
    public static boolean mFirst_Appointment = false;
    public static boolean mAdd_Vehicles = false;
    public static boolean mAdd_Vehicles_booleans = false;
    public static boolean mAdd_Vehicles_checks = false;
    public static String mShopnamelist = "";
    public static String mShopSklist = "";
    public static String mShopnames;
    public static boolean isOfferclick;
    public static int mOffers_Clickedpos;
    public static String mVehicleInfo;
    public static String mCustomer_ModifyVSk;
    public static final String AppVersion = "app/version";
    public static boolean isFromVehiclespecs = false;
    public static String MOBILE = "000";
    /**
     * The final modifier fixes only the reference. Any code can add to or clear this list, and
     * every reader sees the same instance.
     */
    public static final ArrayList<Offer_Response.OffersList> offerList = new ArrayList<>();
    public static final String PROMO_CODE_CHECKING = "/Offers/ValidateCustomerOffer";
    public static final String LOYALTY_RULE = "/Loyalty/ApplicableLoyaltyRuleForACustomer";
    public static final String ListLanguages = "Locales/ListOfLanguage";
    public static final String AddFindMyCar = "/FindMyCar/AddFindMyCar";
    public static String mChoose_Language = "";
    public static final String AddFuelTracker = "/FuelTracker/AddFuelTracker";
    public static final String GetListOfFuelTracker = "/FuelTracker/GetListOfFuelTracker";
    public static final String GetListOfFindMyCar = "/FindMyCar/GetListOfFindMyCar";
    public static final String DeleteFuelTracker = "/FuelTracker/DeleteFuelTracker";
    public static final String DeleteFindMyCar = "/FindMyCar/DeleteFindMyCar";
    public static final String AddBusinessTripTracker = "/BusinessTripTracker/AddBusinessTripTracker";
    public static final String GetListBusinessTripTracker = "/BusinessTripTracker/GetListBusinessTripTracker";
    public static final String ListBusinessTripTrackerByLicencePlateNo = "/BusinessTripTracker/ListBusinessTripTrackerByLicencePlateNo";
    public static final String DeleteBusinessTripTracker = "/BusinessTripTracker/DeleteBusinessTripTracker";
    public static final String ModifyBusinessTripTracker = "/BusinessTripTracker/ModifyBusinessTripTracker";
    public static final String ModifyFuelTracker = "/FuelTracker/ModifyFuelTracker";
    public static final String ModifyCustVehicle = "/CustVehicles/ModifyCustVehicle";
    public static final String ListOfShopBranches = "ManageShops/ListOfShopAndBranches";
    public static final String GetAnimationByPartIDExtAPI = "/VehicleVisualVideos/GetAnimationByPartIDExtAPI";
    public static final String TrackVehicleVideos = "VehicleVisuals/TrackVideoByPartID";
    public static final String ApproveAppointments = "Customer/GetApprovalAppointmentsbyCustomerSK";
    public static final String CustomerstausApproval = "Customer/CustomerStatusApproval";
    public static boolean mApprove_vehicle = false;
    public static String notifyToken = "-1";
    public static int mCustomerVehicleSk;
    public static String mCustomerVehicleMake;
    /**
     * ADD_CHAT_MESSAGE below names the same endpoint with a leading slash.
     */
    public static final String SendChatMessage = "ChatMessages/AddChatMessage";
    public static final String Get_ChatMessage = "ChatMessages/GetMessages";
    public static final String GET_SHOP_BY_DAY = "/ManageShops/TimeDetailOfShop";
    public static final String GET_VIDEO_CHILD = "/VehicleVisuals/GetChildSystem";
    public static final String GET_ListOfNotificationLogs = "NotificationLogs/GetListOfNotificationLogsLabel";
    /**
     * GET_NotificationLogCount holds the same path with a leading slash.
     */
    public static final String NotificationLogCount = "NotificationLogs/GetNotificationLogCount";
    public static final String GET_NotificationLogCount = "/NotificationLogs/GetNotificationLogCount";
    public static String WebURL = "";
    public static String Camera_Type;
    public static final String GET_UniqueCustomerID = "ManageCustomers/IsUniqueCustomerID";
    public static int CLICKEDCAR = 0;
    public static int LOADING = 0;
    public static int CLICKED = 0;
    public static String mMakeJobs = null;
    public static String mChat_Msg;
    public static int VEHICLESK = 0;
    public static String BOTH = "BOTH";
    public static String BOOKED = "BOOKED";
    public static final String GET_SHOP_OPENING = "/ShopOpeningHours/GetShopOpenHoursWithAddress";
    public static String TYPE_JOB = "JOB";
    public static String TYPE_PACK = "JPK";
    public static String mJob_Package_list;
    public static int JOB_COUNT = 0;
    public static int PACK_COUNT = 0;
    /**
     * A plain HashMap shared by the whole process, with no synchronization, so writes from
     * different threads are not coordinated.
     */
    public static HashMap<String, String> hashMap = new HashMap<>();
    public static int PARENT_CHAT = 0;
    public static final String MODIFY_APPOINTMENT = "/Appointments/ModifyAppointment";
    public static final String GET_CHAT_LIST = "/ChatMessages/ChatMessageForCustomers";
    public static final String GET_CHAT_LIST_BY_CHATSK = "/ChatMessages/GetChatMessageBySK";
    /**
     * BOOK below holds this same string, and Book_Appointment holds the path without the leading
     * slash.
     */
    public static final String ADD_APPOINMENT = "/Appointments/AddAppointment";
    public static final String ADD_CHAT_MESSAGE = "/ChatMessages/AddChatMessage";
    public static final String GET_APPOINTMNET_BY_APPOINTMENTSK = "/Appointments/GetAppointmentBySK";
    /**
     * Identical to the path above. The two names only let callers refer to the same endpoint
     * separately.
     */
    public static final String GET_APPOINTMNET_BY_APPOINTMENTSK_FOR_EDIT = "/Appointments/GetAppointmentBySK";
    public static final String GET_ListOfContentByLocale = "/Locales/ListOfContentByLocale";
    public static final String GET_FAQ = "/FAQ/FAQListForShop";
    public static final String ADD_CUST_VEHICLE = "/CustVehicles/AddCustVehicle";
    public static final String MODIFY_OFFERS = "/Offers/ModifyOffers";
    public static final String CANCEL_APPOINTMNET = "/VehicleStatusTracker/AddVehicleStatusTracker";
    public static final String FORGOT_PASSWORD = "/Registration/ResetPasswordForCustomer";
    public static final String Book_Appointment = "Appointments/AddAppointment";
    /**
     * MODIFY_APPOINTMENT and Modify_BOOK_Appoint hold this path with a leading slash.
     */
    public static final String Modify_Appointment = "Appointments/ModifyAppointment";
    public static final String GET_ReadNotificationlog = "/NotificationLogs/MarkNotificationAsRead";
    public static final String GET_DeleteNotification = "/NotificationLogs/DeleteNotificationLogs";
    public static final String GET_GetChatBoxMessages = "/ChatMessages/CustomerChatMessagePaging";
    public static final String CHANGE_PASSWORD = "Registration/ChangePassword";
    public static final String POST_UPOAD_BLOB = "/MediaHandler/PostBlobUpload";
    public static final String GET_ListOfChildVideo = "/VehicleVisualVideos/ListOfChildVideo";

    public static final String SendMail="/BusinessTripTracker/SendMail";

    // Appointment request code
    public static final String BOOK = "/Appointments/AddAppointment";
    public static final String Modify_BOOK_Appoint = "/Appointments/ModifyAppointment";
    public static final String GET_OFFER_LIST = "/Offers/ListOfOffers";


    /**
     * The only final int in this block. The list markers below are non-final, so they can be
     * reassigned at runtime.
     */
    public final static int VBOOK = 2;
    public static int LIST_SELECTED = 1;
    public static int LIST_NOT_SELECTED = 0;
    public static String LOGIN = "login";
    public static String ACTIVITY = "activity";
    public static String RECALL_MESSAGE = "No results found for this request";
    public static String SUCCESS = "SUCCESS";
    public static String CUST = "CUST";
    public static String USER = "USER";

    public static String LICENSE_NO = "License No";
    public static String LICENSE_PLATE_NO = "LicencePlateNo";

    public static String AAPOINMENT_CANCEL_MESSAGE = "Cancel Success";
    public static String SUN = "SUN";
    public static String MON = "MON";
    public static String TUE = "TUE";
    public static String WED = "WED";
    public static String THUS = "THUR";
    /**
     * THUS holds "THUR", which is four letters, unlike the three-letter codes of the other days.
     * Text compared against it must use that spelling.
     */
    public static String FRI = "FRI";
    public static String SAT = "SAT";
    public static String BOOKING_FAILED = "Booking Failed";
    public static String BOOKING_SUCCESS = "Booking Success";
    public static String SHOP_SK = "ShopSK";
    public static String CUSTOMER_SK = "CustomerSK";
    public static String DBNAME = "user";
    public static String NO_SLOT = "NO_SLOTS_AVAIL";

    //statuscode
    public static String statusCode;

    //appointmentstatus code
    public static String CANCELLEDSTATUS = "Cancelled";
    public static String BOOKEDSTATUS = "Booked";
    //    lunch time
    public static String OPEN = "09:30";
    /**
     * These values and OPEN above are zero-padded 24-hour HH:mm strings. Because they all have the
     * same length, String.compareTo orders them the same way clock time does, so "13:00" sorts
     * before "14:00".
     */
    public static String LUNCH_START = "13:00";
    public static String LUNCH_CLOSE = "14:00";
    public static String CLOSE = "18:30";
    /**
     * Stored as text, so callers must parse it before doing arithmetic with it.
     */
    public static String SERVICE_TIME = "30";

    public static String mParent_Shop_Sk = null;
    public static boolean mNotification_Receive = false;
    public static String mChat_Notify_type = "";
    public static String mLanguage_Id = "";
    public static boolean Dynamic_Tabclick;
    public static int DynamicTabPos;
    public static int Modify_Vehicle = 0;
    public static int Modify_Vehicle_Position = 0;
    public static String shopSk;
    public static String customerSk;
    public static String AppointmentSK;
    public static boolean mIspreferredaskmymechanic;

    public static String mBackground_Source_Clone = "https://s3-us-west-2.amazonaws.com/example-images/layout_background.png";
    /**
     * Starts null, unlike the fixed address in the field above.
     */
    public static String mBackground_Source;
    public static String mBottom_Sheet_App_list;
    public static String mClickednotificationType = "";

    public static int mAdd_vehicles_stat = 0;
    /**
     * A shared map keyed by boxed Integer. Entries stay in it until some code removes them.
     */
    public static HashMap<Integer, String> mChecked_Position = new HashMap<>();
    public static int mTab_Loading = 0;
    public static boolean mTab_Click = false;
    public static int mChat_notify = 0;
    public static boolean mAppointment_Click = false;
    public static boolean mEdit_Appointment = false;
    public static boolean Book_Appoint = false;
    public static boolean Autoselect = false;
    public static boolean mResume_Appointment = false;
    public static ArrayList<HashMap<String, String>> mList_hash = new ArrayList<>();
    /**
     * The only boolean flag in this class that starts true. Every other flag starts false.
     */
    public static boolean mMainactivity_onResume = true;
    public static boolean IsClicked_AddAppoint = false;
    public static boolean IsLoadfromAppointment = false;

    //Appointment
    public static int aPosition_PrefLoc = 0;
    public static boolean mPreferred_ShopSelection = false;
    public static int mPreferred_ShopSk = 0;

    //for chat screen
    public static final ArrayList mToChat_Sk = new ArrayList<>();

    /**
     * With the JVM property s3dsoft.server set (e.g. http://127.0.0.1:8080), a server address's
     * scheme and host are swapped for it; unset, the address stays as written.
     */
    public static String host(String url) {
        // The property is read on each call, but Base_Url calls host() only once, at class load.
        String server = System.getProperty("s3dsoft.server");
        // The regex matches http or https at the very start, followed by everything up to the
        // first slash, which covers the host and any port. A url that does not start that way is
        // returned unchanged. The property value is used as a regex replacement, so a $ or
        // backslash in it is treated as a group reference or escape. A value ending in a slash
        // would produce a double slash before the path.
        return server == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }
}
