/*
 * Two parallel sample lists, site1 and site2, each entry a reported_at time string and a double
 * value. The lists are independent, so nothing here pairs entries by index or by time or checks
 * that the two have the same length.
 */
package com.dorvotro.iotms.protocol.response;

import java.util.List;

/**
 * Raw samples of two sites over the same time range.
 */
public class RspRecordCompareSite {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<SiteBean> site1;
        private List<SiteBean> site2;

        public List<SiteBean> getSite1() {
            return site1;
        }

        public void setSite1(List<SiteBean> site1) {
            this.site1 = site1;
        }

        public List<SiteBean> getSite2() {
            return site2;
        }

        public void setSite2(List<SiteBean> site2) {
            this.site2 = site2;
        }

        public static class SiteBean {

            private String reported_at;
            /**
             * Primitive double, so an entry whose value was never set reads as 0.0, not as
             * missing.
             */
            private double value;

            public String getReported_at() {
                return reported_at;
            }

            public void setReported_at(String reported_at) {
                this.reported_at = reported_at;
            }

            public double getValue() {
                return value;
            }

            public void setValue(double value) {
                this.value = value;
            }
        }
    }
}
