package com.dorvotro.iotms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvotro.iotms.login.LoginParams;
import com.dorvotro.iotms.main.MainActivity;
import com.dorvotro.iotms.protocol.response.RspLogin;
import com.dorvotro.iotms.service.AppBizService;
import com.template.apptemplate.AppContext;
import com.template.apptemplate.constant.AppPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendData;
import backend.BackendServer;

/**
 * Drives the app as a user does: the backend stand-in on a free port, the app's base URL setting
 * pointed at it, MainActivity launched under Robolectric, and waits that idle the main looper
 * while replies arrive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected BackendServer backend;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the server pick a free port.
        backend = BackendServer.start(0);
        // commit rather than apply, so the URL is written before the app reads it at launch.
        AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().edit()
                .putString(AppPreference.Debug.KEY_NETWORK_USER_DEFINED_IP, backend.getBaseUrl())
                .commit();
    }

    @After
    public void stopAll() {
        if (controller != null) {
            // Runs the activity down before the backend stops.
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /** Logs in as the stand-in's admin and keeps the token, as a finished login does */
    protected void loggedIn() {
        loggedIn(BackendData.USERNAME, BackendData.PASSWORD);
    }

    protected void loggedIn(String username, String password) {
        LoginParams params = new LoginParams();
        params.setUsername(username);
        params.setPassword(password);
        params.setPush_token("");
        RspLogin[] login = new RspLogin[1];
        AppBizService.get().requestLogin(params, result -> login[0] = result.getData());
        // waitFor idles the main looper, where the reply callback runs.
        waitFor("login", () -> login[0] != null);
        // Unlike AppStart.logIn, this does not check that the login was accepted.
        AppBizService.get().setToken(login[0].getData().getToken());
    }

    /** Starts MainActivity as the launcher does, and lets its first requests finish */
    protected MainActivity launch() {
        // setup() takes the activity through create, start, resume and becoming visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
        return activity;
    }

    /** The page on top of the activity's stack */
    @SuppressWarnings("unchecked")
    protected <T> T top() {
        return (T) activity.getTopFragment();
    }

    /** The view with the id on the page on top */
    @SuppressWarnings("unchecked")
    protected <T extends View> T find(int id) {
        return (T) activity.getTopFragment().getView().findViewById(id);
    }

    /** Clicks the view, once something has set it up to take clicks, and lets what it starts finish */
    protected static void click(View view) {
        // The listener may be set by a reply that has not arrived yet.
        waitFor("a click listener on " + view, view::hasOnClickListeners);
        // performClick returns false when no listener ran.
        assertTrue("not clickable: " + view, view.performClick());
        settle();
    }

    /** Scrolls the list to its footer and lets it come to rest there, as a fling does */
    protected static void scrollToEnd(ListView list) {
        // With a footer, the last index is the footer.
        list.setSelection(list.getCount() - 1);
        settle();
        // setSelection reports no scroll state, so the list's own listener is told that scrolling
        // came to rest.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list,
                AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
    }

    /**
     * The row at the position, footers aside, once the list holds it; drawn by the adapter, since
     * Robolectric may leave the list's own children as they were before a late reload
     */
    protected static View loadedRow(ListView list, int position) {
        // Counts only the adapter's rows. Positions start at 0, so position 2 needs 3 rows.
        waitFor("row " + position, () -> list.getCount() - list.getFooterViewsCount() > position);
        // A null convertView makes the adapter draw a fresh row.
        return list.getAdapter().getView(position, null, list);
    }

    /** The text of the latest toast, or null */
    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Idles the main looper until the condition holds, for at most 10 s */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // A wall-clock deadline, since replies come from the backend over a socket, not through
        // the looper.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails the test once 10 s pass without the condition holding.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Gives replies on other threads time to arrive between idles.
            sleep(10);
        }
    }

    /** Idles the main looper for a while, so that replies already on their way arrive */
    protected static void settle() {
        // About 300 ms: 30 rounds of an idle plus a 10 ms sleep.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
    }

    /** The texts of the shown TextViews under the view, in layout order */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Invisible and gone views, and everything under them, are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
