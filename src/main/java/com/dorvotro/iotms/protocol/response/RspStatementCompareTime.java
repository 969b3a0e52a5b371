/*
 * A plain data holder for comparing two periods. data wraps two lists, day1 and day2, of the same
 * DayBean shape, and each bean carries a type code, a period string and a numeric value. The field
 * names keep their underscore spelling, so a mapper that binds by field name, such as the Gson
 * converter AppBizService installs, matches keys like statement_period without annotations.
 */
package com.dorvotro.iotms.protocol.response;

import java.util.List;

/**
 * Statement buckets of one site in two periods.
 */
public class RspStatementCompareTime {

    /**
     * Null until set, so callers must check it before they reach day1 or day2.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Either list can be null on its own. Nothing here pairs day1 entries with day2 entries by
         * index, or checks that the two lists have equal length.
         */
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

            /**
             * type is a raw int with no range check, and value stays 0.0 when it is never set, so
             * a missing value and a real zero look alike.
             */
            private int type;
            private String statement_period;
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
