/*
 * Shows one web page under a toolbar whose left button and left title are hidden. newInstance
 * stores the URL in the arguments bundle, onCreate reads it back into mUrl, and onCreateView
 * inflates the data-binding layout, sets up the toolbar and loads that URL into the layout's web
 * view. Because the URL travels in the arguments rather than a constructor, the system can
 * recreate the fragment through the empty constructor and still find it.
 */
package com.dorvotro.iotms.webview;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.databinding.WebViewFragmentBinding;

public class WebViewFragment extends BaseFragment {
    private static final String KEY_URL = "key_url";
    private ToolBarPanel mToolBar;
    private Activity mActivity;
    /**
     * Stays "" when the fragment was created without an arguments bundle.
     */
    private String mUrl = "";

    public WebViewFragment() {
        // Required empty public constructor
    }

    public static WebViewFragment newInstance(@NonNull String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for initToolBar, which runs later from onCreateView, after onCreate has set this
        // field.
        mActivity = getActivity();
        endTrackPassive();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default "" is returned when the key is absent, so loadUrl still receives a
            // string.
            mUrl = bundle.getString(KEY_URL, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        WebViewFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.web_view_fragment, container, false);
        initToolBar(binding.toolbarLayout);
        binding.webView.loadUrl(mUrl);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    private void initToolBar(ToolbarBinding binding) {
        // Built fresh on each onCreateView, replacing the panel from any earlier view.
        mToolBar = new ToolBarPanel(mActivity, binding);
        mToolBar.hideLeftButton();
        mToolBar.hideLeftTitle();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mToolBar == null) return;
    }

}
