/*
 * GET to /v1.0/exceptionrecord/list; Retrofit rejects a null map, or a null key or value in it,
 * when building the request.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspExceptionRecordList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqExceptionRecordList {
    @GET("/v1.0/exceptionrecord/list")
    Call<RspExceptionRecordList> call(@QueryMap Map<String, Object> request);
}
