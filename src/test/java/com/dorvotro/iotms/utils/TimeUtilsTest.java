package com.dorvotro.iotms.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    @Test
    public void parsesTheServerTimeForm() {
        // 08:30 at +0800 is 00:30 UTC
        Date date = TimeUtils.getDateFromRFC("2024-05-17T08:30:00+0800");
        assertEquals(1715905800000L, date.getTime());
    }

    @Test
    public void malformedTimeFallsBackToNow() {
        long before = System.currentTimeMillis();
        Date date = TimeUtils.getDateFromRFC("2024-05-17 08:30:00");
        assertTrue(date.getTime() >= before - 1000 && date.getTime() <= System.currentTimeMillis() + 1000);
    }
}
