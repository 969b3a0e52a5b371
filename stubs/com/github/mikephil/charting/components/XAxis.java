package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis (com.github.PhilJay:MPAndroidChart, served by no registry):
 * the horizontal axis, drawn below the chart.
 */
public class XAxis extends AxisBase {

    /**
     * Where the axis is drawn. BOTTOM is the only place, so nothing is kept.
     */
    public void setPosition(XAxisPosition position) {
    }

    /**
     * In the library TOP is the default.
     */
    public enum XAxisPosition {
        BOTTOM
    }
}
