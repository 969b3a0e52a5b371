/*
 * GET to /v1.0/statement/compare/time; map entries become query parameters and the result type is
 * RspStatementCompareTime.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspStatementCompareTime;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqStatementCompareTime {
    @GET("/v1.0/statement/compare/time")
    Call<RspStatementCompareTime> call(@QueryMap Map<String, Object> request);
}
