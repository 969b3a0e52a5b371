/*
 * Lets layouts set android:onLongClick to a listener. A null listener is skipped, so any listener
 * already on the view stays.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.BindingAdapter;
import android.view.View;

public class ViewAdapter {

    @BindingAdapter("android:onLongClick")
    public static void onLongClickListener(final View view, final View.OnLongClickListener listener) {
        if (listener != null) {
            view.setOnLongClickListener(listener);
        }
    }
}
