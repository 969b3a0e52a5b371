/*
 * POST to /v1.0/notification/delete; the body's content type and encoding come entirely from the
 * RequestBody the caller supplies.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspNotificationDelete;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReqNotificationDelete {
    @POST("/v1.0/notification/delete")
    Call<RspNotificationDelete> call(@Body RequestBody body);
}
