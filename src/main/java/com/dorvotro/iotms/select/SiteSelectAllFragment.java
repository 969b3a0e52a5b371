/*
 * A site selector that puts a synthetic "all" entry at the top of a non-empty site list.
 */
package com.dorvotro.iotms.select;

import com.dorvotro.iotms.protocol.response.RspAreaList;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.site.SiteListItem;
import com.dorvotro.iotms.utils.AppUtils;

import java.util.ArrayList;

public class SiteSelectAllFragment extends SiteSelectFragment {

    public static SiteSelectAllFragment newInstance() {
        SiteSelectAllFragment fragment = new SiteSelectAllFragment();
        return fragment;
    }


    /**
     * Changes the given list in place and returns that same list; a null or empty list is returned
     * without an entry. With a selected area, the entry is named after the area plus the "all"
     * suffix and carries that area's code. Without one, it gets the bare suffix and an empty code.
     * Index 0 makes it the first row.
     */
    @Override
    protected ArrayList insertAll(ArrayList<SiteListItem> data, RspAreaList.DataBean areaSelected) {
        if (!AppUtils.isCollectionEmpty(data)) {
            //创建全部项
            RspSiteList.DataBean allSite = new RspSiteList.DataBean();
            allSite.setName(areaSelected != null ? areaSelected.getName() + "全部" : "全部");
            allSite.setArea_code(areaSelected != null ? areaSelected.getCode() : "");
            data.add(0, new SiteListItem(allSite));
        }
        return data;
    }

}
