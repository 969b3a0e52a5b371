/*
 * Constructing one runs initUmengShare, the only setup step it holds.
 */
package com.dorvotro.iotms.application;

/**
 * Umeng相关组件的初始化封装
 */
public class UmengManager {

    private static final String TAG = "UmengManager";

    public UmengManager(){
        initUmengShare();
    }

    private void initUmengShare() {
    }
}
