/*
 * Callback contract for a listener that reloads data on a refresh request.
 */
package com.dorvotro.iotms.widget.swipetoload;

public interface OnRefreshListener {
    /**
     * Refresh data.
     */
    void onRefresh();
}
