/*
 * Parameterless Retrofit GET to /v1.0/platform/detail, yielding an RspPlatformDetail call.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspPlatformDetail;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ReqPlatformDetail {
    @GET("/v1.0/platform/detail")
    Call<RspPlatformDetail> call();
}
