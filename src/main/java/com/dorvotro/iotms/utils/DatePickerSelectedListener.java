package com.dorvotro.iotms.utils;

/**
 * 日期选择器的监听器
 */
public interface DatePickerSelectedListener {
    /**
     * 日期选择
     */
    public void onDateSelected(int dateId, int dateType ,String[] values );
}
