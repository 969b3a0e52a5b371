/*
 * Holds the name and code of one entry from an area list response and exposes the name as the text
 * a search matches against; instances are made only through create, so callers must handle its
 * null result.
 */
package com.dorvotro.iotms.select.model;

import android.support.annotation.Nullable;

import com.dorvotro.iotms.protocol.response.RspArea1List;
import com.dorvotro.iotms.select.SearchData;

import java.io.Serializable;

/**
 * 城市区省类
 *
 */

public class Area implements SearchData, Serializable {

    private String mName;
    private String mId;

    private Area(RspArea1List.DataBean data) {
        mName = data.getName();
        mId = data.getCode();
    }

    @Override
    public String getSearchContent() {
        return mName;
    }

    public String getName() {
        return mName;
    }

    public String getId() {
        return mId;
    }

    /**
     * Returns null for a null bean instead of failing, so a list mapped through this may contain
     * nulls.
     */
    @Nullable public static Area create(RspArea1List.DataBean data) {
        return data == null ? null : new Area(data);
    }
}
