/*
 * GET to /v1.0/record/compare/site; the query parameters come from the map and the reply is
 * RspRecordCompareSite.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspRecordCompareSite;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqRecordCompareSite {
    @GET("/v1.0/record/compare/site")
    Call<RspRecordCompareSite> call(@QueryMap Map<String, Object> request);
}
