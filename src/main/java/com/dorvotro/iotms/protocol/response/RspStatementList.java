/*
 * Holds two independent results of one query. data is a list of numeric buckets, each with a type
 * code, a period string, a value and an update time. statistic is a list of interval and total
 * pairs, both kept as strings. Nothing in the code ties a statistic entry to a data entry, and
 * both lists follow the same underscore field naming as the other response beans.
 */
package com.dorvotro.iotms.protocol.response;

import java.util.List;

/**
 * Statement buckets of a day, month or year (type 1, 2, 3); statistic holds the period's
 * figures as text.
 */
public class RspStatementList {

    /**
     * Both lists stay null until set, and Gson leaves a field at its default when its key is
     * absent, so a missing key gives null rather than an empty list.
     */
    private List<DataBean> data;
    private List<StatisticBean> statistic;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<StatisticBean> getStatistic() {
        return statistic;
    }

    public void setStatistic(List<StatisticBean> statistic) {
        this.statistic = statistic;
    }

    public static class DataBean {

        private int type;
        private String statement_period;
        /**
         * A double, so a whole number reads back as, e.g., 12.0. It is 0.0 when never set.
         */
        private double value;
        /**
         * Kept as the raw string, with no parsing or time zone handling here.
         */
        private String updated_at;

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

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }

    public static class StatisticBean {

        private String interval;
        /**
         * total is a String, not a number, so any arithmetic on it needs the caller to parse it
         * first.
         */
        private String total;

        public String getInterval() {
            return interval;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
