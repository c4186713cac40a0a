/*
 * Retrofit 1 GET for a shop's opening hours with address, keyed by an int ShopSK plus the label
 * flag; the ShopOpeningTimeListOutput result goes to the callback.
 */
package com.calromex.s3dsoft.inertfaces;

import com.calromex.s3dsoft.models.ShopOpeningTimeListOutput;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface ShopOpeningWebCalls {


    @GET("/ShopOpeningHours/GetShopOpenHoursWithAddress")
    void getShopOpeningTime(@Query("ShopSK") int shopSK , @Query("NeedLangaugeLabel") String NeedLangaugeLabel ,
                            Callback<ShopOpeningTimeListOutput> callback);



}
