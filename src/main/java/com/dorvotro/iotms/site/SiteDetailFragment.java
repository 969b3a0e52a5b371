/*
 * Shows one site's detail page: name, last update time, address, the latest value of each
 * parameter, four entries that open statistics, analysis, artwork and contrast fragments for the
 * same site, and an HTML description in a WebView. The site arrives through newInstance, which
 * stores it both in a field and as a serialized argument that onCreate reads back; onCreateView
 * then inflates the layout, sets up the toolbar and fills the views from that site. The WebView's
 * container stays hidden until a page load finishes.
 */
package com.dorvotro.iotms.site;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.analyse.AnalyseFragment;
import com.dorvotro.iotms.artwork.ArtworkFragment;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.contrast.ContrastFragment;
import com.dorvotro.iotms.databinding.SiteDetailFragmentBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.sheet.SheetFragment;
import com.dorvotro.iotms.utils.FragmentUtils;
import com.dorvotro.iotms.utils.TimeUtils;

/*
* SiteDetailFragment
* 站点详情
* */

public class SiteDetailFragment extends BaseFragment {
    private SiteDetailFragmentBinding mBinding;
    private ToolBarPanel mToolBar;
    private Activity mActivity;
    private RspSiteList.DataBean mSite;
    private static final String KEY_SITE = "key_site";

    /**
     * Stores the site twice: in the field for immediate use and in the arguments Bundle, which
     * onCreate reads back and which survives recreation of the fragment.
     */
    public static SiteDetailFragment newInstance(RspSiteList.DataBean item) {
        SiteDetailFragment fragment = new SiteDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_SITE, item);
        fragment.setArguments(args);
        fragment.setSite(item);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        endTrackPassive();
        // The site comes back from the arguments when the system recreates the fragment
        if (getArguments() != null) {
            mSite = (RspSiteList.DataBean) getArguments().getSerializable(KEY_SITE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.site_detail_fragment, container, false);
        initToolBar(mBinding.toolbarLayout);
        renderView();
        return attachToSwipeBack(mBinding.getRoot());
    }
    /*
    *   设置布局View
    *   1.名称，最后更新时间，各参数最新记录（名称，数值）
    *   2.4个模块入口（站点统计，站点分析，工艺图，设备对比）
    *   3.站点介绍（网页）
    * */
    private void renderView() {
        // With no site, nothing is filled and no entry listeners are set, so the layout keeps its
        // defaults.
        if (mSite!=null) {
            // Stays hidden until InnerWebViewClient.onPageFinished makes it visible, so an empty
            // area is not shown while the HTML loads.
            mBinding.webviewLayout.setVisibility(View.GONE);
            mBinding.webView.setWebViewClient(new InnerWebViewClient());
            mBinding.webView.setWebChromeClient(new InnerWebChromeClient());
            WebSettings webSettings=mBinding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);//设置支持js
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//是否让JS打开新的窗口
            webSettings.setAllowFileAccess(true);//支持文件读取
            webSettings.setSupportZoom(true);//设置是否支持缩放
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheEnabled(true);//设置是否启用应用缓存
            webSettings.setSaveFormData(true);//设置是否保存表单数据为true
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置web与缓存使用
            webSettings.setUseWideViewPort(true);//设置是否支持viewport
            // Loaded as it is: loadData would read a # or % in the HTML as part of a URL
            mBinding.webView.loadDataWithBaseURL(null, getHtmlData(getSiteDescription()),"text/html; charset=utf-8","utf-8", null);
            mBinding.name.setText(mSite.getName());
            mBinding.param.setText(getParam(mSite));
            mBinding.time.setText(getTime(mSite));
            mBinding.address.setText("地址:"+mSite.getAddress());
            // Each entry passes the same site bean to the newInstance of the fragment it opens.
            mBinding.statisticEntry.setOnClickListener( v-> FragmentUtils.start(SheetFragment.newInstance(mSite)));
            mBinding.analyseEntry.setOnClickListener( v-> FragmentUtils.start(AnalyseFragment.newInstance(mSite)));
            mBinding.artworkEntry.setOnClickListener( v-> FragmentUtils.start(ArtworkFragment.newInstance(mSite)));
            mBinding.contrastEntry.setOnClickListener( v-> FragmentUtils.start(ContrastFragment.newInstance(mSite)));
        }
    }

    /**
     * Formats the statistic's update time followed by the update suffix; any failure, such as a
     * missing statistic or an unparsable date, yields an empty string instead of an exception.
     */
    public String getTime(RspSiteList.DataBean item) {
        String s="";
        try {
            s=TimeUtils.getCreateTimeStr(TimeUtils.getDateFromRFC(item.getStatistic().getUpdated_at()).getTime())+"更新";
        } catch (Exception e) {
            return s;
        }
        return s;
    }

    /**
     * Keeps tapped links inside this WebView and reveals the page container once a load finishes.
     */
    private class InnerWebViewClient extends WebViewClient {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Only a tapped anchor is loaded here and reported as handled; any other
                // navigation returns false, so the WebView loads it itself.
                boolean isHandleUrl = false;
                // The hit test describes the element under the last touch, which tells a tapped
                // link apart from other navigation.
                WebView.HitTestResult hitTestResult = mBinding.webView.getHitTestResult();//getHitTestResult()方法是来判断你所点击的是什么内容
                if (hitTestResult == null) {
                    return isHandleUrl;
                }

                //hitTestResult.getType()返回所点击内容的类型
                switch (hitTestResult.getType()) {

                    case WebView.HitTestResult.SRC_ANCHOR_TYPE://点击网页中的链接时，在当前WebView中打开链接
                        view.loadUrl(url);
                        isHandleUrl = true;
                        break;
                }
                return isHandleUrl;
            }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        /**
         * Runs for every finished load, including links followed inside the view, so the container
         * stays visible afterwards.
         */
        @Override public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mBinding.webviewLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override public void onDetach() {
        super.onDetach();
    }

    @Override protected String getPageName() {
        return null;
    }

    private void initToolBar(ToolbarBinding binding) {
        // Relies on mActivity, which onCreate sets before onCreateView calls this.
        mToolBar = new ToolBarPanel(mActivity, binding);
        mToolBar.setMidTitle("站点详情");
     }
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mToolBar == null) {

        }
    }

    /**
     * Called by newInstance; onCreate later replaces the field with the copy read from the
     * arguments.
     */
    public void setSite(RspSiteList.DataBean site) {
        this.mSite=site;
    }

    /**
     * Each JavaScript dialog callback asks cancelJsEventIfNeed first; because it returns false,
     * every dialog goes on to the default WebChromeClient handling.
     */
    private class InnerWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (cancelJsEventIfNeed(result)) {
                return true;
            }
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            if (cancelJsEventIfNeed(result)) {
                return true;
            }
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            if (cancelJsEventIfNeed(result)) {
                return true;
            }
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            if (cancelJsEventIfNeed(result)) {
                return true;
            }
            return super.onJsBeforeUnload(view, url, message, result);
        }

        private boolean cancelJsEventIfNeed(JsResult result) {
            return false;
        }

    }


    /**
     * Builds one line per parameter from key, full-width colon, value and unit, joined by
     * newlines; parameters (pH, 7, empty unit) and (T, 20, C) give "pH：7", then "T：20C" on the
     * next line. Any exception, such as a missing statistic, ends the loop and keeps the lines
     * built so far.
     */
    private String getParam(RspSiteList.DataBean item) {

        StringBuilder param = new StringBuilder();
        try {
            for (int i = 0; i < item.getStatistic().getParameters().size(); i++) {

                RspSiteList.DataBean.StatisticBean.ParametersBean d = item.getStatistic().getParameters().get(i);

                String s =  d.getKey() + "："+ d.getValue() + d.getSymbol();
                if (i!= 0 ) param.append("\n");
                param.append(s);

            }
        } catch (Exception ex) {
        }

        return param.toString();
    }

    /**
     * Needs mSite to be set; renderView calls it only inside its null check.
     */
    public String getSiteDescription() {
        return mSite.getDescription();
    }

    /**
     * Wraps the body in a minimal page whose viewport meta matches the device width and whose
     * style caps images at 100% width, so wide pictures scale down instead of scrolling sideways.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }


}
