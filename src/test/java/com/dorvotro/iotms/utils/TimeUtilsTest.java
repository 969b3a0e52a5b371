/*
 * Checks TimeUtils and DateUtils. Server times written in different offset forms parse to the same
 * instant. Malformed input yields the current time or an empty string. A time of day is set on a
 * date in the default zone. DateUtils' current day follows the clock at the moment of the call.
 */
package com.dorvotro.iotms.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    @Test
    public void parsesTheServerTimeForm() {
        // 08:30 at +0800 is 00:30 UTC
        Date date = TimeUtils.getDateFromRFC("2024-05-17T08:30:00+0800");
        // Compared as milliseconds since the epoch, so the device's zone plays no part.
        assertEquals(1715905800000L, date.getTime());
        // the same time with a colon in the offset, with milliseconds, and in UTC
        assertEquals(1715905800000L, TimeUtils.getDateFromRFC("2024-05-17T08:30:00+08:00").getTime());
        assertEquals(1715905800000L, TimeUtils.getDateFromRFC("2024-05-17T08:30:00.959+08:00").getTime());
        assertEquals(1715905800000L, TimeUtils.getDateFromRFC("2024-05-17T00:30:00Z").getTime());
    }

    @Test
    public void malformedTimeFallsBackToNow() {
        long before = System.currentTimeMillis();
        Date date = TimeUtils.getDateFromRFC("2024-05-17 08:30:00");
        // One second of slack on either side allows for the clock moving during the call.
        assertTrue(date.getTime() >= before - 1000 && date.getTime() <= System.currentTimeMillis() + 1000);
        // getDateStr gives empty text for a date it cannot read.
        assertEquals("", TimeUtils.getDateStr("17/05/2024"));
    }

    @Test
    public void aTimeOfDayIsSetOnTheDayInTheDevicesZone() {
        TimeZone zone = TimeZone.getDefault();
        // A fixed zone makes the round trip predictable; the finally block restores the previous
        // zone for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            Date day = TimeUtils.getDateFromYYMMdd("2024-05-17");
            Date time = TimeUtils.setTimeForDate(day, TimeUtils.getTimeFromHHmm("08:30"));
            // Date and time are read back together, so any shift caused by the zone would show.
            assertEquals("2024-05-17 08:30", TimeUtils.getYearMonthDay(time) + " " + TimeUtils.getHHmm(time));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void todayIsTheDayOfTheCallNotOfTheStart() {
        // as if the process had started yesterday
        DateUtils.currentDate.add(Calendar.DATE, -1);
        // currentDate is a static Calendar; moving it back a day and still getting today's date
        // shows getCurrentDate reads the clock when called.
        assertEquals(Calendar.getInstance().get(Calendar.DATE), DateUtils.getCurrentDate(DateUtils.DATE_TYPE_DAY));
    }
}
