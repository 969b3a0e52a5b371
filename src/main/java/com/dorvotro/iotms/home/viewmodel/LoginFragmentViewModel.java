/*
 * Backs the username and password login screen through data binding. The constructor pre-fills the
 * fields from SharedPreferences, decoding a stored password and switching remember on when one
 * exists. onClickLogin checks the inputs, sends a login request with this object as the callback,
 * shows the fragment's progress dialog and may store the encoded password. onBizResult sends each
 * result to its handler by business id. A successful login stores the user id, token and platform
 * id, then posts TO_MAIN_UI on the default EventBus.
 */
package com.dorvotro.iotms.home.viewmodel;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.eventbus.EventMessage;
import com.dorvotro.iotms.home.LoginFragment;
import com.dorvotro.iotms.login.LoginParams;
import com.dorvotro.iotms.protocol.response.RspLogin;
import com.dorvotro.iotms.protocol.response.RspUserInfo;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.service.BusinessId;
import com.dorvotro.iotms.service.ErrorCode;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.FragmentUtils;
import com.dorvotro.iotms.utils.SharedPreferencesUtils;
import com.dorvotro.iotms.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginFragmentViewModel implements BizCallback {
    private LoginFragment mFragment;

    /**
     * The fields are observable so that values set here, including those pre-filled in the
     * constructor, reach the bound layout.
     */
    private ObservableField<String> mUsername = new ObservableField<>();

    private ObservableField<String> mPassword = new ObservableField<>();

    private ObservableBoolean mRememberPassword = new ObservableBoolean(false);

    private Activity mActivity;

    public LoginFragmentViewModel(LoginFragment fragment, Activity activity) {
        this.mActivity = activity;
        this.mFragment = fragment;
        // The username is restored whether or not a password was saved.
        mUsername.set(SharedPreferencesUtils.get().getUsername());
        String result = SharedPreferencesUtils.get().getPassword();
        // Only a non-empty stored password is decoded and turns remember on. Otherwise the
        // password stays unset and the flag stays false.
        if (!TextUtils.isEmpty(result)) {
            String password = processPassword(result);
            mPassword.set(password);
            mRememberPassword.set(true);
        }

    }

    public ObservableField<String> getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        this.mUsername.set(username);
    }

    public ObservableField<String> getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        this.mPassword.set(password);
    }

    public void onClickGetSmsCode() {


    }

    public ObservableBoolean getRememberPassword() {
        return mRememberPassword;
    }

    /**
     * These overloads replace the observable objects themselves, unlike the String setters, which
     * change the value inside the existing object.
     */
    public void setRememberPassword(ObservableBoolean rememberPassword) {
        mRememberPassword = rememberPassword;
    }

    public void setPassword(ObservableField<String> password) {
        mPassword = password;
    }

    public void onClickSwitch() {
        switchLogin();
    }

    /**
     * Turning remember off clears the stored password right away. Turning it on saves nothing
     * until the next login attempt.
     */
    public void onClickRemember() {
        mRememberPassword.set(!mRememberPassword.get());
        if (!mRememberPassword.get()) {
            SharedPreferencesUtils.get().savePassword("");
        }
    }

    private void switchLogin() {
        // Stores true as the login type before posting TO_LOGIN; the mobile view model stores
        // false.
        SharedPreferencesUtils.get().saveLoginType(true);
        EventBus.getDefault().post(new EventMessage(EventId.Login.TO_LOGIN));
    }

    public void onClickLogin() {
        String username = mUsername.get();
        // An empty username, then an empty password, each shows a toast, and no request is sent in
        // either case.
        if (TextUtils.isEmpty(username)) {
            ToastUtils.show("用户名不能为空");
        } else {
            String password = mPassword.get();
            if (TextUtils.isEmpty(password)) {
                ToastUtils.show("密码不能为空");
            } else {
                // The username is saved before the request is sent, so it is kept even when the
                // login then fails.
                SharedPreferencesUtils.get().saveUsername(username);
                LoginParams loginParams = new LoginParams();
                loginParams.setUsername(username);
                loginParams.setPassword(password);
                loginParams.setPush_token(SharedPreferencesUtils.get().getClientId());
                if (TextUtils.isEmpty(loginParams.getPush_token())) {
                    ToastUtils.show("参数错误，请稍后重试");
                }
                // The dialog shown here is dismissed in onLogin, which runs for every
                // MSG_REQ_LOGIN result.
                AppBizService.get().requestLogin(loginParams, this);
                mFragment.showDialog();
                // The password is encoded and saved at request time, before the outcome is known,
                // and only while remember is on.
                if (mRememberPassword.get()) {
                    String result = processPassword(password);
                    SharedPreferencesUtils.get().savePassword(result);
                }
            }
        }

    }

    // RC4 is symmetric: the same call encrypts for storage and decrypts on load
    private String processPassword(String word) {
        // Null or empty input is returned unchanged, so an empty stored value never goes through
        // the cipher call.
        if (!TextUtils.isEmpty(word)) {
            return AppUtils.parseOrCreateRC4(word, "RC4_KEY_PLACEHOLDER");
        }
        return word;
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // Ids other than these three are ignored.
        switch (bizResult.getId()) {
            case BusinessId.User.MSG_REQ_LOGIN:
                onLogin(bizResult);
                break;
            case BusinessId.User.MSG_REQ_REGISTER:
                onGetRegisterInfo(bizResult);
                break;
            case BusinessId.User.MSG_REQ_GET_USER_INFO:
                onGetUserInfo(bizResult);
                break;
            default:
                break;
        }
    }

    /**
     * There are four outcomes. A failed request shows the result message. A non-success error code
     * shows the server's message. Success stores the session and posts TO_MAIN_UI. A successful
     * request with null data does nothing. In every case the dialog is dismissed at the end.
     */
    private void onLogin(BizResult bizResult) {
        if (bizResult.getSucceed()) {
            RspLogin rspLogin = bizResult.getData();
            if (rspLogin != null) {
                if (rspLogin.getErr_code() == ErrorCode.SUCCEED) {

                    // When the error code is SUCCEED, getData() is assumed to be non-null.
                    DataManager.get().setUserId(rspLogin.getData().getId());
                    AppBizService.get().setToken(rspLogin.getData().getToken());
                    SharedPreferencesUtils.get().savePlatformId(rspLogin.getData().getPlatform_id());
                    toMainUi();
                } else {
                    ToastUtils.show(rspLogin.getErr_msg());
                }
            }
        } else {
            ToastUtils.show(bizResult.getResultMsg());
        }
        mFragment.dismissDialog();
    }

    private void toMainUi() {
        EventBus.getDefault().post(new EventMessage(EventId.Login.TO_MAIN_UI));
    }

    private void onGetRegisterInfo(BizResult bizResult) {

    }

    /**
     * The fragment stack is popped only when user info is present, but the value is stored in
     * DataManager even when it is null.
     */
    private void onGetUserInfo(BizResult bizResult) {
        if (bizResult.getSucceed()) {
            RspUserInfo rspUserInfo = bizResult.getData();
            if (rspUserInfo != null) {
                FragmentUtils.pop(mActivity);
            }
            DataManager.get().setUserInfo(rspUserInfo);
        }
    }

}
