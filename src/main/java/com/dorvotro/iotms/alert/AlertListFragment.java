/*
 * Paged list of exception records for one category (data or device), filtered by the selected site
 * or area and, for device alerts, by error code. initView adds the filter panels above the list,
 * and each panel selection calls refreshData. refreshData and loadMore issue the same request to
 * AppBizService with this fragment as the callback. onBizResult sends the response to
 * onGetExceptionRecordList, which replaces or appends the adapter data depending on the
 * EXTRA_IS_REFRESH flag in the result. EventBus registration lasts from initView to onDestroyView;
 * during that time a CategoryRefreshEvent reloads the list and an Alert.READ message marks one
 * item read.
 */
package com.dorvotro.iotms.alert;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.alert.adapter.AlertListAdapter;
import com.dorvotro.iotms.alert.event.CategoryRefreshEvent;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.eventbus.EventMessage;
import com.dorvotro.iotms.protocol.response.RspErrorCodeList;
import com.dorvotro.iotms.protocol.response.RspExceptionRecordList;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.select.SearchFilterFragment;
import com.dorvotro.iotms.select.model.Site;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.service.BusinessId;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.ToastUtils;
import com.dorvotro.iotms.widget.swipetoload.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 报警列表
 */
public class AlertListFragment extends SearchFilterFragment implements BizCallback {
    private static final String TAG = "AlertListFragment";

    private SwipeToLoadLayout mSwipeToLoadLayout;
    private SiteSelectPanel mSiteSelectPanel;
    /**
     * Either a site, or an area when its id is 0. While it is null, initView makes no request.
     */
    private Site mSiteSelected;
    /**
     * Null means no error-code filter, which is sent to the server as 0.
     */
    private RspErrorCodeList.DataBean mErrorCodeSelected;
    /**
     * Must be set before any request, because refreshData and loadMore dereference it to get the
     * category value.
     */
    AlertType mCategory;
    private static final String KEY_CATEGORY = "key_category";
    private static final String KEY_SITE = "key_site";

    /**
     * The category is sent to the server as an int: DATA is 2 and DEVICE is 1. Only DEVICE gets
     * the error-code panel.
     */
    public enum AlertType {
        DATA(2),
        DEVICE(1);

        private final int value;

        AlertType(int i) {
            value = i;
        }

        public int getValue() {
            return value;
        }
    }

    public void setSite(RspSiteList.DataBean site) {
        this.mSiteSelected = Site.create(site);
    }

    public void setCategory(AlertType category) {
        this.mCategory = category;
    }

    /**
     * The category and site are stored as serializable arguments too, so they are restored when
     * the system recreates the fragment.
     */
    public static AlertListFragment newInstance(AlertType category, RspSiteList.DataBean site) {
        AlertListFragment fragment = new AlertListFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_CATEGORY, category);
        args.putSerializable(KEY_SITE, site);
        fragment.setArguments(args);
        fragment.setCategory(category);
        fragment.setSite(site);
        return fragment;
    }

    /**
     * Restores the category and site from the arguments; the casts rely on the types that
     * newInstance stored under these keys.
     */
    @Override
    protected void initArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            setCategory((AlertType) bundle.getSerializable(KEY_CATEGORY));
            setSite((RspSiteList.DataBean) bundle.getSerializable(KEY_SITE));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered with each view and unregistered in onDestroyView, so a view rebuilt without a
        // new onCreate gets the events again.
        EventBus.getDefault().register(this);
        addSiteSelectLayout();
        // Runs after addSiteSelectLayout, so the final order in the root is site panel, error-code
        // panel, then the list.
        if(mCategory == AlertType.DEVICE) {
            addAlertTypeLayout();
        }
        mSwipeToLoadLayout = mBinding.swipeToLoadLayout;
        mToolBar.hide();
        // mListAdapter is declared in the base class as a general type; onEvent later casts it
        // back to AlertListAdapter.
        mListAdapter = new AlertListAdapter(mActivity);
        mListView.setAdapter(mListAdapter);
        setRefreshEnable(true);
        mBinding.searchLayout.setVisibility(View.GONE);
        // Without a preselected site, nothing loads until the user picks one in the site panel.
        if(mSiteSelected != null){
            refreshData();
        }
    }

    private void addAlertTypeLayout(){
        AlertTypePanel alertTypePanel = new AlertTypePanel(mActivity);
        alertTypePanel.setOnErrorCodeSelectedListener(dataBean -> {
            mErrorCodeSelected = dataBean;
            refreshData();
        });
        LinearLayout root = mBinding.root;
        // Taking the list out and adding it back after the panel keeps the list last, so the panel
        // appears above it in the LinearLayout.
        root.removeView(mBinding.swipeToLoadLayout);
        root.addView(alertTypePanel.getView());
        root.addView(mBinding.swipeToLoadLayout);
    }

    private void addSiteSelectLayout() {
        mSiteSelectPanel = new SiteSelectPanel(mActivity);
        mSiteSelectPanel.setSite(mSiteSelected);
        mSiteSelectPanel.setOnSiteSelectedListener(site -> {
            mSiteSelected = site;
            refreshData();
        });
        LinearLayout root = mBinding.root;
        root.removeView(mBinding.swipeToLoadLayout);
        root.addView(mSiteSelectPanel.getView());
        root.addView(mBinding.swipeToLoadLayout);
    }

    // A site id of 0 means an area was selected, so the area code is sent instead
    @Override
    protected void refreshData() {
        // Clears the end-of-data flag so paging can continue after an earlier empty page.
        mNoMore = false;
        // The first argument true marks this as a refresh, and offset 0 starts from the beginning.
        // The site id is sent only when it is non-zero; otherwise the area code is sent, or an
        // empty string when no site is selected.
        AppBizService.get().requestExceptionRecordList(true, mCategory.getValue(), 0,
                mErrorCodeSelected != null ? mErrorCodeSelected.getError_code() : 0,
                mSiteSelected != null && mSiteSelected.getId() != 0 ?
                        mSiteSelected.getId() : 0, mSiteSelected != null && mSiteSelected.getId() == 0 ?
                        mSiteSelected.getAreaCode() : "", this);
    }

    private void initData() {
        refreshData();
    }


    @Override
    protected void loadMore() {
        // The offset is the number of records already held; with 20 loaded, the next page starts
        // at 20. false marks the request as load-more, so the response is appended.
        AppBizService.get().requestExceptionRecordList(false, mCategory.getValue(), mListAdapter.getOriginalCount(),
                mErrorCodeSelected != null ? mErrorCodeSelected.getError_code() : 0,
                mSiteSelected != null && mSiteSelected.getId() != 0 ?
                        mSiteSelected.getId() : 0, mSiteSelected != null && mSiteSelected.getId() == 0 ?
                        mSiteSelected.getAreaCode() : "", this);
    }


    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // Only the exception record list result is handled; any other id is ignored.
        switch (bizResult.getId()) {
            case BusinessId.Exception.MSG_REQ_EXCEPTION_RECORD_LIST:
                onGetExceptionRecordList(bizResult, true);
                break;
            default:
                break;
        }
    }

    public void reLoad() {
    }

    private void onGetExceptionRecordList(BizResult bizResult, boolean isFromNet) {
        boolean isRefresh = true;
        // The refresh spinner is stopped on both success and failure.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (bizResult.getSucceed()) {
            if (bizResult.getExtras() != null) {
                // Defaults to true, so a result without extras replaces the list instead of
                // appending to it.
                isRefresh = bizResult.getExtras().getBoolean(AppBizService.EXTRA_IS_REFRESH, true);
            }
            RspExceptionRecordList rspExceptionRecordList = bizResult.getData();
            // convert returns null for an empty page, so a refresh that comes back empty passes
            // null to setOriginalData.
            ArrayList<AlertItem> datas = (ArrayList) AlertItem.convert(
                    rspExceptionRecordList.getData());
            // A non-empty page keeps load-more available; an empty page calls noMore to stop
            // further paging.
            if (!AppUtils.isCollectionEmpty(datas)) {
                showLoadMore();
            } else {
                noMore();
            }
            if (isRefresh) {

                mListAdapter.setOriginalData(datas);
            } else {
                mListAdapter.addOriginalData(datas);
            }
        } else {
            // On failure the current list is kept and only a toast is shown.
            ToastUtils.show(R.string.network_error);
        }
    }

    @Subscribe
    public void onCategoryRefreshEvent(CategoryRefreshEvent event) {
        // Any category refresh event requests the first page again with the current filters.
        initData();
    }

    @Subscribe
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.getEventId()) {
            case EventId.Alert.READ:
                // For READ events the payload must be an Integer record id, or the cast throws;
                // other event ids are ignored.
                int id = (Integer)eventMessage.getData();
                ((AlertListAdapter)mListAdapter).setRead(id);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView, so the fragment stops receiving events while it
        // has no view.
        EventBus.getDefault().unregister(this);
        // Assumes initView ran, because mSiteSelectPanel is only created there.
        mSiteSelectPanel.destroy();
    }
}
