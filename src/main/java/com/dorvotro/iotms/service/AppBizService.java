/*
 * Builds each backend request from method arguments and sends it through a Retrofit service made
 * from its Req* interface. The reply is tagged with a BizResult that carries a business id and,
 * for some lists, extras. One OkHttpClient, made once in the private constructor, adds the stored
 * token to each call. create() rebuilds Retrofit only when the base URL preference changes.
 * performCall, inherited from BizService, runs the call, and onGetResult passes the result to the
 * caller's callback unchanged. Arguments reach call() either as a map or wrapped by
 * getRequestBody.
 */
package com.dorvotro.iotms.service;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorvotro.iotms.application.Constants;
import com.dorvotro.iotms.login.LoginParams;
import com.dorvotro.iotms.protocol.request.ReqAboutUs;
import com.dorvotro.iotms.protocol.request.ReqAppDetail;
import com.dorvotro.iotms.protocol.request.ReqAreaList;
import com.dorvotro.iotms.protocol.request.ReqCity;
import com.dorvotro.iotms.protocol.request.ReqCompanyList;
import com.dorvotro.iotms.protocol.request.ReqDistrict;
import com.dorvotro.iotms.protocol.request.ReqErrorCodeList;
import com.dorvotro.iotms.protocol.request.ReqExceptionRecordClear;
import com.dorvotro.iotms.protocol.request.ReqExceptionRecordDelete;
import com.dorvotro.iotms.protocol.request.ReqExceptionRecordList;
import com.dorvotro.iotms.protocol.request.ReqHome;
import com.dorvotro.iotms.protocol.request.ReqLogin;
import com.dorvotro.iotms.protocol.request.ReqNotificationDelete;
import com.dorvotro.iotms.protocol.request.ReqNotificationDetail;
import com.dorvotro.iotms.protocol.request.ReqNotificationList;
import com.dorvotro.iotms.protocol.request.ReqNotificationRead;
import com.dorvotro.iotms.protocol.request.ReqPlatformDetail;
import com.dorvotro.iotms.protocol.request.ReqProvince;
import com.dorvotro.iotms.protocol.request.ReqRecordCompareSite;
import com.dorvotro.iotms.protocol.request.ReqRecordCompareTime;
import com.dorvotro.iotms.protocol.request.ReqRecordList;
import com.dorvotro.iotms.protocol.request.ReqSiteArtworkRecord;
import com.dorvotro.iotms.protocol.request.ReqSiteList;
import com.dorvotro.iotms.protocol.request.ReqSiteParamList;
import com.dorvotro.iotms.protocol.request.ReqSmsCode;
import com.dorvotro.iotms.protocol.request.ReqStatementCompareSite;
import com.dorvotro.iotms.protocol.request.ReqStatementCompareTime;
import com.dorvotro.iotms.protocol.request.ReqStatementList;
import com.dorvotro.iotms.protocol.request.ReqUserInfo;
import com.dorvotro.iotms.utils.SharedPreferencesUtils;
import com.template.apptemplate.AppContext;
import com.template.apptemplate.constant.AppPreference;
import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.template.apptemplate.service.BizService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's requests to its backend. Each one runs its Req* interface through Retrofit and hands
 * the reply to the callback, on the main thread, as a BizResult with the id from BusinessId. The
 * token goes on every request as the header "token"; the base URL is a preference.
 */
public class AppBizService extends BizService {

    /**
     * Used only when the preference for a user-defined address holds no value.
     */
    private static final String DEFAULT_BASE_URL = "http://api.server.example";
    /**
     * Public, unlike PAGE_SIZE, so code outside this class can read the site page length.
     */
    public static final int SITE_PAGE_SIZE = 30;
    private static final int PAGE_SIZE = 20;

    /**
     * Bundle keys of the extras put on a BizResult by withRefresh, withRequestId and
     * requestNotificationList. Code reading a result must use these same constants.
     */
    public static final String EXTRA_IS_REFRESH = "is_refresh";
    public static final String EXTRA_REQUEST_ID = "request_id";
    public static final String EXTRA_TIME_STAMP = "time_stamp";

    /**
     * Created on the first get() and kept afterwards, together with its client and cached
     * Retrofit.
     */
    private static AppBizService mInstance;

    /**
     * Built once. The interceptor reads the token per request, so setToken takes effect on the
     * next call without rebuilding the client.
     */
    private final OkHttpClient mClient;
    private Retrofit mRetrofit;
    private String mBaseUrl;

    public static AppBizService get() {
        if (mInstance == null) {
            mInstance = new AppBizService();
        }
        return mInstance;
    }

    private AppBizService() {
        mClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            // Read on each request rather than captured at construction, so a saved or cleared
            // token changes the header from the next call on.
            String token = getToken();
            // TextUtils.isEmpty is true for both null and an empty string, so either leaves the
            // header off instead of sending an empty value.
            if (!TextUtils.isEmpty(token)) {
                // OkHttp's header() replaces any header of the same name already on the request,
                // so the stored token wins over one set elsewhere.
                request.header(Constants.Account.TOKEN, token);
            }
            return chain.proceed(request.build());
        }).build();
    }

    /**
     * Reads the same store the interceptor reads, so setToken and the header stay in step.
     */
    public String getToken() {
        return SharedPreferencesUtils.get().getToken();
    }

    public void setToken(String token) {
        SharedPreferencesUtils.get().saveToken(token);
    }

    /**
     * Retrofit is built again whenever the base URL preference differs from the one in use, so a
     * change takes effect from the next request on.
     */
    private synchronized <T> T create(Class<T> service) {
        // Looked up on every request. The check below rebuilds Retrofit only when the value
        // differs from mBaseUrl.
        String baseUrl = AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference()
                .getString(AppPreference.Debug.KEY_NETWORK_USER_DEFINED_IP, DEFAULT_BASE_URL);
        // The method is synchronized, so mRetrofit and mBaseUrl change together and no thread sees
        // a new URL paired with an old Retrofit.
        if (mRetrofit == null || !baseUrl.equals(mBaseUrl)) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    // What Retrofit does by itself on a device; named here so that a JVM host
                    // delivers on the main looper too.
                    .callbackExecutor(AppContext.get().getDefaultMainHandler()::post)
                    .build();
            // Stored only after build() succeeds. If baseUrl() throws on a malformed URL, the
            // previous Retrofit and URL stay in place.
            mBaseUrl = baseUrl;
        }
        // Each request gets a new service proxy from whichever Retrofit is current.
        return mRetrofit.create(service);
    }

    @Override
    protected void onGetResult(@NonNull BizResult bizResult, BizCallback cb) {
        // Adds no filtering or change; every result reaches the callback as it arrives.
        cb.onBizResult(bizResult);
    }

    /**
     * Shared by the alert clear and delete calls and the notification read and delete calls, which
     * each send the single key id through getRequestBody.
     */
    private static Map<String, Object> idParams(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return params;
    }

    // ---- user ----

    public void requestLogin(LoginParams loginParams, BizCallback cb) {
        performCall(create(ReqLogin.class).call(getRequestBody(loginParams)),
                new BizResult(BusinessId.User.MSG_REQ_LOGIN), cb);
    }

    public void requestSmsCode(String mobile, BizCallback cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        performCall(create(ReqSmsCode.class).call(getRequestBody(params)),
                new BizResult(BusinessId.User.MSG_REQ_GET_SMS_CODE), cb);
    }

    public void requestUserInfo(BizCallback cb) {
        performCall(create(ReqUserInfo.class).call(),
                new BizResult(BusinessId.User.MSG_REQ_GET_USER_INFO), cb);
    }

    public void requestAppDetail(BizCallback cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("system_type", Constants.SYSTEM_TYPE);
        performCall(create(ReqAppDetail.class).call(params),
                new BizResult(BusinessId.App.MSG_GET_APP_DETAIL), cb);
    }

    public void requestAboutUs(BizCallback cb) {
        performCall(create(ReqAboutUs.class).call(),
                new BizResult(BusinessId.AboutUs.MSG_ABOUT_US), cb);
    }

    // ---- home and platform ----

    public void requestStatistic(BizCallback cb) {
        performCall(create(ReqHome.class).call(),
                new BizResult(BusinessId.User.MSG_REQ_STATISTIC), cb);
    }

    public void requestPlatformDetail(BizCallback cb) {
        performCall(create(ReqPlatformDetail.class).call(),
                new BizResult(BusinessId.Platform.MSG_REQ_DETAIL), cb);
    }

    public void requestSiteArtworkStatistic(int siteId, String endTime, BizCallback cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("time_end", endTime);
        performCall(create(ReqSiteArtworkRecord.class).call(params),
                new BizResult(BusinessId.Site.MSG_REQ_ARTWORK_STATISTIC), cb);
    }

    // ---- sites and areas ----

    /**
     * A page of 30 sites from offset; an empty area code or name leaves that filter out.
     */
    public void requestSiteList(boolean isRefresh, int offset, String areaCode, int status,
                                int statistic, String name, BizCallback cb) {
        // Delegates with a limit of SITE_PAGE_SIZE. For example, offset 60 asks for sites 61 to
        // 90.
        requestSiteList(isRefresh, offset, SITE_PAGE_SIZE, areaCode, status, statistic, name, cb);
    }

    /**
     * Every site from offset, without the live statistics of each site: its caller, a picker
     * that filters the list itself, does not page.
     */
    public void requestSiteList(boolean isRefresh, int offset, String areaCode, int status,
                                String name, BizCallback cb) {
        // Passes limit 0, which drops the limit key, and statistic 0, which is still sent as 0.
        requestSiteList(isRefresh, offset, 0, areaCode, status, 0, name, cb);
    }

    /**
     * A limit of 0 is left out of the request, and the server gives every site from offset.
     */
    private void requestSiteList(boolean isRefresh, int offset, int limit, String areaCode,
                                 int status, int statistic, String name, BizCallback cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        // Zero and negative limits both leave the key out.
        if (limit > 0) {
            params.put("limit", limit);
        }
        // status and statistic are always sent, even as 0, unlike limit, area_code and name.
        params.put("status", status);
        params.put("statistic", statistic);
        if (!TextUtils.isEmpty(areaCode)) {
            params.put("area_code", areaCode);
        }
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        // The isRefresh flag is not sent to the server. It only comes back on the result under
        // EXTRA_IS_REFRESH.
        performCall(create(ReqSiteList.class).call(params),
                withRefresh(new BizResult(BusinessId.User.MSG_REQ_SITE_LIST), isRefresh), cb);
    }

    /**
     * siteIds is varargs, so a call with no ids passes an empty array, not null, next to the map.
     */
    public void requestSiteParamList(boolean hidden, BizCallback cb, int... siteIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("hidden", hidden);
        performCall(create(ReqSiteParamList.class).call(params, siteIds),
                new BizResult(BusinessId.User.MSG_REQ_SITE_PARAM_LIST), cb);
    }

    public void requestCompanyList(BizCallback cb) {
        // Passes a new empty map because this call() takes one.
        performCall(create(ReqCompanyList.class).call(new HashMap<>()),
                new BizResult(BusinessId.User.MSG_REQ_COMPANY_LIST), cb);
    }

    /**
     * The children of an area; an empty parent code gives the provinces.
     */
    public void requestAreaList(String parentCode, BizCallback cb) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(parentCode)) {
            params.put("parent_code", parentCode);
        }
        performCall(create(ReqAreaList.class).call(params),
                new BizResult(BusinessId.Area.MSG_REQ_AREA_LIST), cb);
    }

    public void requestProvince(BizCallback cb) {
        performCall(create(ReqProvince.class).call(new HashMap<>()),
                new BizResult(BusinessId.Area.MSG_REQ_PROVINCE), cb);
    }

    public void requestCity(String provinceCode, BizCallback cb) {
        Map<String, Object> params = new HashMap<>();
        // Sent even when null or empty; unlike requestAreaList, there is no emptiness check.
        params.put("province_code", provinceCode);
        performCall(create(ReqCity.class).call(params),
                new BizResult(BusinessId.Area.MSG_REQ_CITY), cb);
    }

    public void requestDistrict(String cityCode, BizCallback cb) {
        Map<String, Object> params = new HashMap<>();
        // Sent as given, with no emptiness check.
        params.put("city_code", cityCode);
        performCall(create(ReqDistrict.class).call(params),
                new BizResult(BusinessId.Area.MSG_REQ_DISTRICT), cb);
    }

    // ---- alerts ----

    public void requestErrorCodeList(BizCallback cb) {
        performCall(create(ReqErrorCodeList.class).call(),
                new BizResult(BusinessId.Exception.MSG_REQ_ERROR_CODE_LIST), cb);
    }

    /**
     * A page of 20 alerts of one type; an error code or site id of 0 and an empty area code
     * leave that filter out.
     */
    public void requestExceptionRecordList(boolean isRefresh, int type, int offset, int errorCode,
                                           int siteId, String areaCode, BizCallback cb) {
        Map<String, Object> params = new HashMap<>();
        // type, offset and limit are always sent.
        params.put("type", type);
        params.put("offset", offset);
        // PAGE_SIZE is 20, so, for example, offset 40 asks for alerts 41 to 60.
        params.put("limit", PAGE_SIZE);
        // 0 stands for no filter, so an error code or site id that really is 0 cannot be queried.
        if (errorCode != 0) {
            params.put("error_code", errorCode);
        }
        if (siteId != 0) {
            params.put("site_id", siteId);
        }
        if (!TextUtils.isEmpty(areaCode)) {
            params.put("area_code", areaCode);
        }
        performCall(create(ReqExceptionRecordList.class).call(params),
                withRefresh(new BizResult(BusinessId.Exception.MSG_REQ_EXCEPTION_RECORD_LIST), isRefresh), cb);
    }

    /**
     * Clears (ignores) an alert.
     */
    public void requestExceptionRecordRead(int id, BizCallback cb) {
        // Sends the clear request with the clear business id; this class has no separate read
        // request for alerts.
        performCall(create(ReqExceptionRecordClear.class).call(getRequestBody(idParams(id))),
                new BizResult(BusinessId.Exception.MSG_REQ_EXCEPTION_RECORD_CLEAR), cb);
    }

    public void requestExceptionRecordDelete(int id, BizCallback cb) {
        performCall(create(ReqExceptionRecordDelete.class).call(getRequestBody(idParams(id))),
                new BizResult(BusinessId.Exception.MSG_REQ_EXCEPTION_RECORD_DELETE), cb);
    }

    // ---- notifications ----

    /**
     * A page of 20 notifications; the request time comes back as the extra "time_stamp".
     */
    public void requestNotificationList(long requestTime, int offset, BizCallback cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        params.put("limit", PAGE_SIZE);
        // requestTime is not sent to the server. The map holds only offset and limit, and the time
        // only comes back in the extras.
        BizResult result = new BizResult(BusinessId.Notification.MSG_REQ_NOTIFICATION_LIST);
        Bundle extras = new Bundle();
        extras.putLong(EXTRA_TIME_STAMP, requestTime);
        result.putExtras(extras);
        performCall(create(ReqNotificationList.class).call(params), result, cb);
    }

    public void requestNotificationDetail(String id, BizCallback cb) {
        Map<String, Object> params = new HashMap<>();
        // Here id is a String, unlike the int id of read and delete, and it goes in the map given
        // to call() rather than through getRequestBody.
        params.put("id", id);
        performCall(create(ReqNotificationDetail.class).call(params),
                new BizResult(BusinessId.Notification.MSG_REQ_NOTIFICATION_DETAIL), cb);
    }

    /**
     * Marks a notification read; -1 marks all.
     */
    public void requestNotificationRead(int id, BizCallback cb) {
        // idParams passes -1 through unchanged, and this class adds no special handling for it.
        performCall(create(ReqNotificationRead.class).call(getRequestBody(idParams(id))),
                new BizResult(BusinessId.Notification.MSG_REQ_NOTIFICATION_READ), cb);
    }

    public void requestNotificationDelete(int id, BizCallback cb) {
        performCall(create(ReqNotificationDelete.class).call(getRequestBody(idParams(id))),
                new BizResult(BusinessId.Notification.MSG_REQ_NOTIFICATION_DELETE), cb);
    }

    // ---- records and statements ----

    public void requestRecordList(int siteId, String alias, String begin, String end,
                                  BizCallback cb) {
        // Uses 0 as the request id, and the result still carries request_id 0 as an extra.
        requestRecordList(0, siteId, alias, begin, end, cb);
    }

    /**
     * The request id comes back as the extra "request_id".
     */
    public void requestRecordList(int requestId, int siteId, String alias, String begin,
                                  String end, BizCallback cb) {
        // All four values are sent even when null, and nothing here checks that begin comes before
        // end.
        Map<String, Object> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("alias", alias);
        params.put("time_begin", begin);
        params.put("time_end", end);
        performCall(create(ReqRecordList.class).call(params),
                withRequestId(new BizResult(BusinessId.Record.MSG_REQ_RECORD_LIST), requestId), cb);
    }

    public void requestStatementList(int siteId, int type, String alias, String begin,
                                     BizCallback cb) {
        // Uses request id 0, as requestRecordList does.
        requestStatementList(0, siteId, type, alias, begin, cb);
    }

    /**
     * The statements of the day, month or year (type 1, 2, 3) that holds begin; the request id
     * comes back as the extra "request_id".
     */
    public void requestStatementList(int requestId, int siteId, int type, String alias,
                                     String begin, BizCallback cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("type", type);
        params.put("alias", alias);
        params.put("time_begin", begin);
        // No time_end is sent, so the period comes from begin and type alone.
        performCall(create(ReqStatementList.class).call(params),
                withRequestId(new BizResult(BusinessId.Statement.MSG_REQ_STATEMENT_LIST), requestId), cb);
    }

    /** Whether the list starts again from its first page comes back as the extra "is_refresh" */
    private static BizResult withRefresh(BizResult result, boolean isRefresh) {
        Bundle extras = new Bundle();
        extras.putBoolean(EXTRA_IS_REFRESH, isRefresh);
        // In this class each result gets exactly one putExtras call, so whether BizResult merges
        // or replaces extras makes no difference here.
        result.putExtras(extras);
        return result;
    }

    /** The request id comes back as the extra "request_id" */
    private static BizResult withRequestId(BizResult result, int requestId) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_REQUEST_ID, requestId);
        // The id is put even when it is 0, so a reader always finds request_id.
        result.putExtras(extras);
        return result;
    }

    /**
     * The records of two sites over the same time range.
     */
    public void requestCompareSite(int siteId1, int siteId2, String alias, String begin,
                                   String end, BizCallback cb) {
        // Nothing checks that the two ids differ, and their order is sent as given.
        Map<String, Object> params = new HashMap<>();
        params.put("site_id1", siteId1);
        params.put("site_id2", siteId2);
        params.put("alias", alias);
        params.put("time_begin", begin);
        params.put("time_end", end);
        performCall(create(ReqRecordCompareSite.class).call(params),
                new BizResult(BusinessId.Record.MSG_REQ_COMPARE_SITE), cb);
    }

    public void requestStatementCompareSite(int siteId1, int siteId2, String alias, int type,
                                            String begin, BizCallback cb) {
        // Sends type and no time_end, the same shape as requestStatementList but for two sites.
        Map<String, Object> params = new HashMap<>();
        params.put("site_id1", siteId1);
        params.put("site_id2", siteId2);
        params.put("alias", alias);
        params.put("type", type);
        params.put("time_begin", begin);
        performCall(create(ReqStatementCompareSite.class).call(params),
                new BizResult(BusinessId.Statement.MSG_COMPARE_SITE), cb);
    }

    public void requestRecordCompareTime(int siteId, String alias, int type, String day1,
                                         String day2, BizCallback cb) {
        // Record and statement time comparisons send the same parameters through
        // compareTimeParams; only the interface and business id differ.
        performCall(create(ReqRecordCompareTime.class).call(
                compareTimeParams(siteId, alias, type, day1, day2)),
                new BizResult(BusinessId.Record.MSG_COMPARE_TIME), cb);
    }

    public void requestStatementCompareTime(int siteId, String alias, int type, String day1,
                                            String day2, BizCallback cb) {
        performCall(create(ReqStatementCompareTime.class).call(
                compareTimeParams(siteId, alias, type, day1, day2)),
                new BizResult(BusinessId.Statement.MSG_COMPARE_TIME), cb);
    }

    private static Map<String, Object> compareTimeParams(int siteId, String alias, int type,
                                                         String day1, String day2) {
        // day1 and day2 are sent with no format check, and one type covers both.
        Map<String, Object> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("alias", alias);
        params.put("type", type);
        params.put("day1", day1);
        params.put("day2", day2);
        return params;
    }
}
