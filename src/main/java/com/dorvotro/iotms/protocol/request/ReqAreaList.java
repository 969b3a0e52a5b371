/*
 * GET to /v1.0/area/list whose map entries are sent as query parameters, yielding RspArea1List
 * rather than RspAreaList.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspArea1List;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqAreaList {
    @GET("/v1.0/area/list")
    Call<RspArea1List> call(@QueryMap Map<String, Object> request);
}
