/*
 * Lets layouts drive a TextView's selected state through android:selected, passing the boolean
 * straight to setSelected.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.BindingAdapter;
import android.widget.TextView;

public class TextViewAdapter {

    @BindingAdapter("android:selected")
    public static void setSelected(TextView view, final boolean selected) {
        view.setSelected(selected);
    }
}
