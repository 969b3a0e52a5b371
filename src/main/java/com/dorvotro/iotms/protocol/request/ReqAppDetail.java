/*
 * Retrofit GET to /v1.0/setting/app/detail; each entry of the given map becomes a query parameter
 * of the RspAppDetail call.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspAppDetail;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqAppDetail {
    @GET("/v1.0/setting/app/detail")
    Call<RspAppDetail> call(@QueryMap Map<String, Object> request);
}
