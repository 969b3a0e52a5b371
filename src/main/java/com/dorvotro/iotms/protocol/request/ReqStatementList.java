/*
 * GET to /v1.0/statement/list, sending the map's entries as query parameters, with the reply typed
 * as RspStatementList.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspStatementList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqStatementList {
    @GET("/v1.0/statement/list")
    Call<RspStatementList> call(@QueryMap Map<String, Object> request);
}
