/*
 * Alert search screen: on creation it asks AppBizService for the error-code list and keeps it for
 * the alert-type popup, while a search box filters the alert list adapter as the user types.
 * Results come back through onBizResult, which routes them by business id to the error-code or
 * exception-record handler. Alert-type choices can also arrive over the default EventBus as
 * TYPE_SELECTED messages. The fragment registers on the bus in onCreate and unregisters in
 * onDestroy. onCreate must run before onCreateView, because the toolbar and popup use the activity
 * captured there. The search row switches between a collapsed and an expanded layout and shows or
 * hides the soft keyboard to match.
 */
package com.dorvotro.iotms.alert;

import android.app.Activity;
import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.alert.adapter.AlertListAdapter;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.AlertTypeSearchFragmentBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.eventbus.EventMessage;
import com.dorvotro.iotms.protocol.response.RspErrorCodeList;
import com.dorvotro.iotms.protocol.response.RspExceptionRecordList;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.service.BusinessId;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.DialogUtils;
import com.dorvotro.iotms.utils.ToastUtils;
import com.dorvotro.iotms.widget.swipetoload.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AlertSearchFragment extends BaseFragment implements BizCallback {
    protected AlertTypeSearchFragmentBinding mBinding;

    protected Activity mActivity;
    protected ToolBarPanel mToolBar;
    protected AlertListAdapter mListAdapter;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Error code from the last TYPE_SELECTED event; stays 0 until one arrives.
     */
    private int mType;
    private ProgressDialog mDialog;
    /**
     * Starts empty, so the popup shows the empty-list toast until the error-code request succeeds;
     * a success replaces the whole list rather than appending to it.
     */
    private List<RspErrorCodeList.DataBean> mErrorCodeList = new ArrayList<>();
    /**
     * Entry last picked from the popup; null until the first pick.
     */
    private RspErrorCodeList.DataBean mErrorCodeSelected;

    public static AlertSearchFragment newInstance() {
        AlertSearchFragment fragment = new AlertSearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Captures the activity and the network dialog before onCreateView runs; registering the same
     * subscriber twice with greenrobot EventBus throws, so this registration is paired with the
     * unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mDialog = DialogUtils.createNetworkDialog(getActivity());
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the root is returned after passing through
        // attachToSwipeBack.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.alert_type_search_fragment, container, false);
        initToolBar(mBinding.toolbarLayout);

        // initView creates mListAdapter, so the adapter exists before the text watcher can ever
        // fire.
        initView();
        initData();

        return attachToSwipeBack(mBinding.getRoot());
    }

    private void initData() {
        AppBizService.get().requestErrorCodeList(this);
    }

    protected void initView() {
        // Tapping the collapsed bar swaps in the editable layout and focuses the field so the
        // keyboard appears.
        mBinding.searchUnselectedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.searchUnselectedLayout.setVisibility(View.GONE);
                mBinding.searchSelectedLayout.setVisibility(View.VISIBLE);
                //自动弹出键盘
                mBinding.searchEdit.requestFocus();
                showSoftInput(mBinding.searchEdit);
            }
        });

        //Search clear
        mBinding.searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSearch();
            }
        });
        //Search action
        mBinding.searchAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSearch();
            }
        });

        //listen to edit text
        mBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // Runs on every edit, including the setText("") in clearSearch, which filters with
                // an empty string.
                mListAdapter.filter(text.toString());
            }
        });

        mSwipeToLoadLayout = mBinding.swipeToLoadLayout;
        ListView listView = mBinding.swipeTarget;
        mListAdapter = new AlertListAdapter(getActivity());
        listView.setAdapter(mListAdapter);

        //报警子类型选择
        mBinding.alertType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupMenu(view);
            }
        });
    }

    final void showPopupMenu(View view) {
        // The list is filled only by a successful error-code response, so a tap before that shows
        // a toast and no menu.
        if (AppUtils.isCollectionEmpty(mErrorCodeList)) {
            ToastUtils.show("错误类型为空");
            return;
        }
        PopupMenu popupMenu = new PopupMenu(mActivity, view);
        Menu typeMenu = popupMenu.getMenu();
        int size = mErrorCodeList.size();
        for (int i = 0; i < size; i++) {
            //(0,1,0,"白天"),表示在组0中,拥有一个唯一标识码是1,在中0的位置上,标题为"白天",下面的都一样
            typeMenu.add(Menu.NONE, i + 1, i, mErrorCodeList.get(i).getError_name());
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Toast.makeText(mActivity, item.getTitle(), Toast.LENGTH_SHORT).show();
                // Indexes by order, not by item id, which is one higher; returning false leaves
                // the click unconsumed.
                selectErrorCode(mErrorCodeList.get(item.getOrder()));
                return false;
            }
        });
        //关闭PopupMenu的回调
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                Toast.makeText(mActivity, "关闭PopupMenu", Toast.LENGTH_SHORT).show();
            }
        });
        popupMenu.show();
    }

    /**
     * Stores the pick before refreshData so the refresh can read mErrorCodeSelected.
     */
    private void selectErrorCode(RspErrorCodeList.DataBean dataBean) {
        mErrorCodeSelected = dataBean;
        refreshData();
    }

    private void refreshData() {

    }

    /**
     * Restores the collapsed bar, empties the query (which resets the adapter filter through the
     * text watcher) and hides the keyboard.
     */
    private void clearSearch() {
        mBinding.searchUnselectedLayout.setVisibility(View.VISIBLE);
        mBinding.searchSelectedLayout.setVisibility(View.GONE);
        mBinding.searchEdit.setText("");

        //隐藏键盘
        hideSoftInput();
    }

    protected void initToolBar(ToolbarBinding binding) {
        mToolBar = new ToolBarPanel(mActivity, binding);
        mToolBar.setMidTitle("报警搜索");
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * Receives messages from the default bus; only TYPE_SELECTED is handled, and its payload must
     * be a RspErrorCodeList.DataBean or the cast throws ClassCastException.
     */
    @Subscribe
    public void onEvent(EventMessage message) {
        switch (message.getEventId()) {
            case EventId.Alert.TYPE_SELECTED:
                RspErrorCodeList.DataBean data = (RspErrorCodeList.DataBean) message.getData();
                onAlertTypeSelected(data);
                break;
        }
    }

    private void onGetExceptionRecordList(BizResult result, boolean fromNet) {
        // Stops the pull-to-refresh spinner for every result, success or failure.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (result.getSucceed()) {
            RspExceptionRecordList rsp = result.getData();
        }
    }

    private void onAlertTypeSelected(RspErrorCodeList.DataBean data) {
        mType = data.getError_code();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches by business id; exception-record results are passed with fromNet set to true, and
     * unknown ids are ignored.
     */
    @Override
    public void onBizResult(BizResult result) {
        switch (result.getId()) {
            case BusinessId.Exception.MSG_REQ_EXCEPTION_RECORD_LIST:
                onGetExceptionRecordList(result, true);
                break;
            case BusinessId.Exception.MSG_REQ_ERROR_CODE_LIST:
                onGetErrorCodeList(result);
                break;
            default:
                break;
        }
    }

    /**
     * On failure the previous list is kept unchanged.
     */
    private void onGetErrorCodeList(BizResult result) {
        if (result.getSucceed()) {
            RspErrorCodeList rsp = result.getData();
            mErrorCodeList = rsp.getData();
        }
    }
}
