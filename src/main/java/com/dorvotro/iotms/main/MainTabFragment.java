package com.dorvotro.iotms.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.template.apptemplate.component.utils.ResourceUtils;
import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.alert.AlertFragment;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.databinding.MainTabFragmentBinding;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.eventbus.EventMessage;
import com.dorvotro.iotms.home.HomeFragment;
import com.dorvotro.iotms.me.MeFragment;
import com.dorvotro.iotms.message.MessageDetailFragment;
import com.dorvotro.iotms.message.MessageEvent;
import com.dorvotro.iotms.message.MessageFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the four bottom tabs as sibling child fragments and switches between them by show and
 * hide, so each tab keeps its state.
 */
public class MainTabFragment extends BaseFragment implements BizCallback {

    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;

    private static final String TAG = "MainTabFragment";

    /**
     * Index of the visible tab, used to route tracking calls; it starts at FIRST.
     */
    private int mShowingPosition;

    private MainTabFragmentBinding mBinding;
    private List<TabItem> mTabItems = new ArrayList<>();

    private BaseFragment[] mFragments = new BaseFragment[4];


    public static MainTabFragment newInstance() {
        Bundle args = new Bundle();

        MainTabFragment fragment = new MainTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // initData must run before onCreateView, which reads mTabItems by index 0 to FOURTH.
        mActivity = getActivity();
        initData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.main_tab_fragment, container, false);
        // On a fresh start the four tab fragments are created and loaded with FIRST shown. After
        // recreation the fragment manager already holds them, so they are looked up by class to
        // avoid duplicates.
        if(savedInstanceState == null) {
            for (int i = 0; i <= FOURTH; i++) {
                TabItem item = mTabItems.get(i);
                // Can return null if instantiation fails, and loadMultipleRootFragment would then
                // get a null fragment.
                BaseFragment fragment = getFragment(item);
                mFragments[i] = fragment;
            }
            loadMultipleRootFragment(R.id.fl_tab_container, FIRST, mFragments[0], mFragments[1], mFragments[2], mFragments[3]);
        } else {
            for (int i = 0; i <= FOURTH; i++) {
                TabItem item = mTabItems.get(i);
                BaseFragment fragment = findChildFragment(item.mFragmentClass);
                mFragments[i] = fragment;
            }
        }
        initView();
        return mBinding.getRoot();
    }

    @Override
    public void onBizResult(BizResult bizResult) {

    }


    private void initView() {
        BottomBar bottomBar = mBinding.bottomBar;
        for (int i = 0; i < 4; i++) {
            TabItem tabItem = mTabItems.get(i);
            bottomBar.addItem(new BottomBarTab(_mActivity, tabItem.mIcon, tabItem.mTitle));
        }

        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                mShowingPosition = position;
                // Tracking moves from the old tab to the new one before the transaction that swaps
                // their visibility.
                mFragments[prePosition].endTrackPassive();
                mFragments[position].startTrackPassive();
                getChildFragmentManager().beginTransaction()
                        .show(mFragments[position])
                        .hide(mFragments[prePosition])
                        .commitAllowingStateLoss();
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
                // Reselecting the current tab is broadcast for the tab fragments to act on, for
                // example by scrolling back to the top.
                EventBus.getDefault().post(new TabSelectedEvent(position));
            }
        });
    }

    @Subscribe
    public void startBrother(StartFragmentEvent event) {
        // Starts the target fragment from this fragment, so it covers the whole tab screen rather
        // than one tab's container.
        start(event.mTargetFragment);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // The order here fixes the tab indices: 0 home, 1 message, 2 alert, 3 me.
        // setNewNotificationNum and setNewAlertNum depend on indices 1 and 2.
        mTabItems.add(new TabItem(HomeFragment.class, R.drawable.tab_menu_home, ResourceUtils.getString(R.string.home)));
        mTabItems.add(new TabItem(MessageFragment.class, R.drawable.tab_menu_message, ResourceUtils.getString(R.string.message)));
        mTabItems.add(new TabItem(AlertFragment.class, R.drawable.tab_menu_alert, ResourceUtils.getString(R.string.alert)));
        mTabItems.add(new TabItem(MeFragment.class, R.drawable.tab_menu_mine, ResourceUtils.getString(R.string.me)));
    }

    private BaseFragment getFragment(TabItem tabItem) {
        BaseFragment fragment = null;
        try {
            // Each tab fragment class needs a public no-argument constructor; on failure this
            // returns null.
            fragment = tabItem.mFragmentClass.newInstance();
        } catch (java.lang.InstantiationException | Fragment.InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    protected String getPageName() {
        return "";
    }

    @Override
    public void startTrack() {
        // Tracking is forwarded to the visible child tab, since this container has no page of its
        // own.
        if (mFragments.length > mShowingPosition && mFragments[mShowingPosition] != null){
            mFragments[mShowingPosition].startTrackPassive();
        }
    }

    @Override
    public void startTrackPassive() {
        startTrack();
    }

    @Override
    public void endTrack() {
        BaseFragment fragment = mFragments[mShowingPosition];
        if (fragment != null){
            fragment.endTrackPassive();
        }
    }

    @Override
    public void endTrackPassive() {
        endTrack();
    }

    public void setNewNotificationNum(int newsNum){
        BottomBarTab bottomBarTab = mBinding.bottomBar.getTab(SECOND);
        if (bottomBarTab != null) {
            bottomBarTab.setNum(newsNum);
        }
    }

    public void setNewAlertNum(int newsNum){
        BottomBarTab bottomBarTab = mBinding.bottomBar.getTab(THIRD);
        if (bottomBarTab != null) {
            bottomBarTab.setNum(newsNum);
        }
    }

    /**
     * 打开消息详情页面，并移除该粘性事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // A sticky event is delivered even when it was posted before this fragment registered;
        // removing it stops the detail page from opening again on a later registration.
        start(MessageDetailFragment.newInstance(messageEvent.mId));
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }

    private int mNewNotification;
    private int mNewAlert;

    @Subscribe
    public void onEvent(EventMessage eventMessage){
        switch (eventMessage.getEventId()){
            case EventId.Notification.READ:
                int id = (Integer) eventMessage.getData();
                // Event 301 with -1 clears the unread notifications; any other id marks one as
                // read.
                if (id == -1) {
                    mNewNotification = 0;
                } else if (mNewNotification > 0) { // 计数为 0 时不再减少，避免出现 -1
                    mNewNotification--;
                }
                setNewNotificationNum(mNewNotification);
                break;
            case EventId.Notification.NEW_COUNT:
                // 302 and 402 set the absolute counts, while 301 and 401 lower them by one, never
                // below zero.
                mNewNotification = (Integer) eventMessage.getData();
                setNewNotificationNum(mNewNotification);
                break;
            case EventId.Alert.READ:
                if (mNewAlert > 0) {
                    mNewAlert--;
                }
                setNewAlertNum(mNewAlert);
                break;
            case EventId.Alert.NEW_COUNT:
                mNewAlert = (Integer) eventMessage.getData();
                setNewAlertNum(mNewAlert);
                break;
        }
    }

    /**
     * Pairs a tab's fragment class with its bottom-bar icon and title.
     */
    class TabItem {
        public int mIcon;
        private String mTitle;
        private Class<? extends BaseFragment> mFragmentClass;
        public TabItem(Class<? extends BaseFragment>clazz, int icon, String title) {
            mIcon = icon;
            mTitle = title;
            mFragmentClass = clazz;
        }
    }
}
