/*
 * Defines the integer message ids used to tag requests and results, grouped into nested classes
 * per feature. Each group's base is MSG_SECTION_SIZE times its own multiplier, and its ids count
 * up from base plus one, so the groups occupy separate hundreds: Config 101 to 103, User 201 to
 * 211, Notification 301 to 304, Exception 401 to 404, App 501, Record 601 to 603, Statement 701 to
 * 703, Site 801, Area 901 to 904, Platform 1001 and AboutUs 1101. Ids stay unique across groups
 * only while no group reaches its own base plus 100.
 */
package com.dorvotro.iotms.service;

/**
 * IoTMS 消息编号
 *
 */

public class BusinessId {
    /**
     * Width of each group's block; a group has room for ids base plus 1 to base plus 99 before
     * running into the next multiplier.
     */
    private static final int MSG_SECTION_SIZE = 100;

    public static final class Config {
        private static final int MSG_BASE = MSG_SECTION_SIZE * 1;
        public static final int MSG_REQ_CONFIG = MSG_BASE + 1;
        public static final int MSG_GET_CONFIG_FROM_DB = MSG_BASE + 2;
        public static final int MSG_GET_TRIP = MSG_BASE + 3;
    }

    public static final class User {
        private static final int MSG_BASE = MSG_SECTION_SIZE * 2;
        //登录
        public static final int MSG_REQ_LOGIN = MSG_BASE + 1;
        public static final int MSG_REQ_GET_SMS_CODE = MSG_BASE + 2;
        public static final int MSG_REQ_REGISTER = MSG_BASE + 3;
        public static final int MSG_REQ_GET_USER_INFO = MSG_BASE + 4;

        public static final int MSG_REQ_SITE_LIST = MSG_BASE + 5;
        public static final int MSG_REQ_SITE_PARAM_LIST = MSG_BASE + 6;
        public static final int MSG_REQ_COMPANY_LIST = MSG_BASE+7;
        public static final int MSG_REQ_STATISTIC = MSG_BASE+8;
        public static final int MSG_REQ_CHECK_IN = MSG_BASE+9;
        public static final int MSG_REQ_CHECK_OUT = MSG_BASE+10;
        /**
         * Last User id, 200 plus 11 gives 211.
         */
        public static final int MSG_REQ_DRIVER_ACCOUNT_LIST =MSG_BASE+11;

    }

    public static final class App {
        private static final int MSG_BASE = MSG_SECTION_SIZE * 5;
        public static final int MSG_GET_APP_DETAIL = MSG_BASE + 1;
    }

    public static final class Record {
        private static final int MSG_BASE = MSG_SECTION_SIZE * 6;
        public static final int MSG_REQ_RECORD_LIST = MSG_BASE + 1;
        public static final int MSG_REQ_COMPARE_SITE = MSG_BASE + 2;
        /**
         * Record and Statement both have an id named MSG_COMPARE_TIME, but with values 603 and
         * 702, so they cannot be confused when compared by value.
         */
        public static final int MSG_COMPARE_TIME = MSG_BASE + 3;
    }

    public static final class Statement {
        private static final int MSG_BASE = MSG_SECTION_SIZE * 7;
        public static final int MSG_REQ_STATEMENT_LIST = MSG_BASE + 1;
        public static final int MSG_COMPARE_TIME = MSG_BASE + 2;
        public static final int MSG_COMPARE_SITE = MSG_BASE + 3;
    }

    public static final class Site {
        private static final int MSG_BASE = MSG_SECTION_SIZE * 8;
        public static final int MSG_REQ_ARTWORK_STATISTIC = MSG_BASE + 1;
    }

    public static final class Area {
        private static final int MSG_BASE = MSG_SECTION_SIZE * 9;
        public static final int MSG_REQ_AREA_LIST = MSG_BASE + 1;
        public static final int MSG_REQ_PROVINCE = MSG_BASE + 2;
        public static final int MSG_REQ_CITY = MSG_BASE + 3;
        public static final int MSG_REQ_DISTRICT = MSG_BASE + 4;
    }

    public static final class Platform {
        private static final int MSG_BASE = MSG_SECTION_SIZE * 10;
        public static final int MSG_REQ_DETAIL = MSG_BASE + 1;
    }


    public static final class Notification {
        /**
         * Declared after Platform but uses multiplier 3, filling the gap between User and
         * Exception; a new group must pick a multiplier that no other group uses.
         */
        private static final int MSG_BASE = MSG_SECTION_SIZE * 3;
        public static final int MSG_REQ_NOTIFICATION_LIST = MSG_BASE + 1;
        public static final int MSG_REQ_NOTIFICATION_DETAIL = MSG_BASE + 2;
        public static final int MSG_REQ_NOTIFICATION_READ = MSG_BASE + 3;
        public static final int MSG_REQ_NOTIFICATION_DELETE = MSG_BASE + 4;
    }

    public static final class Exception {
        private static final int MSG_BASE = MSG_SECTION_SIZE * 4;
        public static final int MSG_REQ_EXCEPTION_RECORD_LIST = MSG_BASE + 1;
        public static final int MSG_REQ_EXCEPTION_RECORD_CLEAR = MSG_BASE + 2;
        public static final int MSG_REQ_ERROR_CODE_LIST = MSG_BASE + 3;
        public static final int MSG_REQ_EXCEPTION_RECORD_DELETE = MSG_BASE + 4;
    }

    public static final class AboutUs {
        private static final int MSG_BASE = MSG_SECTION_SIZE * 11;
        public static final int MSG_ABOUT_US = MSG_BASE + 1;
    }
}
