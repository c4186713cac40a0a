/*
 * Declares the HTTP endpoints the app calls for registration and login, shops, appointments, chat,
 * vehicles, offers, notifications, languages and vehicle videos, as a Retrofit service interface.
 * Retrofit builds an implementation of this interface, resolves each relative path against its
 * base URL, and turns every method into a Call. A converter serializes each @Body object, and each
 * @Query argument becomes a query parameter named by its annotation string. No request is sent
 * until the caller executes or enqueues the returned Call, and a Call can run only once unless it
 * is cloned.
 */
package com.calromex.s3dsoft.Rest_Interface;

import com.calromex.s3dsoft.Chat_Function.Get_Chat_Outputs;
import com.calromex.s3dsoft.Chat_Function.Send_Chat_Inputs;
import com.calromex.s3dsoft.Chat_Function.Send_Chat_Outputs;
import com.calromex.s3dsoft.Language_Preference.ListLanguage_Response;
import com.calromex.s3dsoft.Request_Model.Apply_Offer_Request;
import com.calromex.s3dsoft.Request_Model.Approve_Request;
import com.calromex.s3dsoft.Request_Model.ConfirmTempOTP_Request;
import com.calromex.s3dsoft.Request_Model.CustomerApprove;
import com.calromex.s3dsoft.Request_Model.Delete_Vehicle_Request;
import com.calromex.s3dsoft.Request_Model.GetCustomer_Vehicle_Request;
import com.calromex.s3dsoft.Request_Model.ListOfLanguage_Request;
import com.calromex.s3dsoft.Request_Model.ListOfOffers_Request;
import com.calromex.s3dsoft.Request_Model.NotificationCount_Request;
import com.calromex.s3dsoft.Request_Model.OfferStat_Request;
import com.calromex.s3dsoft.Request_Model.PreferredLocation_Request;
import com.calromex.s3dsoft.Request_Model.Profile_Options_Request;
import com.calromex.s3dsoft.Request_Model.Profile_Upd_Request;
import com.calromex.s3dsoft.Request_Model.SendTermsCondition_Request;
import com.calromex.s3dsoft.Request_Model.VehicleVideos_Request;
import com.calromex.s3dsoft.Response_Model.App_Versions;
import com.calromex.s3dsoft.Response_Model.AppointmentDates_Response;
import com.calromex.s3dsoft.Response_Model.ApproveVehicles;
import com.calromex.s3dsoft.Response_Model.ConfirmTempOTP_Response;
import com.calromex.s3dsoft.Response_Model.Faq_Category_Response;
import com.calromex.s3dsoft.Response_Model.GetProfileOption_Response;
import com.calromex.s3dsoft.Response_Model.GetvehicleStock_Response;
import com.calromex.s3dsoft.Response_Model.ListOfOffers_Response;
import com.calromex.s3dsoft.Response_Model.Logged_Response;
import com.calromex.s3dsoft.Response_Model.NotificationCount_Response;
import com.calromex.s3dsoft.Response_Model.Offer_Response;
import com.calromex.s3dsoft.Response_Model.PreferredLocation_Response;
import com.calromex.s3dsoft.Response_Model.Profile_Upd_Response;
import com.calromex.s3dsoft.Response_Model.SendTempOTP_Request;
import com.calromex.s3dsoft.Response_Model.SendTempOTP_Response;
import com.calromex.s3dsoft.Response_Model.VehicleVisualsVideo_Response;
import com.calromex.s3dsoft.models.AppointDataResponse;
import com.calromex.s3dsoft.models.AppointmentAdvisor_Request;
import com.calromex.s3dsoft.models.AppointmentAdvisor_Response;
import com.calromex.s3dsoft.models.AppointmentListInput;
import com.calromex.s3dsoft.models.BookResponse;
import com.calromex.s3dsoft.models.Cancel_Appointment_Request;
import com.calromex.s3dsoft.models.ChangePasswordInput;
import com.calromex.s3dsoft.models.Customer_Final_reg_Input;
import com.calromex.s3dsoft.models.Customer_Final_reg_Output;
import com.calromex.s3dsoft.models.FAQListOutput;
import com.calromex.s3dsoft.models.ForgotPassword_Response;
import com.calromex.s3dsoft.models.Forgotpassword_Request;
import com.calromex.s3dsoft.models.GetCustVehicleListOutput;
import com.calromex.s3dsoft.models.GetVehicleListByCatagoryInput;
import com.calromex.s3dsoft.models.ListOfAppoinmentOutput;
import com.calromex.s3dsoft.models.List_of_Appointments;
import com.calromex.s3dsoft.models.LoginInput;
import com.calromex.s3dsoft.models.LoginOutput;
import com.calromex.s3dsoft.models.Modify_BookInput_model;
import com.calromex.s3dsoft.models.NotificationLog_Response;
import com.calromex.s3dsoft.models.RatingRequest;
import com.calromex.s3dsoft.models.RecallListOutput;
import com.calromex.s3dsoft.models.RecallsInput;
import com.calromex.s3dsoft.models.RemoveDeviceIdInput;
import com.calromex.s3dsoft.models.Send_Otp_Input;
import com.calromex.s3dsoft.models.Send_Otp_Output;
import com.calromex.s3dsoft.models.ServerMessage;
import com.calromex.s3dsoft.models.Server_Message_Response;
import com.calromex.s3dsoft.models.Shopbranch;
import com.calromex.s3dsoft.models.VideoTrack_Request;
import com.calromex.s3dsoft.models.VideoTrack_Response;
import com.calromex.s3dsoft.models.bookInputModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Method names are never sent to the server; only the annotation paths, query names and body
 * fields are. Several methods share one endpoint, so two methods can be the same request read into
 * different response types.
 */
public interface RestManager
{
    /**
     * Request and response shapes come from the two model classes, so the JSON fields sent are set
     * by the converter's mapping of Send_Otp_Input.
     */
    @POST("Registration/SendOTP")
    Call<Send_Otp_Output> SendOTP(@Body Send_Otp_Input Send_Otp_inputs);

    /**
     * SendTempOTP_Request is imported from the response-model package, yet it is still serialized
     * as the request body here.
     */
    @POST("Registration/SendTempOTP")
    Call<SendTempOTP_Response> SendTempOTP(@Body SendTempOTP_Request sendTempOTP_request);

    /**
     * Reads a ConfirmTempOTP_Response, whose fields depend on the server reply to a code sent
     * through SendTempOTP.
     */
    @POST("Registration/ConfirmTempOTP")
    Call<ConfirmTempOTP_Response> ConfirmTempOTP(@Body ConfirmTempOTP_Request confirmTempOTP_Request);

    /**
     * Sends the same path and query names as Getpreferred_Location, in a different argument order,
     * and decodes the reply as Shopbranch. A null argument leaves that query parameter out of the
     * URL.
     */
    @GET("ManageShops/ListOfShopAndBranches")
    Call<Shopbranch> GetShopListBranches(@Query("ShopSK") String ShopSK, @Query("NeedLangaugeLabel") String NeedLangaugeLabel, @Query("CustomerSK") String CustomerSK);

    /**
     * The query names, including NeedLangaugeLabel, are sent exactly as written, so editing a name
     * string changes what the server receives.
     */
    @GET("ManageCustomers/IsUniqueCustomerID")
    Call<Server_Message_Response> GET_UniqueCustomerID(@Query("NewCustomerID") String NewCustomerID,@Query("ShopSK") String ShopSK, @Query("NeedLangaugeLabel") String NeedLangaugeLabel);

    /**
     * Posts the completed registration model, which the server maps to a new customer record.
     */
    @POST("ManageCustomers/Create3dsoftCustomer")
    Call<Customer_Final_reg_Output> FinalRegister_User(@Body Customer_Final_reg_Input input);

    @POST("Vehicles/GetVehicleStockImages")
    Call<GetvehicleStock_Response> GetStockImages(@Body GetVehicleListByCatagoryInput getVehicleListByCatagoryInput);

    /**
     * The login payload and result shape are fixed by LoginInput and LoginOutput.
     */
    @POST("Registration/NewLoginValidation")
    Call<LoginOutput> loginValidation(@Body LoginInput loginInput);

    @POST("Registration/ForgotPassword")
    Call<ForgotPassword_Response> GetForgotpassword(@Body Forgotpassword_Request forgotpassword);

    @POST("Registration/ChangePassword")
    Call<ServerMessage> ChangePassword(@Body ChangePasswordInput changePasswordInput);

    /**
     * Builds a GET with seven query parameters, placed in the URL in declaration order. Null
     * values are dropped from the URL rather than sent empty.
     */
    @GET("Registration/LoginReturn")
    Call<Logged_Response> Already_LoggedUser(@Query("CustomerSK") String CustomerSK, @Query("NeedLangaugeLabel") String NeedLangaugeLabel,@Query("ParentShopSK") String ParentShopSK,@Query("DeviceType") String DeviceType,
                                             @Query("ShopSK") String ShopSK, @Query("DeviceID") String DeviceID, @Query("LangCode") String langCode);

    /**
     * The path starts with FAQ, while Get_Faq_Category's path starts with Faq. Each path string is
     * used exactly as written.
     */
    @GET("FAQ/FAQListForShop")
    Call<FAQListOutput> GetFaqList_Api(@Query("ShopSK") String ShopSK, @Query("NeedLangaugeLabel") String NeedLangaugeLabel);

    /**
     * Creates an appointment from bookInputModel; the outcome is read through BookResponse.
     */
    @POST("Appointments/AddAppointment")
    Call<BookResponse> Book_Appointment(@Body bookInputModel bookInputModel);

    @POST("Appointments/AppointmentsOfACustomer")
    Call<List_of_Appointments> GetAppointmentList(@Body AppointmentListInput appointmentListInput);

    /**
     * Cancel and modify both decode Server_Message_Response, so callers can share one handler for
     * the server message.
     */
    @POST("Appointments/CancelAppointment")
    Call<Server_Message_Response> Cancel_Appointment(@Body Cancel_Appointment_Request cancel_appointment_request);

    /**
     * PUT is used here, unlike the other write calls in this interface, which use POST. Switching
     * the annotation changes the HTTP method the server sees.
     */
    @PUT("Appointments/ModifyAppointment")
    Call<Server_Message_Response> Modify_Appointment(@Body Modify_BookInput_model modify_bookInput_model);

    @POST("ChatMessages/AddChatMessage")
    Call<Send_Chat_Outputs> Send_Chat_message(@Body Send_Chat_Inputs send_chat_inputs);

    /**
     * Chat history is fetched by customer and shop as query parameters, while sending a message
     * posts a body through Send_Chat_message.
     */
    @GET("ChatMessages/GetMessages")
    Call<Get_Chat_Outputs> Get_Chat_Messages(@Query("CustomerSK") String CustomerSK,@Query("NeedLangaugeLabel") String NeedLangaugeLabel,@Query("ShopSK") String ShopSK);

    @POST("CustVehicles/GetCustVehiclesByCustomerSK")
    Call<GetCustVehicleListOutput> GetVehiclesByCustomerSK(@Body GetCustomer_Vehicle_Request getCustomer_vehicle_request);

    /**
     * Shares AppointmentAdvisor_Request with GetAppointmentAdvisors, so the same request object
     * can query available dates and then advisor availability.
     */
    @POST("Appointments/GetAppointmentDatesList")
    Call<AppointmentDates_Response> GetAppointmentDates(@Body AppointmentAdvisor_Request shopId);

    @POST("Appointments/GetServiceAdvisorAvailability")
    Call<AppointmentAdvisor_Response> GetAppointmentAdvisors(@Body AppointmentAdvisor_Request shopId);

    @GET("Faq/ListOfFaqByCategory")
    Call<Faq_Category_Response> Get_Faq_Category(@Query("ShopSK") String ShopSK, @Query("NeedLangaugeLabel") String NeedLangaugeLabel);

    /**
     * Same endpoint and query names as GetShopListBranches, decoded as PreferredLocation_Response
     * instead. Retrofit orders the URL parameters by this argument list.
     */
    @GET("ManageShops/ListOfShopAndBranches")
    Call<PreferredLocation_Response> Getpreferred_Location(@Query("ShopSK") String ShopSK,@Query("CustomerSK") String CustomerSK,@Query("NeedLangaugeLabel")String NeedLangaugeLabel);

    /**
     * Stores the chosen location with a POST body, paired with the Getpreferred_Location read
     * above.
     */
    @POST("ManageCustomers/PreferredLocation")
    Call<Server_Message_Response> SetPreferred_Location(@Body PreferredLocation_Request preferredLocation_request);

    @POST("Customer/AppRating")
    Call<ServerMessage> RatingServices(@Body RatingRequest ratingRequest);

    @POST("ManageCustomers/UpdateImage")
    Call<Profile_Upd_Response> Update_Profile(@Body Profile_Upd_Request profile_upd_request);

    /**
     * The long vehicle key is converted to its string form in the query parameter.
     */
    @GET("Appointments/AppointmentForVehicle")
    Call<ListOfAppoinmentOutput> get_SERVICEHISTORY(@Query("CustomerVehicleSK") long CustomerVehicleSK,@Query("NeedLangaugeLabel") String NeedLangaugeLabel);

    /**
     * Shares both request and response types with ListOfLanguages but posts to a different path.
     * One call returns labels for a locale, the other the list of languages.
     */
    @POST("Locales/ListOfContentByLocale")
    Call<ListLanguage_Response> GetLanguageLabels(@Body ListOfLanguage_Request listOfLanguage_request);

    @POST("Locales/ListOfLanguage")
    Call<ListLanguage_Response> ListOfLanguages(@Body ListOfLanguage_Request listOfLanguage_request);

    @POST("Customer/GetProfilePageOptions")
    Call<GetProfileOption_Response> GetProfile_Options(@Body Profile_Options_Request profile_options_request);

    /**
     * Recalls are fetched by posting a RecallsInput body, not by query parameters.
     */
    @POST("Recalls/GetRecalls4VehicleSK")
    Call<RecallListOutput> GetRecallsList(@Body RecallsInput vehicleSK);

    /**
     * CustomerSK is an int here but a String in the other methods. Retrofit turns it into text
     * either way, so the URL shape does not change.
     */
    @GET("NotificationLogs/GetListOfNotificationLogsLabel")
    Call<NotificationLog_Response> getListOfNotification(@Query("CustomerSK") int CustomerSK,@Query("NeedLangaugeLabel") String NeedLangaugeLabel,@Query("LangCode")String langcode);

    /**
     * Posts to the same path as GetApproveAppointment with the same body type. Only the decoded
     * response type differs: ServerMessage here, Server_Message_Response there.
     */
    @POST("Customer/CustomerStatusApproval")
    Call<ServerMessage> getApproveVehicleList(@Body CustomerApprove Customer_SK);

    @POST("Customer/CustomerStatusApproval")
    Call<Server_Message_Response> GetApproveAppointment(@Body CustomerApprove Customer_SK);

    /**
     * Lists the appointments waiting for the customer's approval; the answer is then sent back
     * through CustomerStatusApproval.
     */
    @POST("Customer/GetApprovalAppointmentsbyCustomerSK")
    Call<ApproveVehicles> Get_Approve_CSK(@Body Approve_Request Customer_SK);

    /**
     * Returns a count model used separately from the full notification list fetched by
     * getListOfNotification.
     */
    @POST("NotificationLogs/GetNotificationLogCount")
    Call<NotificationCount_Response> GetNotificationCount(@Body NotificationCount_Request notificationCount_request);

    /**
     * The app name and label flag are passed as query parameters to the version endpoint.
     */
    @GET("app/version")
    Call<App_Versions> Get_AppVersion(@Query("Name") String name,@Query("NeedLangaugeLabel") String NeedLangaugeLabel);

    /**
     * Takes the appointment key as a String query parameter, with no language label parameter,
     * unlike most GET calls here.
     */
    @GET("Appointments/GetAppointmentBySK")
    Call<AppointDataResponse> GetAppointmentData(@Query("AppointmentSK") String AppointmentSK);

    /**
     * Offer listing, statistics and single-offer fetch use three distinct paths under Offers, each
     * with its own request model.
     */
    @POST("Offers/ListOfOffers")
    Call<ListOfOffers_Response> GetListOfOffers(@Body ListOfOffers_Request listOfOffers_request);

    @POST("Offers/CustomerOfferStatistic")
    Call<Server_Message_Response> CheckOfferStatistics(@Body OfferStat_Request offerStat_request);

    /**
     * Deletion is a POST with the key in the body, not an HTTP DELETE.
     */
    @POST("CustVehicles/DeleteCustomerVehicleBySK")
    Call<Server_Message_Response> Delete_vehicle(@Body Delete_Vehicle_Request delete_vehicle_request);

    @POST("Offers/GetOffers")
    Call<Offer_Response> getOffer(@Body Apply_Offer_Request applicationList);

    /**
     * Fetches the vehicle video data, while Track_VehicleVideos reports playback by part through a
     * separate POST.
     */
    @POST("VehicleVisuals/GetVVSystemMobile")
    Call<VehicleVisualsVideo_Response> GetVehicleVideosApi(@Body VehicleVideos_Request vehicleVideos_request);

    @POST("VehicleVisuals/TrackVideoByPartID")
    Call<VideoTrack_Response> Track_VehicleVideos(@Body VideoTrack_Request videoTrack_request);

    /**
     * Asks the server to email the terms and privacy text; the reply carries only a status
     * message.
     */
    @POST("ManageCustomers/SendTermsPrivacyEmail")
    Call<Server_Message_Response> Sendterms_Condition(@Body SendTermsCondition_Request sendTermsCondition_request);

    /**
     * Posts the device data to remove from the customer's record. Its caller decides when the call
     * runs, for example at logout.
     */
    @POST("ManageCustomers/RemoveCustomerDeviceData")
    Call<Server_Message_Response> removeDevice(@Body RemoveDeviceIdInput input);

}
