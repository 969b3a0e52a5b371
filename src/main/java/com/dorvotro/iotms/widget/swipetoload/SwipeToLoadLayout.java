package com.dorvotro.iotms.widget.swipetoload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull to refresh around a scrolling target. Its children are the refresh header (the child that
 * is a SwipeRefreshTrigger, e.g. SwipeToRefreshView) and the target (the other child, e.g. a
 * ListView). Pulling down on the target while it is at its top moves both down by half the finger's
 * travel; a release past the header's height starts refreshing: the header stays in view and the
 * OnRefreshListener is called. setRefreshing(false) puts them back.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private View mHeader;
    private View mTarget;
    private OnRefreshListener mRefreshListener;
    private boolean mRefreshEnabled = true;
    private boolean mRefreshing;
    /**
     * A downward move must pass this many pixels before it counts as a pull.
     */
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    /**
     * How far a pull moves the header and target down; while refreshing they are moved by the
     * header's height.
     */
    private int mOffset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The last SwipeRefreshTrigger child becomes the header. The first child that is neither
        // trigger becomes the target.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRefreshTrigger) {
                mHeader = child;
            } else if (!(child instanceof SwipeTrigger) && mTarget == null) {
                mTarget = child;
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Shows (true) or ends (false) the refreshing state; it does not call the listener.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing == mRefreshing || mHeader == null) {
            return;
        }
        mRefreshing = refreshing;
        SwipeTrigger trigger = (SwipeTrigger) mHeader;
        if (refreshing) {
            trigger.onPrepare();
            ((SwipeRefreshTrigger) mHeader).onRefresh();
        } else {
            trigger.onComplete();
            trigger.onReset();
        }
        // The offset is 0 here. While refreshing, onLayout uses the header's height instead of
        // mOffset, so the header stays in view either way.
        moveTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (mTarget != null) {
            mTarget.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (mHeader != null) {
            // The header takes its own height; onLayout places it that far above the target.
            mHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // mRefreshing is only set when there is a header, so mHeader is not null in that branch.
        // At rest mOffset is 0.
        int offset = mRefreshing ? mHeader.getMeasuredHeight() : mOffset;
        if (mHeader != null) {
            // The header's bottom is at the offset. At offset 0 it sits just above the top edge,
            // out of view.
            mHeader.layout(0, offset - mHeader.getMeasuredHeight(), width, offset);
        }
        if (mTarget != null) {
            // The target is as tall as this layout and is shifted down by the offset.
            mTarget.layout(0, offset, width, offset + b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Kept for onTouchEvent too, which measures the pull from the same point.
                mDownY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward moves past the slop start a pull; upward moves stay with the
                // target.
                if (canPull() && event.getY() - mDownY > mTouchSlop) {
                    startDrag(event);
                }
                break;
            default:
                break;
        }
        // Once dragging, returning true takes the rest of the gesture away from the child.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child takes the touch: the pull may start here.
                mDownY = event.getY();
                // Returning true keeps the following events of this gesture coming here.
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canPull() && event.getY() - mDownY > mTouchSlop) {
                    startDrag(event);
                } else if (mDragging) {
                    drag(event);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    drag(event);
                    // Only ACTION_UP can start a refresh; ACTION_CANCEL always resets.
                    release(event.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
            default:
                return mDragging;
        }
    }

    private boolean canPull() {
        // canScrollVertically(-1) is false when the target is at its top.
        return mRefreshEnabled && !mRefreshing && mHeader != null && mTarget != null
                && !mTarget.canScrollVertically(-1);
    }

    private void startDrag(MotionEvent event) {
        mDragging = true;
        ((SwipeTrigger) mHeader).onPrepare();
        drag(event);
    }

    private void drag(MotionEvent event) {
        // Half the finger's travel, never negative. For example, 200 px down gives 100, and moving
        // back above the down point gives 0. onMove is told whether a release now would refresh.
        int offset = Math.max(0, (int) ((event.getY() - mDownY) / 2));
        ((SwipeTrigger) mHeader).onMove(offset, offset >= mHeader.getMeasuredHeight(), false);
        moveTo(offset);
    }

    private void release(boolean up) {
        mDragging = false;
        SwipeTrigger trigger = (SwipeTrigger) mHeader;
        trigger.onRelease();
        // drag() has just run with the up event, so mOffset holds the final position.
        if (up && mOffset >= mHeader.getMeasuredHeight()) {
            mRefreshing = true;
            ((SwipeRefreshTrigger) mHeader).onRefresh();
            // mOffset goes to 0, but layout uses the header's height while refreshing, so the
            // header stays shown.
            moveTo(0);
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh();
            }
        } else {
            trigger.onReset();
            moveTo(0);
        }
    }

    private void moveTo(int offset) {
        mOffset = offset;
        // onLayout reads mOffset, so a new layout is needed for the move to appear.
        requestLayout();
    }
}
