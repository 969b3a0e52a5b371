/*
 * One notification nested under a data object. id and read have getters but no setters, so only
 * code that writes the fields directly can fill them, while the three strings have both.
 */
package com.dorvotro.iotms.protocol.response;

/**
 * One notification; content is HTML.
 */
public class RspNotificationDetail {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        /**
         * false until it is written, so a notification that was never filled reads as unread.
         */
        private boolean read;
        /**
         * Timestamps are kept as strings with no parsing, so comparing them is left to the reader.
         */
        private String created_at;
        private String content;
        private String updated_at;

        public int getId() {
            return id;
        }

        public boolean isRead() {
            return read;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
