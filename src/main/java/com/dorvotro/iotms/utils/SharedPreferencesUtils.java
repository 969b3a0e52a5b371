/*
 * Reads and writes app settings and session values in the global default SharedPreferences
 * obtained through AppContext. These cover usage duration, cookies, client id, login type,
 * username and password, platform id, token, user id and a test-server flag. Each value has a key
 * constant and a save/get pair. Saves use apply(), so later reads see the new value at once while
 * the disk write happens in the background. Usage duration is stored as Gson JSON and accumulated
 * per day by addUseDuration.
 */
package com.dorvotro.iotms.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.template.apptemplate.AppContext;
import com.dorvotro.iotms.application.CustomApplication;
import com.dorvotro.iotms.model.UseDurationInfo;

import java.util.HashSet;

public class SharedPreferencesUtils {

    private Context mAppContext;
    /**
     * Created on the first get() call and reused after that.
     */
    private static SharedPreferencesUtils mInstance;

    /**
     * Builds the shared instance on first use from the application object returned by
     * CustomApplication.get().
     */
    public static SharedPreferencesUtils get() {
        if (mInstance == null) {
            mInstance = new SharedPreferencesUtils(CustomApplication.get());
        }
        return mInstance;
    }

    public SharedPreferencesUtils(Context context) {
        // Keeps the application context, not the one passed in, so holding the instance does not
        // tie it to an activity.
        mAppContext = context.getApplicationContext();
    }

    public static final String KEY_USE_DURATION_INFO = "key_use_duration_info";

    /**
     * 保存使用时长数据
     *
     * @param data
     */
    public void saveUseDurationInfo(UseDurationInfo data) {
        // A null record is ignored, and the stored value stays as it was.
        if (data != null) {
            // Stored as one JSON string under one key, so each save replaces the whole record.
            String s = new Gson().toJson(data);
            AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().edit()
                    .putString(KEY_USE_DURATION_INFO, s).apply();
        }
    }

    /**
     * 获取使用时长数据
     *
     * @return
     */
    public UseDurationInfo getUseDurationInfo() {
        String s = AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference()
                .getString(KEY_USE_DURATION_INFO, "");
        // With nothing stored, the default empty string makes Gson return null, which callers must
        // handle as addUseDuration does.
        return new Gson().fromJson(s, UseDurationInfo.class);
    }

    /**
     * 添加当天使用时长
     *
     * @param duration
     */
    public void addUseDuration(long duration) {
        UseDurationInfo info = getUseDurationInfo();
        // The stored total counts only for the day it was saved on. A missing record, or one from
        // another day, is replaced by a fresh record for today before adding, so totals never
        // carry across days.
        if (info == null || info.getDay() != TimeUtils.getToday()) {
            info = new UseDurationInfo(TimeUtils.getToday());
        }
        // For example, a record for today holding 300 plus a duration of 200 is saved as 500.
        info.setDuration(duration + info.getDuration());
        saveUseDurationInfo(info);
    }

    /**
     * 保存Cookie
     *
     * @param cookies
     */
    public void saveCookie(HashSet<String> cookies) {
        // Stored under the literal key "cookie" and replaces any earlier set; passing null removes
        // the entry.
        AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().edit()
                .putStringSet("cookie", cookies).apply();
    }

    public HashSet<String> getCookie() {
        // Returns an empty HashSet when nothing is stored. A set returned by SharedPreferences
        // must not be changed in place, so change a copy and save that instead.
        return (HashSet<String>) AppContext.get().getPreferenceManager()
                .getGlobalDefaultSharedPreference().getStringSet("cookie", new HashSet<String>());
    }

    public static final String KEY_CLIENT_ID = "key_client_id";

    public void saveClientId(String clientid) {
        AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().edit()
                .putString(KEY_CLIENT_ID, clientid).apply();
    }

    public String getClientId() {
        return AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference()
                .getString(KEY_CLIENT_ID, "");
    }

    public static final String KEY_LOGIN_TYPE = "key_login_type";

    public void saveLoginType(boolean isMobile) {
        AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().edit()
                .putBoolean(KEY_LOGIN_TYPE, isMobile).apply();
    }

    /**
     * Defaults to true when nothing has been saved; saveLoginType stores true for a mobile login.
     */
    public boolean getLoginType() {
        return AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference()
                .getBoolean(KEY_LOGIN_TYPE, true);
    }

    public static final String KEY_LOGIN_USERNAME = "key_login_username";

    public void saveUsername(String username) {
        AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().edit()
                .putString(KEY_LOGIN_USERNAME, username).apply();
    }

    public String getUsername() {
        return AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference()
                .getString(KEY_LOGIN_USERNAME, "");
    }

    public static final String KEY_R_P = "key_r_p";

    public void savePassword(String password) {
        AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().edit()
                .putString(KEY_R_P, password).apply();
    }

    public String getPassword() {
        return AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference()
                .getString(KEY_R_P, "");
    }

    public static final String KEY_PLATFORM_ID = "key_platform_id";

    public void savePlatformId(int platformId) {
        AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().edit()
                .putInt(KEY_PLATFORM_ID, platformId).apply();
    }

    /**
     * Returns 0 when nothing is saved, so a saved 0 cannot be told apart from no value.
     */
    public int getPlatformId() {
        return AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference()
                .getInt(KEY_PLATFORM_ID, 0);
    }

    public static final String KEY_TOKEN = "key_token";

    public void saveToken(String token) {
        AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().edit()
                .putString(KEY_TOKEN, token).apply();
    }

    /**
     * An empty string means either that no token was saved or that an empty one was.
     */
    public String getToken() {
        return AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference()
                .getString(KEY_TOKEN, "");
    }

    public static final String KEY_USER_ID = "key_user_id";

    public void saveUserId(int userId) {
        AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().edit()
                .putInt(KEY_USER_ID, userId).apply();
    }

    /**
     * Returns 0 when nothing is saved, as getPlatformId does.
     */
    public int getUserId() {
        return AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference()
                .getInt(KEY_USER_ID, 0);
    }

    private static final String KEY_ACCOUNT_TYPE = "key_account_type";

    public static final String KEY_LOGIN_INFO = "key_login_info";

    public static final String KEY_USER_INFO = "key_user_info";

    public static final String KEY_SIGN_INFO = "key_station_info";

    public static final String KEY_TRIP_INFO = "key_trip_info";

    public static final String KEY_ACCOUNT_INFO = "key_account_info";

    public static final String KEY_SPLASH_ENABLE = "key_splash_enable";

    public static final String KEY_DOWNLOAD_INFO = "key_download_info";

    public static final String KEY_VIDEO_PRICE_SET = "key_video_price_set";

    public static final String KEY_APP_DOWNLOAD_RECORD = "key_app_download_record";

    public static final String KEY_UPDATE_SHOW_DATE = "key_update_show_date";

    public static final String KEY_TEST_SERVER = "key_test_server";

    public void saveTestServer(boolean enabled) {
        AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().edit()
                .putBoolean(KEY_TEST_SERVER, enabled).apply();
    }

    /**
     * Defaults to false, so a value that was never saved reads as not using the test server.
     */
    public boolean isTestServer() {
        return AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference()
                .getBoolean(KEY_TEST_SERVER, false);
    }


    private static final String KEY_ACTIVE_VIDEO_LIST = "key_active_video_list";


    private static final String KEY_ACTIVE_APP_LIST = "key_active_app_list";

}
