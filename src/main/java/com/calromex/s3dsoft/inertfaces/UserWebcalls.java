/*
 * Retrofit 1 GET listing shops and branches; ShopSK goes out as a String query value, and the
 * Shopbranch result is handed to the callback.
 */
package com.calromex.s3dsoft.inertfaces;

import com.calromex.s3dsoft.models.Shopbranch;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface UserWebcalls {
    @GET("/ManageShops/ListOfShopAndBranches")
    void Get_Shop_List(@Query("ShopSK") String ShopSK , @Query("NeedLangaugeLabel") String NeedLangaugeLabel ,
                       Callback<Shopbranch> callback);
}
