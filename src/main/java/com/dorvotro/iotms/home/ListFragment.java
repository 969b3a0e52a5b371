/*
 * Builds a home screen with a toolbar showing only a middle title and a pull-to-refresh list that
 * has a header view above its rows. onCreate stores the activity. onCreateView then inflates the
 * data-binding layout and runs initToolBar and initListView, which both use that stored activity,
 * so onCreate must come first. A refresh gesture only schedules a timer that clears the refresh
 * indicator after two seconds. No data is loaded, and nothing here adds items to the adapter.
 */
package com.dorvotro.iotms.home;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.template.apptemplate.component.utils.ResourceUtils;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.HomeFragmentBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.home.adapter.AppInfoListAdapter;
import com.dorvotro.iotms.widget.swipetoload.OnRefreshListener;
import com.dorvotro.iotms.widget.swipetoload.SwipeToLoadLayout;

public class ListFragment extends BaseFragment {
    /**
     * Set in onCreateView; initListView and the delayed callback in refreshData read it, so both
     * depend on the view having been inflated.
     */
    private HomeFragmentBinding mBinding;
    private Activity mActivity;

    private ToolBarPanel mToolBar;

    private SwipeToLoadLayout mSwipeToLoadLayout;

    private TextView mHeaderMsg;

    private HomeHeadView mHeadView;

    private AppInfoListAdapter mListAdapter;

    public ListFragment() {
    }

    /**
     * Attaches an empty Bundle so that getArguments() returns a non-null value in later lifecycle
     * calls.
     */
    public static ListFragment newInstance() {
        ListFragment fragment = new ListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();

        endTrackPassive();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself, and attaching it here as well would add it twice.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false);

        initToolBar(mBinding.toolbarLayout);

        initListView();
        return mBinding.getRoot();
    }

    /**
     * Connects the list to the swipe layout's refresh callback, adds the header view, then sets
     * the adapter.
     */
    private void initListView() {
        ListView listView = mBinding.swipeTarget;
        mSwipeToLoadLayout = mBinding.swipeToLoadLayout;
        mSwipeToLoadLayout
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshData();
                    }
                });


        mHeadView = new HomeHeadView(mActivity);
        // The header is added before setAdapter, which older ListView versions require; otherwise
        // adding a header after the adapter fails.
        listView.addHeaderView(mHeadView.mBinding.getRoot());

        mListAdapter = new AppInfoListAdapter(getActivity());
        listView.setAdapter(mListAdapter);

    }

    private void refreshData() {
        // Runs on the UI thread through the root view's handler. For example, a pull at t=0 clears
        // the indicator at t=2000 ms. The isRefreshing check skips the call when the indicator was
        // already turned off in the meantime.
        mBinding.getRoot().postDelayed(() -> {
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
        }, 2000);
    }

    private View createDefaultHeaderView() {
        //get activity layout_header's view instance
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head, null);
        mHeaderMsg = headerView.findViewById(R.id.text_view);
        mHeaderMsg.setTextColor(ResourceUtils.getColor(R.color.white));
        return headerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * Builds the toolbar from the included toolbar binding, hides both left-hand items and sets
     * the home title in the middle.
     */
    private void initToolBar(ToolbarBinding binding) {
        mToolBar = new ToolBarPanel(mActivity, binding);
        mToolBar.hideLeftButton();
        mToolBar.hideLeftTitle();
        mToolBar.setMidTitle(ResourceUtils.getString(R.string.home_title));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mToolBar == null) {
            return;
        }
    }
}
