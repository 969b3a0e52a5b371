/*
 * GET to /v1.0/record/compare/time, sending the map's entries as query parameters; the reply is
 * RspRecordCompareTime.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspRecordCompareTime;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqRecordCompareTime {
    @GET("/v1.0/record/compare/time")
    Call<RspRecordCompareTime> call(@QueryMap Map<String, Object> request);
}
