/*
 * Builds the "me" tab: a header with the user's name and avatar, plus rows for account details,
 * about, cache clearing, logout, update check and store rating. Every onResume asks AppBizService
 * for user info, and the update row asks it for app details. Both answers come back through
 * onBizResult, which routes on the BusinessId. A good user-info answer is rendered, copied into
 * DataManager and kept in mRspUserInfo, which the account row hands to UserFragment.
 */
package com.dorvotro.iotms.me;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.template.apptemplate.AppConfig;
import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.application.CustomApplication;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.databinding.MeFragmentBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.download.Downloader;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.eventbus.EventMessage;
import com.dorvotro.iotms.protocol.response.RspAppDetail;
import com.dorvotro.iotms.protocol.response.RspUserInfo;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.service.BusinessId;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.DataCleanManager;
import com.dorvotro.iotms.utils.FragmentUtils;
import com.dorvotro.iotms.utils.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class MeFragment extends BaseFragment implements BizCallback {

    private MeFragmentBinding mBinding;
    private ToolBarPanel mToolBar;
    private Activity mActivity;
    /**
     * Last user info with non-null data; stays null until the first such answer arrives, and keeps
     * the old value when a later request fails.
     */
    private RspUserInfo mRspUserInfo;

    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept from onCreate so the toolbar and cache clearing have a context without calling
        // getActivity again.
        mActivity = getActivity();
        endTrackPassive();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.me_fragment, container, false);
        initToolBar(mBinding.toolbarLayout);
        initView(mBinding);
        return mBinding.getRoot();
    }

    private void initView(MeFragmentBinding binding) {

        // mRspUserInfo is read when the row is tapped, not when the listener is set, so the newest
        // answer is passed; a tap before any answer opens UserFragment with null.
        binding.accountLayout.setOnClickListener(view -> FragmentUtils.start(UserFragment.newInstance(mRspUserInfo)));
        binding.aboutUsLayout.setOnClickListener(view -> FragmentUtils.start(AboutUsFragment.newInstance()));
        binding.clearCacheLayout.setOnClickListener(view -> showCacheDialog());
        binding.logoutLayout.setOnClickListener(view -> showLogoutDialog());
        binding.updateLayout.setOnClickListener(view -> checkUpdate());
        binding.starLayout.setOnClickListener(view -> {
            goToMarket(getActivity(), CustomApplication.get().getPackageName());
        });
        // For example, versionName "1.2.0" on a debuggable build gives "v1.2.0debug", and on a
        // release build "v1.2.0".
        String version = "v" + AppConfig.get().app().getVersionName() + (AppConfig.get().app().isDebuggable() ? "debug" : "");
        binding.updateVersion.setText(version);

        // The cache size is measured once here and again only after a clear, so it does not follow
        // cache growth while the view lives.
        renderCache();
    }

    private void checkUpdate() {
        // The answer arrives later in onBizResult under BusinessId.App.MSG_GET_APP_DETAIL, so
        // nothing is shown until then.
        AppBizService.get().requestAppDetail(this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header, DataManager and mRspUserInfo are refreshed each
        // time the tab comes back.
        AppBizService.get().requestUserInfo(this);
    }

    private void initToolBar(ToolbarBinding binding) {
        mToolBar = new ToolBarPanel(mActivity, binding);
        mToolBar.hideLeftButton();
        mToolBar.setMidTitle("我");
        mToolBar.hideLeftTitle();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mToolBar == null) return;
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // Results with any other id are ignored.
        switch (bizResult.getId()) {
            case BusinessId.User.MSG_REQ_GET_USER_INFO:
                onGetUserInfo(bizResult);
                break;
            case BusinessId.App.MSG_GET_APP_DETAIL:
                onGetAppDetail(bizResult);
                break;
        }
    }

    private void onGetAppDetail(BizResult bizResult) {
        if (bizResult.getSucceed()) {
            RspAppDetail rsp = bizResult.getData();
            // A successful answer with null data shows neither a dialog nor a toast.
            if (rsp.getData() != null) {
                // update
                if (AppUtils.isOldVersion(rsp.getData().getCurrent_version())) {
                    // isForce comes from min_version, not current_version: the dialog appears only
                    // for an older version, and it becomes mandatory only when the min_version
                    // check also holds.
                    boolean isForce = AppUtils.isTooLowVersion(rsp.getData().getMin_version());
                    showUpdateDialog(rsp.getData().getCurrent_version(),
                            rsp.getData().getUpgrade_title(), rsp.getData().getUpgrade_summary(), rsp.getData().getUpgrade_url(), isForce);
                } else {
                    ToastUtils.show("已是最新版本");
                }
            }
        } else {
            // Only a failed request shows the network error; an up-to-date version shows the plain
            // toast instead.
            ToastUtils.show(R.string.network_error);
        }
    }

    private void onGetUserInfo(BizResult bizResult) {
        if (bizResult.getSucceed()) {
            RspUserInfo rspUserInfo = bizResult.getData();
            // Only a response with data replaces anything; a null response or null data leaves the
            // header, DataManager and mRspUserInfo unchanged.
            if (rspUserInfo != null && rspUserInfo.getData() != null) {
                renderUserInfo(rspUserInfo);
                // The user id is stored on its own as well as inside the whole user-info object.
                DataManager.get().setUserId(rspUserInfo.getData().getId());
                mRspUserInfo = rspUserInfo;
                DataManager.get().setUserInfo(mRspUserInfo);
            }
        }
    }

    private void renderUserInfo(RspUserInfo rspUserInfo) {
        if (rspUserInfo != null && rspUserInfo.getData() != null) {
            mBinding.meUsername.setText(rspUserInfo.getData().getUsername());
            // A user who never set an avatar has none: null shows no image
            mBinding.userAvatar.setImageURI(rspUserInfo.getData().getAvatar());
        }
    }

    /**
     * Returns null when DataCleanManager throws, and renderCache then sets that null as the
     * cacheSize text.
     */
    private String getCacheSize() {
        File cache = CustomApplication.get().getCacheDir();
        String size = null;
        try {
            size = DataCleanManager.getCacheSizeMB(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    private void showCacheDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setMessage(R.string.cache_clear_tip);
        builder.setPositiveButton(R.string.clear, (dialog, which) -> {
            // The clear runs on the main thread, and the size is read again right after, so the
            // label shows what is left.
            DataCleanManager.cleanInternalCache(mActivity);
            renderCache();
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showUpdateDialog(String currentVersion, String title, String summary, String upgradeUrl, boolean isForce) {

        // A missing or empty upgrade URL is treated as being up to date, even after the version
        // check chose to update.
        if (TextUtils.isEmpty(upgradeUrl)) {
            ToastUtils.show("已是最新版本");
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(summary);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            Downloader downloader = new Downloader();
            // The download is named after the app and the offered version, e.g. "MyApp_2.0.0" for
            // current_version "2.0.0".
            downloader.downLoadUrl(upgradeUrl, 1L, AppUtils.getAppName() + "_" + currentVersion);
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
            // Declining a forced update closes the whole host activity, not just this dialog.
            if (isForce) {
                getActivity().finish();
            }
        });

        // A forced update can only be taken or declined: back and a touch outside don't dismiss it
        builder.setCancelable(!isForce);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setMessage(R.string.logout_tip);
        // The dialog is dismissed before logout so it does not stay over whatever the logout event
        // leads to.
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            logout();
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void logout() {
        // Logout only posts LOGOUT on the default EventBus; this fragment clears no state itself.
        EventBus.getDefault().post(new EventMessage(EventId.Login.LOGOUT));
    }

    private void renderCache() {
        mBinding.cacheSize.setText(getCacheSize());
    }

    private void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id="+"com.gas.penguin");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // With no app able to handle the market URI, the ActivityNotFoundException is caught
            // and a thank-you toast is shown instead of crashing.
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getResources().getString(R.string.thanks),
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
