/*
 * A list of areas, each holding only a display name and a code string, with no statistic bean as
 * RspAreaList has. No field has a default, so an unset list or string reads as null.
 */
package com.dorvotro.iotms.protocol.response;

import java.util.List;

/**
 * Child areas of a parent area, without statistics.
 */
public class RspArea1List {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String code;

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
    }
}
