/*
 * Formats y-axis values with thousands grouping, to one decimal place or, in high-accuracy mode,
 * two.
 */
package com.dorvotro.iotms.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class MyYAxisValueFormatter implements IAxisValueFormatter {


  private DecimalFormat mFormat;

  public MyYAxisValueFormatter() {
    // One decimal place with grouping. For example, 12345.67 becomes "12,345.7", and 0.04 becomes
    // "0.0" because of the leading "0" before the point.
    mFormat = new DecimalFormat("###,###,###,##0.0");
  }

  public MyYAxisValueFormatter(boolean highAccuracy) {
    mFormat = highAccuracy ?
        new DecimalFormat("###,###,###,##0.00") :
        new DecimalFormat("###,###,###,##0.0");
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    return mFormat.format(value);
  }

}
