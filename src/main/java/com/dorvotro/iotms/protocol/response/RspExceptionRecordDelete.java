package com.dorvotro.iotms.protocol.response;

/**
 * Reply to deleting an alert; only its HTTP result is looked at.
 */
public class RspExceptionRecordDelete {

    /**
     * Stays 0 when the reply has no err_code.
     */
    private int err_code;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }
}
