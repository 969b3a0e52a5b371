/*
 * One page of notifications as a list of DataBean entries. Unlike RspNotificationDetail, every
 * field here has a setter, so the read flag of a list entry can be changed in place.
 */
package com.dorvotro.iotms.protocol.response;

import java.util.List;

/**
 * A page of notifications, newest first; content is HTML.
 */
public class RspNotificationList {

    /**
     * The list keeps the order it was set with; this class does no sorting, so newest-first
     * depends on whatever fills it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String content;
        private String created_at;
        private String updated_at;
        /**
         * false until set; setRead changes only this object and no other copy of the same
         * notification.
         */
        private boolean read;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }
    }
}
