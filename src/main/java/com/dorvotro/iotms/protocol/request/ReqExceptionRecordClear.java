/*
 * Retrofit POST to /v1.0/exceptionrecord/clear; the caller builds the RequestBody, which Retrofit
 * sends unchanged without any converter.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspExceptionRecordClear;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReqExceptionRecordClear {
    @POST("/v1.0/exceptionrecord/clear")
    Call<RspExceptionRecordClear> call(@Body RequestBody body);
}
