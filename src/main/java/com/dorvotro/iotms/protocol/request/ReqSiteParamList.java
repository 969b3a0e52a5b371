/*
 * GET to /v1.0/site/parameter/list that mixes map query parameters with site_id values.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspSiteParamList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ReqSiteParamList {
    /**
     * Each id adds its own site_id, so 3 and 7 give site_id=3&site_id=7.
     */
    @GET("/v1.0/site/parameter/list")
    Call<RspSiteParamList> call(@QueryMap Map<String, Object> request,
                                        @Query("site_id") int... siteIds);
}
