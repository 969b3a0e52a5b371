/*
 * POST to /v1.0/admin/smscode sending the caller's RequestBody untouched; its reply is parsed as
 * RspSmsCode.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspSmsCode;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReqSmsCode {
    @POST("/v1.0/admin/smscode")
    Call<RspSmsCode> call(@Body RequestBody body);
}
