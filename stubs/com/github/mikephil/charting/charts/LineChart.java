package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, served by no
 * registry), with the members the app calls. It draws each data set as a polyline with a circle
 * at each entry, over the x range of the data and the y range of the left axis; the axes' grid
 * lines, lines and labels (through their formatters); each entry's value when the data set's value
 * text size is above 0 and there are no more entries than the maximum; the legend; the
 * description; and, at the entry nearest to a touch, highlight lines and the marker. Without
 * entries it writes the no-data text. Everything is drawn at once: animateX, dragging and scaling
 * do nothing here.
 */
public class LineChart extends View {

    /**
     * setPaint's which for the paint of the no-data text.
     */
    public static final int PAINT_INFO = 7;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private MarkerView mMarker;
    private LineData mData;
    private Highlight mHighlight;
    private Entry mHighlightEntry;
    private String mNoDataText = "No chart data available.";
    private Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mTouchEnabled = true;
    private boolean mDrawGridBackground;
    private int mMaxVisibleCount = 100;
    /**
     * Where the lines are drawn, and the x range, as last laid out.
     */
    private final RectF mContent = new RectF();
    private float mXMin;
    private float mXMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /**
     * Any which other than PAINT_INFO is ignored in this stub, while MPAndroidChart's Chart also
     * takes PAINT_DESCRIPTION here to replace the description paint.
     */
    public void setPaint(Paint paint, int which) {
        if (which == PAINT_INFO) {
            mInfoPaint = paint;
        }
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void animateX(int durationMillis) {
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * Values are written at the points only while the data has no more entries than this.
     */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        mHighlightEntry = null;
        invalidate();
    }

    public void clear() {
        setData(null);
    }

    private boolean hasEntries() {
        return mData != null && mData.getXMin() <= mData.getXMax();
    }

    private int entryCount() {
        int count = 0;
        for (ILineDataSet set : mData.getDataSets()) {
            count += set.getEntryCount();
        }
        return count;
    }

    /**
     * Works out the axes' ranges and the rectangle of the lines, leaving room for the labels and
     * the legend.
     */
    private void layoutContent() {
        mXMin = mData.getXMin();
        mXMax = mData.getXMax();
        if (mXMin == mXMax) {
            mXMin -= 1f;
            mXMax += 1f;
        }
        mXAxis.calculate(mXMin, mXMax);
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        float pad = Utils.convertDpToPixel(8f);
        mContent.set(pad, pad, getWidth() - pad, getHeight() - pad);
        mContent.left += labelWidth(mAxisLeft);
        mContent.right -= labelWidth(mAxisRight);
        if (mXAxis.isDrawLabelsEnabled()) {
            mContent.bottom -= mXAxis.getTextSize() + pad;
        }
        if (!mData.getDataSets().isEmpty()) {
            mContent.bottom -= Math.max(mLegend.getTextSize(), mLegend.getFormSize()) + pad;
        }
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isDrawLabelsEnabled()) {
            return 0;
        }
        mPaint.setTextSize(axis.getTextSize());
        float width = 0;
        for (float value : axis.getLabelValues()) {
            width = Math.max(width, mPaint.measureText(axis.getFormattedLabel(value)));
        }
        return width + Utils.convertDpToPixel(4f);
    }

    private float toX(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float toY(float y) {
        float min = mAxisLeft.getAxisMinimum();
        return mContent.bottom - (y - min) / (mAxisLeft.getAxisMaximum() - min) * mContent.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            if (mNoDataText != null) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        layoutContent();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, mContent.left, Paint.Align.RIGHT);
        // The right axis's labels are placed with the left axis's scale (toY), so they sit at
        // their values only while both axes end up with the same range; MPAndroidChart maps each
        // axis through its own range.
        drawYAxis(canvas, mAxisRight, mContent.right, Paint.Align.LEFT);
        drawXAxis(canvas);
        int saved = canvas.save();
        canvas.clipRect(mContent);
        List<ILineDataSet> sets = mData.getDataSets();
        for (ILineDataSet set : sets) {
            drawLine(canvas, set);
        }
        canvas.restoreToCount(saved);
        drawHighlight(canvas);
        drawLegend(canvas, sets);
        drawDescription(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        float gap = Utils.convertDpToPixel(4f);
        mPaint.setStrokeWidth(1f);
        for (float value : axis.getLabelValues()) {
            float y = toY(value);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.rgb(221, 221, 221));
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                mPaint.setColor(axis.getTextColor());
                mPaint.setTextSize(axis.getTextSize());
                mPaint.setTextAlign(align);
                canvas.drawText(axis.getFormattedLabel(value), align == Paint.Align.RIGHT ? x - gap : x + gap,
                        y + axis.getTextSize() / 3f, mPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        mPaint.setStrokeWidth(1f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (float value : mXAxis.getLabelValues()) {
            float x = toX(value);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.rgb(221, 221, 221));
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mPaint.setColor(mXAxis.getTextColor());
                mPaint.setTextSize(mXAxis.getTextSize());
                canvas.drawText(mXAxis.getFormattedLabel(value), x,
                        mContent.bottom + Utils.convertDpToPixel(4f) + mXAxis.getTextSize(), mPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        }
    }

    private void drawLine(Canvas canvas, ILineDataSet set) {
        Path path = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                path.moveTo(toX(e.getX()), toY(e.getY()));
            } else {
                path.lineTo(toX(e.getX()), toY(e.getY()));
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        canvas.drawPath(path, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        float radius = Utils.convertDpToPixel(set.getCircleRadius());
        boolean values = set.getValueTextSize() > 0 && entryCount() <= mMaxVisibleCount;
        // Every value is written with this fixed one-decimal pattern, not through the data set's
        // value formatter as in MPAndroidChart.
        DecimalFormat format = new DecimalFormat("###,###,##0.0");
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = toX(e.getX());
            float y = toY(e.getY());
            // Circles and their holes are drawn for every entry, the hole at half the circle's
            // radius; in MPAndroidChart a data set can switch circles and holes off, and the hole
            // has its own radius setting.
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, radius, mPaint);
            mPaint.setColor(set.getCircleHoleColor());
            canvas.drawCircle(x, y, radius / 2f, mPaint);
            if (values) {
                mPaint.setColor(set.getColor());
                mPaint.setTextAlign(Paint.Align.CENTER);
                mPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
                canvas.drawText(format.format(e.getY()), x, y - radius - Utils.convertDpToPixel(2f), mPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null) {
            return;
        }
        float x = toX(mHighlightEntry.getX());
        float y = toY(mHighlightEntry.getY());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
        mPaint.setColor(mData.getDataSets().get(mHighlight.getDataSetIndex()).getHighLightColor());
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        if (mMarker != null) {
            mMarker.refreshContent(mHighlightEntry, mHighlight);
            mMarker.draw(canvas, x, y);
        }
    }

    private void drawLegend(Canvas canvas, List<ILineDataSet> sets) {
        float formSize = mLegend.getFormSize();
        float gap = Utils.convertDpToPixel(6f);
        float y = getHeight() - Utils.convertDpToPixel(8f) - Math.max(formSize, mLegend.getTextSize()) / 2f;
        float x = mContent.left;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(mLegend.getTextSize());
        mPaint.setTextAlign(Paint.Align.LEFT);
        for (ILineDataSet set : sets) {
            mPaint.setColor(set.getColor());
            canvas.drawCircle(x + formSize / 2f, y, formSize / 2f, mPaint);
            x += formSize + gap / 2f;
            String label = set.getLabel() != null ? set.getLabel() : "";
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x, y + mLegend.getTextSize() / 3f, mPaint);
            x += mPaint.measureText(label) + gap * 2f;
        }
    }

    private void drawDescription(Canvas canvas) {
        String text = mDescription.getText();
        if (text == null || text.isEmpty()) {
            return;
        }
        mPaint.setColor(mDescription.getTextColor());
        mPaint.setTextSize(mDescription.getTextSize());
        mPaint.setTextAlign(mDescription.getTextAlign());
        float pad = Utils.convertDpToPixel(8f);
        float x = Float.isNaN(mDescription.getXPosition()) ? getWidth() - pad : mDescription.getXPosition();
        float y = Float.isNaN(mDescription.getYPosition()) ? getHeight() - pad : mDescription.getYPosition();
        canvas.drawText(text, x, y, mPaint);
    }

    /**
     * A touch highlights the entry nearest to it across (then along) the chart.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasEntries() || mContent.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float best = Float.MAX_VALUE;
            List<ILineDataSet> sets = mData.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                for (int i = 0; i < sets.get(s).getEntryCount(); i++) {
                    Entry e = sets.get(s).getEntryForIndex(i);
                    float dx = Math.abs(toX(e.getX()) - event.getX());
                    float distance = dx * 10000f + Math.abs(toY(e.getY()) - event.getY());
                    if (distance < best) {
                        best = distance;
                        mHighlight = new Highlight(e.getX(), e.getY(), s);
                        mHighlightEntry = e;
                    }
                }
            }
            invalidate();
        }
        return true;
    }
}
