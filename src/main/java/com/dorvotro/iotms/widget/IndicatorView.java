package com.dorvotro.iotms.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.template.apptemplate.component.utils.ResourceUtils;
import com.dorvotro.iotms.R;

import java.util.ArrayList;

/**
 * Indicator, it adjusts to the number of pages and draws a rounded bar
 * for each page, highlighting the selected one
 */

public class IndicatorView extends View {

    private Paint mPaint;
    private final ArrayList<RectF> mRectList = new ArrayList<>();    //all rects
    private int mCurrentIndex;                                       //current select index
    private int mIndicatorWidth;
    private int mIndicatorHeight;
    private int mPadding;

    private int mColorUnSelected;
    private int mColorSelected;

    public IndicatorView(Context context) {
        super(context);
        init(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Initialize necessary data
     */
    private void init(Context context) {
        mIndicatorWidth = 26;
        mIndicatorHeight = 6;
        mPadding = 16;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mColorSelected = ResourceUtils.getColor(R.color.white);
        mColorUnSelected = ResourceUtils.getColor(R.color.text_grey);
        // The view draws its own content, so onDraw must not be skipped.
        setWillNotDraw(false);
    }

    /**
     * Set up the number of indicator pages
     * @param num The number of indicator pages
     */
    public void setPageNumber(int num) {
        mRectList.clear();
        // Each bar sits in a slot of width + padding with half the padding on each side: with 3
        // pages, bars start at 8, 50 and 92, and the view is 126 px wide.
        int pos = mPadding / 2;
        for (int i=0; i<num; i++) {
            mRectList.add(new RectF(pos, 0, pos + mIndicatorWidth, mIndicatorHeight));
            pos += (mIndicatorWidth + mPadding);
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        // Before the view is attached there are no layout params, so the rectangles are built but
        // the size is left as it is.
        if (params != null) {
            params.width = (mIndicatorWidth + mPadding) * num;
            params.height = mIndicatorHeight;
            setLayoutParams(params);
        }
    }

    /**
     * which page you want to select
     * @param index The index of which page you want to select
     */
    public void select(int index) {
        // Indexes outside the list are stored without a check; onDraw then highlights no bar.
        this.mCurrentIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height gives each bar fully rounded ends.
        int radius = mIndicatorHeight / 2;
        for (int i = 0; i< mRectList.size(); i++) {
            if (i == mCurrentIndex) {
                mPaint.setColor(mColorSelected);
            } else {
                mPaint.setColor(mColorUnSelected);
            }
            canvas.drawRoundRect(mRectList.get(i),radius,radius,mPaint);
        }
    }
}
