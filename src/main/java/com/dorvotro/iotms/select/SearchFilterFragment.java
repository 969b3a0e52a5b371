/*
 * Base screen for the search pickers: a toolbar, a search box that filters the list on every edit,
 * and a ListView with a footer for load-more state. onCreate reads arguments through initArgs and
 * creates the adapter and progress dialog. onCreateView then inflates the layout and calls
 * initToolBar, initView and refreshData in that order, so subclasses can rely on their arguments
 * and the adapter when they fill data. Subclasses override initArgs, refreshData, initToolBar and
 * optionally loadMore, and they share a single dialog through showLoading and dismissLoading.
 */
package com.dorvotro.iotms.select;

import android.app.Activity;
import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.analyse.adapter.SearchFilterAdapter;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.FooterViewBinding;
import com.dorvotro.iotms.databinding.SearchFragmentBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.utils.DialogUtils;

public class SearchFilterFragment extends BaseFragment {

    protected SearchFilterAdapter mListAdapter;

    protected ListView mListView;

    protected SearchFragmentBinding mBinding;

    private View mFootView;

    protected ToolBarPanel mToolBar;

    private ProgressDialog mDialog;

    private FooterViewBinding mFooterViewBinding;

    /**
     * Only noMore sets this, to true. Once it is set, the idle-scroll check no longer triggers
     * loadMore.
     */
    protected boolean mNoMore;

    /**
     * Captured in onCreate so initToolBar, which runs later in onCreateView, can use it.
     */
    protected Activity mActivity;

    public SearchFilterFragment() {

    }

    public static SearchFilterFragment newInstance() {
        SearchFilterFragment fragment = new SearchFilterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        endTrackPassive();
        mDialog = DialogUtils.createNetworkDialog(getActivity());
        // Arguments are read before any view exists, so the toolbar title and first data load in
        // onCreateView can depend on them.
        initArgs();
        mListAdapter = new SearchFilterAdapter<>(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is not attached to the container because the fragment returns its root for
        // the framework to attach.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.search_fragment, container, false);
        initToolBar(mBinding.toolbarLayout);
        initView();
        // Runs after initView so the list already has its adapter when subclasses set data.
        refreshData();
        return mBinding.getRoot();
    }

    protected void initView() {
        mFooterViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),R.layout.footer_view,  null, false);
        mFootView = mFooterViewBinding.getRoot();
        mBinding.searchUnselectedLayout.setOnClickListener(view -> {
            setSearchSelected();
            showSoftInput(mBinding.searchEdit);
        });
        mBinding.searchCancel.setOnClickListener(view -> {
            mBinding.searchUnselectedLayout.setVisibility(View.VISIBLE);
            mBinding.searchSelectedLayout.setVisibility(View.GONE);
            // Clearing the text fires afterTextChanged, which refilters with an empty string and
            // so restores the full list.
            mBinding.searchEdit.setText("");
            hideSoftInput();
        });
        mBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mListAdapter.filter(editable.toString());
            }
        });
        mBinding.searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        // Pull-to-refresh is off by default. setRefreshEnable is the only method here that turns
        // it on and shows the footer.
        mBinding.swipeToLoadLayout.setRefreshEnabled(false);
        mListView = mBinding.swipeTarget;
        // The footer is added before setAdapter, which older ListView versions require for
        // footers.
        mListView.addFooterView(mFootView);
        mListView.setAdapter(mListAdapter);
        mBinding.swipeToLoadLayout.setOnRefreshListener(() -> {
            mBinding.swipeToLoadLayout.setRefreshing(true);
            refreshData();
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // When the footer is the last visible row, load more. For example, with no
                        // header and 10 items, the footer sits at position 10, so
                        // getLastVisiblePosition() 10 equals getCount() 10. With a header, every
                        // position shifts by one, and the offset corrects for that.
                        int headerOffset = mListView.getHeaderViewsCount() > 0? 1 : 0;
                        if (!mNoMore && mListView.getLastVisiblePosition() - headerOffset == mListAdapter.getCount()) {
                            // The footer spinner doubles as the in-flight flag, so repeated idle
                            // events while it is showing do not call loadMore again.
                            if (!isLoadingMore()) {
                                loadMore();
                            }
                            showFootLoading();
                            mListView.setSelection(mListView.getLastVisiblePosition());
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int offset = mListView.getHeaderViewsCount() > 0? 0 : 1;
                if (mListAdapter.getCount() >= 4 &&
                        mListView.getLastVisiblePosition() + offset == mListAdapter.getCount()) {
                }
            }
        });
        mBinding.swipeToLoadLayout.setRefreshEnabled(false);
        // The footer stays hidden until setRefreshEnable(true) shows it.
        mFootView.setVisibility(View.GONE);
    }

    private boolean isLoadingMore() {
        return mFooterViewBinding.footerViewProgress.getVisibility() == View.VISIBLE;
    }

    protected void setSearchSelected() {
        mBinding.searchUnselectedLayout.setVisibility(View.GONE);
        mBinding.searchSelectedLayout.setVisibility(View.VISIBLE);
        mBinding.searchEdit.requestFocus();
    }

    protected void loadMore() {

    }

    protected void initArgs() {

    }

    protected void refreshData() {

    }

    @Override
    protected String getPageName() {
        return null;
    }

    protected void initToolBar(ToolbarBinding binding) {
        mToolBar = new ToolBarPanel(mActivity, binding);
        mToolBar.setMidTitle("");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mToolBar != null) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the shared dialog so it does not outlive the fragment.
        dismissLoading();
    }

    public void showLoading() {
        // Prevents calling show on a dialog that is already visible when several loads start.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissLoading() {
        mDialog.dismiss();
    }

    /**
     * Marks the end of paging and shows the no-more text without a spinner, which also makes
     * isLoadingMore false.
     */
    protected void noMore() {
        mNoMore = true;
        mFooterViewBinding.footerViewText.setText(R.string.no_more);
        mFooterViewBinding.footerViewProgress.setVisibility(View.GONE);
    }

    private void showFootLoading() {
        mFooterViewBinding.footerViewText.setText(R.string.loading);
        mFooterViewBinding.footerViewProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the footer back to its idle prompt. Hiding the spinner lets the next idle scroll call
     * loadMore.
     */
    protected void showLoadMore() {
        mFooterViewBinding.footerViewText.setText(R.string.pull_to_load_more);
        mFooterViewBinding.footerViewProgress.setVisibility(View.GONE);
    }

    /**
     * Ties the footer to the refresh switch: with refresh off, the footer and its load-more prompt
     * are hidden.
     */
    protected void setRefreshEnable(boolean enable) {
        mBinding.swipeToLoadLayout.setRefreshEnabled(enable);
        if (enable) {
            mFootView.setVisibility(View.VISIBLE);
        } else {
            mFootView.setVisibility(View.GONE);
        }
    }
}
