/*
 * Groups fixed values shared across the app by topic into nested classes and enums: database name,
 * site status codes, area levels, network tags, page addresses, event and request codes, account
 * keys, crop size and sign-up types. MSEC_A_DAY works out to 86,400,000 ms; its 1000L operand
 * makes the last multiplication a long one.
 */
package com.dorvotro.iotms.application;

public class Constants {
    public static final String  DB_NAME                 = "bizdata_db";

    /**
     * system type
     */
    public static final String  SYSTEM_TYPE             = "android";
    /**
     * ms * 24 hours
     */
    public static long          MSEC_A_DAY              = 24 * 60 * 60 * 1000L;

    public static final class SiteStatus {
        public static final int TOTAL   = 0;
        public static final int ONLINE  = 1;
        public static final int ALARM   = 3;
        public static final int OFFLINE = 2;

        /**
         * A second numbering in which alarm is 2, the same number OFFLINE uses above, so a status
         * value must be read with the set it came from.
         */
        public static final int ONLINE_B = 1;
        public static final int ALARM_B  = 2;
    }

    /**
     * Administrative levels; store or compare getId(), which runs 1 to 3, rather than ordinal(),
     * which runs 0 to 2.
     */
    public enum AreaType {
        PROVINCE(1), // 省 区域类型，1代表省级
        CITY(2), // 市 区域类型，2代表市级
        AREA(3); // 区/县 区域类型，3代表区/县级
        private final int mId;

        private AreaType(int type) {
            this.mId = type;
        }

        public int getId() {
            return mId;
        }
    }

    /**
     * String tags that tell an unknown Wi-Fi, a confirmed Wi-Fi and a mobile connection apart.
     */
    public static final class NETWORK {
        public static final String NET_UNKNOWN_WIFI = "net_unknown_wifi";

        public static final String NET_CONFIRM_WIFI = "net_confirm_wifi";

        public static final String NET_MOBILE = "net_mobile";

    }

    /**
     * Page addresses; the local variant loads a page packaged in the app's assets folder, while
     * the other two are fetched over plain HTTP.
     */
    public static class Url {
        public static final String REWARD                 = "http://lb.portal.example/html/static/portal.html#!/reward";
        public static final String SAFE_INSTRUCTION_LOCAL = "file:///android_asset/notes.html";
        public static final String SAFE_INSTRUCTION       = "http://dev1.h5site.example:80/h5#!/safetytips";
    }

    /**
     * Numeric event codes; 9 to 11 are not taken, so DOWNLOAD_COMPLETE sits apart from the other
     * four.
     */
    public static class Event {

        public static final int CLICK                     = 5;
        public static final int DOWNLOAD                  = 6;
        public static final int INSTALL                   = 7;
        public static final int ACTIVE                    = 8;
        public static final int DOWNLOAD_COMPLETE         = 12;
    }

    /**
     * Key names for account fields such as open id, token and profile image address.
     */
    public static class Account {
        public static final String OPEN_ID            = "openid";
        public static final String TOKEN              = "token";
        public static final String TOKENTYPE          = "token_type";
        public static final String SCREEN_NAME        = "screen_name";
        public static final String PROFILE_IMAGE_URL  = "profile_image_url";
        public static final String ID                 = "id";
    }

    /**
     * Chinese messages for a network failure, a failed response and a data-handling error.
     */
    public static class Error {
        public static final String NETWORKERROR       = "网络错误";
        public static final String RESPONSEFAILED     = "响应失败";
        public static final String HANDLEDATAERROR    = "数据处理错误";
    }

    /**
     * Each request code in this group is distinct, with 210 and 213 left free; a new code must not
     * collide with these.
     */
    public static class RequestCode {
        public static final int ISCAMERA              = 200;
        public static final int BITTOCROP             = 201;
        public static final int CAMERATOCROP          = 202;
        public static final int MODIFYPHONE           = 203;
        public static final int MODIFYEMAIL           = 204;
        public static final int MODIFYNICKNAME        = 205;
        public static final int MODIFYAVATAR          = 206;
        public static final int MODIFYGENDER          = 207;
        public static final int MODIFYBIRTHDAY        = 208;
        public static final int MODIFYPASSWORD        = 209;
        public static final int CHANGE_TAB            = 211;
        public static final int SELECT_TAB            = 212;
        public static final int READNEWS              = 214;
        public static final int REGISTER              = 215;
    }

    /**
     * Square crop output, 300 by 300.
     */
    public static class CropSize {
        public static final int width  = 300;
        public static final int height = 300;
    }

    /**
     * Sign-up channel names; apart from mobile, each names a public social platform.
     */
    public static class RegistType {
        public static final String MOBILE        = "mobile";
        public static final String QQ            = "qq";
        public static final String WEIXIN        = "weixin";
        public static final String WEIBO         = "weibo";
    }

    /**
     * 推荐服务的功能
     */
    public enum RecommendFunctionType {
        GAME_CENTER, // 游戏中心
        BUS_CINEMA, // 巴士影院
        SAFE_TIPS, // 服务安全指南
        TRAVEL_NECESSARY, // 旅途必备
        DRIVER_CENTER, // 驾驶员中心
        SHARE, // 分享
        NO_OPEN;
    }
}
