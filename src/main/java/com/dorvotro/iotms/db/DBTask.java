/*
 * Base for background database jobs: subclasses supply doInBackground, and onPostExecute passes
 * the returned BizResult to an optional callback on the main thread. The callback is skipped when
 * it is a BaseFragment that is no longer alive.
 */
package com.dorvotro.iotms.db;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.template.apptemplate.component.utils.LogUtils;
import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.common.BaseFragment;

public abstract class DBTask extends AsyncTask<Void, Integer, BizResult> {
    private static final String TAG = "DBTask";

    private Context mContext;
    private BizCallback mCallback;

    /**
     * With no callback, the result of the task is dropped once it completes.
     */
    public DBTask() {
    }

    public DBTask(@Nullable BizCallback callback) {
        mCallback = callback;
    }

    public DBTask(@NonNull Context context, @Nullable BizCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onProgressUpdate(Integer... values) {

    }

    @Override
    protected void onPostExecute(BizResult result) {
        if (null != mCallback) {
            if (result == null) {
                // Callbacks never see null: a missing result becomes a BizResult built with -1.
                result = new BizResult(-1);
            }
            if (mCallback instanceof BaseFragment) {
                BaseFragment callBackFragment = (BaseFragment)mCallback;
                // A fragment past its lifetime receives nothing; the result is only logged as an
                // error.
                if (!callBackFragment.isAlive()) {
                    LogUtils.e(TAG, "onPostExecute()." +
                            "Callback is BaseFragment, but not alive,return.");
                    return;
                }
            }

            // invoke callback inside
            mCallback.onBizResult(result);
        }
    }
}
