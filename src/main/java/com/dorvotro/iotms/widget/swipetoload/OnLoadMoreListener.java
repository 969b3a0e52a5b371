package com.dorvotro.iotms.widget.swipetoload;

/**
 * Data-side callback for loading more. It is separate from SwipeLoadMoreTrigger, which
 * SwipeToLoadMoreView implements to update its label.
 */
public interface OnLoadMoreListener {
    /**
     * Load more data.
     */
    void onLoadMore();
}
