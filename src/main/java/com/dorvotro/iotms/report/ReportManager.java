/*
 * Process-wide report collector reached through get(). report logs each record's action and runs
 * the sampling check. A main-looper Handler owns the pending list: addReport appends and flushes
 * once the list reaches MAX_PENDING_REPORTS, and forceReport queues a flush message. After
 * registerApplicationCallbacks has run, moving the app to the background triggers forceReport.
 */
package com.dorvotro.iotms.report;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.template.apptemplate.AppContext;
import com.template.apptemplate.component.app.BaseApplication;
import com.template.apptemplate.component.utils.LogUtils;
import com.template.apptemplate.component.utils.Singleton;

import java.util.ArrayList;
import java.util.Random;

public class ReportManager {
    private static final boolean DEBUG_LOG = true;
    private static final String TAG = "ReportManager";
    /**
     * With a threshold of 1, needReport is true right after any addReport, so each added event is
     * flushed on its own.
     */
    private static final int MAX_PENDING_REPORTS = 1;

    private static final int WHAT_ADD_REPORT = 0;
    private static final int WHAT_FORCE_REPORT = 1;

    private static final String KEY_DATA = "DATA";

    private static final Random sRandom = new Random();


    /**
     * Bound to the main looper, so addReport and performReport run on the main thread whenever
     * they are reached through this handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @SuppressWarnings("unchecked")
        @Override
        public boolean handleMessage(final Message msg) {
            switch (msg.what) {
                case WHAT_ADD_REPORT:
                    addReport((ReportEvent) msg.obj);
                    break;

                case WHAT_FORCE_REPORT:
                    performReport();
                    break;

                default:
                    break;
            }
            // Returning true marks every message handled, so the Handler's own handleMessage is
            // never reached.
            return true;
        }
    });

    private ArrayList<ReportEvent> mPendingReports = createPendingReports();

    private BaseApplication.ApplicationCallbacks mApplicationCallbacks = new BaseApplication.ApplicationCallbacks() {
        @Override
        public void onApplicationEnterForeground(final Application application) {

        }

        @Override
        public void onApplicationEnterBackground(final Application application) {
            forceReport();
        }
    };

    /**
     * Singleton supplies the instance; create is handed the null that get() passes.
     */
    private static final Singleton<ReportManager, Void> sInstance = new Singleton<ReportManager, Void>() {
        @Override
        protected ReportManager create(final Void param) {
            return new ReportManager();
        }
    };

    public static ReportManager get() {
        return sInstance.get(null);
    }

    public void report(final ReportEvent record) {
        if (record != null) {
            if (DEBUG_LOG) {
                LogUtils.v(TAG, "report id=" + record.getAction());
            }
            // The && evaluates isSampled first, so the random draw and its log line happen for
            // every non-null record, and params are checked only when the record is sampled.
            if (isSampled(record) && record.getParams() == null) {
            }
        }
    }

    public void report(Activity activity,final ReportEvent record) {
        if (record != null) {
            if (DEBUG_LOG) {
                LogUtils.v(TAG, "report id=" + record.getAction());
            }
            if (isSampled(record) && record.getParams() == null) {
            }
        }
    }

    @SuppressWarnings("unused")
    public static void reportStartEvent(final String eventId, final String... params) {

    }

    @SuppressWarnings("unused")
    public static void reportEndEvent(final String eventId, final String... params) {

    }

    /**
     * Posting instead of calling performReport directly lets any thread request a flush while the
     * flush itself runs on the main thread.
     */
    public void forceReport() {
        mHandler.sendEmptyMessage(WHAT_FORCE_REPORT);
    }

    private void addReport(final ReportEvent record) {
        mPendingReports.add(record);

        if (needReport()) {
            performReport();
        }
    }

    private boolean needReport() {
        return mPendingReports.size() >= MAX_PENDING_REPORTS;
    }

    private void performReport() {
        if (DEBUG_LOG) {
            LogUtils.v(TAG, "performReport size=" + mPendingReports.size());
        }

        // An empty list returns early without allocating a replacement list.
        if (mPendingReports.size() == 0) {
            return;
        }

        // The batch is detached and replaced before use, so events added afterwards go into a
        // fresh list.
        final ArrayList<ReportEvent> reports = mPendingReports;
        mPendingReports = createPendingReports();

        //TODO perform report

        if (DEBUG_LOG) {
            LogUtils.i(TAG,"performReport");
        }
    }

    private static boolean isSampled(final ReportEvent record) {
        final int sampleRate = record.getSampleRate();
        // nextInt(100) yields 0 to 99. With a rate of 30 the record is kept only when the draw is
        // below 30, which is 30 of 100 values, about 30%. A rate of 0 or below is never kept, and
        // 100 or more skips the draw entirely.
        final boolean sampled = sampleRate >= 100 || sampleRate > sRandom.nextInt(100);
        if (DEBUG_LOG) {
            LogUtils.v(TAG, "sampleRate=" + sampleRate + " isSampled=" + sampled);
        }
        return sampled;
    }

    private static ArrayList<ReportEvent> createPendingReports() {
        // Capacity is twice the threshold, 2, enough for the list to pass the flush size without
        // growing.
        return new ArrayList<>(MAX_PENDING_REPORTS * 2);
    }

    @SuppressWarnings("unused")
    private void registerApplicationCallbacks() {
        AppContext.get().getApplication().registerApplicationCallbacks(mApplicationCallbacks);
    }
}
