/*
 * Integer keys for cached business data: each is the section base 100 plus an offset, so CONFIG is
 * 101 and VIDEO_TAB_LIST is 105.
 */
package com.dorvotro.iotms.db;

public class BizDataId {

    private static final int MSG_SECTION_SIZE = 100;

    public final static class DbKey {
        private static final int MSG_BASE = MSG_SECTION_SIZE;

        public static final int CONFIG = MSG_BASE + 1;
        public static final int SITE_LIST = MSG_BASE + 2;
        public static final int VIDEO_INFO = MSG_BASE + 3;
        public static final int SCORE_LIST = MSG_BASE + 4;
        public static final int VIDEO_TAB_LIST = MSG_BASE + 5;
    }

}
