/*
 * One page of sites, each with its identifying strings, a status int and an optional statistic of
 * latest readings. Java serializes the whole object graph, so the outer class and every nested
 * bean implement Serializable, and one non-serializable member anywhere would make writing the
 * page fail.
 */
package com.dorvotro.iotms.protocol.response;

import java.io.Serializable;
import java.util.List;

/**
 * A page of sites; it is cached in the database, so every bean is Serializable. status is a
 * bitmask: 1 online, 2 alarm.
 */
public class RspSiteList implements Serializable {

    /**
     * Serialized as whatever List implementation was set here, so that implementation must be
     * serializable too.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * With no serialVersionUID declared, Java derives one from each class's shape, so adding or
     * renaming a field makes copies cached before that change fail to deserialize.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String name;
        private String area_code;
        private String address;
        private String description;
        /**
         * Test bits rather than comparing whole values: status & 1 gives online and status & 2
         * gives alarm, so 3 is online and alarmed and 2 is alarmed but not online.
         */
        private int status;
        /**
         * Null until set; unlike the area statistics, it carries readings, not site counts.
         */
        private StatisticBean statistic;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public StatisticBean getStatistic() {
            return statistic;
        }

        public void setStatistic(StatisticBean statistic) {
            this.statistic = statistic;
        }

        /**
         * One updated_at covers every parameter in the list.
         */
        public static class StatisticBean implements Serializable {

            private String updated_at;
            private List<ParametersBean> parameters;

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public List<ParametersBean> getParameters() {
                return parameters;
            }

            public void setParameters(List<ParametersBean> parameters) {
                this.parameters = parameters;
            }

            /**
             * One reading as three strings. It is a separate class from the other parameter beans,
             * so a change to one shape does not carry over to the others.
             */
            public static class ParametersBean implements Serializable {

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
