/*
 * Lets bound layouts set android:url on a WebView, which then loads that url.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.BindingAdapter;
import android.webkit.WebView;

public class WebViewAdapter {

    @BindingAdapter("android:url")
    public static void setUrl(WebView webView,String url){
        webView.loadUrl(url);
    }

}
