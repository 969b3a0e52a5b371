/*
 * Contract for a view told that a refresh has started.
 */
package com.dorvotro.iotms.widget.swipetoload;

public interface SwipeRefreshTrigger {
    /**
     * Started refresh.
     */
    void onRefresh();
}
