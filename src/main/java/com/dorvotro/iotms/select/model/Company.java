/*
 * Keeps the name and numeric id of one company from a company list response and offers the name as
 * its search text, built only through a factory that passes null through.
 */
package com.dorvotro.iotms.select.model;

import android.support.annotation.Nullable;

import com.dorvotro.iotms.protocol.response.RspCompanyList;
import com.dorvotro.iotms.select.SearchData;

/**
 * 公司类
 *
 */

public class Company implements SearchData {

    private String mName;
    private int mId;

    private Company(RspCompanyList.DataBean data) {
        mName = data.getName();
        mId = data.getId();
    }

    @Override
    public String getSearchContent() {
        return mName;
    }

    public String getName() {
        return mName;
    }

    public int getId() {
        return mId;
    }

    /**
     * A null bean yields null rather than an object with empty fields.
     */
    public static @Nullable Company create(RspCompanyList.DataBean data) {
        return data == null ? null : new Company(data);
    }
}
