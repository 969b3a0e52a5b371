/*
 * A web browser activity. onCreate reads the URL, toolbar flag and try-post flag from the extras.
 * initView then wires the layout, clients and settings, and loads the page by GET or, when
 * try-post is set, by POSTing the query string to the URL's base. Lifecycle callbacks pause,
 * resume and destroy the WebView along with the activity. The back key walks WebView history
 * before finishing. Toolbar clicks and menu items share performUserAction for back, forward and
 * refresh.
 */
package com.template.apptemplate.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.lehoolive.apptemplate.R;

public class AppWebViewActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "AppWebViewActivity";

    private WebView mWebView;

    /**
     * Extras keys: KEY_URL holds a string, and KEY_TOOLBAR and KEY_TRY_POST hold booleans.
     */
    public static final String KEY_URL = "KEY_URL";

    public static final String KEY_TOOLBAR = "KEY_TOOLBAR";

    public static final String KEY_TRY_POST = "KEY_TRY_POST";

    private String mUrl;

    /**
     * A missing extra keeps these defaults, because the current field value is passed as the
     * getBoolean fallback.
     */
    private boolean mShowToolbar = true;

    private boolean mTryPost = false;

    private RelativeLayout mRootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_brownser);
        Bundle args = this.getIntent().getExtras();
        if (args != null) {
            mUrl = args.getString(KEY_URL);
            mShowToolbar = args.getBoolean(KEY_TOOLBAR, mShowToolbar);
            mTryPost = args.getBoolean(KEY_TRY_POST, mTryPost);
        }
        // Must follow setContentView, since initView looks up views in the inflated layout.
        initView();
    }

    public View initView() {
        // The root must be assigned before initTitleBar, which looks up buttons through it.
        mRootView = findViewById(R.id.GroupWebViewRoot);
        initTitleBar();
        mWebView = mRootView.findViewById(R.id.webview);
        mWebView.setWebViewClient(new InnerWebViewClient());
        mWebView.setWebChromeClient(new InnerWebChromeClient());
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in-page. The URL is handed to whatever app answers a
                // VIEW intent for it.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.clearHistory();
        if (mTryPost) {
            Pair<String, String> data = getUrlAndParams(mUrl);
            if (data != null) {
                try {
                    mWebView.postUrl(data.first, data.second.getBytes("UTF-8"));
                } catch (Throwable e) {
                    mWebView.loadUrl(mUrl);
                }
            } else {
                mWebView.loadUrl(mUrl);
            }
        } else {
            mWebView.loadUrl(mUrl);
        }

        // When the flag is false, the toolbar keeps the visibility set in the layout.
        if (mShowToolbar) {
            View toolbar = mRootView
                    .findViewById(R.id.GroupWebViewToolbar);
            toolbar.setVisibility(View.VISIBLE);
        }
        return mRootView;
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        // The direct call is used from API 11. Earlier releases reach the same method by
        // reflection, and any failure there is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.onResume();
        } else {
            try {
                Class.forName("android.webkit.WebView")
                        .getMethod("onResume", (Class[]) null)
                        .invoke(mWebView, (Object[]) null);
            } catch (Exception e) {
                Log.d(TAG, "reflection call android.webkit.WebView onResume exception");
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        super.onPause();
        // Pause the WebView, else video/audio would continue to be heard
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.onPause();
        } else {
            try {
                Class.forName("android.webkit.WebView")
                        .getMethod("onPause", (Class[]) null)
                        .invoke(mWebView, (Object[]) null);
            } catch (Exception e) {
                Log.d(TAG, "reflection call android.webkit.WebView onPause exception");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.clearHistory();
            // Child views are detached before destroy releases the WebView's resources.
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. It goes back in page history when possible, otherwise
        // the activity finishes.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    } else {
                        finish();
                        return true;
                    }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        performUserAction(item.getItemId());
        // The action runs and the superclass result is still returned.
        return super.onOptionsItemSelected(item);
    }

    private void initTitleBar() {
        mRootView.findViewById(R.id.navigate_back).setOnClickListener(this);
        mRootView.findViewById(R.id.navigate_forward).setOnClickListener(this);
        mRootView.findViewById(R.id.refresh).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        performUserAction(v.getId());
    }

    private void performUserAction(int id) {
        // Each id is checked independently, and an unmatched id does nothing.
        if (id == R.id.refresh) {
            mWebView.reload();
        }
        if (id == R.id.navigate_forward) {
            mWebView.goForward();
        }
        if (id == R.id.navigate_back) {
            mWebView.goBack();
        }
    }

    private class InnerWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The hit test reflects the last touched element. Returning false, as for redirects or
            // script navigation, lets the WebView load the URL itself.
            WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
            if (hitTestResult != null) {
                int type = hitTestResult.getType();
                // only links the user clicked are loaded in this WebView
                if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    view.loadUrl(url);
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }

    private class InnerWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's title becomes the activity title.
            setTitle(title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return cancelJsEventIfNeed(result)
                    || super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return cancelJsEventIfNeed(result)
                    || super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return cancelJsEventIfNeed(result)
                    || super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return cancelJsEventIfNeed(result)
                    || super.onJsBeforeUnload(view, url, message, result);
        }

        /**
         * Returning false makes every dialog callback above fall through to WebChromeClient's
         * default handling.
         */
        private boolean cancelJsEventIfNeed(JsResult result) {
            return false;
        }
    }

    private Pair<String, String> getUrlAndParams(String url) {
        if (url != null) {
            int index = url.indexOf("?");
            // An index above 0 rejects URLs that begin with '?'. "h/p?a=1?b" yields ("h/p",
            // "a=1"), dropping the text after the second '?'. "h/p?" splits to one part and yields
            // null.
            if (index > 0) {
                String[] data = url.split("\\?");
                if (data != null && data.length > 1) {
                    if (data[0] != null && data[1] != null) {
                        return new Pair<String, String>(data[0], data[1]);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void finish() {
        // The decor view's children are cleared before the activity finishes.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();

        super.finish();
    }
}
