/*
 * Site list screen built on SiteListFragment's list with a SiteSearchAdapter. When a row is
 * picked, it stores that site as the shared selected site, posts it with the caller's slot
 * position as a SiteSelectEvent, and closes itself.
 */
package com.dorvotro.iotms.select;

import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.select.model.Site;
import com.dorvotro.iotms.site.SiteListFragment;
import com.dorvotro.iotms.site.SiteSearchAdapter;
import com.dorvotro.iotms.utils.FragmentUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 站点选择列表。
 */

public class SiteSelectFragment extends SiteListFragment {

    /**
     * Slot sent in the event; it stays 0 when the fragment is built with newInstance().
     */
    private int mSitePosition;

    public static SiteListFragment newInstance() {
        SiteSelectFragment fragment = new SiteSelectFragment();
        return fragment;
    }

    public static SiteListFragment newInstance(int position) {
        SiteSelectFragment fragment = new SiteSelectFragment();
        fragment.setPosition(position);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView(), so this adapter is the one left on the list.
        mListAdapter = new SiteSearchAdapter(mActivity, this);
        mListView.setAdapter(mListAdapter);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void onSiteSelected(RspSiteList.DataBean data) {
        // Unlike SiteSelectCompanyFragment, this writes the shared selected site for every
        // position, not only 0. Site.create is called once for the stored site and again for the
        // posted one.
        DataManager.get().setSelectedSite(Site.create(data));
        EventBus.getDefault().post(new SiteSelectEvent(Site.create(data), mSitePosition));
        FragmentUtils.pop(this);
    }

    public void setPosition(int position) {
        mSitePosition = position;
    }
}
