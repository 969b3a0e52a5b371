/*
 * Backs the SMS-code login screen, holding the mobile number and code as observable fields bound
 * to the layout. A valid number triggers a code request and starts the fragment's countdown. Login
 * sends the mobile number with the code as its password and shows the fragment's dialog. Results
 * come back through onBizResult, which dispatches on business id. A successful login stores the
 * user id, token and platform id, then posts TO_MAIN_UI. The switch action saves false as the
 * login type and posts TO_LOGIN.
 */
package com.dorvotro.iotms.home.viewmodel;

import android.app.Activity;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.eventbus.EventMessage;
import com.dorvotro.iotms.home.LoginMobileFragment;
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

public class LoginMobileFragmentViewModel implements BizCallback {
    private LoginMobileFragment mFragment;

    private ObservableField<String> mMobileNo = new ObservableField<>();

    private ObservableField<String> mSmsCode = new ObservableField<>();

    private RspLogin mRspLogin;

    private Activity mActivity;

    public LoginMobileFragmentViewModel(LoginMobileFragment fragment, Activity activity) {
        this.mActivity = activity;
        this.mFragment = fragment;
    }

    public ObservableField<String> getMobileNo() {
        return mMobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mMobileNo.set(mobileNo);
    }

    public ObservableField<String> getSmsCode() {
        return mSmsCode;
    }

    public void setSmsCode(String smsCode) {
        this.mSmsCode.set(smsCode);
    }

    /**
     * For a number that passes AppUtils.isMobileNumberValid, the request is sent and the countdown
     * starts at once, without waiting for the server's reply. For any other number, nothing is
     * sent and no countdown starts.
     */
    public void onClickGetSmsCode() {
        String mobile = mMobileNo.get();
        if (AppUtils.isMobileNumberValid(mobile)) {
            AppBizService.get().requestSmsCode(mobile, this);
            startCount();
        }
    }

    private void startCount() {
        mFragment.startCount();
    }

    public void onClickLogin() {
        String mobile = mMobileNo.get();
        // The SMS code travels in the password field of LoginParams.
        if (AppUtils.isMobileNumberValid(mobile)) {
            String sms = mSmsCode.get();
            if (TextUtils.isEmpty(sms)) {
                ToastUtils.show("验证码不能为空");
            } else {
                LoginParams loginParams = new LoginParams();
                loginParams.setMobile(mobile);
                loginParams.setPassword(sms);
                loginParams.setPush_token(SharedPreferencesUtils.get().getClientId());
                // A missing push token shows a toast and blocks the request here, so the dialog is
                // shown only when a request is actually sent.
                if (TextUtils.isEmpty(loginParams.getPush_token())) {
                    ToastUtils.show("参数错误，请稍后重试");
                } else {
                    AppBizService.get().requestLogin(loginParams, this);
                    mFragment.showDialog();
                }
            }
        }

    }

    public void onClickSwitch() {
        switchLogin();
    }

    private void switchLogin() {
        SharedPreferencesUtils.get().saveLoginType(false);
        EventBus.getDefault().post(new EventMessage(EventId.Login.TO_LOGIN));
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        switch (bizResult.getId()) {
            case BusinessId.User.MSG_REQ_LOGIN:
                onLogin(bizResult);
                break;
            case BusinessId.User.MSG_REQ_GET_SMS_CODE:
                onGetSmsCode(bizResult);
                break;
            case BusinessId.User.MSG_REQ_GET_USER_INFO:
                onGetUserInfo(bizResult);
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors the password flow: a failed request, a server error code and success each have their
     * own branch, and the dialog is dismissed in every case.
     */
    private void onLogin(BizResult bizResult) {
        if (bizResult.getSucceed()) {
            RspLogin rspLogin = bizResult.getData();
            if (rspLogin != null) {
                if (rspLogin.getErr_code() == ErrorCode.SUCCEED) {
                    mRspLogin = rspLogin;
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

    /**
     * Only reports the outcome; a failed request does not stop the countdown already started by
     * onClickGetSmsCode.
     */
    private void onGetSmsCode(BizResult bizResult) {
        if (bizResult.getSucceed()) {
            ToastUtils.show("验证码已发送，请注意查收");
        } else {
            ToastUtils.show("获取验证码失败");
        }
    }

    /**
     * Pops the fragment stack only for non-null user info, and stores the value in DataManager
     * even when it is null.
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
