/*
 * Wraps an exception record so search code can match on it through SearchData, using the record's
 * site name as the text to match; convert wraps a whole response list, one item per record.
 */
package com.dorvotro.iotms.alert;

import com.dorvotro.iotms.protocol.response.RspExceptionRecordList;
import com.dorvotro.iotms.select.SearchData;
import com.dorvotro.iotms.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AlertItem implements SearchData {
    private RspExceptionRecordList.DataBean mData;

    public AlertItem(RspExceptionRecordList.DataBean data) {
        mData = data;
    }

    @Override
    public String getSearchContent() {
        // Assumes mData is non-null; a record without a site name yields null search content.
        return mData.getSite_name();
    }

    public RspExceptionRecordList.DataBean getData() {
        return mData;
    }

    public static List<AlertItem> convert(
            List<RspExceptionRecordList.DataBean> datas) {
        List<AlertItem> results;
        // Null or empty input gives null rather than an empty list, so callers must handle null;
        // for example, an empty page from the server converts to null.
        if (AppUtils.isCollectionEmpty(datas)) {
            results = null;
        } else {
            results = new ArrayList<>();
            for (RspExceptionRecordList.DataBean item : datas) {
                results.add(new AlertItem(item));
            }
        }
        return results;
    }
}
