/*
 * Each test reaches the Me tab through openMe or showMe. These launch the main activity, click the
 * fourth bottom tab and keep the visible MeFragment's binding in me, for the test to read and
 * click. Dialogs are taken from ShadowDialog once they show, and press clicks one of their
 * buttons. Server answers come from the test backend, whose version data and running state a test
 * changes between clicks.
 */
package com.dorvotro.iotms.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import com.dorvotro.iotms.AppTestCase;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.databinding.MainTabFragmentBinding;
import com.dorvotro.iotms.databinding.MeFragmentBinding;
import com.dorvotro.iotms.home.LoginFragment;
import com.dorvotro.iotms.home.LoginMobileFragment;
import com.dorvotro.iotms.main.MainTabFragment;
import com.dorvotro.iotms.service.AppBizService;
import com.template.apptemplate.AppConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

/**
 * The Me tab as a logged-in user reaches it: name, avatar and version, the account page, about
 * us, clearing the cache, the update check, rating the app and logging out.
 */
public class MeFragmentTest extends AppTestCase {

    /**
     * Binding of the visible MeFragment, set by showMe; it stays unset until the tab has been
     * shown.
     */
    private MeFragmentBinding me;

    /** Logs in, launches, taps the Me tab and waits for the user's name */
    private void openMe() {
        loggedIn();
        showMe();
    }

    /**
     * Split from openMe so a test can log in with other credentials first, as the operator test
     * does.
     */
    private void showMe() {
        launch();
        MainTabFragment tabs = top();
        MainTabFragmentBinding tabBinding = DataBindingUtil.getBinding(tabs.getView());
        click(tabBinding.bottomBar.getTab(MainTabFragment.FOURTH));
        // Only a visible MeFragment among the tab's children is bound; if none is visible, me is
        // left unset.
        for (Fragment tab : tabs.getChildFragmentManager().getFragments()) {
            if (tab instanceof MeFragment && tab.isVisible()) {
                me = DataBindingUtil.getBinding(tab.getView());
            }
        }
        // The name comes from the backend after launch, so the label is polled until it is
        // non-empty.
        waitFor("user name", () -> me.meUsername.getText().length() > 0);
    }

    /** The latest dialog, once it shows */
    private static AlertDialog dialog() {
        // Both conditions are needed, since a dialog can be recorded before it is showing.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(int button) {
        click(dialog().getButton(button));
    }

    @Test
    public void meTabShowsNameAvatarAndVersion() {
        openMe();
        assertEquals("admin", me.meUsername.getText().toString());
        // The avatar address is only reachable through the string form of the image view's
        // controller.
        assertTrue(String.valueOf(me.userAvatar.getController()),
                String.valueOf(me.userAvatar.getController()).contains("/static/avatar.png"));
        // Debuggable builds append "debug" to the version text.
        assertEquals("v1.0.2" + (AppConfig.get().app().isDebuggable() ? "debug" : ""),
                me.updateVersion.getText().toString());
    }

    @Test
    public void accountDetailShowsTheAccount() {
        openMe();
        click(me.accountLayout);
        UserFragment user = top();
        List<String> texts = texts(user.getView());
        // Every listed value must appear among the page's texts; the failure message lists all
        // texts found.
        for (String field : new String[] {"系统管理员", "admin", "13800138000", "2023-06-01 09:00:00", "超级管理员", "全部权限", "70"}) {
            assertTrue(field + " in " + texts, texts.contains(field));
        }
    }

    @Test
    public void anAccountWithNoAvatarShowsItsNameAndDetail() {
        // The operator account has no avatar, yet its name and its account page must still show.
        loggedIn("operator", "654321");
        showMe();
        assertEquals("operator", me.meUsername.getText().toString());
        click(me.accountLayout);
        assertTrue(texts(((UserFragment) top()).getView()).contains("张运维"));
    }

    @Test
    public void aboutUsShowsThePage() {
        openMe();
        click(me.aboutUsLayout);
        AboutUsFragment about = top();
        WebView web = about.getView().findViewById(R.id.web_view);
        // The page's HTML goes in through loadDataWithBaseURL, which the shadow records only after
        // the load, so the test polls for it.
        waitFor("about us", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("客服电话"));
    }

    @Test
    public void clearingTheCacheShowsTheNewSize() throws Exception {
        // 3 * 1024 * 1024 = 3145728 bytes, which makes the shown size start with "3." before
        // clearing; setLength sizes the file without writing data.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/big.bin");
        cached.getParentFile().mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(cached, "rw")) {
            file.setLength(3 * 1024 * 1024);
        }
        openMe();
        assertTrue(me.cacheSize.getText().toString(), me.cacheSize.getText().toString().startsWith("3."));
        click(me.clearCacheLayout);
        // Clearing needs a confirmation. Afterwards the label reads "0.00MB" and the file is gone.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0.00MB", me.cacheSize.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void updateCheckOffersANewerVersionElseSaysCurrentOrNetworkError() {
        openMe();
        // The version data changes after the tab is open, so only the click on the update row sees
        // it.
        backend.getData().setAppVersion("1.1.0", "1.0.0");
        click(me.updateLayout);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("发现新版本"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("开始下载", latestToast());
        assertEquals(1, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());

        backend.getData().setAppVersion("1.0.2", "1.0.0");
        click(me.updateLayout);
        // A latest version equal to the installed 1.0.2 gives no dialog, only the toast.
        waitFor("current", () -> "已是最新版本".equals(latestToast()));
        // a longer version whose extra part is no number is no newer
        ShadowToast.reset();
        // The toast was reset just above, so this wait needs a fresh toast. 1.0.2.beta must count
        // as no newer than 1.0.2.
        backend.getData().setAppVersion("1.0.2.beta", "1.0.0");
        click(me.updateLayout);
        waitFor("current", () -> "已是最新版本".equals(latestToast()));

        // below the minimum version the update is forced: declining it closes the app
        backend.getData().setAppVersion("2.0.0", "1.1.0");
        // A minimum of 1.1.0 is above the installed 1.0.2, which makes this update forced.
        click(me.updateLayout);
        AlertDialog forced = dialog();
        assertTrue(texts(forced.getWindow().getDecorView()).contains("发现新版本"));
        forced.onBackPressed();
        assertTrue("a forced update dismissed by back", forced.isShowing());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());

        // With the backend stopped, the request fails and the network_error string is toasted.
        backend.stop();
        click(me.updateLayout);
        waitFor("network error", () -> activity.getString(R.string.network_error).equals(latestToast()));
    }

    @Test
    public void ratingOpensTheMarketOrThanks() {
        openMe();
        click(me.starLayout);
        // By default Robolectric lets the market intent start without anything resolving it.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market", market.getData().getScheme());

        // checkActivities(true) makes starting an unresolved activity fail, so the same tap falls
        // back to the thanks toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        click(me.starLayout);
        assertEquals(activity.getString(R.string.thanks), latestToast());
    }

    @Test
    public void logoutShowsTheLoginAndClearsTheToken() {
        openMe();
        click(me.logoutLayout);
        press(DialogInterface.BUTTON_POSITIVE);
        Object login = top();
        assertTrue(String.valueOf(login), login instanceof LoginMobileFragment || login instanceof LoginFragment);
        // After logout the token reads as an empty string, not null.
        assertEquals("", AppBizService.get().getToken());
    }
}
