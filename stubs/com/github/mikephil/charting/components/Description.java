package com.github.mikephil.charting.components;

import android.graphics.Paint;

/**
 * Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart, served by no
 * registry): a text written on the chart at a position in pixels (by default its bottom right
 * corner), aligned there as set.
 */
public class Description extends ComponentBase {

    /**
     * The library starts with the text "Description Label"; this stub starts with none.
     */
    private String mText = "";
    private float mX = Float.NaN;
    private float mY = Float.NaN;
    private Paint.Align mTextAlign = Paint.Align.RIGHT;

    public Description() {
        setTextSize(8f);
    }

    public void setText(String text) {
        mText = text;
    }

    public void setPosition(float x, float y) {
        mX = x;
        mY = y;
    }

    public void setTextAlign(Paint.Align align) {
        mTextAlign = align;
    }

    public String getText() {
        return mText;
    }

    /**
     * The position set, or NaN.
     */
    public float getXPosition() {
        return mX;
    }

    public float getYPosition() {
        return mY;
    }

    public Paint.Align getTextAlign() {
        return mTextAlign;
    }
}
