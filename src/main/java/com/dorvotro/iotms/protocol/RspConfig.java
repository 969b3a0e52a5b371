/*
 * Serializable response object holding an error code and a nested data tree whose general section
 * carries version strings, an upgrade flag, and upgrade text and URL. Each level has only plain
 * getters and setters, so callers reach the fields through getData().getGeneral(), and either step
 * returns null if it was never set.
 */
package com.dorvotro.iotms.protocol;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization uses a computed one that changes whenever
 * the class's members change.
 */
public class RspConfig implements Serializable {

    /**
     * This is a primitive field, so it reads 0 rather than null when never set.
     */
    private int err_code;
    private DataBean data;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The nested classes also implement Serializable because serializing an RspConfig writes its
     * whole object graph, and a non-serializable member would make that fail.
     */
    public static class DataBean implements Serializable {

        private GeneralBean general;

        public GeneralBean getGeneral() {
            return general;
        }

        public void setGeneral(GeneralBean general) {
            this.general = general;
        }

        public static class GeneralBean implements Serializable {

            private String min_version;
            private String current_version;
            /**
             * Reads false when never set; the version strings nearby are stored as-is, with no
             * parsing or comparison here.
             */
            private boolean show_upgrade;
            private String upgrade_title;
            private String upgrade_summary;
            private String upgrade_url;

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
}
