/*
 * Shows a chart marker with the touched entry's attached data and y value. It places the marker
 * centred horizontally just above the touched point, and can set the text colour.
 */
package com.dorvotro.iotms.chart;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.dorvotro.iotms.R;

public class CustomMarkerView extends MarkerView {

    private TextView mContentTv;

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mContentTv = findViewById(R.id.tv_content_marker_view);
    }


    public CustomMarkerView(Context context, int layoutResource, String color) {
        super(context, layoutResource);
        mContentTv = findViewById(R.id.tv_content_marker_view);
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
        // the marker is never built in that case.
        mContentTv.setTextColor(Color.parseColor(color));
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Produces text shaped like "(data, y)" from the entry's payload object and its y value.
        mContentTv.setText("(" + e.getData() + ", " + e.getY() + ")");

        // MarkerView.refreshContent measures and lays out the marker, so the text view's width and
        // height are only known after this call. That is why the offset is set afterwards:
        // shifting by half the width and the full height centres the marker above the point.
        super.refreshContent(e, highlight);
        setOffset(-mContentTv.getWidth() / 2, -mContentTv.getHeight());
    }

    @Override
    public void setOffset(float offsetX, float offsetY) {
        super.setOffset(offsetX, offsetY);
    }

}
