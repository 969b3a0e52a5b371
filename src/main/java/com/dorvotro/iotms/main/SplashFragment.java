/*
 * Creates the splash fragment with an empty argument bundle and gives BaseFragment the page name
 * it asks for; the class adds no views and keeps no state.
 */
package com.dorvotro.iotms.main;

import android.os.Bundle;

import com.dorvotro.iotms.common.BaseFragment;

/**
 * Splash page; MainActivity.toSplash loads it as the root.
 */
public class SplashFragment extends BaseFragment {

    public static SplashFragment newInstance() {
        Bundle args = new Bundle();
        SplashFragment fragment = new SplashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getPageName() {
        return "SPLASH";
    }
}
