/*
 * A site search screen that loads the site list for the currently selected area. refreshData tags
 * the adapter as a site search, shows the dialog and requests the list. On success, the response
 * is stored in the database and in DataManager, then converted to Site items for the adapter. On
 * failure, only a toast is shown. The view is wrapped by attachToSwipeBack, and the toolbar shows
 * a fixed title.
 */
package com.dorvotro.iotms.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.db.DbBizService;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.select.model.Area;
import com.dorvotro.iotms.select.model.Company;
import com.dorvotro.iotms.select.model.Site;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SiteSearchFragment extends SearchFilterFragment {
    public static SiteSearchFragment newInstance() {
        SiteSearchFragment fragment = new SiteSearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return attachToSwipeBack(super.onCreateView(inflater, container, savedInstanceState));
    }

    @Override
    protected void refreshData() {
        //站点管理
        mListAdapter.setId(EventId.Search.SITE);
        Area area = DataManager.get().getSelectedAreaMin();
        Company.create(DataManager.get().getSelectedCompany());

        showLoading();
        // When no area is selected, an empty string is sent as the area id.
        AppBizService.get().requestSiteList(true, 0, area != null ? area.getId() : "", 0, "",
                bizResult -> {
                    // Dismissed first so the dialog closes on both success and failure.
                    dismissLoading();
                    if (bizResult.getSucceed()) {
                        RspSiteList data = bizResult.getData();
                        // The response is saved, then cached in DataManager, and only then shown,
                        // so the stored copies match what the list displays.
                        DbBizService.get().saveRspSiteList(data);
                        DataManager.get().setSiteList(data.getData());
                        mListAdapter.setOriginalData(convert(data.getData()));
                    } else {
                        // On failure the adapter keeps whatever data it already had.
                        ToastUtils.show(R.string.network_error);
                    }
                });
    }

    /**
     * Returns an empty list, never null, for a null or empty response, and keeps the response
     * order. For example, 3 beans give 3 Sites in the same order.
     */
    private ArrayList<Site> convert(List<RspSiteList.DataBean> siteList) {
        ArrayList<Site> data = new ArrayList<>();

        if (!AppUtils.isCollectionEmpty(siteList)) {
            for (RspSiteList.DataBean item : siteList) {
                data.add(Site.create(item));
            }
        }

        return data;
    }

    @Override
    protected void initToolBar(ToolbarBinding toolbarBinding) {
        // Replaces the base blank title with this screen's fixed title.
        mToolBar = new ToolBarPanel(mActivity, toolbarBinding);
        mToolBar.setMidTitle("站点选择");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mToolBar == null)
            return;
    }
}
