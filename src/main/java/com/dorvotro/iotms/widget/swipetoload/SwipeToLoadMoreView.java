/*
 * A footer label that shows the state of a swipe-to-load-more gesture. A caller drives it through
 * the SwipeTrigger callbacks and onLoadMore, and most of these change the displayed text, while
 * onPrepare and onRelease only log. onMove switches between two prompts depending on whether the
 * pull has passed its threshold. The mHasMore flag, cleared by onNoMore, decides which completion
 * text onComplete shows. onReset clears the label.
 */
package com.dorvotro.iotms.widget.swipetoload;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.template.apptemplate.component.utils.DisplayMetricsUtil;

public class SwipeToLoadMoreView extends TextView implements SwipeLoadMoreTrigger, SwipeTrigger {
    private static final String TAG = "SwipeToLoadMoreView";
    /**
     * Starts true, so completion shows the success text. Once onNoMore clears it, nothing in this
     * class sets it back, so every later onComplete shows the no-more text.
     */
    private boolean mHasMore = true;

    public SwipeToLoadMoreView(Context context) {
        this(context, null);
    }

    public SwipeToLoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        int verticalPadding = DisplayMetricsUtil.dip2px(20f);
        int horizontalPadding = DisplayMetricsUtil.dip2px(10f);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // The plain setTextSize overload treats 12 as scaled pixels, so the size follows the
        // user's font scale.
        setTextSize(12);
        // An ARGB literal with full alpha, giving an opaque gray.
        setTextColor(0xff808080);
    }

    @Override
    public void onLoadMore() {
        Log.i(TAG, "[onLoadMore]");
        // Replaces the release prompt that onMove left once loading actually begins.
        setText("正在加载更多");
    }

    @Override
    public void onPrepare() {
        Log.i(TAG, "[onPrepare]");
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        // Only a pull that has gone far enough loads more on release.
        setText(isComplete ? "释放加载更多" : "上拉加载更多");
    }

    @Override
    public void onRelease() {
        Log.i(TAG, "[onRelease]");
    }

    @Override
    public void onComplete() {
        Log.i(TAG, "[onComplete]");
        // The flag is read at completion time, so onNoMore must run before this call for the
        // no-more text to appear.
        if (mHasMore) {
            setText("加载成功");
        } else {
            setText("没有更多内容了");
        }
    }

    @Override
    public void onReset() {
        Log.i(TAG, "[onReset]");
        // Null empties the text, so the label shows nothing until the next onMove sets a prompt.
        setText(null);
    }

    /**
     * This method is not part of either interface, so callers need the concrete type to reach it.
     */
    public void onNoMore() {
        Log.i(TAG, "[onNoMore]");
        mHasMore = false;
    }
}
