/*
 * Shows a paged list of sites, filtered by a status fixed at creation, an optional area picked in
 * a panel above the list, and the adapter's search key. refreshData and loadMore send the same
 * site list request with this fragment as the callback. onBizResult passes the reply to
 * onGetSiteList, which stops the spinner, decides whether more pages exist, updates the offset and
 * replaces or appends the adapter data. insertAll lets subclasses add rows on refresh. The
 * fragment registers on the default EventBus in onCreate and unregisters in onDestroy.
 */
package com.dorvotro.iotms.site;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.application.Constants;
import com.dorvotro.iotms.eventbus.EventMessage;
import com.dorvotro.iotms.protocol.response.RspAreaList;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.select.SearchFragment;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.service.BusinessId;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.FragmentUtils;
import com.dorvotro.iotms.utils.ToastUtils;
import com.dorvotro.iotms.widget.swipetoload.SwipeToLoadLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SiteListFragment extends SearchFragment implements BizCallback {
    private static final String TAG = "SiteListFragment";
    private SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Holds one of the Constants.SiteStatus values. It must be set before initView, because the
     * title, the panel and every request read it.
     */
    private int mSiteStatus;
    /**
     * Null means no area filter, which is sent as an empty code.
     */
    private RspAreaList.DataBean mAreaSelected;
    // Sites loaded so far; the list may hold one more row, the "all" row that insertAll adds
    private int mSiteCount;

    public void setSiteStatus(int siteStatus) {
        this.mSiteStatus = siteStatus;
    }

    public static SiteListFragment newInstance(int siteStatus) {
        SiteListFragment fragment = new SiteListFragment();
        fragment.setSiteStatus(siteStatus);
        return fragment;
    }

    /**
     * Defaults to all sites.
     */
    public static SearchFragment newInstance() {
        return newInstance(Constants.SiteStatus.TOTAL);
    }


    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return attachToSwipeBack(super.onCreateView(inflater, container, savedInstanceState));
    }

    @Override
    protected void initView() {
        super.initView();
        renderToolBar();
        addAreaSelectPanel();
        // The swipe layout is taken from mBinding after the panel is placed, and the adapter is
        // built before the list uses it.
        mSwipeToLoadLayout = mBinding.swipeToLoadLayout;
        mListAdapter = new SiteListAdapter(mActivity, this);
        mListView.setAdapter(mListAdapter);
        setRefreshEnable(true);
    }

    private void renderToolBar() {
        String title = "";
        // A status outside these four cases leaves the title empty.
        switch (mSiteStatus) {
            case Constants.SiteStatus.TOTAL:
                title = "全部站点";
                break;
            case Constants.SiteStatus.ONLINE:
                title = "在线站点";
                break;
            case Constants.SiteStatus.OFFLINE:
                title = "离线站点";
                break;
            case Constants.SiteStatus.ALARM:
                title = "报警站点";
                break;
        }
        mToolBar.setMidTitle(title);
    }

    private void addAreaSelectPanel() {
        AreaSelectPanel areaSelectPanel = new AreaSelectPanel(mSiteStatus, mActivity);
        // Picking an area stores it and reloads from the first page.
        areaSelectPanel.setOnAreaSelectedListener(dataBean -> {
            mAreaSelected = dataBean;
            refreshData();
        });
        LinearLayout root = mBinding.root;
        // Removing the list and adding it back puts the panel above it in the linear layout.
        root.removeView(mBinding.swipeToLoadLayout);
        root.addView(areaSelectPanel.getView());
        root.addView(mBinding.swipeToLoadLayout);
    }

    @Override
    protected void onSearchKeyChanged(String key) {
        refreshData();
    }

    @Override
    protected void refreshData() {
        // Clears the end-of-list flag so that paging can resume after a new query.
        mNoMore = false;
        AppBizService.get().requestSiteList(true, 0, mAreaSelected != null ? mAreaSelected.getCode() : "",
                mSiteStatus, 1, mListAdapter.getSearchKey(), this);
    }

    @Override
    protected void loadMore() {
        // Uses the count of sites loaded as the offset, e.g. after one full page of 30 the next
        // request starts at 30.
        AppBizService.get().requestSiteList(false, mSiteCount, mAreaSelected != null ? mAreaSelected.getCode() : "",
                mSiteStatus, 1, mListAdapter.getSearchKey(), this);
    }


    @Override
    public void onBizResult(BizResult result) {
        switch (result.getId()) {
            case BusinessId.User.MSG_REQ_SITE_LIST:
                onGetSiteList(result);
                break;
        }
    }

    private void onGetSiteList(BizResult result) {
        // The spinner is stopped for both success and failure.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (result.getSucceed()) {
            boolean isRefresh = true;
            Bundle extra = result.getExtras();
            if (extra != null) {
                // A result without extras is treated as a refresh.
                isRefresh = extra.getBoolean(AppBizService.EXTRA_IS_REFRESH, true);
            }
            RspSiteList rspSiteList = result.getData();
            ArrayList<SiteListItem> datas = SiteListItem.convert(rspSiteList.getData());
            // a full page of 30 items means more may follow
            if (AppUtils.isCollectionEmpty(datas) || datas.size() != AppBizService.SITE_PAGE_SIZE) {
                noMore();
            } else {
                showLoadMore();
            }
            // For example, a refresh returning 20 sets the count to 20, and a later page of 5
            // makes it 25. Rows added by insertAll are not counted.
            mSiteCount = (isRefresh ? 0 : mSiteCount) + datas.size();
            if (isRefresh) {
                // insertAll runs only on refresh, so appended pages never get an extra row.
                mListAdapter.setData(insertAll(datas,mAreaSelected));
            } else {
                mListAdapter.addData(datas);
            }


        } else {
            // On failure the current list is left as it is.
            ToastUtils.show(R.string.network_error);
        }

    }

    /**
     * Returns the page unchanged here. Subclasses may return a list with additional rows.
     */
    protected ArrayList insertAll(ArrayList<SiteListItem> datas, RspAreaList.DataBean areaSelected) {
        return datas;
    }

    @Subscribe
    public void onEvent(EventMessage eventMessage) {

    }

    /**
     * Called by the adapter when a row is tapped, and opens that site's detail page.
     */
    protected void onSiteSelected(RspSiteList.DataBean data) {
        FragmentUtils.start(SiteDetailFragment.newInstance(data));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
