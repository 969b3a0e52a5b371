/*
 * Holds a chart's time range in epoch milliseconds along with a size, and records whether the
 * range lies within one calendar day. Formatters read that flag to choose between short and long
 * labels.
 */
package com.dorvotro.iotms.chart;

import java.util.Date;

public class XInterval {
  long mStart;
  long mEnd;
  int mSize;
  private boolean mIsOneDay;

  public void setStart(long start) {
    mStart = start;
  }

  public long getStart() {
    return mStart;
  }

  public long getEnd() {
    return mEnd;
  }

  public void setEnd(long end) {
    mEnd = end;
  }

  public int getSize() {
    return mSize;
  }

  public void setSize(int size) {
    mSize = size;
  }

  public void setInterval(long start, long end) {
    mStart = start;
    mEnd = end;
    // Only this method updates the one-day flag; setStart and setEnd leave it unchanged. Day of
    // month is read in the local time zone. For example, 09:00 to 18:00 on the same day gives
    // true, and 23:00 to 01:00 the next day gives false.
    mIsOneDay = new Date(start).getDate() == new Date(end).getDate() && mEnd - mStart < 24 * 60 * 60 * 1000;
  }
  public boolean isOneDay() {
    return mIsOneDay;
  }
}
