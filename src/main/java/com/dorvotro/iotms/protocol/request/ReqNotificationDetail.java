/*
 * GET to /v1.0/notification/detail; each map value is turned into its string form and appended as
 * a query parameter.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspNotificationDetail;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqNotificationDetail {
    @GET("/v1.0/notification/detail")
    Call<RspNotificationDetail> call(@QueryMap Map<String, Object> request);
}
