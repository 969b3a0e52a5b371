/*
 * Shows one notification's HTML content in a WebView and marks it read on the server. The
 * arguments carry either a full MessageItem or only its id. With only an id, initData asks
 * AppBizService for the detail, and onBizResult converts the reply, renders it and then sends the
 * read request. A successful read reply is posted on EventBus as an EventId.Notification.READ
 * event carrying the item's id, which MessageFragment subscribes to. The WebView stays hidden
 * until InnerWebViewClient reports that the page has finished loading.
 */
package com.dorvotro.iotms.message;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.MessageDetailFragmentBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.eventbus.EventMessage;
import com.dorvotro.iotms.message.model.MessageItem;
import com.dorvotro.iotms.protocol.response.RspNotificationDetail;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.service.BusinessId;
import com.dorvotro.iotms.utils.ToastUtils;
import com.dorvotro.iotms.webview.InnerWebChromeClient;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

public class MessageDetailFragment extends BaseFragment
        implements BizCallback {

    /**
     * Argument keys: each newInstance fills exactly one of them, and initData reads both,
     * preferring the item.
     */
    private static final String KEY_DATA = "key_data";
    private static final String KEY_ID = "key_id";

    private MessageDetailFragmentBinding mBinding;
    private Activity mActivity;

    private ToolBarPanel mToolBar;

    private MessageItem mMessageItem;
    private String mId;

    public MessageDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Used when the caller already holds the message, so no detail request is made and only the
     * read request may follow.
     */
    public static MessageDetailFragment newInstance(MessageItem data) {
        MessageDetailFragment frag = new MessageDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATA, data);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Used when only the id is known; the content is fetched in onCreate and shown when the reply
     * arrives.
     */
    public static SupportFragment newInstance(String id) {
        MessageDetailFragment frag = new MessageDetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ID, id);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData runs in onCreate, so any detail request starts before onCreateView builds the
        // view.
        mActivity = getActivity();
        endTrackPassive();

        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        mMessageItem = (MessageItem) bundle.getSerializable(KEY_DATA);
        mId = bundle.getString(KEY_ID);

        // A passed item wins over an id. With no item and an empty or missing id, no request is
        // sent and the WebView stays hidden.
        if (mMessageItem == null) {
            if (!TextUtils.isEmpty(mId)) {
                AppBizService.get().requestNotificationDetail(mId, this);
            }
        } else {
            setRead();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.message_detail_fragment, container, false);

        initToolBar(mBinding.toolbarLayout);
        renderView();

        return attachToSwipeBack(mBinding.getRoot());
    }

    /**
     * Called from onCreateView and again after a fetched detail arrives. The layout is hidden in
     * both branches; with content it becomes visible only in onPageFinished, so a half-rendered
     * page is not shown.
     */
    private void renderView() {
        if (mMessageItem == null) {
            mBinding.webviewLayout.setVisibility(View.GONE);
        } else {
            mBinding.webviewLayout.setVisibility(View.GONE);
            mBinding.webView.setWebViewClient(new InnerWebViewClient());
            mBinding.webView.setWebChromeClient(new InnerWebChromeClient());
            WebSettings webSettings = mBinding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);// 支持js
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过js打开新窗口
            webSettings.setAllowFileAccess(true); // 设置可以访问文件
            webSettings.setSupportZoom(true);  //支持缩放
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheEnabled(true);// 启用缓存
            webSettings.setSaveFormData(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setUseWideViewPort(true);
            // Loaded as it is: loadData would read a # or % in the HTML as part of a URL
            mBinding.webView.loadDataWithBaseURL(null, getHtmlData(mMessageItem.getContent()), "text/html; charset=utf-8", "utf-8", null);
        }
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
        mToolBar = new ToolBarPanel(mActivity, binding);
        mToolBar.setMidTitle("消息详情");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
        } else {
        }
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // Both the detail and the read requests pass this fragment as their callback, so the
        // business id tells their replies apart.
        switch (bizResult.getId()) {
            // notification detail
            case BusinessId.Notification.MSG_REQ_NOTIFICATION_DETAIL:
                onGetNotificationDetail(bizResult);
                // Runs even after a failed detail reply; mMessageItem is then still null, and
                // setRead sends nothing.
                setRead();
                break;
            // notification marked as read
            case BusinessId.Notification.MSG_REQ_NOTIFICATION_READ:
                if (bizResult.getSucceed()) {
                    // Posted only on success, so subscribers are told only after the server
                    // accepted the change.
                    EventBus.getDefault().post(new EventMessage(EventId.Notification.READ, mMessageItem.getId()));
                }
                break;
        }
    }

    /**
     * Skips the request when there is no item or it is already read, so opening a read message
     * costs no network call.
     */
    private void setRead() {
        if (mMessageItem != null) {
            if (!mMessageItem.isRead()) {
                AppBizService.get().requestNotificationRead(mMessageItem.getId(), this);
            }
        }
    }

    private void onGetNotificationDetail(BizResult bizResult) {
        if (bizResult.getSucceed()) {
            RspNotificationDetail rsp = bizResult.getData();
            mMessageItem = MessageItem.convert(rsp.getData());
            renderView();
        } else {
            ToastUtils.show(R.string.network_error);
        }
    }

    /**
     * Wraps the body in a full document whose viewport matches the device width and whose style
     * caps images at 100% width, so wide images scale down instead of scrolling sideways. For
     * "<p>Hi</p>" the result is "<html><head>...</head><body><p>Hi</p></body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, "
                + "initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML
                + "</body></html>";
    }

    private class InnerWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Checks the hit test of the tapped element. A tapped link is loaded in this same
            // WebView and the call returns true; any other navigation returns false, and the
            // WebView loads it itself.
            WebView.HitTestResult hitTR = mBinding.webView.getHitTestResult();
            if (hitTR != null) {
                int hitType = hitTR.getType();

                if (hitType == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    view.loadUrl(url);
                    return true;
                }
            }

            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Reveals the content that renderView kept hidden.
            mBinding.webviewLayout.setVisibility(View.VISIBLE);
        }
    }
}
