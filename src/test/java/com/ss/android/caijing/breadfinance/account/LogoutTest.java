/*
 * Tests AccountManager's logout and session refresh against a BackendServer or an address that
 * gives no answer, recording through a callback which outcome arrived. Each test signs a user in
 * first, then waits for the asynchronous result before asserting.
 */
package com.ss.android.caijing.breadfinance.account;

import static com.ss.android.caijing.breadfinance.login.PhoneLoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.sdk.account.user.BaseUser;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging out asks the account server first; only its yes clears the session on this device, as a session it no longer knows does. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private BackendServer server;
    /**
     * Collects "out" or "failed" for each callback, so a repeated call would show up as repeated
     * text.
     */
    private final StringBuilder heard = new StringBuilder();

    @After
    public void stop() {
        // The URL transformer is set through a static method, so it is cleared to keep one test's
        // redirect out of the next; server stays null in the test that never starts one.
        NetworkParams.setUrlTransformer(null);
        if (server != null) server.stop();
    }

    private AccountManager signedIn(String serverUrl) {
        Context context = RuntimeEnvironment.getApplication();
        // Requests to the account host are sent to serverUrl instead; other URLs pass through
        // unchanged.
        NetworkParams.setUrlTransformer(url -> url.replace("https://security.account.example", serverUrl));
        BaseUser user = new BaseUser();
        user.userId = 700001;
        user.sessionKey = "s1";
        // Saving user 700001 with session key "s1" is what makes isLoggedIn() true before each
        // test acts.
        AccountManager.from(context).saveUserInfo(user, "phone", "13800000001");
        assertTrue(AccountManager.from(context).isLoggedIn());
        return AccountManager.from(context);
    }

    private AccountManager.LogoutCallback callback() {
        return new AccountManager.LogoutCallback() {
            public void onLogoutSuccess() {
                heard.append("out");
            }

            public void onLogoutFailure() {
                heard.append("failed");
            }
        };
    }

    @Test
    public void theServersYesEndsTheSession() throws Exception {
        server = BackendServer.start(0);
        AccountManager account = signedIn(server.baseUrl());
        account.logout(callback());
        await(() -> heard.length() > 0);
        assertEquals("out", heard.toString());
        assertFalse(account.isLoggedIn());
        // After logout the uid reads as an empty string, not null.
        assertEquals("", account.getUid());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsEndsOnRefresh() throws Exception {
        server = BackendServer.start(0);
        // The refresh goes to the server set for type 3, while account requests use the host that
        // signedIn rewrites.
        ServerAddressUtil.switchServerAddress(RuntimeEnvironment.getApplication(), 2, server.baseUrl(), 3);
        AccountManager account = signedIn(server.baseUrl());
        account.refreshUserInfo();
        await(() -> !account.isLoggedIn());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsEndsOnRefreshThoughTheLogoutGetsNoAnswer() throws Exception {
        server = BackendServer.start(0);
        ServerAddressUtil.switchServerAddress(RuntimeEnvironment.getApplication(), 2, server.baseUrl(), 3);
        // Here only the account host is unreachable; the session must still end once the refresh
        // finds it unknown.
        AccountManager account = signedIn("http://127.0.0.1:9");
        account.refreshUserInfo();
        await(() -> !account.isLoggedIn());
    }

    @Test
    public void noAnswerKeepsTheSession() throws Exception {
        AccountManager account = signedIn("http://127.0.0.1:9");
        account.logout(callback());
        await(() -> heard.length() > 0);
        assertEquals("failed", heard.toString());
        assertTrue(account.isLoggedIn());
    }
}
