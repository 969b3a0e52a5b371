/*
 * Mutable holder pairing an int day with a long duration; the constructor sets only the day, so
 * the duration stays 0 until setDuration is called.
 */
package com.dorvotro.iotms.model;

public class UseDurationInfo {

    private int mDay;

    private long mDuration;

    public UseDurationInfo(int day) {

        mDay = day;
    }

    public int getDay() {

        return mDay;
    }

    public void setDay(int day) {

        mDay = day;
    }

    public long getDuration() {

        return mDuration;
    }

    public void setDuration(long duration) {

        mDuration = duration;
    }
}
