/*
 * Nests the reply under one data object with a single content string, which AboutUsFragment loads
 * into its web view as it stands.
 */
package com.dorvotro.iotms.protocol.response;

/**
 * The about-us page; content is HTML.
 */
public class RspAboutUs {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
