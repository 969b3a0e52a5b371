/*
 * GET to /v1.0/site/list with the given map's entries as query parameters, returning an
 * RspSiteList call.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspSiteList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqSiteList {
    @GET("/v1.0/site/list")
    Call<RspSiteList> call(@QueryMap Map<String, Object> request);
}
