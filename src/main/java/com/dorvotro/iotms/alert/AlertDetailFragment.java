/*
 * Shows the details of one exception record. newInstance puts the record into the fragment's
 * arguments as a serializable value, and onCreate reads it back into mItem. onCreateView then
 * inflates the data-bound layout, sets up the toolbar and calls renderView. renderView fills the
 * title, the formatted update time and the description, or hides the whole message area when there
 * is no record. The returned view is the root after attachToSwipeBack has processed it.
 */
package com.dorvotro.iotms.alert;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.AlertDetailFragmentBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.protocol.response.RspExceptionRecordList;
import com.dorvotro.iotms.utils.TimeUtils;

/**
 *报警消息
 *
 */
public class AlertDetailFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the record and initData reads it back.
     */
    private static final String KEY_DATA = "key_data";

    private static final String KEY_ID = "key_id";
    private ToolBarPanel mToolBar;
    private RspExceptionRecordList.DataBean mItem;
    private Activity mActivity;
    private AlertDetailFragmentBinding mBinding;

    /**
     * The record goes into the arguments bundle rather than a field, so it is restored with the
     * arguments when the fragment is recreated.
     */
    public static AlertDetailFragment newInstance(RspExceptionRecordList.DataBean item) {
        AlertDetailFragment fragment = new AlertDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATA, item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here because initToolBar, called from onCreateView, needs it, and onCreate
        // always runs before onCreateView.
        mActivity = getActivity();
        endTrackPassive();
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Null when the fragment was built without newInstance or the key is absent; setRead
            // is then skipped and renderView hides the message layout.
            mItem = (RspExceptionRecordList.DataBean) bundle.getSerializable(KEY_DATA);
            if (mItem != null) {
                setRead();
            }
        }
    }

    private void setRead() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view and the fragment manager
        // attaches it to the container.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.alert_detail_fragment, container, false);
        initToolBar(mBinding.toolbarLayout);
        renderView();
        return attachToSwipeBack(mBinding.getRoot());
    }

    private void renderView() {
        // A missing record leaves the message area hidden rather than showing empty text.
        if (mItem == null) {
            mBinding.messageLayout.setVisibility(View.GONE);
        } else {
            mBinding.messageLayout.setVisibility(View.VISIBLE);
            mBinding.messageTitle.setText(mItem.getName());
            // updated_at is parsed as an RFC-style date string with getDateFromRFC, and the result
            // is then formatted as year, month, day and time.
            mBinding.time.setText(TimeUtils.getYearMonthDayTime(
                    TimeUtils.getDateFromRFC(mItem.getUpdated_at())));
            mBinding.messageContent.setText(mItem.getDescription());
        }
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
        // No page name is reported for this screen.
        return null;
    }

    private void initToolBar(ToolbarBinding binding) {
        mToolBar = new ToolBarPanel(mActivity, binding);
        mToolBar.setMidTitle("报警详情");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mToolBar == null) {
            return;
        }
    }
}
