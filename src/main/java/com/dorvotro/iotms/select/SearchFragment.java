/*
 * A reusable search screen with a collapsible search box and a list that loads more items at its
 * end. onCreate builds the progress dialog and the SearchAdapter; onCreateView then inflates the
 * layout, sets up the toolbar and views, and calls refreshData. Every edit of the search text goes
 * to the adapter and then to onSearchKeyChanged. When scrolling stops on the footer, loadMore is
 * called once, and the footer's progress visibility serves as the "loading" flag. Subclasses fill
 * the empty hooks (initArgs, refreshData, loadMore, onSearchKeyChanged) and drive the footer
 * through noMore, showLoadMore and setRefreshEnable.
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
import com.dorvotro.iotms.analyse.adapter.SearchAdapter;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.FooterViewBinding;
import com.dorvotro.iotms.databinding.SearchFragmentBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.utils.DialogUtils;

public class SearchFragment extends BaseFragment {

    protected SearchFragmentBinding mBinding;

    protected ToolBarPanel mToolBar;

    private ProgressDialog mDialog;

    protected Activity mActivity;


    protected ListView mListView;
    /**
     * Once noMore sets this, the idle-scroll check stops calling loadMore; nothing in this class
     * clears it again.
     */
    protected boolean mNoMore;

    protected SearchAdapter mListAdapter;

    private FooterViewBinding mFooterViewBinding;
    private View mFootView;

    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        endTrackPassive();

        // Created before any view exists; showLoading and dismissLoading assume it is non-null, so
        // they must not run before onCreate.
        mDialog = DialogUtils.createNetworkDialog(getActivity());

        initArgs();

        // Built here rather than in onCreateView, so the adapter and its data outlive a recreated
        // view.
        mListAdapter = new SearchAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.search_fragment, container, false);

        initToolBar(mBinding.toolbarLayout);
        initView();

        // Runs on every view creation, after initView, so the adapter is already attached to the
        // list when data arrives.
        refreshData();

        return mBinding.getRoot();
    }

    protected void initView() {
        // Inflated without a parent because the list attaches it through addFooterView.
        mFooterViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.footer_view, null, false);
        mFootView = mFooterViewBinding.getRoot();


        mBinding.searchUnselectedLayout.setOnClickListener(view -> {
            setSearchSelected();
            showSoftInput(mBinding.searchEdit);
        });

        // Clearing the text fires afterTextChanged with an empty string, so the adapter's search
        // key is reset too.
        mBinding.searchCancel.setOnClickListener(view -> {
            mBinding.searchUnselectedLayout.setVisibility(View.VISIBLE);
            mBinding.searchSelectedLayout.setVisibility(View.GONE);
            mBinding.searchEdit.setText("");
            hideSoftInput();
        });

        mBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The adapter gets the key before the hook runs, so onSearchKeyChanged sees the
                // adapter already updated.
                mListAdapter.setSearchKey(editable.toString());
                onSearchKeyChanged(editable.toString());
            }
        });

        mBinding.searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });


        // Pull-to-refresh stays off, and the listener below is inert, until a subclass calls
        // setRefreshEnable(true).
        mBinding.swipeToLoadLayout.setRefreshEnabled(false);

        mListView = mBinding.swipeTarget;
        // The footer is added before setAdapter; older Android versions require that order for
        // footer views.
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

                        // With a header the items shift one position down, so the header is
                        // subtracted before comparing with the item count.
                        int headerOffset = mListView.getHeaderViewsCount() <= 0 ? 0 : 1;
                        // The footer sits at position count, so this is true when the footer is
                        // the last visible row. For example, with 10 items and no header the
                        // footer is position 10, and 10 - 0 == 10 triggers loading.
                        if (!mNoMore && (mListView.getLastVisiblePosition() - headerOffset == mListAdapter.getCount())) {
                            // Skips a second request while the footer progress is still showing
                            // from the previous one.
                            if (!isLoadingMore()) {
                                loadMore();
                            }
                            showFootLoading();
                            // Scrolls so the footer with its loading text stays in view.
                            mListView.setSelection(mListView.getLastVisiblePosition());

                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                int offset = mListView.getHeaderViewsCount() <= 0 ? 1 : 0;
                if (mListAdapter.getCount() >= 4 && mListView.getLastVisiblePosition() + offset == mListAdapter.getCount()) {
                }
            }
        });

        mBinding.swipeToLoadLayout.setRefreshEnabled(false);

        // The footer starts hidden; setRefreshEnable(true) shows it.
        mFootView.setVisibility(View.GONE);
    }

    protected void onSearchKeyChanged(String keyword) {

    }

    /**
     * Loading state is read from the footer spinner: showFootLoading sets it, and noMore or
     * showLoadMore clear it.
     */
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


    /**
     * The base title is blank; subclasses override this to set their own.
     */
    protected void initToolBar(ToolbarBinding toolbarBinding) {
        mToolBar = new ToolBarPanel(mActivity, toolbarBinding);
        mToolBar.setMidTitle("");
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mToolBar == null)
            return;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    public void showLoading() {
        // Guards against calling show on a dialog that is already showing.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissLoading() {
        mDialog.dismiss();
    }


    /**
     * Marks the end of the data: the footer shows the no-more text without a spinner, which also
     * makes isLoadingMore false.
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

    protected void showLoadMore() {
        mFooterViewBinding.footerViewText.setText(R.string.pull_to_load_more);
        mFooterViewBinding.footerViewProgress.setVisibility(View.GONE);
    }

    /**
     * The footer's visibility follows the pull-to-refresh switch: shown when it is enabled, hidden
     * when disabled.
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
