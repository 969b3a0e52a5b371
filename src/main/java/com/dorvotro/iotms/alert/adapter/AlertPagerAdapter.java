/*
 * A view pager adapter that passes fragment creation, page count and page titles to a PagesManager
 * built from one site bean.
 */
package com.dorvotro.iotms.alert.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorvotro.iotms.alert.pages.PagesManager;
import com.dorvotro.iotms.protocol.response.RspSiteList;

public class AlertPagerAdapter extends FragmentPagerAdapter {

    PagesManager mPagesManager;

    public AlertPagerAdapter(FragmentManager fm, RspSiteList.DataBean item) {
        super(fm);
        // The manager is built once per adapter, so the pages reflect the site bean given here.
        mPagesManager = new PagesManager(item);
    }

    @Override
    public Fragment getItem(int position) {
        return mPagesManager.getFragment(position);
    }

    @Override
    public int getCount() {
        return mPagesManager.getCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPagesManager.getTitle(position);
    }
}
