/*
 * Drives both login screens against the backend. The first test switches from one screen to the
 * other, and the saved login type follows each switch. The account test passes through each local
 * refusal and then a wrong password. It then logs in with remember set and restarts the activity,
 * which must open straight on the main tabs. Finally it logs out through an event and finds the
 * form filled in. The mobile test needs a push client id before the code request and submit go
 * through; the code itself is read from the backend.
 */
package com.dorvotro.iotms.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvotro.iotms.AppTestCase;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.databinding.LoginFragmentBinding;
import com.dorvotro.iotms.databinding.LoginMobileFragmentBinding;
import com.dorvotro.iotms.eventbus.EventMessage;
import com.dorvotro.iotms.main.MainTabFragment;
import com.dorvotro.iotms.main.StartTest;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import backend.BackendData;

/**
 * Logging in: switching between the two login screens, account and password, mobile and SMS code.
 */
public class LoginTest extends AppTestCase {

    @Test
    public void eachLoginScreenSwitchesToTheOther() {
        launch();
        // Without a login the app opens on a screen showing this text, which leads to the account
        // and password screen.
        click(withText(activity.getTopFragment().getView(), "账号密码登录"));
        assertTrue(String.valueOf(activity.getTopFragment()), top() instanceof LoginFragment);
        // The saved login type is false for the account screen and true for the mobile one.
        assertFalse(SharedPreferencesUtils.get().getLoginType());
        click(activity.getTopFragment().getView().findViewById(R.id.switch_text));
        assertTrue(String.valueOf(activity.getTopFragment()), top() instanceof LoginMobileFragment);
        assertTrue(SharedPreferencesUtils.get().getLoginType());
    }

    @Test
    public void logInWithAccountAndPassword() {
        // Saved before launch, so the app opens on the account screen.
        SharedPreferencesUtils.get().saveLoginType(false);
        launch();
        LoginFragmentBinding login = binding();
        click(login.submitRegister);
        // Empty fields are refused locally with an immediate toast, while a wrong password needs
        // the server's reply and is waited for.
        assertEquals("用户名不能为空", latestToast());
        login.loginUsername.setText(BackendData.USERNAME);
        click(login.submitRegister);
        assertEquals("密码不能为空", latestToast());
        login.loginPassword.setText("000000");
        click(login.submitRegister);
        waitFor("the refusal", () -> "用户名或密码错误".equals(latestToast()));
        assertTrue(top() instanceof LoginFragment);

        login.loginPassword.setText(BackendData.PASSWORD);
        // Remember is set before submitting, so that after logout the form comes back filled in.
        click(login.getRoot().findViewById(R.id.remember_text));
        click(login.submitRegister);
        waitFor("the main tabs", () -> top() instanceof MainTabFragment);
        // Tears the activity down fully and relaunches; landing on the main tabs shows that the
        // login survived the restart.
        controller.pause().stop().destroy();
        launch();
        assertTrue("no token after a restart", top() instanceof MainTabFragment);

        // Logging out shows the next login screen, filled in
        EventBus.getDefault().post(new EventMessage(103));
        // The event goes through the default bus; settle lets the screen change finish before the
        // binding is read.
        settle();
        login = binding();
        assertEquals(BackendData.USERNAME, login.loginUsername.getText().toString());
        assertEquals(BackendData.PASSWORD, login.loginPassword.getText().toString());
        assertTrue(login.getRoot().findViewById(R.id.remember_text).isSelected());
    }

    @Test
    public void logInWithMobileAndSmsCode() {
        launch();
        LoginMobileFragmentBinding login = binding();
        // Ten digits, one short of what the length check wants.
        login.mobileNo.setText("1380013800");
        click(login.getSmsCode);
        assertEquals("请输入11位手机号码", latestToast());
        login.mobileNo.setText(BackendData.MOBILE);
        click(login.submitRegister);
        assertEquals("验证码不能为空", latestToast());
        login.smscode.setText("123456");
        click(login.submitRegister);
        // Before a push client id exists the submit is refused with this toast, even with a code
        // entered.
        assertEquals("no push client id yet", "参数错误，请稍后重试", latestToast());

        StartTest.deliverPushClientId();
        click(login.getSmsCode);
        waitFor("the code", () -> "验证码已发送，请注意查收".equals(latestToast()));
        // The code the backend last sent to the number is read back from its data, so the submit
        // uses a real code.
        login.smscode.setText(backend.getData().getLastSmsCode(BackendData.MOBILE));
        click(login.submitRegister);
        waitFor("the main tabs", () -> top() instanceof MainTabFragment);
        assertFalse("the token is not kept", AppBizService.get().getToken().isEmpty());
    }

    /** The binding of the page on top */
    private <T extends ViewDataBinding> T binding() {
        // Generic and unchecked: a binding of another type than the caller's variable fails with
        // ClassCastException at the assignment.
        return DataBindingUtil.getBinding(activity.getTopFragment().getView());
    }

    /** The TextView with this text under the view, or null */
    private static View withText(View view, String text) {
        // Unlike the search in the chart tests, this one does not skip hidden views.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
