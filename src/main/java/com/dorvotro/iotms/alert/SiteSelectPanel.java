/*
 * Shows the chosen site's name and opens SiteSelectAllFragment when tapped. It listens on the
 * default EventBus for SiteSelectEvent, so any such event, whatever its sender, updates the label
 * and notifies the listener. It registers in the constructor, so its owner must call destroy() to
 * unregister.
 */
package com.dorvotro.iotms.alert;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.AlertSiteLayoutBinding;
import com.dorvotro.iotms.select.SiteSelectAllFragment;
import com.dorvotro.iotms.select.SiteSelectEvent;
import com.dorvotro.iotms.select.model.Site;
import com.dorvotro.iotms.utils.FragmentUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择站点控件，可响应站点选择全局操作
 */
public class SiteSelectPanel {
    protected AlertSiteLayoutBinding mBinding;

    protected Activity mActivity;
    protected ToolBarPanel mToolBar;
    OnSiteSelectedListener mOnSiteSelectedListener;

    public SiteSelectPanel(Activity activity) {
        mActivity = activity;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.alert_site_layout, null, false);
        //站点选择
        mBinding.site.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentUtils.start(SiteSelectAllFragment.newInstance());
            }
        });
        EventBus.getDefault().register(this);
    }


    private void selectSite(Site site) {
        if (mOnSiteSelectedListener != null) {
            mOnSiteSelectedListener.onSelected(site);
        }
    }

    public void setOnSiteSelectedListener(OnSiteSelectedListener listener) {
        mOnSiteSelectedListener = listener;
    }

    /**
     * Updates the label only; unlike onEvent, the listener is not notified.
     */
    public void setSite(Site site) {
        onGetSite(site);
    }

    @Subscribe
    public void onEvent(SiteSelectEvent event) {
        Site data = event.getData();
        onGetSite(data);
        selectSite(data);
    }

    private void onGetSite(Site site) {
        if (site != null) {
            mBinding.site.setText(site.getName());
        }
    }

    /**
     * The constructor registers once, so call this once when the owner goes away; until then the
     * bus keeps a reference to the panel.
     */
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    public View getView() {
        return mBinding.getRoot();
    }

    interface OnSiteSelectedListener {
        void onSelected(Site site);
    }
}
