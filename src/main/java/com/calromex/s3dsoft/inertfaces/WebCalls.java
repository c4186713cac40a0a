/*
 * Groups the remaining Retrofit 1 calls: localized label lookups, find-my-car records, fuel
 * tracker entries, business trip entries with a mail action, and a directions query. Each method
 * is asynchronous, and results or errors go to its Callback. JsonElement responses stay raw Gson
 * trees for the caller to walk. Add calls POST a request model, modify calls PUT one, and delete
 * calls are GETs carrying the record key as a query parameter.
 */
package com.calromex.s3dsoft.inertfaces;

import com.calromex.s3dsoft.models.AddBusinessTripResponse;
import com.calromex.s3dsoft.models.AddFindmyCar;
import com.calromex.s3dsoft.models.AddFuelTrackerRequest;
import com.calromex.s3dsoft.models.BusinessTripTracker;
import com.calromex.s3dsoft.models.Fuel_List_Output;
import com.calromex.s3dsoft.models.GETLISTOFFUELINPUT;
import com.calromex.s3dsoft.models.GetBusinessTripTrackerList;
import com.calromex.s3dsoft.models.GetListOfFindMyCar;
import com.calromex.s3dsoft.models.ListBusinessTripTrackerByLicencePlateNoRequest;
import com.calromex.s3dsoft.models.SendMailRequest;
import com.calromex.s3dsoft.models.ServerMessage;
import com.calromex.s3dsoft.models.Server_Message_Response;
import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface WebCalls {

    /**
     * GetWarn and GetWarnFrench send identical query parameters to the same path, so the language
     * returned depends only on the lang value the caller passes.
     */
    @GET("/android.php")
    void GetWarn(@Query("methodName") String name , @Query("moduleName") String module , @Query("lang") String lang,
                       @Query("NeedLangaugeLabel") String NeedLangaugeLabel , Callback<JsonElement> callback);


    @GET("/android.php")
    void GetWarnFrench(@Query("methodName") String name , @Query("moduleName") String module , @Query("lang") String lang,
                 @Query("NeedLangaugeLabel") String NeedLangaugeLabel , Callback<JsonElement> callback);


    @POST("/FindMyCar/AddFindMyCar")
    void AddFindMyCar(@Body AddFindmyCar findcar, Callback<ServerMessage> callback);


    /**
     * Find-my-car records are listed per int customer key.
     */
    @GET("/FindMyCar/GetListOfFindMyCar")
    void GetListOfFindMyCar(@Query("CustomerSK") int CustomerSK, @Query("NeedLangaugeLabel") String NeedLangaugeLabel,
                            Callback<GetListOfFindMyCar> callback);

    /**
     * Unlike the other fuel calls, listing POSTs a GETLISTOFFUELINPUT body.
     */
    @POST("/FuelTracker/GetListOfFuelTracker")
    void Get_Fuel_list(@Body GETLISTOFFUELINPUT gf, Callback<Fuel_List_Output> callback);

    /**
     * This is the Google Maps Directions JSON path, so it resolves only through a RestAdapter
     * whose base URL is that service's host; the boolean flags go out as "true" or "false".
     */
    @GET("/maps/api/directions/json")
    void googleJSON(@Query("origin") String origin, @Query("destination") String destination, @Query("mode") String mode,
                    @Query("sensor") boolean sensor, @Query("alternatives") boolean alternatives, @Query("units") String units,
                    Callback<JsonElement> callback);

    /**
     * The query value passed as km is sent under the name FindMyCarSK, which is the key of the
     * record to delete.
     */
    @GET("/FindMyCar/DeleteFindMyCar")
    public void DeleteFindMyCar(@Query("FindMyCarSK") int km,@Query("NeedLangaugeLabel") String NeedLangaugeLabel,
                                Callback<ServerMessage> callback);


    @POST("/FuelTracker/AddFuelTracker")
    void AddFuelTracker(@Body AddFuelTrackerRequest addFuel, Callback<Server_Message_Response> callback);

    /**
     * FuelTrackerSK is a long, whereas find-my-car keys are int.
     */
    @GET("/FuelTracker/DeleteFuelTracker")
    public void DeleteFuelTracker(@Query("FuelTrackerSK") long km,@Query("NeedLangaugeLabel") String NeedLangaugeLabel,
                        Callback<Server_Message_Response> callback);

    @PUT("/FuelTracker/ModifyFuelTracker")
    void ModifyFuelTracker(@Body AddFuelTrackerRequest fuel_addModifyFuelTracker, Callback<Server_Message_Response> callback);


    /**
     * Adding a trip returns AddBusinessTripResponse, modify and delete return
     * Server_Message_Response, and SendMail returns ServerMessage, so callers must expect the
     * matching model.
     */
    @POST("/BusinessTripTracker/AddBusinessTripTracker")
    void AddBusinessTripTracker(@Body BusinessTripTracker request, Callback<AddBusinessTripResponse> callback );

    @POST("/BusinessTripTracker/SendMail")
    void  SendMail(@Body SendMailRequest request, Callback<ServerMessage> callback );

    /**
     * Trips can be filtered by licence plate through a POSTed request, or listed for a whole
     * customer through GetListBusinessTripTracker.
     */
    @POST("/BusinessTripTracker/ListBusinessTripTrackerByLicencePlateNo")
    void  ListBusinessTripTrackerByLicencePlateNo(@Body ListBusinessTripTrackerByLicencePlateNoRequest request, Callback<GetBusinessTripTrackerList> callback );


    @GET("/BusinessTripTracker/GetListBusinessTripTracker")
    void GetListBusinessTripTracker(@Query("CustomerSK") int CustomerSK,@Query("NeedLangaugeLabel") String NeedLangaugeLabel,
                                      Callback<GetBusinessTripTrackerList> callback);

    @PUT("/BusinessTripTracker/ModifyBusinessTripTracker")
    void ModifyBusinessTripTracker(@Body BusinessTripTracker request, Callback<Server_Message_Response> callback);

    /**
     * BusinessTripTrackerSK is a long key sent as a query value, as in the fuel delete.
     */
    @GET("/BusinessTripTracker/DeleteBusinessTripTracker")
    void DeleteBusinessTripTracker(@Query("BusinessTripTrackerSK") long BusinessTripTrackerSK,@Query("NeedLangaugeLabel") String NeedLangaugeLabel,
                                    Callback<Server_Message_Response> callback);

}
