/*
 * Parameterless GET to /v1.0/admin/home, answered as RspHome; the leading slash makes Retrofit
 * resolve the path from the host root.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspHome;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ReqHome {
    @GET("/v1.0/admin/home")
    Call<RspHome> call();
}
