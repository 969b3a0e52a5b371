/*
 * Integer event ids for EventMessage, grouped by feature into blocks of 100 values. Each group's
 * base is its index times 100, and its ids count up from base + 1. For example, Search.CITY = 200
 * + 5 = 205 and Alert.TYPE_SELECTED = 400 + 3 = 403. Names repeat across groups but the values
 * differ, so Notification.READ is 301 and Alert.READ is 401.
 */
package com.dorvotro.iotms.eventbus;

public class EventId {


    /**
     * A group stays distinct from the next only while its offsets are below 100. An offset of 100
     * in Login would equal the Search base of 200.
     */
    private static final int EVENT_SECTION_SIZE = 100;

    public static final class Login {

        private static final int MSG_BASE = 1 * EVENT_SECTION_SIZE;

        public static final int TO_MAIN_UI = (MSG_BASE + 1);
        public static final int TO_LOGIN = (MSG_BASE + 2);

        //退出登录
        public static final int LOGOUT = (MSG_BASE + 3);
    }

    public static final class Search {

        private static final int MSG_BASE = 2 * EVENT_SECTION_SIZE;

        public static final int SITE = (MSG_BASE + 1);

        public static final int PARAM = (MSG_BASE + 2);

        public static final int COMPANY = (MSG_BASE + 3);
        //省
        public static final int PROVINCE = (MSG_BASE + 4);
        //市
        public static final int CITY = (MSG_BASE + 5);
        //区
        public static final int AREA = (MSG_BASE + 6);
    }

    /**
     * HomeHeadView posts NEW_COUNT with the unread notification count as the payload.
     */
    public static final class Notification {

        private static final int MSG_BASE = 3 * EVENT_SECTION_SIZE;

        public static final int READ = (MSG_BASE + 1);

        public static final int NEW_COUNT = (MSG_BASE + 2);

    }

    public static final class Alert {

        private static final int MSG_BASE = 4 * EVENT_SECTION_SIZE;

        public static final int READ = (MSG_BASE + 1);

        public static final int NEW_COUNT = (MSG_BASE + 2);

        //告警类型选择
        public static final int TYPE_SELECTED = (MSG_BASE + 3);

    }

    public static final class URL {

        private static final int MSG_BASE = 5 * EVENT_SECTION_SIZE;

        /**
         * HomeHeadView posts LOAD with a URL string as the payload.
         */
        public static final int LOAD = (MSG_BASE + 1);

    }

    public static final class Site {

        private static final int MSG_BASE = 6 * EVENT_SECTION_SIZE;

        public static final int CLICK = (MSG_BASE + 1);
        public static final int SELECT = (MSG_BASE + 2);

    }
}
