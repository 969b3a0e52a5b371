/*
 * Nests everything under one data object: a bean of site counts, a list of named parameter groups
 * and two int counters. Nothing here computes or checks a value, so each number is exactly what
 * was set on it.
 */
package com.dorvotro.iotms.protocol.response;

import java.util.List;

/**
 * Home statistics over the user's sites: site counts, live parameters by group, unread
 * notifications and uncleared alerts.
 */
public class RspHome {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The reply body; the list and the site bean are null until set, while the two counters
     * default to 0, so an unset counter cannot be told apart from a real zero.
     */
    public static class DataBean {

        private List<StatisticBean> statistic;
        private SiteBean site;
        private int unread_notification;
        private int alarmed_exception;

        public List<StatisticBean> getStatistic() {
            return statistic;
        }

        public void setStatistic(List<StatisticBean> statistic) {
            this.statistic = statistic;
        }

        public SiteBean getSite() {
            return site;
        }

        public void setSite(SiteBean site) {
            this.site = site;
        }

        public int getUnread_notification() {
            return unread_notification;
        }

        public void setUnread_notification(int unread_notification) {
            this.unread_notification = unread_notification;
        }

        public int getAlarmed_exception() {
            return alarmed_exception;
        }

        public void setAlarmed_exception(int alarmed_exception) {
            this.alarmed_exception = alarmed_exception;
        }

        /**
         * Four independent ints; total is stored, not summed, so online 6 and offline 3 can sit
         * beside a total of 10 without any check failing.
         */
        public static class SiteBean {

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

        /**
         * One named group of parameters; group is a label string, and parameters keeps the order
         * of the list it was set with.
         */
        public static class StatisticBean {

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

            /**
             * One reading; value is a String rather than a number, so it keeps whatever text was
             * set (for example "12.50" keeps its trailing zero) and must be parsed before any
             * arithmetic, while symbol is held apart from it.
             */
            public static class ParametersBean {

                /**
                 * Names the parameter within its group; nothing here keeps keys unique, so the
                 * same key may appear in another group.
                 */
                private String key;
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
}
