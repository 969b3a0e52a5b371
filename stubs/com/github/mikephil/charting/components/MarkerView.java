package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stand-in for MPAndroidChart's MarkerView (com.github.PhilJay:MPAndroidChart, served by no
 * registry): a view of the given layout that the chart draws at the highlighted entry, moved by
 * the offset. Subclasses fill it in refreshContent, before calling this one, which lays it out.
 */
public class MarkerView extends RelativeLayout {

    private float mOffsetX;
    private float mOffsetY;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setOffset(float offsetX, float offsetY) {
        mOffsetX = offsetX;
        mOffsetY = offsetY;
    }

    /**
     * Shows entry e; here the view is measured and laid out at its natural size.
     */
    public void refreshContent(Entry e, Highlight highlight) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Draws the marker at the point (posX, posY) of the chart's canvas, moved by the offset.
     */
    public void draw(Canvas canvas, float posX, float posY) {
        int saved = canvas.save();
        // Unlike the library, the offset is not adjusted to keep the marker within the chart.
        canvas.translate(posX + mOffsetX, posY + mOffsetY);
        draw(canvas);
        canvas.restoreToCount(saved);
    }
}
