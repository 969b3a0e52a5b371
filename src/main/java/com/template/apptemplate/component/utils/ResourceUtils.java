package com.template.apptemplate.component.utils;

import com.template.apptemplate.AppContext;

/**
 * Resources of the application.
 */
public class ResourceUtils {

    /**
     * Resources.getColor(int) without a theme is deprecated but still returns the color.
     */
    @SuppressWarnings("deprecation")
    public static int getColor(int resId) {
        return AppContext.get().getResources().getColor(resId);
    }

    public static String getString(int resId) {
        return AppContext.get().getResources().getString(resId);
    }

    /**
     * formatArgs fill the string's format specifiers, as in String.format.
     */
    public static String getString(int resId, Object... formatArgs) {
        return AppContext.get().getResources().getString(resId, formatArgs);
    }
}
