/*
 * A header label that mirrors a pull-to-refresh gesture, with the same centered gray styling as
 * the load-more footer. SwipeTrigger callbacks and onRefresh drive it. onMove picks the pull or
 * release prompt, onRefresh shows the in-progress text, and onReset clears the label. Unlike the
 * footer, it logs through LogUtils and keeps no state.
 */
package com.dorvotro.iotms.widget.swipetoload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.template.apptemplate.component.utils.DisplayMetricsUtil;
import com.template.apptemplate.component.utils.LogUtils;

public class SwipeToRefreshView extends TextView implements SwipeRefreshTrigger, SwipeTrigger {
    private static final String TAG = "SwipeToRefreshView";
    public SwipeToRefreshView(Context context) {
        this(context, null);
    }

    public SwipeToRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        int verticalPadding = DisplayMetricsUtil.dip2px(20f);
        int horizontalPadding = DisplayMetricsUtil.dip2px(10f);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        setTextSize(12);
        setTextColor(0xff808080);
    }

    @Override
    public void onRefresh() {
        LogUtils.i(TAG, "[onRefresh]");
        setText("正在刷新");
    }

    @Override
    public void onPrepare() {
        LogUtils.i(TAG, "[onPrepare]");
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        // Only a pull that has gone far enough refreshes on release.
        setText(isComplete ? "释放刷新" : "下拉刷新");
    }

    @Override
    public void onRelease() {
        LogUtils.i(TAG, "[onRelease]");
    }

    @Override
    public void onComplete() {
        LogUtils.i(TAG, "[onComplete]");
        // Shows the success text unconditionally, because nothing tells this view whether the
        // refresh failed.
        setText("刷新成功");
    }

    @Override
    public void onReset() {
        LogUtils.i(TAG, "[onReset]");
        setText(null);
    }
}
