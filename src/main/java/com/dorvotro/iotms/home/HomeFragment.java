/*
 * Home screen fragment. It inflates a data-bound layout, sets a toolbar with only a middle title,
 * and builds a pull-to-refresh list whose header is a HomeHeadView. The header view makes the
 * statistic request and forwards every result here through setBizCallback. Here each result hides
 * the loading dialog, and a statistic result also stops the refresh spinner. The list adapter gets
 * a single placeholder row.
 */
package com.dorvotro.iotms.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.template.apptemplate.component.utils.ResourceUtils;
import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.HomeFragmentBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.home.adapter.HomeAdapter;
import com.dorvotro.iotms.service.BusinessId;
import com.dorvotro.iotms.utils.DialogUtils;
import com.dorvotro.iotms.widget.swipetoload.SwipeToLoadLayout;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements BizCallback {

    private HomeFragmentBinding mBinding;
    private Activity mActivity;
    private ToolBarPanel mToolBar;
    private TextView mHeaderMsg;
    private HomeAdapter mListAdapter;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private ProgressDialog mLoading;
    private HomeHeadView mHeadView;

    /**
     * The arguments bundle is empty; it is attached only so getArguments() is non-null.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured in onCreate because onCreateView, which runs later, passes it to ToolBarPanel
        // and HomeHeadView.
        mActivity = getActivity();
        endTrackPassive();
    }

    /**
     * The dialog is created only in onCreateView, so these helpers do nothing until then.
     */
    private void showLoading() {
        if (mLoading != null) {
            mLoading.show();
        }
    }

    private void dismissLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false);
        initToolBar(mBinding.toolbarLayout);
        // Must run before initListView, whose final showLoading call needs mLoading to exist.
        initView();
        initListView();
        return mBinding.getRoot();
    }

    private void initView() {
        mLoading = DialogUtils.createNetworkDialog(getActivity());
    }

    private void initListView() {
        ListView listView = mBinding.swipeTarget;
        mSwipeToLoadLayout = mBinding.swipeToLoadLayout;
        // Pull-to-refresh only re-requests the header statistics; the spinner is turned off in
        // onBizResult when that result arrives.
        mSwipeToLoadLayout.setOnRefreshListener(() -> refreshData());
        mHeadView = new HomeHeadView(mActivity);
        listView.addHeaderView(mHeadView.mBinding.getRoot());
        mListAdapter = new HomeAdapter(getActivity());
        listView.setAdapter(mListAdapter);
        ArrayList<String> data = new ArrayList<>();
        // One placeholder string is given to the adapter.
        data.add("empty");
        mListAdapter.setData(data);
        // The callback is set before the first request so its result reaches this fragment.
        mHeadView.setBizCallback(this);
        mHeadView.refreshData();
        showLoading();
    }

    private void refreshData() {
        mHeadView.refreshData();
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

    @Override
    public void onBizResult(BizResult bizResult) {
        // Runs for every result id and for failures as well as successes.
        dismissLoading();
        switch (bizResult.getId()) {

            case BusinessId.User.MSG_REQ_STATISTIC: {
                // Stops the refresh indicator for a statistic result whether or not it succeeded.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the dialog on destroy so it is not left showing.
        dismissLoading();
    }

    /**
     * Inflates layout_head with no parent and colours its text view grey, keeping that view in
     * mHeaderMsg.
     */
    private View createDefaultHeaderView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head, null);
        mHeaderMsg = headerView.findViewById(R.id.text_view);
        mHeaderMsg.setTextColor(ResourceUtils.getColor(R.color.grey));
        return headerView;
    }
}
