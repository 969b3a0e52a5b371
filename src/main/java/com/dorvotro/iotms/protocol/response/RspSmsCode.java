/*
 * Holds an SMS-code reply: err_code, 0 until set, and the smscode string, null until set.
 */
package com.dorvotro.iotms.protocol.response;

public class RspSmsCode {

    private int err_code;
    private String smscode;


    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }


    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }
}
