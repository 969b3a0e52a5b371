/*
 * Wraps one site-parameter response item so the search list can show and filter it. Its fields are
 * exposed through plain getters, and the display name is the searchable text.
 */
package com.dorvotro.iotms.select;

import android.text.TextUtils;

import com.dorvotro.iotms.protocol.response.RspSiteParamList;

public class Param implements SearchData {
    private final RspSiteParamList.DataBean mData;

    public Param(RspSiteParamList.DataBean item) {
        mData = item;
    }

    @Override
    public String getSearchContent() {
        return getName();
    }

    public String getName() {
        // For example, name "Temp" with symbol "C" gives "Temp(C)", while a null or empty symbol
        // leaves just "Temp".
        return mData.getName() + (TextUtils.isEmpty(mData.getSymbol())? "" : "(" + mData.getSymbol() + ")");
    }

    public RspSiteParamList.DataBean getData() {
        return mData;
    }

    public String getAlias() {
        return mData.getAlias();
    }

    public static Param create(RspSiteParamList.DataBean siteParam) {
        // Returns null for a null item, whereas the constructor stores whatever it is given.
        return siteParam == null? null : new Param(siteParam);
    }

    public String getSymbol() {
        return mData.getSymbol();
    }

    public boolean isSigned() {
        return mData.isSigned();
    }

    public boolean isInstant() {
        return mData.isInstant();
    }
}
