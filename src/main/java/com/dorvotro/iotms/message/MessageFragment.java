/*
 * Shows the paged notification list with pull-to-refresh and load-more, on top of
 * SearchFilterFragment's list and adapter. refreshData and loadMore both stamp their request with
 * the current time. onGetData drops any reply whose stamp is not the newest; it replaces the list
 * for the refresh stamp and appends otherwise. The toolbar's right title marks every notification
 * read, and a success is posted as a READ event with id -1. The fragment is registered on EventBus
 * from onCreate to onDestroy, so READ events from this screen and from MessageDetailFragment
 * update the adapter rows.
 */
package com.dorvotro.iotms.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.template.apptemplate.component.utils.ResourceUtils;
import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.eventbus.EventMessage;
import com.dorvotro.iotms.message.adapter.MessageAdapter;
import com.dorvotro.iotms.message.model.MessageItem;
import com.dorvotro.iotms.protocol.response.RspNotificationList;
import com.dorvotro.iotms.select.SearchFilterFragment;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.service.BusinessId;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.ToastUtils;
import com.dorvotro.iotms.widget.swipetoload.SwipeToLoadLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageFragment extends SearchFilterFragment implements BizCallback {

    private SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * mRequestTime is the stamp of the newest request; mRefreshTime keeps the stamp of the last
     * refresh, so its reply can be told apart from a page append.
     */
    private long mRefreshTime;
    private long mRequestTime;

    private TextView mHeaderMsg;

    public MessageFragment() {
        // Required empty public constructor
    }

    public static MessageFragment newInstance() {
        MessageFragment frag = new MessageFragment();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events still reach the adapter while the
        // fragment is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();

        mSwipeToLoadLayout = mBinding.swipeToLoadLayout;

        mListAdapter = new MessageAdapter(mActivity);
        mListView.setAdapter(mListAdapter);

        setRefreshEnable(true);
    }

    @Override
    protected void loadMore() {
        mRequestTime = System.currentTimeMillis();
        // The offset is the number of items already held, so the next page starts right after
        // them.
        AppBizService.get().requestNotificationList(mRequestTime, mListAdapter.getOriginalCount(), this);
    }

    @Override
    protected void refreshData() {
        mRequestTime = System.currentTimeMillis();
        // Keeping the stamp as mRefreshTime makes onGetData replace the list instead of appending;
        // mNoMore is cleared so load-more can run again.
        mRefreshTime = mRequestTime;
        mNoMore = false;
        AppBizService.get().requestNotificationList(mRequestTime, 0, this);
    }

    private void onGetData(BizResult bizResult) {
        // The spinner is stopped before any check, so it also ends for stale or failed replies.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }

        if (bizResult.getSucceed()) {
            Bundle bundle = bizResult.getExtras();
            long timeStamp = 0;
            // Without extras, no reply is dropped and timeStamp stays 0. The list is then replaced
            // only while mRefreshTime is also 0, that is before any refresh, and appended to
            // otherwise.
            if (bundle != null) {
                // Suppose a refresh is stamped 1000 and a load-more is then stamped 1500. The
                // refresh reply carries 1000, which is not 1500, so it is dropped.
                timeStamp = bundle.getLong(AppBizService.EXTRA_TIME_STAMP);
                // ignore responses to outdated requests
                if (mRequestTime != timeStamp) {
                    return;
                }
            }
            RspNotificationList rspNotificationList = bizResult.getData();
            ArrayList<MessageItem> datas = MessageItem.convert(rspNotificationList.getData());

            // An empty page ends load-more; a page with any items shows it again.
            if (AppUtils.isCollectionEmpty(datas)) {
                noMore();
            } else {
                showLoadMore();
            }

            // A refresh reply replaces the data and clears the all-read flag that onGetReadAllData
            // sets; a load-more reply is appended.
            if (mRefreshTime == timeStamp) {
                MessageAdapter messageAdapter = (MessageAdapter) mListAdapter;
                messageAdapter.setAllRead(false);
                mListAdapter.setOriginalData(datas);
            } else {
                mListAdapter.addOriginalData(datas);
            }

            mListAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(R.string.network_error);
        }
    }

    private View createDefaultHeaderView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head, null);
        mHeaderMsg = headerView.findViewById(R.id.text_view);
        mHeaderMsg.setTextColor(ResourceUtils.getColor(R.color.white));
        return headerView;
    }

    @Override
    protected void initToolBar(ToolbarBinding binding) {
        mToolBar = new ToolBarPanel(mActivity, binding);
        // The left controls are hidden, and the right title becomes the mark-all-read button,
        // answered in onGetReadAllData.
        mToolBar.hideLeftButton();
        mToolBar.hideLeftTitle();
        mToolBar.setMidTitle("消息盒子");
        mToolBar.showRightTitle();
        mToolBar.setRightTitle("全部已读");
        mToolBar.setRightTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 marks all notifications as read
                AppBizService.get().requestNotificationRead(-1, MessageFragment.this);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
        } else {
        }
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // Only this fragment's own list and mark-all requests name it as their callback; a single
        // read from the detail screen arrives instead as an EventBus event.
        switch (bizResult.getId()) {
            // notification list
            case BusinessId.Notification.MSG_REQ_NOTIFICATION_LIST:
                onGetData(bizResult);
                break;
            // notifications marked as read
            case BusinessId.Notification.MSG_REQ_NOTIFICATION_READ:
                onGetReadAllData(bizResult);
                break;
        }
    }

    private void onGetReadAllData(BizResult bizResult) {
        if (bizResult.getSucceed()) {
            ToastUtils.show("已经将所有消息设置为已读");
            MessageAdapter adapter = (MessageAdapter) mListAdapter;
            // The rows are flagged locally without reloading the list. The posted -1 matches the
            // id used in the request.
            adapter.setAllRead(true);
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new EventMessage(EventId.Notification.READ, -1));
        } else {
            ToastUtils.show(R.string.network_error);
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread.
     */
    @Subscribe
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.getEventId()) {
            // a message was marked as read
            case EventId.Notification.READ: {
                // The detail screen posts the item's id, and the mark-all path posts -1, which
                // this fragment also receives from its own post.
                int id = (int) eventMessage.getData();
                MessageAdapter messageAdapter = (MessageAdapter) mListAdapter;
                messageAdapter.setRead(id);
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer holds this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
