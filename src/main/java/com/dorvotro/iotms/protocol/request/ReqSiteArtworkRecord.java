/*
 * GET to /v1.0/site/artwork/record whose map entries are sent as query parameters and whose reply
 * is RspSiteArtworkRecord.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspSiteArtworkRecord;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqSiteArtworkRecord {
    @GET("/v1.0/site/artwork/record")
    Call<RspSiteArtworkRecord> call(@QueryMap Map<String, Object> request);
}
