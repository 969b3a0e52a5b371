package com.dorvotro.iotms.webview;

import android.webkit.WebChromeClient;

/**
 * Chrome client of the app's web views: titles and JavaScript dialogs are handled as
 * WebChromeClient does.
 */
public class InnerWebChromeClient extends WebChromeClient {
}
