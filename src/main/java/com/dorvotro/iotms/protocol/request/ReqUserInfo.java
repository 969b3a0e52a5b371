/*
 * Parameterless GET to /v1.0/admin/info, returning an RspUserInfo call.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspUserInfo;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ReqUserInfo {
    @GET("/v1.0/admin/info")
    Call<RspUserInfo> call();
}
