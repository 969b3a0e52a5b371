/*
 * Pairs each int error_code with an error_name string. No lookup map is built here, so finding the
 * name for a code means scanning the list, and an unset error_code reads as 0.
 */
package com.dorvotro.iotms.protocol.response;

import java.util.List;

/**
 * Error codes of device alerts with their names.
 */
public class RspErrorCodeList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int error_code;
        private String error_name;

        public int getError_code() {
            return error_code;
        }

        public void setError_code(int error_code) {
            this.error_code = error_code;
        }

        public String getError_name() {
            return error_name;
        }

        public void setError_name(String error_name) {
            this.error_name = error_name;
        }
    }
}
