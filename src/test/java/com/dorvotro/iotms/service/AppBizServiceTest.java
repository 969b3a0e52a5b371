package com.dorvotro.iotms.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;

import com.dorvotro.iotms.login.LoginParams;
import com.dorvotro.iotms.protocol.response.RspLogin;
import com.dorvotro.iotms.protocol.response.RspUserInfo;
import com.template.apptemplate.AppContext;
import com.template.apptemplate.constant.AppPreference;
import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendData;
import backend.BackendServer;

/**
 * AppBizService against the backend stand-in: logging in, a refused login and a request without
 * a token, each reaching its callback on the main looper as the callers expect it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppBizServiceTest {

    private BackendServer mBackend;

    @Before
    public void setUp() throws Exception {
        mBackend = BackendServer.start(0);
        AppContext.get().getPreferenceManager().getGlobalDefaultSharedPreference().edit()
                .putString(AppPreference.Debug.KEY_NETWORK_USER_DEFINED_IP, mBackend.getBaseUrl())
                .commit();
        AppBizService.get().setToken("");
    }

    @After
    public void tearDown() {
        mBackend.stop();
    }

    @Test
    public void loginGivesTokenThatOpensLaterRequests() throws Exception {
        BizResult login = await(cb -> AppBizService.get().requestLogin(
                params(BackendData.USERNAME, BackendData.PASSWORD), cb));
        assertEquals(BusinessId.User.MSG_REQ_LOGIN, login.getId());
        assertTrue(login.getSucceed());
        RspLogin rspLogin = login.getData();
        assertEquals(0, rspLogin.getErr_code());
        assertFalse(TextUtils.isEmpty(rspLogin.getData().getToken()));

        // As LoginFragmentViewModel does; the token then goes on every request.
        AppBizService.get().setToken(rspLogin.getData().getToken());
        BizResult info = await(cb -> AppBizService.get().requestUserInfo(cb));
        assertTrue(info.getSucceed());
        assertEquals(BackendData.USERNAME, ((RspUserInfo) info.getData()).getData().getUsername());
    }

    @Test
    public void wrongPasswordIsRefusedWithMessage() throws Exception {
        BizResult login = await(cb -> AppBizService.get().requestLogin(
                params(BackendData.USERNAME, BackendData.PASSWORD + "0"), cb));
        assertEquals(BusinessId.User.MSG_REQ_LOGIN, login.getId());
        assertTrue(login.getSucceed());
        RspLogin rspLogin = login.getData();
        assertNotEquals(0, rspLogin.getErr_code());
        assertFalse(TextUtils.isEmpty(rspLogin.getErr_msg()));
        assertTrue(TextUtils.isEmpty(AppBizService.get().getToken()));
    }

    @Test
    public void requestWithoutTokenFailsWith401() throws Exception {
        BizResult info = await(cb -> AppBizService.get().requestUserInfo(cb));
        assertEquals(BusinessId.User.MSG_REQ_GET_USER_INFO, info.getId());
        assertFalse(info.getSucceed());
        assertEquals(401, info.getResultCode());
    }

    private static LoginParams params(String username, String password) {
        LoginParams params = new LoginParams();
        params.setUsername(username);
        params.setPassword(password);
        params.setPush_token("");
        return params;
    }

    private interface Request {
        void send(BizCallback cb);
    }

    /** Sends the request and idles the main looper until its callback has run there. */
    private static BizResult await(Request request) throws InterruptedException {
        BizResult[] result = new BizResult[1];
        request.send(r -> {
            assertTrue(Looper.getMainLooper().isCurrentThread());
            result[0] = r;
        });
        long end = System.currentTimeMillis() + 10000;
        while (result[0] == null) {
            assertTrue("no reply in 10 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result[0];
    }
}
