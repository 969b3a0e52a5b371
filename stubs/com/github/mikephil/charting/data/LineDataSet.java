package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineDataSet (com.github.PhilJay:MPAndroidChart, served by no
 * registry): the entries of one line, its label and its look. Sizes are in dp.
 */
public class LineDataSet implements ILineDataSet {

    private final List<Entry> mEntries;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private float mLineWidth = 2.5f;
    private float mCircleRadius = 4f;
    private int mCircleColor = Color.rgb(140, 234, 255);
    private int mCircleHoleColor = Color.WHITE;
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private float mValueTextSize = 9f;

    public LineDataSet(List<Entry> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<>();
        mLabel = label;
    }

    /**
     * The axis whose range the line is drawn over. LEFT is the only one, so nothing is kept.
     */
    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setLineWidth(float width) {
        // The library caps the width at 10 dp and stores pixels; here it is kept as given.
        mLineWidth = width;
    }

    public void setCircleRadius(float radius) {
        // The library ignores radii under 1 dp and stores pixels.
        mCircleRadius = radius;
    }

    /**
     * The older name of setCircleRadius.
     */
    public void setCircleSize(float size) {
        setCircleRadius(size);
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setCircleColorHole(int color) {
        mCircleHoleColor = color;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    /**
     * Size of the value written at each point; 0 writes none.
     */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    @Override
    public int getCircleColor() {
        return mCircleColor;
    }

    @Override
    public int getCircleHoleColor() {
        return mCircleHoleColor;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }
}
