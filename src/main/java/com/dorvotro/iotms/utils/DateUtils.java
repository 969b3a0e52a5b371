/*
 * Helpers for picking and handling dates at year, year-month or year-month-day granularity, chosen
 * by the DATE_TYPE_* constants. openDatePiker shows a year list or a date picker. It wraps the
 * caller's DatePickerSelectedListener so that each pick comes back with the request id, the date
 * type and the picked parts as strings. getValueOfCalender joins those parts with dashes, and
 * getDateOfCalender parses the joined text with the matching pattern from getFormatter.
 * getCurrentDate reads the clock on every call and stores the parts in static fields, and
 * outOFdateRange uses it to tell whether picked parts lie after today.
 */
package com.dorvotro.iotms.utils;

import android.app.Activity;
import android.support.annotation.NonNull;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Shared by every caller and replaced by getCurrentDate on each call, together with the three
     * fields below, so they hold the values of the last call, not a fixed start time.
     */
    static Calendar currentDate = Calendar.getInstance();
    private static int currentYear;
    private static int currentMonth;
    private static int currentDay;
    /**
     * Granularity codes passed as dateType throughout: DAY means year-month-day, MONTH means
     * year-month and YEAR means the year alone.
     */
    public static final int DATE_TYPE_DAY = 1;
    public static final int DATE_TYPE_MONTH = 2;
    public static final int DATE_TYPE_YEAR = 3;

    /**
     * 打开时间选择器
     * @param id 请求打开的id值
     * @param dateType 1，年月日；2，年月；3，年
     * @param activity
     * @param listener
     */
    public static void openDatePiker(final int id, int dateType, Activity activity, DatePickerSelectedListener listener, String[] dateValues){
        //年
        if(dateType == DATE_TYPE_YEAR){
            // The year list needs exactly one part to centre on; otherwise nothing is shown and
            // the listener is never called.
            if(dateValues == null || dateValues.length != 1)
                return;
            final int currentYear = DateUtils.getCurrentDate(DATE_TYPE_YEAR);
            // Integer.parseInt throws NumberFormatException if the trimmed part is not a whole
            // number, before any picker is built.
            final int valueYear = Integer.parseInt(dateValues[0].trim());
            OptionPicker optionPicker;
            String[] optionValues;
            // When the current year C is the value, the list is the last ten years ending at C,
            // with C selected at the end: indices 0 to 9 hold C-9 to C.
            if(currentYear == valueYear){
                optionValues = new String[10];
                for(int i = 0; i < 10; i++){
                    optionValues[i] = String.valueOf(currentYear - (9 - i));
                }
                optionPicker = new OptionPicker(activity, optionValues);
                optionPicker.setOffset(2);
                optionPicker.setSelectedIndex(optionValues.length - 1);
            }else{
                // Otherwise the list is centred on the value V with d = C - V years on each side,
                // so it ends at the current year C. For d = 2 it has 2*2+1 = 5 entries, V-2, V-1,
                // V, V+1 and V+2 = C, and index d = 2 (V) is selected.
                optionValues= new String[(currentYear - valueYear) *2+1];
                for(int i = 0; i < currentYear - valueYear; i ++){
                    optionValues[i] = String.valueOf(valueYear - (currentYear - valueYear) + i);
                }
                optionValues[currentYear - valueYear] = String.valueOf(valueYear);
                for(int i = 1; i <= currentYear - valueYear; i ++){
                    optionValues[currentYear - valueYear + i] = String.valueOf(valueYear + i);
                }
                optionPicker = new OptionPicker(activity, optionValues);
                optionPicker.setOffset(currentYear - valueYear);
                optionPicker.setSelectedIndex(currentYear - valueYear);
            }
            optionPicker.setTextSize(20);
            // OptionPickListener hands the chosen item text back as the single year part.
            optionPicker.setOnOptionPickListener(new OptionPickListener(listener, id, dateType));
            optionPicker.show();
        }else if(dateType == DATE_TYPE_MONTH){
            DatePicker picker = new DatePicker(activity, DatePicker.YEAR_MONTH);
            // The month and day pickers both span a fixed first year up to the current year as
            // read now.
            picker.setRange(2017,  DateUtils.getCurrentDate(DATE_TYPE_YEAR));
            // This code preselects an item only when the part count matches the picker kind (2
            // here, 3 below).
            if(dateValues != null && dateValues.length == 2)
                picker.setSelectedItem(Integer.parseInt(dateValues[0].trim()), Integer.parseInt(dateValues[1].trim()));
            picker.setOnDatePickListener(new YearMonthPickListener(listener, id, dateType));
            picker.setTextSize(20);
            picker.show();
        }else if(dateType == DATE_TYPE_DAY){
            DatePicker picker = new DatePicker(activity);
            picker.setRange(2017,  DateUtils.getCurrentDate(DATE_TYPE_YEAR));
            if(dateValues != null && dateValues.length == 3)
                picker.setSelectedItem(Integer.parseInt(dateValues[0].trim()), Integer.parseInt(dateValues[1].trim()),
                        Integer.parseInt(dateValues[2].trim()));
            picker.setOnDatePickListener(new YearMonthDayPickListener(listener, id, dateType));
            picker.setTextSize(20);
            picker.show();
        }
    }

    /**
     * Adapts the day picker callback by forwarding year, month and day, in that order and as the
     * picker gives them, with the id and type of the request that opened it. A null listener makes
     * the pick a no-op.
     */
    static class YearMonthDayPickListener implements DatePicker.OnYearMonthDayPickListener{
        final DatePickerSelectedListener listener;
        final int id;
        final int dateType;
        YearMonthDayPickListener(DatePickerSelectedListener listener, int id, int dateType){
            this.listener = listener;
            this.id = id;
            this.dateType = dateType;
        }

        @Override
        public void onDatePicked(String year, String month, String day) {
            if(listener != null){
                String[] values = new String[]{year, month, day};
                listener.onDateSelected(id, dateType, values);
            }
        }
    }
    /**
     * Same as above for the year-month picker, forwarding two parts.
     */
    static class YearMonthPickListener implements DatePicker.OnYearMonthPickListener{
        final DatePickerSelectedListener listener;
        final int id;
        final int dateType;
        YearMonthPickListener(DatePickerSelectedListener listener, int id, int dateType){
            this.listener = listener;
            this.id = id;
            this.dateType = dateType;
        }

        @Override
        public void onDatePicked(String year, String month) {
            if(listener != null){
                String[] values = new String[]{year, month};
                listener.onDateSelected(id, dateType, values);
            }
        }
    }
    /**
     * Adapts the year list: the index is ignored and the selected item text is forwarded as a
     * one-element year array.
     */
    static class OptionPickListener extends OptionPicker.OnOptionPickListener{
        final DatePickerSelectedListener listener;
        final int id;
        final int dateType;
        OptionPickListener(DatePickerSelectedListener listener, int id, int dateType){
            this.listener = listener;
            this.id = id;
            this.dateType = dateType;
        }

        @Override
        public void onOptionPicked(int index, String item) {
            if(listener != null){
                String year = item;
                String[] values = new String[]{year};
                listener.onDateSelected(id, dateType, values);
            }
        }
    }

    /**
     * Returns the current year, month or day of month for the given type, or -1 for any other
     * type. As a side effect it refreshes the static date fields.
     */
    public static int getCurrentDate(int dateType){
        // Taken at each call, so a process that runs past midnight sees the new day
        currentDate = Calendar.getInstance();
        currentYear = currentDate.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to give 1 to 12.
        currentMonth = currentDate.get(Calendar.MONTH) + 1;
        currentDay = currentDate.get(Calendar.DATE);
        if(dateType == DATE_TYPE_YEAR)
            return currentYear;
        if(dateType == DATE_TYPE_MONTH)
            return currentMonth;
        if(dateType == DATE_TYPE_DAY)
            return currentDay;
        return -1;
    }

    /**
     * Tells whether the picked parts lie after today at the given granularity. A date equal to
     * today, null or miscounted parts, and an unknown type all give false. Each comparison reads
     * the clock again through getCurrentDate.
     */
    public static boolean outOFdateRange(int dateType, String[] values) {
        // Starts as true so the year and month branches can return it on a match; when they do not
        // match, they fall through to false.
        boolean result = true;
        if(dateType == DATE_TYPE_YEAR){
            if(values != null && values.length == 1 && Integer.parseInt(values[0].trim()) > getCurrentDate(DATE_TYPE_YEAR))
                return result;
        } else if(dateType == DATE_TYPE_MONTH){
            // A year-month is later if its year is later, or if the year is the current one and
            // its month is later. With current year C and month M, (C, M) gives false and (C, M+1)
            // gives true.
            if(values != null && values.length == 2 && (
                    Integer.parseInt(values[0].trim()) > getCurrentDate(DATE_TYPE_YEAR) ||
                    ( Integer.parseInt(values[0].trim()) == getCurrentDate(DATE_TYPE_YEAR) &&
                            Integer.parseInt(values[1].trim()) > getCurrentDate(DATE_TYPE_MONTH) ) ) )
                return result;
        } else if(dateType == DATE_TYPE_DAY){
            if(values == null || values.length != 3)
                return false;
            int year = Integer.parseInt(values[0].trim());
            int month = Integer.parseInt(values[1].trim());
            int day = Integer.parseInt(values[2].trim());
            int currentYear = getCurrentDate(DATE_TYPE_YEAR);
            int currentMonth = getCurrentDate(DATE_TYPE_MONTH);
            int currentDay = getCurrentDate(DATE_TYPE_DAY);
            // Packing as year*10000 + month*100 + day keeps calendar order because month*100 + day
            // is at most 1231. So (Y, 12, 31) gives Y*10000 + 1231, which is below (Y+1, 1, 1) at
            // Y*10000 + 10101.
            result = year*10000 + month*100 + day > currentYear*10000 + currentMonth*100 + currentDay;
            return result;
        }
        return false;
    }

    /**
     * Takes seconds since the epoch as a decimal string, scales them to milliseconds and formats
     * the result in the device's default time zone. For "60" that is one minute past the epoch,
     * local time. Non-numeric input throws NumberFormatException.
     */
    public static String getStringToDate(String string) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(Long.valueOf(Long.parseLong(string)*1000)));
    }

    //获取当前日期
    public static String getStringformatDate() {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    //获取当前时间
    public static String getStringformatTime() {
        // Same current moment as getStringformatDate, giving only the 24-hour time of day.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 根据calendar选择器返回值获取string
     * @param values
     * @return
     */
    public static String getValueOfCalender(@NonNull String[] values){
        // Joins the parts with dashes, with none before the first part or after the last.
        // {"a","b"} gives "a-b", one part gives it unchanged, and an empty array gives an empty
        // string. The result is the text that getDateOfCalender parses for the same date type.
        StringBuilder valueOfCalender = new StringBuilder();
        for(int i = 0;  i < values.length; i ++){
            valueOfCalender.append(values[i]);
            if( i < values.length - 1)
                valueOfCalender.append("-");
        }
        return valueOfCalender.toString();
    }

    /**
     * 获取formatter
     * @param dateType
     * @return
     */
    public static SimpleDateFormat getFormatter(int dateType){
        // The day pattern is the default, so any unknown dateType also yields "yyyy-MM-dd"; each
        // call returns a new formatter.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        switch (dateType){
            case DATE_TYPE_YEAR:
                formatter = new SimpleDateFormat("yyyy", Locale.getDefault());
                break;
            case DATE_TYPE_MONTH:
                formatter = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                break;
            case DATE_TYPE_DAY:
                formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                break;
            default:
                break;
        }
        return formatter;
    }

    public static Date getDateOfCalender(int dateType, @NonNull String valueOfCalender){
        SimpleDateFormat formatter = getFormatter(dateType);
        // Parsing with a ParsePosition does not throw: text that does not match the pattern gives
        // null, and characters after a match are ignored.
        return formatter.parse(valueOfCalender, new ParsePosition(0));

    }

    /**
     * 时间格式化
     * @param type 1，以小时为单位；2，以日期为单位；3，以月份为单位
     * @param date
     * @return
     */
    public static String formatTime(int type, String date){
        // Stays an empty string for any type not listed below.
        String time = "";
        // Each type labels a moment by the next finer unit, read from the date text through
        // TimeUtils: DAY gives the hour with 时, MONTH gives the day with 日, and YEAR gives the
        // month with 月.
        switch (type){
            case DATE_TYPE_DAY:
                time = TimeUtils.getHH(TimeUtils.getDateFromRFC(date)) + "时";
                break;
            case DATE_TYPE_MONTH:
                time = TimeUtils.getdd(TimeUtils.getDateFromRFC(date)) + "日";
                break;
            case DATE_TYPE_YEAR:
                time = TimeUtils.getMM(TimeUtils.getDateFromRFC(date)) + "月";
                break;
        }
        return time;
    }

}
