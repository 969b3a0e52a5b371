package com.dorvotro.iotms.widget.swipetoload;

/**
 * Callbacks for a swipe's lifecycle. Both label views implement this together with their own
 * refresh or load-more trigger.
 */
public interface SwipeTrigger {
    /**
     * Resets the view.
     */
    void onReset();

    /**
     * Prepares the view before a swipe starts.
     */
    void onPrepare();

    /**
     * Called while the content view is being moved.
     *
     * @param yScrolled           moved y
     * @param isComplete          whether the move has gone far enough
     * @param automaticMoveToLock whether the move is automatic
     */
    void onMove(int yScrolled, boolean isComplete, boolean automaticMoveToLock);

    /**
     * Called after the view has been released.
     */
    void onRelease();

    /**
     * When refresh or load has been completed.
     */
    void onComplete();

}
