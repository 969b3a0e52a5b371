/*
 * Shows toasts through the parent ToastUtils, using the application instance from
 * CustomApplication so callers need no Context. String resource ids are resolved to text first.
 * The debug variants add a "debug: " prefix and show only when AppUtils.isDebug() is true.
 */
package com.dorvotro.iotms.utils;

import android.support.annotation.StringRes;

import com.template.apptemplate.component.utils.ResourceUtils;
import com.dorvotro.iotms.application.CustomApplication;

/**
 * Description：吐司
 */

public class ToastUtils extends com.template.apptemplate.component.utils.ToastUtils {


    public static void show(@StringRes int strId) {
        show(ResourceUtils.getString(strId));
    }

    public static void show(String str) {
        show(CustomApplication.get(), str);
    }

    public static void showDebug(@StringRes int strId) {
        showDebug(ResourceUtils.getString(strId));
    }

    public static void showDebug(String str) {
        if (AppUtils.isDebug()) {
            show(CustomApplication.get(), "debug: " + str);
        }
    }
}
