/*
 * Tests the Messages tab against the test backend's notification store: paged loading, search with
 * the key highlighted, reading, marking all read, deleting, and opening a notification from a push
 * payload. openMessagesTab logs in, launches and clicks tab 1. It stores the tab fragment, the
 * list and the adapter in fields that the row, badge and messagesTab helpers read. Results are
 * checked in two places: on the backend through BackendData, and on screen through the adapter,
 * the rendered rows and the tab badge.
 */
package com.dorvotro.iotms.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.dorvotro.iotms.AppTestCase;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.databinding.MessageItemBinding;
import com.dorvotro.iotms.main.BottomBar;
import com.dorvotro.iotms.main.BottomBarTab;
import com.dorvotro.iotms.main.MainTabFragment;
import com.dorvotro.iotms.message.adapter.MessageAdapter;
import com.dorvotro.iotms.push.IntentService;
import com.dorvotro.iotms.service.AppBizService;
import com.igexin.sdk.PushManager;
import com.template.apptemplate.service.BizResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.BackendData;

/**
 * The default user has 25 notifications, 19 of them unread; a page holds 20 and the list is newest
 * first.
 */
public class MessageTest extends AppTestCase {

    /**
     * Set by openMessagesTab, or directly by the push test; badge and messagesTab read it.
     */
    private MainTabFragment main;
    private ListView listView;
    /**
     * The app's adapter, unwrapped from the list's header wrapper, so its count holds
     * notifications only.
     */
    private MessageAdapter adapter;

    @Test
    public void theListLoadsPageByPageAndDropsAReplyToAnOlderRequest() {
        MessageFragment messages = openMessagesTab();
        // Newest first: #25 heads page one, and after the second page #1 sits at position 24.
        assertEquals("系统维护通知 #25", adapter.getItem(0).getTitle());
        scrollToEnd(listView);
        // Scrolling to the end asks for the next page: 20 + 5 = 25 rows.
        waitFor("the second page", () -> adapter.getCount() == 25);
        assertEquals("站点告警汇总 #1", adapter.getItem(24).getTitle());
        scrollToEnd(listView);
        // A further scroll finds nothing left, and the list shows the end-of-list footer text.
        waitFor("the end", () -> texts(listView).contains("没有更多了"));

        // the reply to a request made before the latest one, arriving last, is dropped
        BizResult[] late = new BizResult[1];
        // This reply answers a request the fragment did not make as its latest, and it is handed
        // in after the reply to that latest one. Keeping 25 rows, rather than falling back to one
        // page, shows it was dropped.
        AppBizService.get().requestNotificationList(1, 0, result -> late[0] = result);
        waitFor("a reply to an older request", () -> late[0] != null);
        messages.onBizResult(late[0]);
        // Lets any UI work the stale result could trigger run before counting.
        settle();
        assertEquals(25, adapter.getCount());
    }

    @Test
    public void theSearchBoxFiltersTheListAndHighlightsTheKey() {
        MessageFragment messages = openMessagesTab();
        click(messages.getView().findViewById(R.id.search_unselected_layout));
        ((EditText) messages.getView().findViewById(R.id.search_edit)).setText("安全");
        // Four notifications contain the key, and the newest of them is #24.
        waitFor("the filter", () -> adapter.getCount() == 4);
        CharSequence title = row(0).messageTitle.getText();
        assertEquals("安全提醒 #24", title.toString());
        // Exactly one color span covers characters 0 to 2, the two characters of the key at the
        // start of the title.
        ForegroundColorSpan[] spans = ((Spanned) title).getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, ((Spanned) title).getSpanStart(spans[0]));
        assertEquals(2, ((Spanned) title).getSpanEnd(spans[0]));

        click(messages.getView().findViewById(R.id.search_cancel));
        // Cancelling restores the unfiltered first page of 20.
        waitFor("the whole list", () -> adapter.getCount() == 20);
    }

    @Test
    public void aTapOpensTheDetailAndMarksAnUnreadOneRead() {
        openMessagesTab();
        // The badge starts at 19 unread; reading #25 must bring it to 18.
        assertEquals("19", badge());
        click(row(0).messageLayout);
        // The read must reach the backend before the detail's HTML is checked.
        waitFor("#25 read on the stand-in", () -> backend.getData().isNotificationRead(BackendData.USERNAME, 25));
        assertTrue(shownHtml().contains("系统维护通知 #25"));
        waitFor("the badge", () -> "18".equals(badge()));
        assertTrue(adapter.getItem(0).isRead());

        // one deleted meanwhile elsewhere: the read fails and the badge stays
        activity.onBackPressed();
        settle();
        // Deleted through the service rather than the list, #23 stays on screen at position 2
        // while the backend no longer has it.
        AppBizService.get().requestNotificationDelete(23, result -> { });
        waitFor("#23 deleted", () -> !backend.getData().hasNotification(23));
        click(row(2).messageLayout);
        // The refused read shows only as this BizService log line; the badge and the row's read
        // flag must stay unchanged.
        waitFor("the refused read", () -> ShadowLog.getLogsForTag("BizService").stream()
                .anyMatch(log -> log.msg.contains("id = 303, code = 404")));
        assertEquals("18", badge());
        assertFalse(adapter.getItem(2).isRead());
    }

    @Test
    public void markAllReadReadsEveryNotificationAndClearsTheBadge() {
        MessageFragment messages = openMessagesTab();
        click(messages.getView().findViewById(R.id.toolbar_right_title));
        waitFor("the toast", () -> "已经将所有消息设置为已读".equals(latestToast()));
        // Ids 1 to 25 cover every notification, not just the 20 loaded.
        for (int id = 1; id <= 25; id++) {
            assertTrue("read #" + id, backend.getData().isNotificationRead(BackendData.USERNAME, id));
        }
        assertEquals("", badge());
        // A read row draws its title as selected.
        assertTrue(row(0).messageTitle.isSelected());
    }

    @Test
    public void aLongPressThenDeleteRemovesIt() {
        openMessagesTab();
        delete(0);
        waitFor("#25 deleted on the stand-in", () -> !backend.getData().hasNotification(25));
        // 20 - 1 = 19 rows, and #24 moves to the top.
        waitFor("#25 gone from the list", () -> adapter.getCount() == 19);
        assertEquals("安全提醒 #24", adapter.getItem(0).getTitle());

        // a second delete sent before the first is answered removes its own row too
        delete(0);
        // After #24 is deleted from position 0, #23 is at position 1. Both deletes are sent before
        // either reply, both rows must go (19 - 2 = 17), and #22 is left first.
        delete(1);
        waitFor("#24 and #23 gone from the list", () -> adapter.getCount() == 17);
        assertFalse(backend.getData().hasNotification(24) || backend.getData().hasNotification(23));
        assertEquals(22, adapter.getItem(0).getId());
    }

    /** Long-presses the row and chooses 删除 */
    private void delete(int position) {
        // performLongClick returns true only when a listener handled it, which opens the option
        // dialog.
        assertTrue(row(position).messageLayout.performLongClick());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        assertEquals("删除", items.getAdapter().getItem(0));
        // Clicking position 0 with the view the adapter builds picks the first option as a tap
        // would.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
    }

    @Test
    public void aPushedPayloadOpensThatNotificationsDetail() {
        loggedIn();
        launch();
        main = top();
        // Waiting for the badge ensures the notifications are loaded before any push.
        waitFor("the badge", () -> "19".equals(badge()));
        // a payload of the app's scheme that names no page opens nothing
        push("iotms:notification");
        settle();
        assertTrue(top() instanceof MainTabFragment);
        // A payload naming the page with a source_id opens that notification's detail and marks it
        // read.
        push("iotms://notification?source_id=7");
        waitFor("the detail of #7", () -> top() instanceof MessageDetailFragment && shownHtml().contains("月度能耗报告 #7"));
        waitFor("#7 read on the stand-in", () -> backend.getData().isNotificationRead(BackendData.USERNAME, 7));
        waitFor("the badge", () -> "18".equals(badge()));
    }

    /** Runs the push intent service with the payload as the push stand-in delivers it */
    private static void push(String payload) {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing earlier service intents makes the next started service the one this message
        // starts.
        shadowOf(app).clearStartedServices();
        PushManager.getInstance().sendMessage(app, payload.getBytes(StandardCharsets.UTF_8));
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(IntentService.class, intent).create().startCommand(0, 1);
    }

    /** Logs in, launches, taps the Messages tab and waits for its first page */
    private MessageFragment openMessagesTab() {
        loggedIn();
        launch();
        main = top();
        click(messagesTab());
        MessageFragment messages = main.findChildFragment(MessageFragment.class);
        assertTrue(messages.isVisible());
        listView = messages.getView().findViewById(R.id.swipe_target);
        // The list wraps the app's adapter for its header and footer, so the wrapped adapter is
        // taken out.
        adapter = (MessageAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
        waitFor("the first page", () -> adapter.getCount() == 20);
        return messages;
    }

    /** The row at the position as the list renders it */
    private MessageItemBinding row(int position) {
        // With no view to recycle, getView builds a fresh row whose tag holds its binding.
        return (MessageItemBinding) adapter.getView(position, null, listView).getTag();
    }

    /** The number on the Messages tab's badge, "" when it is hidden */
    private String badge() {
        List<String> texts = texts(messagesTab());
        // The tab's texts are its label and then, when shown, the badge number; a single text
        // means no badge.
        return texts.size() > 1 ? texts.get(1) : "";
    }

    private BottomBarTab messagesTab() {
        return ((BottomBar) main.getView().findViewById(R.id.bottom_bar)).getTab(1);
    }

    /** The HTML the detail page on top has loaded */
    private String shownHtml() {
        MessageDetailFragment detail = top();
        WebView webView = detail.getView().findViewById(R.id.web_view);
        // Before any load the shadow holds no data; returning "" lets waits retry instead of
        // throwing.
        return shadowOf(webView).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }
}
