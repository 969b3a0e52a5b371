package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for MPAndroidChart's ComponentBase (com.github.PhilJay:MPAndroidChart, served by no
 * registry): the text colour and size of a chart's part.
 */
public abstract class ComponentBase {

    private int mTextColor = Color.BLACK;
    private float mTextSize = Utils.convertDpToPixel(10f);

    public void setTextColor(int color) {
        mTextColor = color;
    }

    /**
     * Text size in dp, kept within 6 to 24.
     */
    public void setTextSize(float size) {
        mTextSize = Utils.convertDpToPixel(Math.max(6f, Math.min(24f, size)));
    }

    public int getTextColor() {
        return mTextColor;
    }

    /**
     * Text size in pixels.
     */
    public float getTextSize() {
        return mTextSize;
    }
}
