/*
 * Shows the about-us page in two steps: onCreateView inflates the layout, titles the toolbar and
 * starts a request to AppBizService with this fragment as its callback, and onBizResult later
 * renders the reply. The binding is the only state the two steps share, and the reply may arrive
 * after the page has gone.
 */
package com.dorvotro.iotms.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.AboutUsFragmentBinding;
import com.dorvotro.iotms.protocol.response.RspAboutUs;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.utils.ToastUtils;

/**
 * About-us page: a toolbar and a web view of the page the server gives.
 */
public class AboutUsFragment extends BaseFragment implements BizCallback {

    /**
     * Assigned before the request starts, so the callback finds it set whenever the fragment is
     * still alive.
     */
    private AboutUsFragmentBinding mBinding;

    public static AboutUsFragment newInstance() {
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.about_us_fragment, container, false);
        ToolBarPanel toolBar = new ToolBarPanel(mActivity, mBinding.toolbarLayout);
        toolBar.setMidTitle("关于我们");
        // Sent only after mBinding is assigned, because the callback writes the reply into its web
        // view.
        AppBizService.get().requestAboutUs(this);
        return attachToSwipeBack(mBinding.getRoot());
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // A reply that arrives once isAlive reports false is dropped, so nothing is written to a
        // page that is gone.
        if (!isAlive()) {
            return;
        }
        if (bizResult.getSucceed()) {
            RspAboutUs rsp = bizResult.getData();
            // Loaded as it is: loadData would read a # or % in the HTML as part of a URL
            mBinding.webView.loadDataWithBaseURL(null, rsp.getData().getContent(), "text/html; charset=utf-8", "utf-8", null);
        } else {
            ToastUtils.show(R.string.network_error);
        }
    }

    @Override
    protected String getPageName() {
        return "ABOUT_US";
    }
}
