package com.dorvotro.iotms.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Status bar helpers for content drawn under a translucent status bar.
 */
public class StatusBarUtil {

    /**
     * Moves the view's content below the status bar: its top padding, and a fixed height, grow by
     * the status bar's height.
     */
    public static void fixStatusPadding(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform has no such dimen, and then nothing changes.
        int height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed height grows.
        if (params != null && params.height > 0) {
            params.height += height;
            view.setLayoutParams(params);
        }
        // Each call adds the height again, so call it once per view.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
