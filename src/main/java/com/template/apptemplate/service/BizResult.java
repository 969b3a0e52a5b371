/*
 * Mutable holder for one request's outcome. Its id is fixed at construction, while the success
 * flag, code, message, payload and extras bundle are filled in later by whoever completes the
 * request.
 */
package com.template.apptemplate.service;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class BizResult {

    private int mResultCode;
    private String mResultMsg;
    private boolean mSucceed;
    private Object mData;
    /**
     * The only final field. BizService includes it in its failure logs.
     */
    private final int mId;
    private Bundle mBundle;

    public BizResult(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public void setSucceed(boolean succeed) {
        this.mSucceed = succeed;
    }

    public boolean getSucceed() {
        return mSucceed;
    }

    public void setData(Object data) {
        this.mData = data;
    }

    /**
     * Unchecked cast to the caller's chosen type. A mismatch surfaces as a ClassCastException
     * where the value is assigned.
     */
    public <T> T getData() {
        return (T) mData;
    }

    public void setResultCode(int resultCode) {
        this.mResultCode = resultCode;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.mResultMsg = resultMsg;
    }

    public String getResultMsg() {
        return mResultMsg;
    }

    /**
     * Replaces any previously stored bundle rather than merging into it.
     */
    public void putExtras(Bundle bundle) {
        this.mBundle = bundle;
    }

    @Nullable
    public Bundle getExtras() {
        return mBundle;
    }
}
