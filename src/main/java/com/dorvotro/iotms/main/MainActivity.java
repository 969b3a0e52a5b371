package com.dorvotro.iotms.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.template.apptemplate.component.utils.ToastUtils;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.BaseSupportActivity;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.download.Downloader;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.eventbus.EventMessage;
import com.dorvotro.iotms.home.LoginFragment;
import com.dorvotro.iotms.home.LoginMobileFragment;
import com.dorvotro.iotms.protocol.response.RspAppDetail;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.SharedPreferencesUtils;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * activity 作为容器，承载所有的fragment。
 */
public class MainActivity extends BaseSupportActivity {

    /**
     * Time of the last back press that showed the exit tip; a second press within 2000 ms of it
     * finishes the activity.
     */
    long mLastTime = 0;
    private  static long mLastRestart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity);

        // Only picks a root fragment on a fresh start; after recreation the fragment manager
        // restores the existing stack, and loading again would stack a second root.
        if (savedInstanceState == null) {
            if (AppUtils.isLogin()) {
                toMainUi();
            } else {
                toLogin();
            }
        }

        // Registered after the root fragment is chosen and unregistered in onDestroy, so events
        // reach only a live activity.
        EventBus.getDefault().register(this);

        checkUpdate();
    }

    public void checkUpdate() {
        AppBizService.get().requestAppDetail((bizResult) -> {
            if (bizResult.getSucceed()) {
                RspAppDetail rsp = bizResult.getData();
                // Prompts only when the server reports a version newer than the installed one; a
                // null data block skips the check.
                if (rsp.getData() != null && AppUtils.isOldVersion(rsp.getData().getCurrent_version()) ) {
                    // When the installed version is below the minimum, cancelling the dialog
                    // closes the activity.
                    final boolean isForce = AppUtils.isTooLowVersion(rsp.getData().getMin_version());
                    showUpdateDialog(rsp.getData().getCurrent_version(), rsp.getData().getUpgrade_title(), rsp.getData().getUpgrade_summary(), rsp.getData().getUpgrade_url(), isForce);
                }
            }
        });
    }

    private void showUpdateDialog(String currentVersion, String title, String summary, String upgradeUrl, boolean isForce) {
        // Without a download link there is nothing to offer, so no dialog is shown, even for a
        // forced update; nor once the activity is finishing, as the reply may come after that.
        if (TextUtils.isEmpty(upgradeUrl) || isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(summary);
        builder.setPositiveButton(R.string.ok, (dialogInterface, which) -> {
            Downloader downloader = new Downloader();
            // The file name joins the app name and the new version, for example app name plus "_"
            // plus the reported current version.
            downloader.downLoadUrl(upgradeUrl,1L,AppUtils.getAppName() + "_" + currentVersion);
        });
        builder.setNegativeButton(R.string.cancel, (dialogInterface, which) -> {
            dialogInterface.dismiss();
            // A forced update leaves no way to keep using this version: cancelling finishes the
            // activity.
            if(isForce) {
                finish();
            }
        });

        // A forced update can only be taken or declined: back and a touch outside don't dismiss it
        builder.setCancelable(!isForce);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void toSplash() {
        replaceLoadRootFragment(R.id.main_layout, SplashFragment.newInstance(), true);
    }

    public void toMainUi() {
        replaceLoadRootFragment(R.id.main_layout, MainTabFragment.newInstance(), false);
    }

    public void toLogin() {
        // The saved login type picks the screen: mobile and SMS code, or account and password.
        replaceLoadRootFragment(R.id.main_layout, SharedPreferencesUtils.get().getLoginType()
                ? LoginMobileFragment.newInstance() : LoginFragment.newInstance(), false);
    }

    @Override
    public void onBackPressedSupport() {
        // Pops a pushed fragment first; the double-press exit check applies only at the root.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            // Two presses within 2000 ms exit; a single press shows a tip and starts the window.
            if (System.currentTimeMillis() - mLastTime < 2000) {
                finish();
            } else {
                ToastUtils.show(this, R.string.exit_tip);
                mLastTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();//切换左右
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes tracking on whichever fragment is on top, because the activity's own lifecycle
        // also stands for that page.
        startTrack();

    }

    private void startTrack(){
        SupportFragment fragment = getTopFragment();
        if (fragment instanceof BaseFragment){
            ((BaseFragment) fragment).startTrack();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        endTrack();

    }

    private void endTrack(){
        SupportFragment fragment = getTopFragment();
        if (fragment instanceof BaseFragment){
            ((BaseFragment) fragment).endTrack();
        }
    }

    @Subscribe
    public void onEvent(EventMessage eventMessage) {
        // 101 shows the main tabs, 102 the login page, 103 clears the login and shows login, and
        // 501 opens the URL carried in the event's data.
        switch (eventMessage.getEventId()) {
            case EventId.Login.TO_MAIN_UI:
                toMainUi();
                break;
            case EventId.Login.TO_LOGIN:
                toLogin();
                break;
            case EventId.Login.LOGOUT:
                logout();
                break;
            case EventId.URL.LOAD: {
                // The event data must be a String, or the cast throws.
                String url = (String) eventMessage.getData();
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    // 没有可以打开该链接的应用时忽略
                }
                break;
            }
            default:
                break;
        }
    }

    private void logout() {
        clearLoginInfo();
        toLogin();
    }

    private void clearLoginInfo() {
        // The token is cleared before the data, and both are cleared before the login page loads,
        // so that page starts with no old session.
        AppBizService.get().setToken("");
        DataManager.get().clear();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
}
