/*
 * Declares vehicle-related calls for a Retrofit 1 RestAdapter, where each method sends its body,
 * form fields or query parameters to a path relative to the adapter's base URL. Each method
 * returns nothing and passes the parsed response or an error to its Callback. Customer vehicles
 * can be listed, added and modified, while catalogue vehicles, specifications and visual videos
 * are read only.
 */
package com.calromex.s3dsoft.inertfaces;

import com.calromex.s3dsoft.Request_Model.GetCustomer_Vehicle_Request;
import com.calromex.s3dsoft.Response_Model.VehicleVisualsVideo_Response;
import com.calromex.s3dsoft.models.AddCustVehicleRequest;
import com.calromex.s3dsoft.models.GetCustVehicleListOutput;
import com.calromex.s3dsoft.models.GetVehicleListByCatagoryInput;
import com.calromex.s3dsoft.models.GetVehicleListByCatagoryOutput;
import com.calromex.s3dsoft.models.GetVehicleListOutput;
import com.calromex.s3dsoft.models.ListOfChildVideoResponse;
import com.calromex.s3dsoft.models.List_of_Child_Video_Request;
import com.calromex.s3dsoft.models.ServerMessage;
import com.calromex.s3dsoft.models.VehicleSpecificationOutput;
import com.calromex.s3dsoft.models.VehicleVideoListOutput;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface VehicleWebCalls {

    /**
     * Same path and request model as getVehicleList; only the model the response JSON is parsed
     * into differs.
     */
    @POST("/CustVehicles/GetCustVehiclesByCustomerSK")
    void getCustumerVehicleList(@Body GetCustomer_Vehicle_Request gcv, Callback<GetCustVehicleListOutput> callback);

    @POST("/Vehicles/ListOfVehicles")
    void getVehicleListByCatagory(@Body GetVehicleListByCatagoryInput gvl, Callback<GetVehicleListByCatagoryOutput> callback);

    @POST("/CustVehicles/GetCustVehiclesByCustomerSK")
    void getVehicleList(@Body GetCustomer_Vehicle_Request gcv, Callback<GetVehicleListOutput> callback);

    /**
     * Add and modify share AddCustVehicleRequest; modify sends it with PUT to its own path.
     */
    @POST("/CustVehicles/AddCustVehicle")
    void addCustVehicle(@Body AddCustVehicleRequest cvr, Callback<ServerMessage> callback);

    /**
     * VehicleSK here is an int query value, unlike the body-based list requests.
     */
    @GET("/VehicleSpecifications/ListOfVehicleSpecifications")
    void getVehicleSpecifications(@Query("VehicleSK") int VehicleSK, @Query("NeedLangaugeLabel") String NeedLangaugeLabel,
                                  Callback<VehicleSpecificationOutput> callback);

    @PUT("/CustVehicles/ModifyCustVehicle")
    void modifyCustVehicle(@Body AddCustVehicleRequest cvr, Callback<ServerMessage> callback);

    /**
     * This path has a leading slash, like the others. Retrofit joins it to the base URL as
     * written.
     */
    @FormUrlEncoded
    @POST("/VehicleVisuals/GetVVSystemMobile")
    void getVehicleVideos(@Field("ShopSK") int ShopSK ,@Field("Lang") String Lang , @Field("NeedLangaugeLabel") String NeedLangaugeLabel ,
                          Callback<VehicleVideoListOutput> callback);

    @FormUrlEncoded
    @POST("/VehicleVisuals/GetVVSystemMobile")
    void GetVehicleVisualsVideo(@Field("ShopSK") int ShopSK ,@Field("Lang") String Lang , @Field("NeedLangaugeLabel") String NeedLangaugeLabel ,
                          Callback<VehicleVisualsVideo_Response> callback);

    /**
     * Child videos are requested with a POSTed List_of_Child_Video_Request body.
     */
    @POST("/VehicleVisualVideos/ListOfChildVideo")
    void getListOfChildVideo(@Body List_of_Child_Video_Request gcv, Callback<ListOfChildVideoResponse> callback);


}
