/*
 * Retrofit 1 call that POSTs a timeInputModel body for appointment hours and hands the TimeModel
 * result to the callback.
 */
package com.calromex.s3dsoft.inertfaces;

import com.calromex.s3dsoft.models.TimeModel;
import com.calromex.s3dsoft.models.timeInputModel;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface GetTimeDetail {
        @POST("/Appointments/GetAppointmentHoursList")
    void getTimeList(@Body timeInputModel bModel, Callback<TimeModel> callback);
}
