package com.template.apptemplate.component.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Threads of the application.
 */
public class ThreadUtils {

    private static volatile Handler sMainHandler;

    public static Handler getMainHandler() {
        // Double-checked on a volatile field: one Handler for the main looper, made on first use
        // from any thread.
        if (sMainHandler == null) {
            synchronized (ThreadUtils.class) {
                if (sMainHandler == null) {
                    sMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return sMainHandler;
    }
}
