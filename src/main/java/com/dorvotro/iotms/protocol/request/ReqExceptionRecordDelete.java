/*
 * POST to /v1.0/exceptionrecord/delete carrying a caller-built RequestBody as-is, with the reply
 * read as RspExceptionRecordDelete.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspExceptionRecordDelete;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReqExceptionRecordDelete {
    @POST("/v1.0/exceptionrecord/delete")
    Call<RspExceptionRecordDelete> call(@Body RequestBody body);
}
