/*
 * Labels x-axis positions by looking up the list passed to setData, using the axis value as the
 * index.
 */
package com.dorvotro.iotms.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class MyXAxisValueFormatter implements IAxisValueFormatter {


  private List mData;

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    String result = "";
    try {
      // The value is truncated to an int index. An index out of range, or a list that was never
      // set, is caught and gives an empty label.
      result = String.valueOf(mData.get((int)value));
    } catch (Exception e) {
    }
    return result;
  }

  public void setData(List data) {
    mData = data;
  }
}
