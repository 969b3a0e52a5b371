package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart, served by no registry):
 * a vertical axis, on the left or right of the chart, with 10 percent of the data's span added at
 * either end unless set otherwise.
 */
public class YAxis extends AxisBase {

    public YAxis() {
        mSpaceTop = 10f;
        mSpaceBottom = 10f;
    }

    /**
     * Space above the data, in percent of its span.
     */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    /**
     * Space below the data, in percent of its span.
     */
    public void setSpaceBottom(float percent) {
        mSpaceBottom = percent;
    }

    public enum AxisDependency {
        /**
         * The library also has RIGHT.
         */
        LEFT
    }
}
