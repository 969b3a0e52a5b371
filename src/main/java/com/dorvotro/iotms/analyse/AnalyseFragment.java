/*
 * Hosts two analysis panels for one site on a single screen and shows only one at a time.
 * onCreateView inflates the layout, builds the toolbar, and creates AnalysePanel and
 * AnalyseRecordPanel over their bound sub-layouts; renderView then shows the panel that matches
 * mStatisticType. The toolbar's right button flips that type and re-renders, so switching only
 * changes visibility and titles and both panels keep their state. The site arrives through the
 * factory's arguments and is read back in onCreate, and both panels are torn down in
 * onDestroyView.
 */
package com.dorvotro.iotms.analyse;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.template.apptemplate.component.utils.ResourceUtils;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.AnalyseFragmentBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.protocol.response.RspSiteList;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class AnalyseFragment extends BaseFragment {

    /**
     * mStatisticType cycles between these two values, and renderView handles only these two cases.
     */
    private static final int STATISTIC_TYPE_STATISTIC = 1;
    private static final int STATISTIC_TYPE_RECORD = 2;
    private ToolBarPanel mToolBar;

    private AnalyseFragmentBinding mBinding;
    /**
     * 当前选中的站点.
     */
    private RspSiteList.DataBean mSite;
    private static final String KEY_SITE = "key_site";

    private int mStatisticType = STATISTIC_TYPE_STATISTIC;

    private AnalysePanel mAnalysePanel;
    private AnalyseRecordPanel mAnalyseRecordPanel;

    /**
     * Stores no site in the arguments, so onCreate reads null for KEY_SITE and each panel is built
     * with a null site.
     */
    public static AnalyseFragment newInstance() {
        AnalyseFragment fragment = new AnalyseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes the site through the arguments too, so it is kept in the Bundle when the fragment is
     * recreated.
     */
    public static SupportFragment newInstance(RspSiteList.DataBean site) {
        AnalyseFragment fragment = new AnalyseFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_SITE, site);
        fragment.setArguments(args);
        fragment.setSite(site);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        endTrackPassive();
        // The site comes back from the arguments when the system recreates the fragment
        if (getArguments() != null) {
            mSite = (RspSiteList.DataBean) getArguments().getSerializable(KEY_SITE);
        }
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.analyse_fragment, container, false);
        // The toolbar must exist before renderView, which sets its titles. initView needs only
        // mSite, which onCreate has already read.
        initToolBar(mBinding.toolbarLayout);
        initView();
        renderView();
        return attachToSwipeBack(mBinding.getRoot());
    }


    private void initView() {
        mAnalysePanel = new AnalysePanel(mSite, getActivity(),mBinding.analysePanel);
        mAnalyseRecordPanel = new AnalyseRecordPanel(mSite, getActivity(),mBinding.analyseRecordPanel);
    }

    private void initToolBar(ToolbarBinding binding) {
        mToolBar = new ToolBarPanel(mActivity, binding);
        mToolBar.showRightTitle();
        mToolBar.setRightTitleColor(ResourceUtils.getColor(R.color.blue));
        // Flips between the two types: from STATISTIC a click gives RECORD, which shows the record
        // panel and hides the statistic one, and the next click goes back.
        mToolBar.setRightTitleOnClickListener(view -> {
            if (mStatisticType == STATISTIC_TYPE_STATISTIC) {
                mStatisticType = STATISTIC_TYPE_RECORD;
            } else {
                mStatisticType = STATISTIC_TYPE_STATISTIC;
            }
            renderView();
        });
    }

    /**
     * Sets the mid title, the right button's label and panel visibility from mStatisticType. That
     * field outlives the view, so a rebuilt view opens again on the last chosen panel.
     */
    private void renderView() {
        switch (mStatisticType) {
            case STATISTIC_TYPE_STATISTIC:
                mToolBar.setMidTitle("统计数据分析");
                mToolBar.setRightTitle("切换采集");
                mBinding.analyseRecordPanel.getRoot().setVisibility(View.GONE);
                mBinding.analysePanel.getRoot().setVisibility(View.VISIBLE);
                break;
            case STATISTIC_TYPE_RECORD:
                mToolBar.setMidTitle("采集数据分析");
                mToolBar.setRightTitle("切换统计");
                mBinding.analyseRecordPanel.getRoot().setVisibility(View.VISIBLE);
                mBinding.analysePanel.getRoot().setVisibility(View.GONE);
                break;
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both panels of this view are torn down, which unregisters them from EventBus and closes
        // their loading dialogs; a rebuilt view makes new ones.
        mAnalysePanel.onDestroy();
        mAnalyseRecordPanel.onDestroy();
    }


    /**
     * Sets mSite directly; onCreate later overwrites it with whatever KEY_SITE holds in the
     * arguments.
     */
    public void setSite(RspSiteList.DataBean site) {
        this.mSite = site;
    }

}
