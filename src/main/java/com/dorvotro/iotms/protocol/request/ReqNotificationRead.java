/*
 * POST to /v1.0/notification/read with a caller-supplied RequestBody sent verbatim; the reply is
 * typed RspNotificationRead.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspNotificationRead;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReqNotificationRead {
    @POST("/v1.0/notification/read")
    Call<RspNotificationRead> call(@Body RequestBody body);
}
