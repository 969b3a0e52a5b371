/*
 * Retrofit GET to /v1.0/aboutus with no parameters, returning an RspAboutUs Call.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspAboutUs;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ReqAboutUs {
    @GET("/v1.0/aboutus")
    Call<RspAboutUs> call();
}
