/*
 * Exposes user preferences as typed getters and setters over the template's global default shared
 * preferences, caching each value in a static Boolean. A getter reads the stored value only while
 * its cache is null and returns the cache after that. A setter updates the cache at once and
 * queues the disk write with apply(). Because the cache is never re-read, a value changed under
 * one of these keys by other code goes unseen until the process restarts.
 */
package com.dorvotro.iotms.application;

import com.template.apptemplate.AppContext;

public class Settings {
    public static final String KEY_CUR_VERSION             = "key_cur_version";
    public static final String KEY_POPUP_NOTES             = "key_popup_notes";

    public static final String KEY_ENABLE_IMAGE_ONLY_WIFI = "key_enable_image_only_wifi";
    public static final String KEY_ENABLE_ISNIGHT         = "key_daynight_enable";
    public static final String KEY_SCREEN_LOCK            = "key_screen_lock";
    public static final String KEY_DANMU_ENABLE           = "key_danmu_enable";
    public static final String KEY_ENABLE_PLAY_ONLY_WIFI  = "key_enable_play_only_wifi";

    /**
     * A null field means the value has not been loaded yet; after the first get or set, the field
     * holds the value returned from then on.
     */
    private static Boolean mEnableImageOnlyWifi = null;
    private static Boolean mEnableIsNight       = null;
    private static Boolean mOrientationLock     = null;
    private static Boolean mEnablePlayOnlyWifi  = null;
    private static Boolean mPopupNotes          = null;


    public static Boolean getEnableImageOnlyWifi() {
        if (mEnableImageOnlyWifi == null) {
            // Defaults to false, so images load on any network until the user turns this on;
            // CustomNetworkFetchProducer reads it on every fetch.
            mEnableImageOnlyWifi = AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().getBoolean(KEY_ENABLE_IMAGE_ONLY_WIFI, false);
        }
        return mEnableImageOnlyWifi;
    }

    public static void setEnableImageOnlyWifi(boolean enableImageOnlyWifi) {
        mEnableImageOnlyWifi = enableImageOnlyWifi;
        // apply() writes asynchronously, so right after this call callers see the cache rather
        // than the file.
        AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().edit().putBoolean(KEY_ENABLE_IMAGE_ONLY_WIFI, enableImageOnlyWifi).apply();
    }

    public static Boolean getEnableIsNight() {
        if (mEnableIsNight == null) {
            mEnableIsNight = AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().getBoolean(KEY_ENABLE_ISNIGHT, false);
        }
        return mEnableIsNight;
    }

    public static void setEnableIsNight(boolean enableIsNight) {
        mEnableIsNight = enableIsNight;
        AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().edit().putBoolean(KEY_ENABLE_ISNIGHT, enableIsNight).apply();
    }

    public static Boolean getOrientationLock() {
        if (mOrientationLock == null) {
            mOrientationLock = AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().getBoolean(KEY_SCREEN_LOCK, false);
        }
        return mOrientationLock;
    }

    public static void setLockOrientation(boolean orientationLock) {
        mOrientationLock = orientationLock;
        AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().edit().putBoolean(KEY_SCREEN_LOCK, orientationLock).apply();
    }

    public static Boolean getDanmuEnable() {
        if (mDanmuEnable == null) {
            mDanmuEnable = AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().getBoolean(KEY_DANMU_ENABLE, false);
        }
        return mDanmuEnable;
    }

    /**
     * Declared after its getter; since it is a static field, it is set to null when the class
     * initializes, before any method runs, so the order does not matter.
     */
    private static Boolean mDanmuEnable = null;

    public static void setDanmuEnable(boolean danmuEnable) {
        mDanmuEnable = danmuEnable;
        AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().edit().putBoolean(KEY_DANMU_ENABLE, danmuEnable).apply();
    }

    public static Boolean getEnablePlayOnlyWifi() {
        if (mEnablePlayOnlyWifi == null) {
            // Unlike the image Wi-Fi flag, this one defaults to true when nothing is stored.
            mEnablePlayOnlyWifi = AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().getBoolean(KEY_ENABLE_PLAY_ONLY_WIFI, true);
        }
        return mEnablePlayOnlyWifi;
    }

    /**
     * Unlike the other setters, this is an instance method, so a Settings object is needed to call
     * it; the cache it writes is still the shared static one.
     */
    public void setEnablePlayOnlyWifi(boolean enablePlayOnlyWifi) {
        mEnablePlayOnlyWifi = enablePlayOnlyWifi;
        AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().edit().putBoolean(KEY_ENABLE_PLAY_ONLY_WIFI, enablePlayOnlyWifi).apply();
    }

    public static Boolean getPopupNotes() {
        if (mPopupNotes == null) {
            // Defaults to true when nothing is stored.
            mPopupNotes = AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().getBoolean(KEY_POPUP_NOTES, true);
        }
        return mPopupNotes;
    }

    public static void setPopupNotes(boolean popupNotes) {
        mPopupNotes = popupNotes;
        AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().edit().putBoolean(KEY_POPUP_NOTES, popupNotes).apply();
    }
}
