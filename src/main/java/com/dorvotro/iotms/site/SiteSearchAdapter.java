/*
 * Shows the same rows as the site list adapter, but the parameter text is always empty, so
 * renderView hides the parameter view.
 */
package com.dorvotro.iotms.site;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dorvotro.iotms.protocol.response.RspSiteList;

public class SiteSearchAdapter extends SiteListAdapter {

    public SiteSearchAdapter(@NonNull Activity activity, SiteListFragment fragment) {
        super(activity, fragment);
    }

    @Override
    protected String getParam(RspSiteList.DataBean item) {
        return "";
    }
}
