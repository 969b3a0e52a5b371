/*
 * Top-level alert screen: a ViewPager of category pages supplied by AlertPagerAdapter and linked
 * to a TabSwitchView. The factory methods either put a starting tab index into the arguments or
 * set a site directly on the fragment. onCreate reads the tab index and builds the adapter with
 * that site, so setSite must be called before onCreate. onCreateView attaches the adapter, links
 * the tab strip and jumps to the starting page. onDestroyView clears any sticky
 * CategoryRefreshEvent so that pages created later do not receive an old refresh.
 */
package com.dorvotro.iotms.alert;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.alert.adapter.AlertPagerAdapter;
import com.dorvotro.iotms.alert.event.CategoryRefreshEvent;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.AlertFragmentBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.widget.TabSwitchView;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 报警主页
 *
 */
public class AlertFragment extends BaseFragment {
    /**
     * Argument keys for the starting tab index and the main-tab flag.
     */
    public static String KEY_TAB_TYPE = "tab_type";
    public static String KEY_IS_MAIN_TAB = "is_main_tab";

    private ToolBarPanel mToolBar;

    private ViewPager mViewPager;

    private PagerAdapter mPagerAdapter;

    /**
     * Index of the page shown first. It stays 0 when there are no arguments, and Bundle.getInt
     * also returns 0 when the key is missing.
     */
    private int mDefaultType;
    /**
     * Handed to the pager adapter in onCreate. Only setSite assigns it, and it is not put into the
     * arguments.
     */
    private RspSiteList.DataBean mSite;

    public static AlertFragment newInstance() {
        return new AlertFragment();
    }

    /**
     * Example: newInstance(1) stores tab_type=1 and is_main_tab=false. onCreate then sets
     * mDefaultType to 1, and onCreateView selects page 1 if the adapter has at least two pages.
     */
    public static AlertFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TAB_TYPE, type);
        bundle.putBoolean(KEY_IS_MAIN_TAB, false);
        return newInstance(bundle);
    }

    public static AlertFragment newInstance(Bundle args) {
        AlertFragment fragment = new AlertFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the site on the field directly, with no arguments bundle, so mDefaultType stays 0.
     */
    public static SupportFragment newInstance(RspSiteList.DataBean item) {
        AlertFragment fragment = new AlertFragment();
        fragment.setSite(item);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDefaultType = bundle.getInt(KEY_TAB_TYPE);
        }
        // The adapter is built once per fragment instance with the child fragment manager, so the
        // page fragments belong to this fragment and the adapter is reused if the view is rebuilt.
        mPagerAdapter = new AlertPagerAdapter(getChildFragmentManager(), mSite);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AlertFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.alert_fragment, container, false);
        initToolBar(binding.toolbarLayout);
        mViewPager = binding.categoriesPager;
        TabSwitchView tab = binding.switchTab;
        mViewPager.setAdapter(mPagerAdapter);
        tab.setViewPager(mViewPager);
        // Runs after the adapter is attached, so setCurrentItem acts on a pager that already has
        // pages.
        changePage(mDefaultType);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Sticky events are delivered to a subscriber as soon as it registers, so leaving this one
        // in place would trigger a refresh in list pages that register later.
        EventBus.getDefault().removeStickyEvent(CategoryRefreshEvent.class);
        super.onDestroyView();
    }

    private void initToolBar(ToolbarBinding binding) {
        mToolBar = new ToolBarPanel(getActivity(), binding);
        mToolBar.hideLeftButton();
        mToolBar.hideLeftTitle();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (mToolBar == null) {
            return;
        }
    }

    public void changePage(int position) {
        // Positions outside the adapter's range are ignored; with 2 pages, position 2 or -1
        // returns without doing anything. mViewPager is only assigned in onCreateView, so valid
        // positions need the view to exist.
        if (position < 0 || position >= mPagerAdapter.getCount()) {
            return;
        }
        // false switches the page without the smooth-scroll animation.
        mViewPager.setCurrentItem(position, false);
    }

    @Override
    protected void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }


    @Override
    protected String getPageName() {
        return "CATEGORY";
    }

    /**
     * Has effect only before onCreate, because the adapter copies the site there.
     */
    public void setSite(RspSiteList.DataBean site) {
        this.mSite = site;
    }
}
