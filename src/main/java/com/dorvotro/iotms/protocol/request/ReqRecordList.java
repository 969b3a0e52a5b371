/*
 * GET to /v1.0/record/list; map entries become query parameters in the map's iteration order, and
 * the reply is RspRecordList.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspRecordList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqRecordList {
    @GET("/v1.0/record/list")
    Call<RspRecordList> call(@QueryMap Map<String, Object> request);
}
