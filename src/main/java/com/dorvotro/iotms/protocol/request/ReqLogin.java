/*
 * POST to /v1.0/admin/login with a caller-built RequestBody passed through unchanged; the reply
 * maps to RspLogin.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspLogin;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReqLogin {
    @POST("/v1.0/admin/login")
    Call<RspLogin> call(@Body RequestBody body);
}
