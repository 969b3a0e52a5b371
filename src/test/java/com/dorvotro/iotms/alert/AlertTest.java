package com.dorvotro.iotms.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dorvotro.iotms.AppTestCase;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.main.MainTabFragment;
import com.dorvotro.iotms.protocol.response.RspExceptionRecordList;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.site.SiteListItem;
import com.dorvotro.iotms.utils.FragmentUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The Alerts tab against the backend stand-in: the data and device pages by site and error code,
 * the detail, ignore and delete, and the screen opened from a site's alarm badge.
 */
public class AlertTest extends AppTestCase {

    /**
     * Set by openAlertTab() or by the badge test. alertBadge() reads it, so it only works after
     * one of them.
     */
    private MainTabFragment main;

    @Test
    public void pickingASiteOrAllSitesListsThePagesCategoryNewestFirstWithPaging() {
        loggedIn();
        AlertFragment alert = openAlertTab();
        View data = page(alert, 0);
        // Site 25 of the stand-in has two data alerts and one device alert.
        String site = pickSite(data, 25);
        assertEquals(site, text(data, R.id.site));
        waitFor("site 25", () -> items(data).size() == 2);
        for (List<String> row : rows(data)) {
            assertEquals(site, row.get(0));
            // Column 2 is the alert's name. Data alerts are the ones whose name holds 数据.
            assertTrue(row.get(2), row.get(2).contains("数据"));
        }
        assertNewestFirst(items(data));
        // The pick reaches the device page too.
        View device = page(alert, 1);
        waitFor("device of site 25", () -> items(device).size() == 1);
        assertEquals(site, rows(device).get(0).get(0));
        assertFalse(rows(device).get(0).get(2).contains("数据"));

        assertEquals("全部", pickSite(data, 0));
        // The first page holds 20 alerts. Scrolling to the end asks for the next page.
        waitFor("all sites", () -> items(data).size() == 20);
        ListView list = data.findViewById(R.id.swipe_target);
        scrollToEnd(list);
        waitFor("page 2", () -> items(data).size() > 20);
        List<RspExceptionRecordList.DataBean> all = items(data);
        assertNewestFirst(all);
        HashSet<Integer> ids = new HashSet<>();
        HashSet<String> sites = new HashSet<>();
        for (RspExceptionRecordList.DataBean item : all) {
            // Ids must not repeat, so consecutive pages may not overlap.
            assertTrue(ids.add(item.getId()));
            sites.add(item.getSite_name());
        }
        assertTrue(sites.size() > 10);
        scrollToEnd(list);
        waitFor("no more", () -> "没有更多了".equals(text(data, R.id.footer_view_text)));
        // After the footer says no more, a further scroll adds nothing.
        assertEquals(all.size(), items(data).size());
    }

    @Test
    public void theSitePickerSkipsNoSiteBehindItsAllRow() {
        loggedIn();
        click(page(openAlertTab(), 0).findViewById(R.id.site));
        ListView sites = ((Fragment) top()).getView().findViewById(R.id.swipe_target);
        ListAdapter adapter = ((HeaderViewListAdapter) sites.getAdapter()).getWrappedAdapter();
        // The "all" row, then the stand-in's 70 sites in pages of 30
        for (int rows : new int[] {31, 61, 71}) {
            waitFor(rows + " rows", () -> adapter.getCount() == rows);
            scrollToEnd(sites);
        }
        HashSet<String> names = new HashSet<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((SiteListItem) adapter.getItem(i)).getSearchContent());
        }
        // 71 distinct names means no page repeats a site and the all row matches none.
        assertEquals(71, names.size());
    }

    @Test
    public void devicePageFiltersByErrorCodeAndTheSearchBoxFiltersOnTheDevice() {
        loggedIn();
        AlertFragment alert = openAlertTab();
        // Child 1 of the switch is the device page.
        click(((ViewGroup) alert.getView().findViewById(R.id.switchTab)).getChildAt(1));
        View device = page(alert, 1);
        // the error codes arrive apart from the list: until then a tap only toasts
        waitFor("error codes", () -> {
            click(device.findViewById(R.id.alert_type));
            return ShadowPopupMenu.getLatestPopupMenu() != null;
        });
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("传感器故障", popup.getMenu().getItem(2).getTitle());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(2));
        assertEquals("传感器故障", text(device, R.id.alert_type));
        waitFor("error code 1003", () -> !rows(device).isEmpty() && rows(device).stream()
                .allMatch(row -> row.get(2).equals("传感器故障")));
        // The count after the error-code filter. Clearing the search must bring back exactly this
        // many.
        int found = items(device).size();

        // The page hides the search box; its filter still runs on what is loaded.
        ((TextView) device.findViewById(R.id.search_edit)).setText("泵站");
        waitFor("search", () -> items(device).size() < found);
        assertTrue(rows(device).stream().allMatch(row -> row.get(0).contains("泵站")));
        ((TextView) device.findViewById(R.id.search_edit)).setText("");
        waitFor("search cleared", () -> items(device).size() == found);
    }

    @Test
    public void withTheStandInDownTheListFailsAndTheEmptyErrorCodeListShowsItsMessage() {
        loggedIn();
        // Stopped before the tab opens, so both the first load and the error-code fetch fail.
        backend.stop();
        AlertFragment alert = openAlertTab();
        View device = page(alert, 1);
        waitFor("the network error", () -> ShadowToast.showedToast("网络错误，请稍后重试"));
        assertTrue(items(device).isEmpty());
        click(device.findViewById(R.id.alert_type));
        assertEquals("错误类型为空", latestToast());
        assertNull(ShadowPopupMenu.getLatestPopupMenu());
    }

    @Test
    public void aTapOpensTheDetail() {
        loggedIn();
        View data = dataPage();
        RspExceptionRecordList.DataBean item = items(data).get(0);
        String time = rows(data).get(0).get(1);
        click(row(data, 0));
        AlertDetailFragment detail = top();
        List<String> shown = texts(detail.getView());
        assertEquals(item.getName(), shown.get(2));
        // The detail shows the list's time with a four-digit year and a dash in front.
        assertTrue(shown.get(3), shown.get(3).matches("\\d{4}-" + time));
        assertEquals(item.getDescription(), shown.get(4));
    }

    @Test
    public void ignoreMarksTheAlertReadAndLowersTheBadge() {
        loggedIn();
        View data = dataPage();
        List<RspExceptionRecordList.DataBean> unread = new ArrayList<>();
        for (RspExceptionRecordList.DataBean item : items(data)) {
            if (!item.isCleared()) {
                unread.add(item);
            }
        }
        // Needs at least two unread alerts on the first page, since unread.get(1) is used below.
        int position = items(data).indexOf(unread.get(0));
        int unreadColor = ((TextView) row(data, position).findViewById(R.id.title)).getCurrentTextColor();
        int badge = alertBadge();
        choose(row(data, position), "忽略");
        // Ignoring completes later, so the test waits on the badge before checking the backend.
        waitFor("ignored", () -> alertBadge() == badge - 1);
        assertTrue(backend.getData().isAlertCleared(unread.get(0).getId()));
        assertEquals(badge - 1, alertBadge());
        // Read rows draw their title in another colour.
        assertNotEquals(unreadColor, ((TextView) row(data, position).findViewById(R.id.title)).getCurrentTextColor());

        // An alert deleted on the stand-in meanwhile cannot be ignored.
        deleteOnTheStandIn(unread.get(1).getId());
        // The row is still listed locally. The backend refuses it, and the badge stays as it was.
        choose(row(data, items(data).indexOf(unread.get(1))), "忽略");
        waitFor("the refusal", () -> "忽略失败".equals(latestToast()));
        assertEquals(badge - 1, alertBadge());
    }

    @Test
    public void deleteRemovesTheRowAndTheAlertFromTheStandIn() {
        loggedIn();
        View data = dataPage();
        // Snapshot before the delete, to compare against afterwards.
        List<RspExceptionRecordList.DataBean> items = items(data);
        int badge = alertBadge();
        choose(row(data, 0), "删除");
        waitFor("deleted", () -> items(data).size() == items.size() - 1);
        assertFalse(backend.getData().hasAlert(items.get(0).getId()));
        assertEquals(items.subList(1, items.size()), items(data));
        // The badge only drops when the deleted alert was unread.
        assertEquals(items.get(0).isCleared() ? badge : badge - 1, alertBadge());

        // An alert deleted on the stand-in meanwhile cannot be deleted again.
        deleteOnTheStandIn(items.get(1).getId());
        choose(row(data, 0), "删除");
        waitFor("the refusal", () -> "删除失败".equals(latestToast()));
        // A refused delete leaves the row in place.
        assertEquals(items.get(1), items(data).get(0));

        // A second delete sent before the first is answered removes its own row too.
        List<RspExceptionRecordList.DataBean> left = items(data);
        choose(row(data, 1), "删除");
        choose(row(data, 2), "删除");
        waitFor("both deleted", () -> items(data).size() == left.size() - 2);
        // Rows 1 and 2 are gone, so the old row 3 moves up to position 1; for example, [a, b, c,
        // d] becomes [a, d].
        assertEquals(left.get(3), items(data).get(1));
    }

    @Test
    public void aPageKeepsItsEventsWhenItsViewIsRebuiltAndItsCategoryWhenTheSystemRebuildsIt() {
        loggedIn();
        AlertFragment alert = openAlertTab();
        // the pager rebuilds a page's view without a new onCreate
        FragmentManager pages = alert.getChildFragmentManager();
        Fragment dataPage = pages.getFragments().get(0);
        // Detach and attach rebuild the view, as the pager does. The view must be read again after
        // the attach.
        pages.beginTransaction().detach(dataPage).commitNow();
        pages.beginTransaction().attach(dataPage).commitNow();
        View data = dataPage.getView();
        waitFor("alerts", () -> !items(data).isEmpty());
        int position = 0;
        // Finds the first unread alert. There must be one, or the index runs past the end.
        while (items(data).get(position).isCleared()) {
            position++;
        }
        int unread = position;
        choose(row(data, unread), "忽略");
        // The row turning read shows events still reach the page after its view was rebuilt.
        waitFor("shown read", () -> items(data).get(unread).isCleared());

        // the system rebuilds a page from its class and arguments
        Fragment device = Fragment.instantiate(activity, AlertListFragment.class.getName(),
                pages.getFragments().get(1).getArguments());
        FragmentUtils.start((SupportFragment) device);
        waitFor("device alerts", () -> device.getView() != null && !items(device.getView()).isEmpty());
        assertFalse(rows(device.getView()).get(0).get(2).contains("数据"));
    }

    @Test
    public void aSitesAlarmBadgeOpensItsAlerts() {
        loggedIn();
        launch();
        main = top();
        click(main.getView().findViewById(R.id.site_alert_layout));
        View sites = ((Fragment) top()).getView();
        View site = loadedRow(sites.findViewById(R.id.swipe_target), 0);
        String name = texts(site).get(0);
        click(site.findViewById(R.id.status_alarm));
        AlertFragment alert = top();
        for (int position = 0; position < 2; position++) {
            View page = page(alert, position);
            assertEquals(name, text(page, R.id.site));
            waitFor("alerts of the site", () -> !items(page).isEmpty());
            assertTrue(rows(page).stream().allMatch(row -> row.get(0).equals(name)));
        }
    }

    private AlertFragment openAlertTab() {
        launch();
        main = top();
        click(((ViewGroup) main.getView().findViewById(R.id.bottom_bar)).getChildAt(2));
        return main.findChildFragment(AlertFragment.class);
    }

    /** The Alerts tab's data page, once its first alerts are in */
    private View dataPage() {
        View data = page(openAlertTab(), 0);
        waitFor("alerts", () -> !items(data).isEmpty());
        return data;
    }

    /** The badge of the Alerts tab, 0 when hidden */
    private int alertBadge() {
        List<String> tab = texts(((ViewGroup) main.getView().findViewById(R.id.bottom_bar)).getChildAt(2));
        // The badge is the tab's second text. Without it the count is 0.
        return tab.size() > 1 ? Integer.parseInt(tab.get(1)) : 0;
    }

    /** Taps the page's site and picks the site list's row at the position; returns its name */
    private String pickSite(View page, int position) {
        click(page.findViewById(R.id.site));
        View row = loadedRow(((Fragment) top()).getView().findViewById(R.id.swipe_target), position);
        click(row.findViewById(R.id.layout));
        // The site's name is the row's first text.
        return texts(row).get(0);
    }

    /** Long-presses the row and chooses the menu item */
    private static void choose(View row, String label) {
        // The long press must be handled. The menu is the latest dialog, and every item with the
        // label is clicked.
        assertTrue(row.performLongClick());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView menu = dialog.getListView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (label.equals(menu.getAdapter().getItem(i))) {
                menu.performItemClick(null, i, i);
            }
        }
    }

    /** Deletes the alert as another client of the stand-in does */
    private static void deleteOnTheStandIn(int id) {
        boolean[] done = new boolean[1];
        // Goes through the app's own service, as another client would, and waits for the backend
        // to report success.
        AppBizService.get().requestExceptionRecordDelete(id, result -> done[0] = result.getSucceed());
        waitFor("deleted", () -> done[0]);
    }

    /** The view of the page at the position: 0 data, 1 device */
    private static View page(AlertFragment alert, int position) {
        // The child fragments stay in pager order: 0 data, 1 device.
        return alert.getChildFragmentManager().getFragments().get(position).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static ListAdapter adapter(View page) {
        ListView list = page.findViewById(R.id.swipe_target);
        // The list carries a header and footer, so positions are those of the wrapped adapter.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** The tappable layout of the page's row at the position, as the list draws it */
    private static View row(View page, int position) {
        // A null convertView builds a new row on each call. Read it again after a change instead
        // of keeping an old one.
        return adapter(page).getView(position, null, null).findViewById(R.id.layout);
    }

    private static List<RspExceptionRecordList.DataBean> items(View page) {
        List<RspExceptionRecordList.DataBean> items = new ArrayList<>();
        for (int i = 0; i < adapter(page).getCount(); i++) {
            items.add(((AlertItem) adapter(page).getItem(i)).getData());
        }
        return items;
    }

    /** The shown texts of each row: site, time, name */
    private static List<List<String>> rows(View page) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < adapter(page).getCount(); i++) {
            rows.add(texts(row(page, i)));
        }
        return rows;
    }

    private static void assertNewestFirst(List<RspExceptionRecordList.DataBean> items) {
        for (int i = 1; i < items.size(); i++) {
            // Times are compared as strings, so the order holds only while the format sorts like
            // the times. Equal times pass.
            assertTrue(items.get(i - 1).getUpdated_at().compareTo(items.get(i).getUpdated_at()) >= 0);
        }
    }
}
