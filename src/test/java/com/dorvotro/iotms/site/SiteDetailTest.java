/*
 * Opens a site's detail page by tapping the first row of the all-sites list, then checks what the
 * page shows, where its four buttons lead, and that a rebuilt analyse page keeps the site.
 * openDetail returns the first text of the tapped row, the site name, and each test looks for that
 * name in the pages it opens.
 */
package com.dorvotro.iotms.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import com.dorvotro.iotms.AppTestCase;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.analyse.AnalyseFragment;
import com.dorvotro.iotms.artwork.ArtworkFragment;
import com.dorvotro.iotms.contrast.ContrastFragment;
import com.dorvotro.iotms.sheet.SheetFragment;
import com.dorvotro.iotms.utils.FragmentUtils;

import org.junit.Test;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Site detail, opened from a row of the site list.
 */
public class SiteDetailTest extends AppTestCase {

    @Test
    public void detailShowsNameParametersTimeAddressAndDescription() {
        String name = openDetail();
        List<String> texts = texts(view());
        // The site name is the page's third text; the list is passed as the message so a failure
        // shows all texts.
        assertEquals(texts.toString(), name, texts.get(2));
        // The update time is relative: some minutes ago, or just now.
        assertTrue(texts.get(3), texts.get(3).matches("\\d+分钟前更新|刚刚更新"));
        // The stand-in's first site, 上城区配电房01, measures 4 parameters
        String[] params = texts.get(4).split("\n");
        assertEquals(4, params.length);
        // Each parameter line reads name：value unit; the first must be active power in kW,
        // possibly negative.
        assertTrue(params[0], params[0].matches("有功功率：-?[0-9.]+kW"));
        assertTrue(texts.get(5), texts.get(5).matches("地址:\\S+省\\S+市\\S+区\\S+号"));
        WebView web = find(R.id.web_view);
        // The description is loaded as HTML with a base URL, beginning with the site name in bold
        // and then the company label.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<body><p><b>" + name + "</b></p><p>所属公司："));
        // Robolectric has no web engine: the page finishes as a device's WebView reports it
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        // The layout holding the WebView becomes visible once the page has finished.
        assertEquals(View.VISIBLE, find(R.id.webview_layout).getVisibility());
    }

    @Test
    public void fourButtonsOpenThePagesForThisSite() {
        String name = openDetail();
        int[] buttons = {R.id.statistic_entry, R.id.analyse_entry, R.id.artwork_entry, R.id.contrast_entry};
        Class<?>[] pages = {SheetFragment.class, AnalyseFragment.class, ArtworkFragment.class, ContrastFragment.class};
        // buttons[i] must open pages[i] for the same site; back then returns to the detail page
        // before the next button.
        for (int i = 0; i < buttons.length; i++) {
            click(find(buttons[i]));
            assertEquals(pages[i], activity.getTopFragment().getClass());
            assertTrue(texts(view()).toString(), texts(view()).contains(name));
            activity.onBackPressed();
            // Lets the back navigation finish before the next click.
            settle();
        }
    }

    @Test
    public void theAnalysePageRebuiltByTheSystemKeepsTheSite() {
        String name = openDetail();
        click(find(R.id.analyse_entry));
        Fragment page = top();
        // as the system rebuilds a page: a new instance of its class, with its arguments
        FragmentUtils.start((SupportFragment) Fragment.instantiate(activity, page.getClass().getName(), page.getArguments()));
        settle();
        // Only the arguments carry the site into the new instance, so finding the name shows the
        // page reads it from them.
        assertTrue(texts(view()).toString(), texts(view()).contains(name));
    }

    /** Opens the list of all sites and taps its first row; the site's name */
    private String openDetail() {
        loggedIn();
        launch();
        click(activity.findViewById(R.id.site_total_layout));
        // Waits until row 0 of the list exists before reading it.
        View row = loadedRow(find(R.id.swipe_target), 0);
        String name = texts(row).get(0);
        click(row);
        // The cast makes the call resolve to String.valueOf(Object); the text is the failure
        // message naming the fragment on top.
        assertTrue(String.valueOf((Object) top()), top() instanceof SiteDetailFragment);
        return name;
    }

    private View view() {
        return activity.getTopFragment().getView();
    }
}
