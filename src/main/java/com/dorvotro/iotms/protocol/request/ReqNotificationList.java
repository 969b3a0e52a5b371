/*
 * GET to /v1.0/notification/list with the map entries as query parameters; an empty map sends the
 * bare path.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspNotificationList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqNotificationList {
    @GET("/v1.0/notification/list")
    Call<RspNotificationList> call(@QueryMap Map<String, Object> request);
}
