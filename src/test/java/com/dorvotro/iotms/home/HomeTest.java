package com.dorvotro.iotms.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvotro.iotms.AppTestCase;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.main.BottomBar;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.widget.swipetoload.SwipeToLoadLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The Home tab: statistics groups, site counts, pull to refresh and the tab badges.
 */
public class HomeTest extends AppTestCase {

    @Test
    public void homeShowsStatisticsSiteCountsAndBadges() {
        loggedIn();
        launch();
        // The stand-in's groups: 电力 with 4 parameters, 环境 and 用水 with 2 each
        ViewGroup groups = find(R.id.layout_statistic);
        // The groups fill in after loading, so the count is waited for, not asserted at once.
        waitFor("three groups", () -> groups.getChildCount() == 3);
        assertEquals("电力:", texts(groups.getChildAt(0)).get(0));
        // 5 texts are the group title plus its 4 parameters. The next group has 3: the title plus
        // 2.
        assertEquals(5, texts(groups.getChildAt(0)).size());
        assertEquals(3, texts(groups.getChildAt(1)).size());
        // The first three characters keep the label and drop the value that follows it.
        assertEquals("温度:", texts(groups.getChildAt(1)).get(1).substring(0, 3));
        // 70 sites, every 4th offline, every 5th alarmed
        waitFor("the counters", () -> counts().equals(Arrays.asList("70", "53", "17", "14")));
        // 19 of 25 notifications unread, 28 uncleared alerts
        waitFor("the badges", () -> texts(tabs().getTab(1)).equals(Arrays.asList("消息", "19"))
                && texts(tabs().getTab(2)).equals(Arrays.asList("报警", "28")));
    }

    @Test
    public void pullToRefreshReloadsCountsAndBadges() {
        loggedIn();
        launch();
        // Starts only from a loaded page, with the alarmed counter and both badges shown, so the
        // reload's new numbers can be told from the first load.
        waitFor("the home page", () -> "14".equals(counts().get(3))
                && texts(tabs().getTab(1)).size() == 2 && texts(tabs().getTab(2)).size() == 2);
        // Site 5's two alerts (ids 3 and 4) cleared and notification 1 read on the server
        AppBizService.get().requestExceptionRecordRead(3, r -> { });
        AppBizService.get().requestExceptionRecordRead(4, r -> { });
        AppBizService.get().requestNotificationRead(1, r -> { });
        // The requests above pass empty callbacks, so the server's state is waited on before
        // pulling.
        waitFor("the server", () -> backend.getData().isAlertCleared(4)
                && backend.getData().isNotificationRead("admin", 1));

        SwipeToLoadLayout layout = find(R.id.swipeToLoadLayout);
        pull(layout);
        // Clearing alerts 3 and 4 leaves site 5 with none, so alarmed goes from 14 to 13, unread
        // from 19 to 18, and uncleared from 28 to 26.
        waitFor("reload", () -> counts().get(3).equals("13") && texts(tabs().getTab(1)).get(1).equals("18")
                && texts(tabs().getTab(2)).get(1).equals("26"));
        // Once the new numbers show, the refresh must have ended.
        assertFalse(layout.isRefreshing());
        assertEquals(Arrays.asList("70", "53", "17", "13"), counts());
    }

    /** Total, online, offline and alarmed, as the four counters show them */
    private List<String> counts() {
        // The order is total, online, offline and alarmed, matching the lists these are compared
        // with.
        return Arrays.asList(text(R.id.site_total), text(R.id.site_online), text(R.id.site_offline),
                text(R.id.site_alert));
    }

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    private BottomBar tabs() {
        return find(R.id.bottom_bar);
    }

    /** A finger pulling the list down by 400 px and letting go */
    private static void pull(View layout) {
        // All events share this down time and come 20 ms apart.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP};
        // y goes 10, 60, 410 and lifts at 410: a 400 px drag.
        float[] ys = {10, 60, 410, 410};
        for (int i = 0; i < actions.length; i++) {
            // obtain(downTime, eventTime, action, x, y, metaState). Each event is recycled back to
            // the pool after dispatch.
            MotionEvent event = MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
