/*
 * Wraps one site bean from a site list response and reads its name, id and area code from that
 * bean on each call, with the name doubling as search text.
 */
package com.dorvotro.iotms.select.model;

import android.support.annotation.Nullable;

import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.select.SearchData;

public class Site implements SearchData {
    /**
     * Holds the bean itself rather than copies, so every getter reflects the bean's current state.
     */
    private final RspSiteList.DataBean mData;

    private Site(RspSiteList.DataBean data) {
        mData = data;
    }

    @Override
    public String getSearchContent() {
        return mData.getName();
    }

    public String getName() {
        return mData.getName();
    }

    public int getId() {
        return mData.getId();
    }

    public @Nullable
    static Site create(RspSiteList.DataBean data) {
        return data == null ? null : new Site(data);
    }

    /**
     * The area code can be matched against an area's id to relate a site to a region.
     */
    public String getAreaCode() {
        return mData.getArea_code();
    }
}
