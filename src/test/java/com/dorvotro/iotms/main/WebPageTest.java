/*
 * Both tests launch the main activity, open a web address in one of two ways and check the intent
 * the activity then starts. The dispatched link is followed into AppWebViewActivity, which
 * Robolectric builds from that same intent. Its shadow WebView records the loaded URLs, the
 * history and the reloads, so the toolbar's back, forward and refresh buttons can be checked
 * against it.
 */
package com.dorvotro.iotms.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.dorvotro.iotms.AppTestCase;
import com.dorvotro.iotms.eventbus.EventMessage;
import com.lehoolive.apptemplate.R;
import com.template.apptemplate.AppContext;
import com.template.apptemplate.web.AppWebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/**
 * Web pages: an http link dispatched through the app framework opens the app's web view, and
 * event 501 opens a link outside the app.
 */
public class WebPageTest extends AppTestCase {

    @Test
    public void dispatchedLinkOpensTheWebViewWithBackForwardAndRefresh() {
        launch();
        // Both addresses are files served by the test backend: the page is loaded first, and the
        // link is then tapped inside it.
        String page = backend.getBaseUrl() + "/static/artwork.png";
        String link = backend.getBaseUrl() + "/static/avatar.png";
        // dispatch must report the intent as handled and start the app's own web view activity,
        // not an outside viewer.
        assertTrue(AppContext.get().getIntentDispatcher().dispatch(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(page))));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppWebViewActivity.class.getName(), started.getComponent().getClassName());

        AppWebViewActivity browser = Robolectric.buildActivity(AppWebViewActivity.class, started).setup().get();
        WebView web = browser.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(page, shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, browser.findViewById(R.id.GroupWebViewToolbar).getVisibility());

        // a tapped link loads in the same view, and the page history holds both
        shadow.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link));
        // A true result means the app's client took over the load and put the link into the same
        // view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadow.getLastLoadedUrl());
        // The shadow keeps no history of its own, so both entries are pushed for back and forward
        // to move between them.
        shadow.pushEntryToHistory(page);
        shadow.pushEntryToHistory(link);
        click(browser.findViewById(R.id.navigate_back));
        assertEquals(page, web.getUrl());
        click(browser.findViewById(R.id.navigate_forward));
        assertEquals(link, web.getUrl());
        click(browser.findViewById(R.id.refresh));
        // Refresh must reload the current page exactly once.
        assertEquals(1, shadow.getReloadInvocations());
    }

    @Test
    public void event501OpensTheLink() {
        launch();
        String url = backend.getBaseUrl() + "/static/artwork.png";
        // Event code 501 carries the address; the activity must start a plain ACTION_VIEW intent
        // with it as the data.
        EventBus.getDefault().post(new EventMessage(501, url));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }
}
