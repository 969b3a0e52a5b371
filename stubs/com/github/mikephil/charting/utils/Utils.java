package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/**
 * Stand-in for MPAndroidChart's Utils (com.github.PhilJay:MPAndroidChart, served by no registry):
 * unit conversion.
 */
public class Utils {

    public static float convertDpToPixel(float dp) {
        // The library returns dp unchanged until Utils.init has run.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
