/*
 * Retrofit GET to /v1.0/company/list; the map's entries become query parameters and the reply is
 * parsed as RspCompanyList.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspCompanyList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqCompanyList {
    @GET("/v1.0/company/list")
    Call<RspCompanyList> call(@QueryMap Map<String, Object> request);
}
