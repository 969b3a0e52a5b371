package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart's AxisBase (com.github.PhilJay:MPAndroidChart, served by no
 * registry): an axis's range, the values it labels and how it is drawn. The range is that of the
 * data, widened by the spaces (percent of the data's span) at either end unless a minimum is set;
 * a span of 0 is widened by 1 each way. The labels are either labelCount values evenly from end to
 * end (forced), or about labelCount round values at a step no finer than the granularity.
 */
public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter mValueFormatter;
    private boolean mDrawAxisLine = true;
    private boolean mDrawGridLines = true;
    private boolean mDrawLabels = true;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private float mGranularity;
    private boolean mCustomAxisMin;
    private float mAxisMinimum;
    private float mAxisMaximum;
    protected float mSpaceTop;
    protected float mSpaceBottom;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void resetAxisMinimum() {
        mCustomAxisMin = false;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /**
     * Sets the axis's range from the data's.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = dataMax;
        if (max == min) {
            max += 1f;
            min -= 1f;
        }
        float range = Math.abs(max - min);
        mAxisMinimum = mCustomAxisMin ? mAxisMinimum : min - range / 100f * mSpaceBottom;
        mAxisMaximum = max + range / 100f * mSpaceTop;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /**
     * The values labelled over the range set by calculate.
     */
    public float[] getLabelValues() {
        float min = mAxisMinimum;
        float range = mAxisMaximum - min;
        if (range <= 0 || Float.isInfinite(range) || Float.isNaN(range)) {
            return new float[0];
        }
        if (mForceLabels) {
            float[] values = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) {
                values[i] = min + range * i / (mLabelCount - 1);
            }
            return values;
        }
        double interval = Math.max(roundToSignificant(range / mLabelCount), mGranularity);
        double magnitude = roundToSignificant((float) Math.pow(10, Math.floor(Math.log10(interval))));
        if ((int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        double first = Math.ceil(min / interval) * interval;
        int count = (int) Math.floor((mAxisMaximum - first) / interval + 1e-6) + 1;
        float[] values = new float[Math.max(0, count)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) (first + i * interval);
        }
        return values;
    }

    private static double roundToSignificant(float number) {
        if (number == 0 || Float.isInfinite(number) || Float.isNaN(number)) {
            return 0;
        }
        double magnitude = Math.pow(10, 1 - (int) Math.ceil(Math.log10(Math.abs(number))));
        return Math.round(number * magnitude) / magnitude;
    }

    /**
     * The label of value: the formatter's, or the value with up to two decimals.
     */
    public String getFormattedLabel(float value) {
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(value, this);
        }
        return new DecimalFormat("###,###,##0.##").format(value);
    }
}
