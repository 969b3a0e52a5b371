/*
 * Immutable message carrying a chosen site, which may be null, and the slot position it was chosen
 * for.
 */
package com.dorvotro.iotms.select;

import com.dorvotro.iotms.select.model.Site;

public class SiteSelectEvent {
    private final Site mData;
    private final int mPosition;

    public SiteSelectEvent(Site site, int position) {
        this.mData = site;
        this.mPosition = position;
    }

    public Site getData() {
        return mData;
    }

    public int getPosition() {
        return mPosition;
    }
}
