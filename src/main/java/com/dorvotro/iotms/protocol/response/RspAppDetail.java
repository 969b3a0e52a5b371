/*
 * Response bean pairing an integer err_code with a nested DataBean of version and upgrade fields,
 * each reachable through plain getters and setters. Nothing here is checked or converted: values
 * read back exactly as they were set, and an unset field keeps its Java default.
 */
package com.dorvotro.iotms.protocol.response;

import java.io.Serializable;

public class RspAppDetail implements Serializable {

    /**
     * Null until setData is called, so callers must check it before reading any upgrade field.
     */
    private DataBean data;
    /**
     * A primitive int, so it reads 0 when never set rather than signalling absence.
     */
    private int err_code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    /**
     * Version and upgrade details. The three versions are kept as strings, and no comparison
     * between them happens in this class.
     */
    public static class DataBean {

        private String system_type;
        private String min_version;
        private String current_version;
        /**
         * Defaults to false, so an instance with no value set reads as showing no upgrade.
         */
        private boolean show_upgrade;
        private String upgrade_title;
        private String upgrade_summary;
        private String upgrade_url;

        public String getSystem_type() {
            return system_type;
        }

        public void setSystem_type(String system_type) {
            this.system_type = system_type;
        }

        public String getMin_version() {
            return min_version;
        }

        public void setMin_version(String min_version) {
            this.min_version = min_version;
        }

        public String getCurrent_version() {
            return current_version;
        }

        public void setCurrent_version(String current_version) {
            this.current_version = current_version;
        }

        /**
         * Boolean getter uses the "is" prefix the JavaBeans convention expects for boolean
         * properties.
         */
        public boolean isShow_upgrade() {
            return show_upgrade;
        }

        public void setShow_upgrade(boolean show_upgrade) {
            this.show_upgrade = show_upgrade;
        }

        public String getUpgrade_title() {
            return upgrade_title;
        }

        public void setUpgrade_title(String upgrade_title) {
            this.upgrade_title = upgrade_title;
        }

        public String getUpgrade_summary() {
            return upgrade_summary;
        }

        public void setUpgrade_summary(String upgrade_summary) {
            this.upgrade_summary = upgrade_summary;
        }

        public String getUpgrade_url() {
            return upgrade_url;
        }

        public void setUpgrade_url(String upgrade_url) {
            this.upgrade_url = upgrade_url;
        }
    }
}
