/*
 * Maps pager positions to alert categories: the constructor fixes position 0 as DATA and position
 * 1 as DEVICE. Each position yields a new AlertListFragment for that category and for the single
 * site given at construction, plus a lowercase title.
 */
package com.dorvotro.iotms.alert.pages;

import android.support.v4.app.Fragment;

import com.dorvotro.iotms.alert.AlertListFragment;
import com.dorvotro.iotms.protocol.response.RspSiteList;

import java.util.ArrayList;
import java.util.List;

/**
 * 为给告警分类返回对应页面
 *
 */
public class PagesManager {
    private final RspSiteList.DataBean mSite;
    private List<AlertListFragment.AlertType> mCategories = new ArrayList<>();

    public PagesManager(RspSiteList.DataBean site) {
        mCategories.add(AlertListFragment.AlertType.DATA);
        mCategories.add(AlertListFragment.AlertType.DEVICE);

        mSite = site;
    }

    public Fragment getFragment(int position) {
        return AlertListFragment.newInstance(mCategories.get(position), mSite);
    }

    public int getCount() {
        return mCategories.size();
    }

    /**
     * Returns an empty string for any category the switch does not name. A position outside 0..1
     * throws from the list lookup before the switch runs.
     */
    public String getTitle(int position) {
        String title = "";
        switch (mCategories.get(position)) {
            case DATA:
                title = "data";
                break;
            case DEVICE:
                title = "device";
                break;
        }
        return title;
    }
}
