/*
 * Header for the home list. It is a View subclass, but what gets displayed is its inflated binding
 * root, which HomeFragment adds to the list. It wires four entry buttons to open their fragments
 * and requests statistics through AppBizService. On a successful statistic result it renders the
 * statistic groups and site counts, then posts the unread notification and alarmed-exception
 * counts on EventBus. Each result is first forwarded to the HomeFragment given to setBizCallback.
 */
package com.dorvotro.iotms.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.analyse.AnalyseFragment;
import com.dorvotro.iotms.artwork.ArtworkFragment;
import com.dorvotro.iotms.contrast.ContrastFragment;
import com.dorvotro.iotms.databinding.HomeHeadviewBinding;
import com.dorvotro.iotms.databinding.StatisticPreviewItemBinding;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.eventbus.EventMessage;
import com.dorvotro.iotms.protocol.response.RspHome;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.service.BusinessId;
import com.dorvotro.iotms.sheet.SheetFragment;
import com.dorvotro.iotms.site.SiteListFragment;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.FragmentUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeHeadView extends View implements BizCallback {

    /**
     * Public so the fragment can add its root as the list header.
     */
    public HomeHeadviewBinding mBinding;

    private HomeFragment mBizCallback;

    public HomeHeadView(Context context) {
        super(context);
        init(context);
    }

    public HomeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflated with no parent, so the root is not attached to this View.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_headview,
                null, false);
        initView();
    }

    private void initView() {
        mBinding.homeTopInfoLayout.statisticEntry.setOnClickListener(
                view -> FragmentUtils.start(SheetFragment.newInstance()));
        mBinding.homeTopInfoLayout.analyseEntry.setOnClickListener(
                view -> FragmentUtils.start(AnalyseFragment.newInstance()));
        mBinding.homeTopInfoLayout.artworkEntry.setOnClickListener(
                view -> FragmentUtils.start(ArtworkFragment.newInstance()));
        mBinding.homeTopInfoLayout.contrastEntry.setOnClickListener(
                view -> FragmentUtils.start(ContrastFragment.newInstance()));
    }

    public void refreshData() {
        // Passes this view as the callback, so the result comes back through onBizResult below.
        AppBizService.get().requestStatistic(this);
    }


    @Override
    public void onBizResult(BizResult bizResult) {
        // Forwarded before local handling, so the fragment hides its loading state even on
        // failure. Nothing is forwarded until setBizCallback has been called.
        if (mBizCallback != null) {
            mBizCallback.onBizResult(bizResult);
        }
        switch (bizResult.getId()) {

            case BusinessId.User.MSG_REQ_STATISTIC:
                onGetStatistic(bizResult);
                break;

            default:
                break;
        }
    }

    private void onGetStatistic(BizResult bizResult) {
        // On failure nothing is rendered and no counts are posted.
        if (bizResult.getSucceed()) {
            RspHome rspHome = bizResult.getData();
            List<RspHome.DataBean.StatisticBean> statistics = rspHome.getData().getStatistic();
            renderStatistic(statistics);
            renderSiteInfo(rspHome.getData().getSite());
            int newNotification = rspHome.getData().getUnread_notification();
            int newAlert = rspHome.getData().getAlarmed_exception();
            // The int is boxed to an Integer payload, which subscribers read through getData().
            EventBus.getDefault().post(new EventMessage(EventId.Notification.NEW_COUNT,
                    newNotification));
            EventBus.getDefault().post(new EventMessage(EventId.Alert.NEW_COUNT,
                    newAlert));
        }
    }

    private void renderSiteInfo(RspHome.DataBean.SiteBean site) {
        // A null site leaves the previous counts in place. The try block swallows any exception,
        // so fields set before a failing line keep their new values.
        if (site == null) {
            return;
        }
        try {
            mBinding.homeTopInfoLayout.siteTotal.setText(String.valueOf(site.getTotal()));
            // Indexes 0 to 3 stand for total, online, offline and alarmed, in that order, and are
            // passed to SiteListFragment.newInstance.
            mBinding.homeTopInfoLayout.siteTotalLayout.setOnClickListener(
                    view -> openSiteList(0));

            mBinding.homeTopInfoLayout.siteOnline.setText(String.valueOf(site.getOnline()));
            mBinding.homeTopInfoLayout.siteOnlineLayout.setOnClickListener(
                    view -> openSiteList(1));

            mBinding.homeTopInfoLayout.siteOffline.setText(String.valueOf(site.getOffline()));
            mBinding.homeTopInfoLayout.siteOfflineLayout.setOnClickListener(
                    view -> openSiteList(2));

            mBinding.homeTopInfoLayout.siteAlert.setText(String.valueOf(site.getAlarmed()));
            mBinding.homeTopInfoLayout.siteAlertLayout.setOnClickListener(
                    view -> openSiteList(3));
        } catch (Exception ignored) {
        }

    }

    private void openSiteList(int index) {
        FragmentUtils.start(SiteListFragment.newInstance(index));
    }

    private void loadUrl(String url) {
        EventBus.getDefault().post(new EventMessage(EventId.URL.LOAD, url));
    }

    private void renderStatistic(List<RspHome.DataBean.StatisticBean> statistics) {
        // Returns before clearing, so an empty list keeps the previously rendered rows.
        if (AppUtils.isCollectionEmpty(statistics)) {
            return;
        }
        // Clearing first makes a refresh replace the rows instead of appending to them.
        mBinding.homeTopInfoLayout.layoutStatistic.removeAllViews();
        for (RspHome.DataBean.StatisticBean item : statistics) {
            StatisticPreviewItemBinding itemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getContext()), R.layout.statistic_preview_item, null, false);
            itemBinding.statisticGroup.setText(item.getGroup() + ":");
            // Each group fills at most four items, and any further parameters are ignored. With
            // two parameters, get(2) throws and is caught: items 1 and 2 are filled, items 3 and 4
            // keep their layout state, and the row is still added.
            try {
                renderItem(itemBinding.statisticItem1,
                        item.getParameters().get(0));
                renderItem(itemBinding.statisticItem2,
                        item.getParameters().get(1));
                renderItem(itemBinding.statisticItem3,
                        item.getParameters().get(2));
                renderItem(itemBinding.statisticItem4,
                        item.getParameters().get(3));
            } catch (Exception ignored) {
            }
            mBinding.homeTopInfoLayout.layoutStatistic.addView(itemBinding.getRoot());
        }
    }

    private void renderItem(TextView textView, RspHome.DataBean.StatisticBean.ParametersBean param) {
        String key = param.getKey();
        // A null key becomes empty text, so key null, value 12 and symbol "%" give ":12%".
        textView.setText((key == null ? "" : key) + ":" + param.getValue() + param.getSymbol());
        // Items become visible only once they are rendered.
        textView.setVisibility(VISIBLE);
    }

    public void setBizCallback(HomeFragment bizCallback) {
        mBizCallback = bizCallback;
    }
}
