/*
 * Marks a type with layout resource ids; SOURCE retention discards it at compile time, so
 * reflection never sees it.
 */
package com.dorvotro.iotms.databinding;

import android.support.annotation.LayoutRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface BindingView {
    @LayoutRes
    int[] value();
}
