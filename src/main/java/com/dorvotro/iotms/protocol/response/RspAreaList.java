/*
 * A list of areas, each with a name, a code and a nested statistic of site counts. Only getters
 * and setters are defined, and nothing checks that the counts agree with one another.
 */
package com.dorvotro.iotms.protocol.response;

import java.util.List;

/**
 * Provinces, cities or districts, each with the counts of the user's sites in it.
 */
public class RspAreaList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One area entry; statistic stays null unless it is set, so a reader must check it before
     * calling its getters.
     */
    public static class DataBean {

        private String name;
        private String code;
        private StatisticBean statistic;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public StatisticBean getStatistic() {
            return statistic;
        }

        public void setStatistic(StatisticBean statistic) {
            this.statistic = statistic;
        }

        /**
         * Site counts as plain ints, each 0 until it is set. None is computed from the others, so
         * a caller that needs, say, online plus offline must add them itself.
         */
        public static class StatisticBean {

            private int total;
            private int online;
            private int offline;
            private int alarmed;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getOnline() {
                return online;
            }

            public void setOnline(int online) {
                this.online = online;
            }

            public int getOffline() {
                return offline;
            }

            public void setOffline(int offline) {
                this.offline = offline;
            }

            public int getAlarmed() {
                return alarmed;
            }

            public void setAlarmed(int alarmed) {
                this.alarmed = alarmed;
            }
        }
    }
}
