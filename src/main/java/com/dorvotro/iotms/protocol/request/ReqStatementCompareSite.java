/*
 * GET to /v1.0/statement/compare/site with the map entries sent as query parameters and the reply
 * read as RspStatementCompareSite.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspStatementCompareSite;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqStatementCompareSite {
    @GET("/v1.0/statement/compare/site")
    Call<RspStatementCompareSite> call(@QueryMap Map<String, Object> request);
}
