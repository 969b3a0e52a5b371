/*
 * Two lists of statement buckets, site1 and site2, each bucket an int type, a statement_period
 * string and a double value. Unlike the record comparison, a bucket is labelled by its period
 * string rather than a reported time, and nothing here aligns the two lists by period.
 */
package com.dorvotro.iotms.protocol.response;

import java.util.List;

/**
 * Statement buckets of two sites over the same period.
 */
public class RspStatementCompareSite {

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

            /**
             * An int code whose meaning this class does not define; it reads 0 when unset.
             */
            private int type;
            private String statement_period;
            /**
             * Primitive double, so an unset value reads as 0.0.
             */
            private double value;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getStatement_period() {
                return statement_period;
            }

            public void setStatement_period(String statement_period) {
                this.statement_period = statement_period;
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
