/*
 * Opens http and https VIEW intents in AppWebViewActivity. It copies the intent's extras and adds
 * the full URL with try-post set to false. FILTER declares which intents match. Static helpers
 * also check URL hosts against a lazily filled list of credible domains, using suffix matching on
 * dot boundaries.
 */
package com.template.apptemplate.intent.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.template.apptemplate.component.utils.StringUtils;
import com.template.apptemplate.intent.IntentHandler;
import com.template.apptemplate.web.AppWebViewActivity;

import java.net.URI;
import java.net.URLEncoder;

public class HttpIntentHandler implements IntentHandler {
    /**
     * Matches ACTION_VIEW intents whose data scheme is http or https.
     */
    public static final IntentFilter FILTER = new IntentFilter();
    static {
        FILTER.addAction(Intent.ACTION_VIEW);
        FILTER.addDataScheme("http");
        FILTER.addDataScheme("https");
    }

    @Override
    public boolean handle(Context context, Intent intent) {
        Bundle args = intent.getExtras();
        Uri uri = intent.getData();
        // A missing URI becomes a null url, which the private handle rejects.
        return handle(context, uri == null ? null : uri.toString(), args);
    }

    private boolean handle(Context context, String url, Bundle args) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        context.startActivity(generateIntent(context, url, args));
        return true;
    }

    private Intent generateIntent(Context context, String url, Bundle args) {
        Intent intent = new Intent(context, AppWebViewActivity.class);
        if (args != null) {
            // Caller extras go in first, so the KEY_URL and KEY_TRY_POST values put afterwards
            // replace any same-named extras.
            intent.putExtras(args);
        }
        url = processUrl(url);
        intent.putExtra(AppWebViewActivity.KEY_URL, url);
        intent.putExtra(AppWebViewActivity.KEY_TRY_POST, false);
        return intent;
    }

    private static String processUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return processUrlCheck(url);
    }

    private static String processUrlCheck(String url) {
        String urlCheckSite = null;
        if (!TextUtils.isEmpty(urlCheckSite) && urlCheckSite.contains("$url")) {
            try {
                url = URLEncoder.encode(url, "UTF-8");
            } catch (Throwable e) {
                return url;
            }
        }
        return url;
    }

    private static final String[] DEFAULT_CREDIBLE_HOSTS = new String[] {
            "qq.com",
            "qzone.com",
    };

    private static volatile String[] sCredibleHost;

    /**
     * True when the URL's host equals, or is a subdomain of, any credible domain. A URL with no
     * parsable host is never credible.
     */
    private static boolean isCredibleUrl(String url) {
        String host = getHost(url);
        if (!TextUtils.isEmpty(host)) {
            for (String credible : getCredibleHosts()) {
                if (containsDomain(host, credible)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Double-checked locking on a volatile field: the first caller fills the list once, and later
     * callers read it without locking. With no config string, the defaults are used. Otherwise the
     * string is split on commas.
     */
    private static String[] getCredibleHosts() {
        if (sCredibleHost == null) {
            synchronized (HttpIntentHandler.class) {
                if (sCredibleHost == null) {
                    String credibleConfig = null;
                    sCredibleHost = TextUtils.isEmpty(credibleConfig) ?
                            DEFAULT_CREDIBLE_HOSTS : credibleConfig.split(",");
                }
            }
        }
        return sCredibleHost;
    }

    private static String getHost(String url) {
        // Only http and https URLs are parsed. A URI syntax error falls through to null.
        if (URLUtil.isNetworkUrl(url)) {
            try {
                return new URI(url).getHost();
            } catch (Throwable e) {
            }
        }
        return null;
    }

    /**
     * Host "m.qq.com" with domain "qq.com" passes because the character before the suffix is '.'.
     * "badqq.com" fails on 'd'. "qq.com" passes on equal length. The length check comes first, so
     * the index is never negative.
     */
    private static boolean containsDomain(String host, String domain) {
        return StringUtils.endsWithIgnoreCase(host, domain) &&
                (host.length() == domain.length() ||
                        host.charAt(host.length() - domain.length() - 1) == '.');
    }

    /**
     * An exact, case-insensitive host match. An empty or null expected host is always false.
     */
    private static boolean containsHost(String url, String expectedHost) {
        return !TextUtils.isEmpty(expectedHost) &&
                expectedHost.equalsIgnoreCase(getHost(url));
    }
}
