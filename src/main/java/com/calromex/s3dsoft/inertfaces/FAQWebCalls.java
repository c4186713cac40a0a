/*
 * Retrofit 1 GET that fetches one shop's FAQ list by ShopSK and label flag, delivering
 * FAQListOutput to the callback.
 */
package com.calromex.s3dsoft.inertfaces;

import com.calromex.s3dsoft.models.FAQListOutput;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface FAQWebCalls {


    @GET("/FAQ/FAQListForShop")
    void getFAQList(@Query("ShopSK") long ShopSK , @Query("NeedLangaugeLabel") String NeedLangaugeLabel ,
                    Callback<FAQListOutput> callback);



}
