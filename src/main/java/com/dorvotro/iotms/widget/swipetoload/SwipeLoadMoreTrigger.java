package com.dorvotro.iotms.widget.swipetoload;

/**
 * SwipeToLoadMoreView implements this to show its loading-more text.
 */
public interface SwipeLoadMoreTrigger {
    /**
     * Started loading more.
     */
    void onLoadMore();
}
