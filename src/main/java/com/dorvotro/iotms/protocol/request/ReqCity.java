/*
 * GET to /v1.0/admin/city with map entries as query parameters; it shares RspAreaList with the
 * province and district calls.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspAreaList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqCity {
    @GET("/v1.0/admin/city")
    Call<RspAreaList> call(@QueryMap Map<String, Object> request);
}
