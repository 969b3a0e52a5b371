/*
 * Puts one updated_at at the top level next to a list of groups, each a label and a list of key,
 * value and symbol strings. It has the same shape as the home statistics groups but uses its own
 * classes, and it keeps times and values as strings, so nothing is parsed or converted here.
 */
package com.dorvotro.iotms.protocol.response;

import java.util.List;

/**
 * Latest parameter values of a site by group; updated_at is the RFC time of the newest sample.
 */
public class RspSiteArtworkRecord {

    /**
     * Sits beside data rather than inside a group, so one time covers every group.
     */
    private String updated_at;
    private List<DataBean> data;

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String group;
        private List<ParametersBean> parameters;

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public List<ParametersBean> getParameters() {
            return parameters;
        }

        public void setParameters(List<ParametersBean> parameters) {
            this.parameters = parameters;
        }

        public static class ParametersBean {

            private String key;
            /**
             * Kept as text, so a reading such as "3.10" keeps its form; parse it before doing any
             * arithmetic.
             */
            private String value;
            private String symbol;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getSymbol() {
                return symbol;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }
        }
    }
}
