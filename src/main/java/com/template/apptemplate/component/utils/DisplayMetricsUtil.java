package com.template.apptemplate.component.utils;

import android.util.DisplayMetrics;

import com.template.apptemplate.AppContext;

/**
 * Sizes of the screen and conversions from dp.
 */
public class DisplayMetricsUtil {

    private static DisplayMetrics getDisplayMetrics() {
        return AppContext.get().getResources().getDisplayMetrics();
    }

    public static int dip2px(float dip) {
        // Adding 0.5 rounds to nearest for positive values. At density 1.5, 6 dp gives 9 and 1 dp
        // gives 2.
        return (int) (dip * getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }
}
