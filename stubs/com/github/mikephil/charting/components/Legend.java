package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for MPAndroidChart's Legend (com.github.PhilJay:MPAndroidChart, served by no registry):
 * below the chart, a circle in each line's colour followed by the line's label.
 */
public class Legend extends ComponentBase {

    private float mFormSize = Utils.convertDpToPixel(8f);

    /**
     * The form drawn before each label. CIRCLE is the only one, so nothing is kept.
     */
    public void setForm(LegendForm form) {
    }

    /**
     * Size of the form in dp.
     */
    public void setFormSize(float size) {
        // Stored in pixels; the library stores dp.
        mFormSize = Utils.convertDpToPixel(size);
    }

    /**
     * Size of the form in pixels.
     */
    public float getFormSize() {
        return mFormSize;
    }

    public enum LegendForm {
        CIRCLE
    }
}
