/*
 * Retrofit 1 call that POSTs a jobPackage body and returns job and package data through the
 * callback.
 */
package com.calromex.s3dsoft.inertfaces;

import com.calromex.s3dsoft.models.JobListOutput;
import com.calromex.s3dsoft.models.jobPackage;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface JobWebCalls {
        @POST("/Jobs/GetJobAndPackageData")
    void getJobList(@Body jobPackage jPackage, Callback<JobListOutput> callback);

}
