/*
 * Limits pane sliding to gestures that begin within 100 px of the left edge. The x of each
 * ACTION_DOWN is kept and checked in both intercept and touch handling, so drags starting further
 * right are left to the children.
 */
package com.dorvotro.iotms.widget;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomSlidingPanelLayout extends SlidingPaneLayout {

    private static final int SLIDE_ENABLE_AREA_X = 100;

    private float mDownX;

    public CustomSlidingPanelLayout (Context context) {
        super(context);
    }

    public CustomSlidingPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSlidingPanelLayout (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        }
        // Because of the short-circuit, the sliding logic never sees the events of a gesture that
        // began outside the area.
        return mDownX < SLIDE_ENABLE_AREA_X && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mDownX < SLIDE_ENABLE_AREA_X && super.onTouchEvent(ev);
    }
}
