/*
 * Drives the app's start-up under Robolectric. Each test either inspects the process-wide state
 * the Application set up, or launches the main activity and checks what it shows first: the login
 * page, the main tabs, the update dialog, the exit toast or the stored use time. Tests that launch
 * more than once take the previous activity through pause, stop and destroy first, so each new
 * launch builds a fresh activity that runs its start-up work again. deliverPushClientId is public
 * and static, so it can be called without an instance of this class.
 */
package com.dorvotro.iotms.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.dorvotro.iotms.AppTestCase;
import com.dorvotro.iotms.alert.AlertFragment;
import com.dorvotro.iotms.databinding.MainTabFragmentBinding;
import com.dorvotro.iotms.home.HomeFragment;
import com.dorvotro.iotms.home.LoginFragment;
import com.dorvotro.iotms.home.LoginMobileFragment;
import com.dorvotro.iotms.me.MeFragment;
import com.dorvotro.iotms.message.MessageFragment;
import com.dorvotro.iotms.push.IntentService;
import com.dorvotro.iotms.utils.SharedPreferencesUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.igexin.sdk.PushManager;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start of the app: the application's libraries and push client id, the first screen, the
 * update check, leaving with two back presses and the use time kept across background and
 * foreground.
 */
public class StartTest extends AppTestCase {

    @Test
    public void theApplicationStartsItsLibrariesAndKeepsThePushClientId() {
        // This is the application Robolectric created for the test, whose start-up has already
        // run; FileDownloadHelper must hold this very instance as its context.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Fresco.hasBeenInitialized());
        assertEquals(app, FileDownloadHelper.getAppContext());
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        // The client id only reaches the app once the push intent service has run with the intent
        // that started it, so it must be delivered before the stored value can be compared.
        String clientId = deliverPushClientId();
        assertFalse(clientId.isEmpty());
        assertEquals(clientId, SharedPreferencesUtils.get().getClientId());
    }

    @Test
    public void aFirstRunShowsTheLoginOfTheSavedType() {
        // With nothing saved yet, the first launch shows the mobile login. Each assertion passes
        // the real top fragment as its message, so a failure names what showed instead.
        launch();
        assertTrue(String.valueOf(activity.getTopFragment()), top() instanceof LoginMobileFragment);
        // Destroying the activity before relaunching makes the next launch read the saved login
        // type again in a new activity.
        controller.pause().stop().destroy();
        // Saving false switches the next launch to LoginFragment, as the assertion below shows.
        SharedPreferencesUtils.get().saveLoginType(false);
        launch();
        assertTrue(String.valueOf(activity.getTopFragment()), top() instanceof LoginFragment);
    }

    @Test
    public void withATokenTheMainTabsShowAndEachTabShowsItsPage() {
        loggedIn();
        launch();
        MainTabFragment tabs = top();
        BottomBar bar = DataBindingUtil.<MainTabFragmentBinding>getBinding(tabs.getView()).bottomBar;
        Class<?>[] pages = {HomeFragment.class, MessageFragment.class, AlertFragment.class, MeFragment.class};
        // Each index i is both the tab that is clicked and the index in pages of the single page
        // class that must then be visible. Tab 0 comes last, so returning to the first tab after
        // the others is also checked.
        for (int i : new int[] {1, 2, 3, 0}) {
            click(bar.getTab(i));
            List<Class<?>> shown = new ArrayList<>();
            // The child list may hold null entries, hence the check; only visible pages are
            // collected, so exactly one class must remain.
            for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
                if (page != null && page.isVisible()) {
                    shown.add(page.getClass());
                }
            }
            assertEquals(Arrays.asList(pages[i]), shown);
        }
    }

    @Test
    public void theUpdateCheckAtStartOffersANewerVersion() {
        launch();
        // With the backend's default version data, no dialog may appear at launch.
        assertTrue("current version, yet a dialog", ShadowDialog.getShownDialogs().isEmpty());
        controller.pause().stop().destroy();

        // The first argument is the latest version and the second the minimum. The app reports
        // 1.0.2, which is at least 1.0.0, so this update is offered but not forced.
        backend.getData().setAppVersion("1.1.0", "1.0.0");
        launch();
        // The version check answers after launch returns, so the test polls for the dialog.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView())
                .containsAll(Arrays.asList("发现新版本", "1. 优化报表与曲线\n2. 修复已知问题")));
        // Accepting queues exactly one request with the system DownloadManager, which the shadow
        // counts below.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("开始下载", latestToast());
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertFalse(activity.isFinishing());
        controller.pause().stop().destroy();

        // A minimum of 1.1.0 is above the installed 1.0.2, so this update is forced.
        backend.getData().setAppVersion("1.2.0", "1.1.0");
        // Clearing the recorded dialogs keeps the wait below from returning the previous launch's
        // dialog at once.
        ShadowDialog.reset();
        launch();
        waitFor("the forced update dialog", () -> ShadowDialog.getLatestDialog() != null);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Back must leave a forced dialog showing; only the negative button leaves, and it
        // finishes the activity.
        dialog.onBackPressed();
        assertTrue("a forced update dismissed by back", dialog.isShowing());
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue("a forced update cancelled, yet the app goes on", activity.isFinishing());
    }

    @Test
    public void twoBackPressesWithinTwoSecondsLeave() {
        launch();
        activity.onBackPressed();
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(activity.isFinishing());
        // mLastTime holds the time of the previous press. Moving it 2500 ms back puts it outside
        // the two-second window, so the next press counts as a first press and only shows the
        // toast again. The third press then falls inside the window of the second and finishes the
        // activity.
        activity.mLastTime -= 2500;
        activity.onBackPressed();
        assertFalse("a second press after 2.5 s", activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backgroundThenForegroundAddsUseTime() throws InterruptedException {
        // begin is taken before launch, so the upper bound covers every millisecond the app could
        // have counted.
        long begin = System.currentTimeMillis();
        launch();
        Thread.sleep(100);
        // Stopping the activity stores the use time. The first interval must be at least the 100
        // ms slept and at most the wall time since begin.
        controller.pause().stop();
        long first = SharedPreferencesUtils.get().getUseDurationInfo().getDuration();
        assertTrue("use time " + first, first >= 100 && first <= System.currentTimeMillis() - begin);
        begin = System.currentTimeMillis();
        controller.restart().resume();
        Thread.sleep(100);
        controller.pause().stop();
        // The stored duration adds up across foreground periods, so only the difference is checked
        // against the second interval's bounds.
        long added = SharedPreferencesUtils.get().getUseDurationInfo().getDuration() - first;
        assertTrue("use time added " + added, added >= 100 && added <= System.currentTimeMillis() - begin);
        controller.restart().resume();
    }

    /**
     * Runs the push intent service with the intent the push stand-in started it with, as Android
     * would; returns the client id it carried.
     */
    public static String deliverPushClientId() {
        Intent intent;
        // Started-service intents are taken from the application shadow's queue one at a time;
        // those for other services are consumed and skipped.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (IntentService.class.getName().equals(intent.getComponent().getClassName())) {
                // create then startCommand runs the service's onCreate and onStartCommand, with
                // flags 0 and start id 1, as for a first start.
                Robolectric.buildService(IntentService.class, intent).create().startCommand(0, 1);
                return intent.getStringExtra(PushManager.EXTRA_CLIENT_ID);
            }
        }
        // Emptying the queue without finding the push service fails the test.
        throw new AssertionError("the push intent service was not started");
    }
}
