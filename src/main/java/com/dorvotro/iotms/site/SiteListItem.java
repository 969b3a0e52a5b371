/*
 * Wraps a site response record so the search list can hold it, with the site's name as its search
 * content.
 */
package com.dorvotro.iotms.site;

import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.select.SearchData;
import com.dorvotro.iotms.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SiteListItem implements SearchData {
    RspSiteList.DataBean mData;

    public SiteListItem(RspSiteList.DataBean data) {
        mData = data;
    }

    /**
     * A null or empty input gives an empty list, never null, and the order of the records is kept.
     */
    public static ArrayList<SiteListItem> convert(List<RspSiteList.DataBean> list) {
        ArrayList<SiteListItem> datas = new ArrayList<>();
        if (!AppUtils.isCollectionEmpty(list)) {
            for (RspSiteList.DataBean bean : list) {
                datas.add(new SiteListItem(bean));
            }
        }
        return datas;
    }

    @Override
    public String getSearchContent() {
        // A null record gives null content.
        return mData != null ? mData.getName() : null;
    }
}
