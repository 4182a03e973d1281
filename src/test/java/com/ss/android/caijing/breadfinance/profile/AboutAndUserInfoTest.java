/*
 * Checks the About screen's agreement entry and the user info screen under Robolectric on SDK 35,
 * with the app's server addresses pointed at a local BackendServer. start() points address types 3
 * to 5 at the server and stores a session id and a user name, so each test begins as that user;
 * stop() clears the account and stops the server. The failure test drives UserInfoPresenter
 * directly against an unreachable address and checks that the stored account survives.
 */
package com.ss.android.caijing.breadfinance.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadapi.response.setting.UserInfoResponse;
import com.ss.android.caijing.breadfinance.ClosesScreens;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.account.AccountManager;
import com.ss.android.caijing.breadfinance.pgc.Backed;
import com.ss.android.caijing.breadfinance.profile.presenter.UserInfoPresenter;
import com.ss.android.caijing.breadfinance.profile.setting.about.AboutActivity;
import com.ss.android.caijing.breadfinance.profile.setting.userinfo.UserInfoActivity;
import com.ss.android.caijing.breadfinance.profile.view.UserInfoCallback;
import com.ss.android.caijing.breadfinance.reactnative.BreadWebViewActivity;
import com.ss.android.caijing.breadfinance.utils.PreferenceStore;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** About (its agreements open as web pages) and the user's own info, loaded from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AboutAndUserInfoTest {
    @Rule
    public final ClosesScreens screens = new ClosesScreens();

    private BackendServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // Address types 3, 4 and 5 each get the server's base URL, all with the same first
        // argument, 2.
        for (int type = 3; type <= 5; type++) ServerAddressUtil.switchServerAddress(app, 2, server.baseUrl(), type);
        // Seeds the session and the name that the user info tests expect to see.
        PreferenceStore.obtain(app).putString("key_session_id", "s1");
        PreferenceStore.obtain(app).putString("key_user_name", "面包用户");
    }

    @After
    public void stop() {
        AccountManager.from(app).clearLocalState();
        server.stop();
    }

    @Test
    public void theUserAgreementOpensAsAWebPage() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.layout_user_protocol).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(BreadWebViewActivity.class.getName(), page.getComponent().getClassName());
        // Checks only that the intent's URI form contains "agreement" somewhere, not a full
        // address.
        assertTrue(page.toUri(0).contains("agreement"));
    }

    @Test
    public void userInfoShowsThePhoneAndRiskLevelTheServerKeeps() throws Exception {
        Activity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Lets the loaded info reach the views before they are read.
        SettingActivityTest.settle();
        assertEquals("面包用户", ((TextView) info.findViewById(R.id.tv_user_name)).getText().toString());
        // The phone number is shown masked: the first three and last four digits are kept and the
        // middle four become asterisks.
        assertEquals("138****0000", ((TextView) info.findViewById(R.id.tv_phone_number)).getText().toString());
        assertEquals("稳健型", ((TextView) info.findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void aNewAccountsInfoIsItsOwn() throws Exception {
        // Backed is a Kotlin object, reached from Java through its INSTANCE field.
        Backed.INSTANCE.signIn(server, "13912345678");
        Activity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        SettingActivityTest.settle();
        // Under the same masking, 13912345678 shows as 139****5678.
        assertEquals("139****5678", ((TextView) info.findViewById(R.id.tv_phone_number)).getText().toString());
        // it has taken no risk test: not the seed user's level
        assertEquals("未测评", ((TextView) info.findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void aUserInfoLoadThatFailsKeepsTheStoredAccount() {
        PreferenceStore.obtain(app).putString("key_encrypted_uid", "MS4wLjAB");
        PreferenceStore.obtain(app).putString("key_avatar_url", "http://127.0.0.1/avatar.png");
        // the server cannot be reached
        ServerAddressUtil.switchServerAddress(app, 2, "http://127.0.0.1:1", 3);
        // A one-element array lets the anonymous callback set a flag that the lambda below can
        // read, because both can only capture effectively final locals.
        boolean[] failed = {false};
        UserInfoPresenter presenter = new UserInfoPresenter(app);
        presenter.attachView(new UserInfoCallback() {
            @Override
            public void onUserInfoLoaded(UserInfoResponse userInfo) {
            }

            @Override
            public void showError(int errorCode, String message) {
                failed[0] = true;
            }
        });
        presenter.loadUserInfo();
        Backed.INSTANCE.waitFor("the failure", () -> failed[0]);
        // After the failure, the name from start() and the two values stored above must all
        // remain.
        assertEquals("面包用户", AccountManager.from(app).getUserName());
        assertEquals("MS4wLjAB", AccountManager.from(app).getEncryptedUid());
        assertEquals("http://127.0.0.1/avatar.png", AccountManager.from(app).getAvatarUrl());
    }
}
