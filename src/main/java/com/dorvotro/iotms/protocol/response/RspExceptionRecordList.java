/*
 * One page of alert records. Each record carries its ids, names and text as plain fields plus a
 * cleared flag. Only DataBean is Serializable and the outer holder is not, so pass single records,
 * not the whole reply.
 */
package com.dorvotro.iotms.protocol.response;

import java.io.Serializable;
import java.util.List;

/**
 * A page of alerts; a record is handed to the detail page, so it is Serializable.
 */
public class RspExceptionRecordList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is an int, a String or a boolean, each of them serializable, so Java
     * serialization of a record needs no custom code.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String site_name;
        private String name;
        private String updated_at;
        private String description;
        /**
         * false until it is set, so a record that was never given a cleared value counts as not
         * cleared.
         */
        private boolean cleared;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSite_name() {
            return site_name;
        }

        public void setSite_name(String site_name) {
            this.site_name = site_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isCleared() {
            return cleared;
        }

        public void setCleared(boolean cleared) {
            this.cleared = cleared;
        }
    }
}
