/*
 * Two sample lists, day1 and day2, with the same entry shape as the site comparison: a reported_at
 * string and a double value. The days are kept in separate lists, and nothing here aligns them by
 * time of day or checks their lengths.
 */
package com.dorvotro.iotms.protocol.response;

import java.util.List;

/**
 * Raw samples of one site on two days.
 */
public class RspRecordCompareTime {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<DayBean> day1;
        private List<DayBean> day2;

        public List<DayBean> getDay1() {
            return day1;
        }

        public void setDay1(List<DayBean> day1) {
            this.day1 = day1;
        }

        public List<DayBean> getDay2() {
            return day2;
        }

        public void setDay2(List<DayBean> day2) {
            this.day2 = day2;
        }

        public static class DayBean {

            private String reported_at;
            /**
             * Primitive double, so an unset value reads as 0.0 rather than as missing.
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
