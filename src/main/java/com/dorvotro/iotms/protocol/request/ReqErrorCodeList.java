/*
 * Parameterless Retrofit GET to /v1.0/errorcode/list, returning an RspErrorCodeList call.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspErrorCodeList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ReqErrorCodeList {
    @GET("/v1.0/errorcode/list")
    Call<RspErrorCodeList> call();
}
