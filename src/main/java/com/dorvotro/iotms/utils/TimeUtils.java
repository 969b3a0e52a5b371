/*
 * Converts between epoch milliseconds, Date objects and text: relative "ago" labels, elapsed-time
 * clocks, waiting durations, fixed-pattern date strings, and timestamps with a T separator and a
 * zone offset. Every formatter is created inside the call that uses it, so calls share no state
 * apart from the TIME_OUT constant. Several helpers chain together. getDateFromRFC feeds the two
 * FromRFC formatters. The setTimeForDate and setDateForDate methods pass a date through
 * getYearMonthDay and then getDateFromYYMMdd to get its local midnight before adding a time-of-day
 * offset. Depending on the method, a failed parse falls back to the current time, to 0 or to "".
 */
package com.dorvotro.iotms.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Description：时间操作
 */

public class TimeUtils {

    //创建时间超过24小时
    private static final int TIME_OUT = 24 * 60;


    /**
     * 返回创建消息的时间，根据时间和当前时间算出时间
     *
     * @param createTime
     * @return 时间格式  3分钟前 等
     */
    public static String getCreateTimeStr(long createTime) {
        //更改时间信息,转换成s
        int createTimeSeconds = (int) ((System.currentTimeMillis() - createTime) / 1000);
        // Whole minutes since createTime, truncated toward zero. For example, 150 s gives 2, which
        // becomes "2分钟前", and 30 s in the future gives 0, which becomes "刚刚".
        int minTime = createTimeSeconds / 60;
        String createTimeStr;
        // Negative only when createTime lies at least a full minute after the current time.
        if (minTime < 0) {
            createTimeStr = "";
        } else {
            if (minTime == 0) {
                //1分钟之内
                createTimeStr = "刚刚";
            } else if (minTime < 60) {
                //时间小于1小时
                createTimeStr = minTime + "分钟前";
            } else if (minTime < TIME_OUT) {
                //距离消息创建时间超过一个小时
                minTime = minTime / 60;
                createTimeStr = minTime + "小时前";
            } else {
                Date createDate = new Date(createTime);
                Date nowDate = new Date();
                String pattern;
                // Years are compared in the default time zone, so the year is printed only when it
                // differs from the current one.
                if (createDate.getYear() == nowDate.getYear()) {
                    //同年 MM-dd HH:mm
                    pattern = "MM-dd HH:mm";
                } else {
                    //不同年 yyyy-MM-dd HH:mm
                    pattern = "yyyy-MM-dd HH:mm";
                }
                // Both patterns are formatted in the default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
                createTimeStr = sdf.format(createDate);
            }
        }
        return createTimeStr;
    }

    /**
     * 根据秒读出xx小时:xx分钟:xx秒
     * 最高为XXX小时XX分钟XX秒
     *
     * @param second
     * @return
     */
    public static String formatBySecond(int second) {
        StringBuilder currentTimeStr = new StringBuilder();

        int minute = 0;
        int hour = 0;
        // Splits the total into hours, minutes and seconds. 3725 gives hour 1, minute 2, second 5,
        // printed as "1:02:05". 125 gives "02:05", with no hour part and the hour never
        // zero-padded.
        if (second >= 60) {
            minute = second / 60;
            if (minute >= 60) {
                hour = minute / 60;
                minute = minute % 60;
            }
            second = second % 60;
        }

        if (hour > 0) {
            currentTimeStr.append(hour);
            currentTimeStr.append(":");
        }

        currentTimeStr.append(getTimeStr(minute));
        currentTimeStr.append(":");
        currentTimeStr.append(getTimeStr(second));

        return currentTimeStr.toString();
    }

    /**
     * 根据秒读出xx小时:xx分钟:xx秒，不管0小时，也显示再前面
     * 最高为XXX小时XX分钟XX秒
     *
     * @param second
     * @return
     */
    public static String formatBySecondHHMMSS(int second) {
        StringBuilder currentTimeStr = new StringBuilder();

        int minute = 0;
        int hour = 0;
        if (second >= 60) {
            minute = second / 60;
            if (minute >= 60) {
                hour = minute / 60;
                minute = minute % 60;
            }
            second = second % 60;
        }

        // The hour is always shown and padded to two digits, so 3725 gives "01:02:05". Hours of
        // 100 or more print all their digits.
        currentTimeStr.append(getTimeStr(hour));
        currentTimeStr.append(":");
        currentTimeStr.append(getTimeStr(minute));
        currentTimeStr.append(":");
        currentTimeStr.append(getTimeStr(second));

        return currentTimeStr.toString();
    }

    /**
     * Adds one leading zero below 10, so 7 becomes "07" while 42 stays "42".
     */
    private static StringBuilder getTimeStr(int time) {
        StringBuilder timeStr = new StringBuilder(time + "");
        if (time < 10) {
            timeStr.insert(0, "0");
        }
        return timeStr;
    }


    /**
     * 格式化系统时间字符串(yyyy-MM-dd)
     * <br/>
     *
     * @return String
     */
    public static String getDateStr(String dateStr) {
        // Only a leading yyyy-MM-dd is read and any text after it is ignored. Because the default
        // formatter is lenient, "2016-3-5 10:00" gives "2016-03-05" and "2016-13-01" rolls over to
        // "2017-01-01".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        ParsePosition pos = new ParsePosition(0);
        // With a ParsePosition, parse returns null instead of throwing when the text does not
        // match; such a text gives "".
        Date date = formatter.parse(dateStr, pos);
        return date == null ? "" : formatter.format(date);

    }

    /**
     * 格式化系统时间字符串(yyyy-MM-dd)
     * <br/>
     * 参数:@return
     *
     * @return String
     */
    public static String getDateStr() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(new Date());
    }

    public static String getDateStr(long times) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(new Date(times));
    }

    /**
     * 根据毫秒时间generate时间格式
     *
     * @param time
     */
    public static String generateTime(int time) {
        // Input is milliseconds. 3 725 000 gives 3725 s, printed as "01:02:05". 65 000 gives
        // "01:05", since the hour field appears only when it is nonzero.
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * @param timeStr 2016-11-25T22:26:47.959 自己将这一行的时间解析成 2016-11-25 22:26:47
     * @return
     */
    public static String dateStrFormat1(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) return "";
        // Every T becomes a space and the text is cut at the first dot, so
        // "2016-11-25T22:26:47.959" gives "2016-11-25 22:26:47". Text with no dot is returned
        // whole.
        String[] tempStr = timeStr.replace("T", " ").split("\\.");
        return tempStr[0];
    }

    /**
     * @param timeStr 2016-03-19T09:43:46.747+08:00 解析成 2016-03-19\n09:43:46.747
     * @return
     */
    public static String dateStrFormatN(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) return "";
        // Only a "+" offset is cut off. A trailing Z becomes a space instead, so "…46.747Z" ends
        // in a space and the date and time are split by a line break.
        String[] tempStr = timeStr.replace("T", "\n").replace("Z", " ").split("\\+");
        return tempStr[0];
    }

    /**
     * @param timeStr 2016-03-19T09:43:46.747+08:00 解析成 2016-03-19 09:43:46.747
     * @return
     */
    public static String dateStrFormat(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) return "";
        // Same as dateStrFormatN except that the date and time are joined by a space.
        String[] tempStr = timeStr.replace("T", " ").replace("Z", " ").split("\\+");
        return tempStr[0];
    }

    /**
     * 根据时间格式转化为date格式
     *
     * @param rfcDate
     * @return
     */
    @NonNull
    public static Date getDateFromRFC(String rfcDate) {
        // The Z pattern expects an offset such as +0800, so milliseconds are dropped and an offset
        // written as Z or with a colon, such as +08:00, is put in that form first.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        Date date;
        try {
            // "2016-03-19T09:43:46.747+08:00" is rewritten to "2016-03-19T09:43:46+0800" before
            // parsing. Text that still fails to parse yields the current time, so callers cannot
            // tell a failure from a real value. A null argument throws NullPointerException from
            // replaceFirst.
            date = formatter.parse(rfcDate.replaceFirst("\\.\\d+", "").replaceFirst("Z$", "+0000")
                    .replaceFirst("([+-]\\d\\d):(\\d\\d)$", "$1$2"));
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }

        return date;
    }

    @NonNull
    public static Date getDateFromYYMMdd(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date;
        try {
            // Gives local midnight of the parsed day and ignores trailing text. On a
            // ParseException the current time is returned.
            date = formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }

    /**
     * 将UNIX时间戳转换成date类型日期
     *
     * @param seconds 秒
     * @return date("yyyy-MM-dd HH:mm:ss")
     */
    public static String timeStamp2Date(String seconds) {
        if (seconds == null || seconds.isEmpty()) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Appending "000" turns the seconds text into milliseconds. Text that is not a number
        // throws NumberFormatException from Long.valueOf.
        return sdf.format(new Date(Long.valueOf(seconds + "000")));
    }

    /**
     * 根据发布产品上传时间戳返回距离现在的等待时长 @timeStampStr
     */
    public static String getAlreadyTime(String timeStampStr) {
        long now = System.currentTimeMillis();
        // Uses the same "000" trick as timeStamp2Date, so non-numeric or null text throws
        // NumberFormatException.
        long timeStamp = Long.valueOf(timeStampStr + "000");
        long waitMinutes = ((now - timeStamp) / 1000) / 60;

        String result;
        // Minutes are truncated toward zero, so a timestamp 30 s in the future shows "0分钟". Only a
        // full minute or more ahead gives "".
        if (waitMinutes < 0) {
            result = "";
        } else if (waitMinutes < 60) {
            result = waitMinutes + "分钟";
        } else {
            // 130 minutes gives "2小时10分钟". The minutes are not zero-padded.
            String hour = (waitMinutes / 60) + "";
            String minute = (waitMinutes % 60) + "";
            result = hour + "小时" + minute + "分钟";
        }
        return result;
    }

    /**
     * 根据司机上传位置时间返回距离现在的等待时长 @timeStr
     */
    public static String getAlreadyDriverTime(String timeStr) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = null;
        try {
            // The text is read in the default time zone. A ParseException leaves date null, which
            // yields "".
            date = sdf.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String result;
        if (date == null) {
            result = "";
        } else {
            long now = System.currentTimeMillis();
            long timeStamp = date.getTime();
            long waitMinutes = ((now - timeStamp) / 1000) / 60;

            // Uses the same bands and output as getAlreadyTime, measured from the parsed date
            // instead of a seconds timestamp.
            if (waitMinutes < 0) {
                result = "";
            } else if (waitMinutes < 60) {
                result = waitMinutes + "分钟";
            } else {
                String hour = (waitMinutes / 60) + "";
                String minute = (waitMinutes % 60) + "";
                result = hour + "小时" + minute + "分钟";
            }

        }
        return result;
    }

    /**
     * 返回今天几号
     *
     * @return
     */
    public static int getToday() {
        Calendar calendar = Calendar.getInstance();
        // Day of the month, 1 to 31, in the default time zone.
        return calendar.get(Calendar.DATE);
    }

    /**
     * 获取年
     *
     * @param date
     * @return String 2012
     */
    public static String getYear(@NonNull Date date) {
        // This and the single-pattern formatters below print the given instant in the default time
        // zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy", Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * 根据date类型获取年月格式 2012-10
     *
     * @param date
     * @return String
     */
    public static String getYearMonth(@NonNull Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * 根据date类型获取年月格式 2012-10-01
     *
     * @param date
     * @return String
     */
    public static String getYearMonthDay(@NonNull Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * 根据date类型获取年月格式 2012-10-01 00:00:00
     *
     * @param date
     * @return String
     */
    public static String getYearMonthDayTime(@NonNull Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return formatter.format(date);
    }

    public static String getMonthDayTime(@NonNull Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * 返回如 12:12:12时 分 秒
     *
     * @param date
     * @return
     */
    public static String getHHmmss(@NonNull Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * 返回如 12:12时 分
     *
     * @param date
     * @return
     */
    public static String getHHmm(@NonNull Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return formatter.format(date);
    }

    public static String getMMddHHmm(@NonNull Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * 返回如 12:12:12时 分 秒
     *
     * @param time
     * @return
     */
    public static String getHHmmssFromRFC(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        // The parsed instant is shown in the default time zone, so "2016-03-19T09:43:46+08:00"
        // reads "01:43:46" on a UTC device. Unparseable text shows the current time.
        return formatter.format(getDateFromRFC(time));
    }

    /**
     * 返回如 12:12时 分
     *
     * @param time
     * @return
     */
    public static String getHHmmFromRFC(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return formatter.format(getDateFromRFC(time));
    }

    /**
     * 返回如 12时 00时
     *
     * @param date
     * @return String
     */
    public static String getHH(@NonNull Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH", Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * 返回如01日
     *
     * @param date
     * @return
     */
    public static String getdd(@NonNull Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd", Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * 返回如01月
     *
     * @param date
     * @return
     */
    public static String getMM(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM", Locale.getDefault());
        return formatter.format(date);
    }


    /**
     * 获取当前时间  07:00:00
     *
     * @return
     */
    public static String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return formatter.format(new Date());
    }

    /**
     * 从 HH:mm中获得时间long
     *
     * @param text HH:mm
     * @return long
     */
    public static long getTimeFromHHmm(String text) {
        // For example, "07:30" gives 7.5 × 3 600 000 = 27 000 000 ms.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Parsed in UTC: only HH:mm yields a time on the epoch day, so getTime gives the offset
        // since midnight in every zone.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        long time = 0;
        try {
            // A failed parse leaves 0.
            Date date = formatter.parse(text, new ParsePosition(0));
            // A failed parse returns null, so getTime throws here and the catch leaves time at 0.
            time = date.getTime();
        } catch (Exception e) {

        }

        return time;
    }

    /**
     * 将时间long加上时间，变为date
     * <br/>
     * 参数:@param date
     * 参数:@param timeOfDay 从 HH:mm中获得时间long
     * 参数:@return
     *
     * @return Date
     */
    public static Date setTimeForDate(@NonNull Date date, long timeOfDay) {
        // Formatting and then re-parsing only the day gives that day's local midnight with the
        // time of day dropped. The offset is added to a new Date, so the argument is left
        // unchanged.
        Date d = getDateFromYYMMdd(getYearMonthDay(date));
        d.setTime(d.getTime() + timeOfDay);
        return d;
    }


    /**
     * 将时间long加上时间，变为date
     * <br/>
     * 参数:@param date
     * 参数:@param hour
     * 参数:@param minute
     * 参数:@return
     *
     * @return Date
     */
    public static Date setTimeForDate(@NonNull Date date, int hour, int minute) {
        // 8:30 gives (8 × 60 + 30) × 60 000 = 30 600 000 ms after midnight.
        long time = (hour * 60 + minute) * 1000 * 60;
        return setTimeForDate(date, time);
    }

    /**
     * 将date1的时间改变
     *
     * @param date1
     * @param date2
     * @return
     */
    public static Date setDateForDate(@NonNull Date date1, Date date2) {
        // The time of day of date2 is found as its distance from its own local midnight, so 14:05
        // gives 50 700 000 ms. That offset is then applied to date1's day.
        long timeOfDay = date2.getTime() - getDateFromYYMMdd(getYearMonthDay(date2)).getTime();
        return setTimeForDate(date1, timeOfDay);
    }

    /**
     * 将毫秒加在时间上
     * <br/>
     * 参数:@param date 选中日期
     * 参数:@param time 毫秒
     * 参数:@return
     *
     * @return Date
     */
    public static Date setTimeAfterDate(@NonNull Date date, long time) {
        // Unlike setTimeForDate, this changes the passed Date itself and returns that same object.
        date.setTime(date.getTime() + time);
        return date;
    }

    /***
     * 将date转换成RFC时间
     *
     * @param date
     * @return
     */
    public static String getRFCFromDate(Date date) {
        // Date and time come from the default zone while the offset text is constant. Reading the
        // result back with getDateFromRFC gives the original instant only when that zone is at
        // +08:00.
        return getYearMonthDay(date) + "T" + getHHmmss(date) + "+08:00";
    }

}
