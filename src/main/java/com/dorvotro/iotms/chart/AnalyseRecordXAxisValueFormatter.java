/*
 * Turns a chart x value, counted in minutes from the start of the interval set through
 * setXInterval, into a time label for the axis. An interval that fits in one day gives hour and
 * minute only; a longer one also gives month and day.
 */
package com.dorvotro.iotms.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.dorvotro.iotms.utils.TimeUtils;

import java.util.Date;

public class AnalyseRecordXAxisValueFormatter implements IAxisValueFormatter {


  private XInterval mXInterval;
  private Date mDate = new Date();

  @Override
  public String getFormattedValue(float value, AxisBase axis) {

    String result = "";
    try {
      // The value is truncated to whole minutes and added to the start in milliseconds. For
      // example, 90 gives start + 5,400,000 ms. If no interval has been set, the exception is
      // caught and the label stays empty.
      mDate.setTime(mXInterval.getStart() + (long)value * 60  * 1000);
      if (mXInterval.isOneDay()) {
        result = TimeUtils.getHHmm(mDate);
      } else {
        result = TimeUtils.getMMddHHmm(mDate);
      }
    } catch (Exception e) {
    }
    return result;
  }

  public void setXInterval(XInterval xInterval) {
    mXInterval = xInterval;
  }
}
