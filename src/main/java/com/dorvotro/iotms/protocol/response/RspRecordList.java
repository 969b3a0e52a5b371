/*
 * One list of samples, each a reported_at string and a double value. The time is not parsed here,
 * so turning it into a date is left to the caller.
 */
package com.dorvotro.iotms.protocol.response;

import java.util.List;

/**
 * Raw samples of one parameter, oldest first; reported_at is an RFC time.
 */
public class RspRecordList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String reported_at;
        /**
         * 0.0 when never set, since it is a primitive.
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
