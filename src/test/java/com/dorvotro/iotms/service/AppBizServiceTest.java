/*
 * Drives AppBizService requests against the test backend and checks each BizResult it hands back.
 * A correct login yields a token; once that token is set on the service, a user-info request
 * succeeds. A wrong password also comes back with getSucceed true, but with a nonzero error code,
 * a message and no token on the service. A user-info request sent without a token comes back
 * failed with result code 401. Every request goes through await, which holds the test until the
 * callback has run on the main looper.
 */
package com.dorvotro.iotms.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.text.TextUtils;

import com.dorvotro.iotms.AppTestCase;
import com.dorvotro.iotms.login.LoginParams;
import com.dorvotro.iotms.protocol.response.RspLogin;
import com.dorvotro.iotms.protocol.response.RspUserInfo;
import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;

import org.junit.Test;

import backend.BackendData;

/**
 * AppBizService against the backend stand-in: logging in, a refused login and a request without
 * a token, each reaching its callback on the main looper as the callers expect it.
 */
public class AppBizServiceTest extends AppTestCase {

    @Test
    public void loginGivesTokenThatOpensLaterRequests() {
        // Both the accepted and the refused login report getSucceed true, so acceptance is read
        // from err_code being 0 and a non-empty token.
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
    public void wrongPasswordIsRefusedWithMessage() {
        BizResult login = await(cb -> AppBizService.get().requestLogin(
                params(BackendData.USERNAME, BackendData.PASSWORD + "0"), cb));
        assertEquals(BusinessId.User.MSG_REQ_LOGIN, login.getId());
        assertTrue(login.getSucceed());
        RspLogin rspLogin = login.getData();
        assertNotEquals(0, rspLogin.getErr_code());
        assertFalse(TextUtils.isEmpty(rspLogin.getErr_msg()));
        // The refused login must leave the service without a token.
        assertTrue(TextUtils.isEmpty(AppBizService.get().getToken()));
    }

    @Test
    public void requestWithoutTokenFailsWith401() {
        // No token is set before this request, and the failure shows as getSucceed false with 401
        // as the result code.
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
    private static BizResult await(Request request) {
        // A one-element array lets the lambda store the result, since a local captured by a lambda
        // must be effectively final.
        BizResult[] result = new BizResult[1];
        request.send(r -> {
            // Fails the test if the callback is delivered on any thread but the main one.
            assertTrue(Looper.getMainLooper().isCurrentThread());
            result[0] = r;
        });
        // Polls until the callback has stored a result; result[0] stays null until then.
        waitFor("the reply", () -> result[0] != null);
        return result[0];
    }
}
