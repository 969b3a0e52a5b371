/*
 * A base fragment whose factory stores a list position in the arguments; the instance it returns
 * is a SiteSelectArea2Fragment.
 */
package com.dorvotro.iotms.select;

import android.os.Bundle;

import com.dorvotro.iotms.common.BaseFragment;

public class SiteSelect2Fragment extends BaseFragment {

    /**
     * Argument key for the position; protected so subclasses can read it back from getArguments.
     */
    protected static final String KEY_SITE_POSITION = "site_position";

    public static SiteSelect2Fragment newInstance(int position) {
        SiteSelectArea2Fragment fragment = new SiteSelectArea2Fragment();
        Bundle args = new Bundle();
        args.putInt(KEY_SITE_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    public static SiteSelect2Fragment newInstance() {
        // Uses position 0 when no position is given.
        return newInstance(0);
    }

    @Override
    protected String getPageName() {
        return null;
    }
}
