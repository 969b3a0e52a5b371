/*
 * The login reply: two top-level error fields plus a data object with the user id, the session
 * token and the platform id. Both ids are ints that read 0 when unset, and token stays null until
 * it is set.
 */
package com.dorvotro.iotms.protocol.response;

/**
 * Reply to a login; err_code is not 0 when the login is refused, and err_msg then says why.
 */
public class RspLogin {

    private int err_code;
    private String err_msg;
    private DataBean data;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only err_code marks success, and this class does not tie data to it, so read data only after
     * err_code is 0.
     */
    public static class DataBean {

        private int id;
        private String token;
        private int platform_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getPlatform_id() {
            return platform_id;
        }

        public void setPlatform_id(int platform_id) {
            this.platform_id = platform_id;
        }
    }
}
