/*
 * Holds one process-wide RspConfig behind a lazily created singleton: get() builds the instance on
 * first call, and setConfig stores the value that getConfig later returns, which is null until
 * something sets it.
 */
package com.dorvotro.iotms.application;

import com.dorvotro.iotms.protocol.RspConfig;

public class ApiConfig {
    private static final String TAG = "ApiConfig";

    private static ApiConfig    instance;
    private RspConfig           mConfig;

    ApiConfig() {
        init();
    }

    private void init() {
    }

    public RspConfig getConfig() {
        return mConfig;
    }

    public void setConfig(RspConfig config) {
        this.mConfig = config;
    }

    public static ApiConfig get() {
        if (instance == null) {
            instance = new ApiConfig();
        }
        return instance;
    }
}
