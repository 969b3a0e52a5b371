/*
 * Hosts the statistic panel and the record panel for one site and lets the toolbar's right title
 * switch between them. The site arrives through the arguments bundle and is read back in onCreate,
 * then handed to both panels each time the view is created. mSheetType decides which panel is
 * visible and which toolbar titles appear; both panels exist at the same time and only their
 * visibility changes. The panels are destroyed together with the view.
 */
package com.dorvotro.iotms.sheet;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.template.apptemplate.component.utils.ResourceUtils;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.SheetFragmentBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.protocol.response.RspSiteList;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 首页
 *
 */

public class SheetFragment extends BaseFragment {
    private static final int SHEET_TYPE_STATISTIC = 1;//统计报表
    private static final int SHEET_TYPE_RECORD = 2;
    /**
     * Not saved in the arguments, so a recreated fragment starts again on the statistic view.
     */
    private int mSheetType = SHEET_TYPE_STATISTIC;//默认是统计报表
    private SheetFragmentBinding mBinding;

    private Activity mActivity;

    private RspSiteList.DataBean mSite;
    private static final String KEY_SITE = "key_site";

    private SheetPanel mSheetPanel;
    private SheetRecordPanel mSheetRecordPanel;
    private ToolBarPanel mToolBar;

    /**
     * Puts no site into the arguments, so onCreate reads back null and both panels are given a
     * null site.
     */
    public static SheetFragment newInstance() {
        SheetFragment fragment = new SheetFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the site on a field and in the arguments, so it is kept if the system re-creates
     * the fragment.
     */
    public static SupportFragment newInstance(RspSiteList.DataBean site) {
        SheetFragment fragment = new SheetFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_SITE, site);
        fragment.setArguments(args);
        // Also set directly, though onCreate then replaces it with the value read from the
        // arguments.
        fragment.setSite(site);

        return fragment;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here because initToolBar, run later from onCreateView, builds the toolbar with
        // it.
        mActivity = getActivity();
        endTrackPassive();
        // The site comes back from the arguments when the system recreates the fragment
        if (getArguments() != null) {
            // A bundle without the key yields null here, overwriting any value set earlier by
            // setSite.
            mSite = (RspSiteList.DataBean) getArguments().getSerializable(KEY_SITE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sheet_fragment, container, false);

        // The toolbar must exist before renderView, which sets its titles.
        initToolBar(mBinding.toolbarLayout);
        initView();
        renderView();

        return attachToSwipeBack(mBinding.getRoot());
    }

    private void initView() {
        // Both panels are rebuilt on each view creation with the site held at that moment.
        mSheetPanel = new SheetPanel(mSite, getActivity(), mBinding.statisticPanel);
        mSheetRecordPanel = new SheetRecordPanel(mSite, getActivity(), mBinding.statisticRecordPanel);
    }

    private void initToolBar(ToolbarBinding toolbar) {

        mToolBar = new ToolBarPanel(mActivity, toolbar);
        mToolBar.showRightTitle();
        mToolBar.setRightTitleColor(ResourceUtils.getColor(R.color.blue));

        // Each tap flips between the two types and re-renders, so two taps return to the starting
        // view.
        mToolBar.setRightTitleOnClickListener(view1 -> {
            if (mSheetType == SHEET_TYPE_STATISTIC) {
                mSheetType = SHEET_TYPE_RECORD;
            } else {
                mSheetType = SHEET_TYPE_STATISTIC;
            }
            renderView();
        });
    }

    /**
     * Shows one panel and hides the other, and sets the titles so the right title names the view
     * it switches to; a type outside the two cases changes nothing.
     */
    private void renderView() {
        switch (mSheetType) {
            case SHEET_TYPE_STATISTIC:
                mToolBar.setMidTitle("统计报表");
                mToolBar.setRightTitle("切换采集");
                mBinding.statisticRecordPanel.getRoot().setVisibility(View.GONE);
                mBinding.statisticPanel.getRoot().setVisibility(View.VISIBLE);
                break;
            case SHEET_TYPE_RECORD:
                mToolBar.setMidTitle("采集报表");
                mToolBar.setRightTitle("切换统计");
                mBinding.statisticRecordPanel.getRoot().setVisibility(View.VISIBLE);
                mBinding.statisticPanel.getRoot().setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mToolBar == null) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The panels are made with each view, so they are torn down with it.
        mSheetPanel.onDestroy();
        mSheetRecordPanel.onDestroy();
    }

    /**
     * mSite is read only when initView builds the panels, and onCreate replaces it from the
     * arguments, so a site set here reaches the panels only if it is still held at the next view
     * creation.
     */
    public void setSite(RspSiteList.DataBean site) {
        mSite = site;
    }
}
