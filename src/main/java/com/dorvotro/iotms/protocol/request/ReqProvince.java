/*
 * GET to /v1.0/admin/province with map entries as query parameters, returning the RspAreaList type
 * shared with city.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspAreaList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqProvince {
    @GET("/v1.0/admin/province")
    Call<RspAreaList> call(@QueryMap Map<String, Object> request);
}
