/*
 * Tests the two one-tap sign-in buttons on the login home against a local BackendServer, seeded
 * from the default seed or from an edited copy. pointAt starts the server, swaps a fixed host for
 * it through the network library's URL transformer, redirects address types 3 and 5, and clears
 * local account state. The @After method undoes the transformer and stops the server. oneTap
 * builds the sign-in screen from the intent its button records, and nextStarted waits for that
 * screen's following launch. The tests cover binding a phone, joining a phone's existing account,
 * signing straight in, and a refused account.
 */
package com.ss.android.caijing.breadfinance.login;

import static com.ss.android.caijing.breadfinance.login.PhoneLoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.ClosesScreens;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.account.AccountManager;
import com.ss.android.caijing.breadfinance.login.home.HomeLoginActivity;
import com.ss.android.caijing.breadfinance.login.ttsso.DYSSOLoginActivity;
import com.ss.android.caijing.breadfinance.login.ttsso.TTSSOLoginActivity;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Toutiao and Douyin one-tap sign-in through the sign-in stand-in, binding a phone when the account has none. */
@RunWith(RobolectricTestRunner.class)
public class OneTapLoginTest {
    @Rule
    public final ClosesScreens screens = new ClosesScreens();

    private BackendServer server;
    private Context context;

    @Before
    public void pointAtServer() throws Exception {
        pointAt(null);
    }

    /** Starts the stand-in from the seed file (the shipped seed for null) and points the app at it. */
    private void pointAt(File seed) throws Exception {
        server = BackendServer.start(0, seed);
        context = RuntimeEnvironment.getApplication();
        // Every URL passing through the network library has that fixed https host replaced by the
        // local server's base URL, so sign-in requests reach the local server too.
        NetworkParams.setUrlTransformer(url -> url.replace("https://security.account.example", server.baseUrl()));
        // Only address types 3 and 5 are redirected here, each with 2 as the second argument.
        ServerAddressUtil.switchServerAddress(context, 2, server.baseUrl(), 3);
        ServerAddressUtil.switchServerAddress(context, 2, server.baseUrl(), 5);
        // Starts signed out, including after joinPlatform restarts the server.
        AccountManager.from(context).clearLocalState();
    }

    @After
    public void stop() {
        // Clears the transformer so that requests in later tests keep their own hosts.
        NetworkParams.setUrlTransformer(null);
        server.stop();
    }

    /** Taps a one-tap button on the login home and opens the answering screen the sign-in starts. */
    private Activity oneTap(int button, Class<? extends Activity> answering) {
        Activity home = Robolectric.buildActivity(HomeLoginActivity.class, HomeLoginActivity.createIntent(context)).setup().get();
        home.findViewById(button).performClick();
        // The sign-in screen is not started for real: its intent is captured, checked against the
        // expected class, and then built by hand.
        Intent answer = shadowOf(home).getNextStartedActivity();
        assertEquals(answering.getName(), answer.getComponent().getClassName());
        return Robolectric.buildActivity(answering, answer).setup().get();
    }

    private static Intent nextStarted(Activity from) throws Exception {
        // Waits until the screen records a launch; peek leaves the intent queued, and the get that
        // follows takes it off the queue.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void toutiaoWithoutAPhoneBindsOneThenSignsStraightIn() throws Exception {
        Activity oneTap = oneTap(R.id.iv_bg_toutiao, TTSSOLoginActivity.class);
        Intent bind = nextStarted(oneTap);
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The bind page learns the platform it came from through platform_name.
        assertEquals("toutiao_v2", bind.getStringExtra("platform_name"));
        // The one-tap screens end when the bind page covers them (noHistory), not after the sign-in.
        for (Class<?> screen : new Class<?>[] {TTSSOLoginActivity.class, DYSSOLoginActivity.class}) {
            assertTrue((context.getPackageManager().getActivityInfo(new ComponentName(context, screen), 0).flags & ActivityInfo.FLAG_NO_HISTORY) != 0);
        }

        Activity bindPage = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        ((EditText) bindPage.findViewById(R.id.et_phone_number)).setText("13700000003");
        bindPage.findViewById(R.id.tv_send_verify_code).performClick();
        // The verification code is read from the server once it has issued one for this number,
        // rather than typed.
        await(() -> server.backend().smsCode("13700000003") != null);
        ((EditText) bindPage.findViewById(R.id.et_auth_code)).setText(server.backend().smsCode("13700000003"));
        // With both the number and the code filled in, the bind button must be enabled.
        assertTrue(bindPage.findViewById(R.id.btn_bind_phone).isEnabled());
        bindPage.findViewById(R.id.btn_bind_phone).performClick();
        await(() -> AccountManager.from(context).isLoggedIn());
        // The signed-in account remembers the platform it came through.
        assertEquals("toutiao_v2", AccountManager.from(context).getSsoSource());
        await(bindPage::isFinishing);

        // The account has its phone now: the next one-tap signs in without the bind page.
        String uid = AccountManager.from(context).getUid();
        // The uid kept above lets the second sign-in be shown to reach the same account. Only
        // local state is cleared, so the server keeps the account and its new phone.
        AccountManager.from(context).clearLocalState();
        Activity again = oneTap(R.id.iv_bg_toutiao, TTSSOLoginActivity.class);
        await(() -> AccountManager.from(context).isLoggedIn());
        assertEquals(uid, AccountManager.from(context).getUid());
        await(again::isFinishing);
    }

    @Test
    public void aPhoneWithItsOwnAccountOffersToSignInToIt() throws Exception {
        // The other one-tap button also leads to the bind page, this time with aweme_v2 as the
        // platform.
        Intent bind = nextStarted(oneTap(R.id.iv_bg_douyin, DYSSOLoginActivity.class));
        assertEquals("aweme_v2", bind.getStringExtra("platform_name"));
        Activity bindPage = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        ((EditText) bindPage.findViewById(R.id.et_phone_number)).setText("13800000001");
        // This number belongs to an existing account on the server, so binding offers to sign in
        // to that account.
        bindPage.findViewById(R.id.tv_send_verify_code).performClick();
        await(() -> server.backend().smsCode("13800000001") != null);
        ((EditText) bindPage.findViewById(R.id.et_auth_code)).setText(server.backend().smsCode("13800000001"));
        bindPage.findViewById(R.id.btn_bind_phone).performClick();
        // Both conditions are checked, so the wait ends only when the latest dialog holds the
        // confirm button.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> AccountManager.from(context).isLoggedIn());
        // Confirming signs in to the phone's own account, 700001, rather than creating one for the
        // platform.
        assertEquals("700001", AccountManager.from(context).getUid());
    }

    /** Restarts the stand-in with a seeded account (by its index) joined to the platform that the one-tap answers for. */
    private void joinPlatform(int account, String platform) throws Exception {
        // Reads the default seed from BackendServer's resources and edits the parsed copy; the
        // resource itself stays unchanged.
        JsonObject seed = new JsonParser().parse(new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), "UTF-8")).getAsJsonObject();
        // The code is the platform, then ":sso-", then the package name; for example, aweme_v2
        // gives aweme_v2:sso- followed by the package, so the account at that index matches the
        // one-tap answer for this app.
        seed.getAsJsonArray("accounts").get(account).getAsJsonObject().addProperty("platform_code", platform + ":sso-" + context.getPackageName());
        File file = File.createTempFile("seed", ".json");
        Files.write(file.toPath(), seed.toString().getBytes("UTF-8"));
        // The running server is stopped first because pointAt starts a new one and replaces the
        // server field.
        server.stop();
        pointAt(file);
    }

    @Test
    public void douyinKnownAccountSignsInAndTheOneTapScreenLeavesForTheClosingLoginHome() throws Exception {
        // Account 0 is joined to aweme_v2, so the one-tap finds a known account and needs no bind
        // page.
        joinPlatform(0, "aweme_v2");
        Activity oneTap = oneTap(R.id.iv_bg_douyin, DYSSOLoginActivity.class);
        // The one-tap screen finishes once signed in, and its next launch is the login home.
        await(oneTap::isFinishing);
        assertEquals("700001", AccountManager.from(context).getUid());
        Intent home = nextStarted(oneTap);
        assertEquals(HomeLoginActivity.class.getName(), home.getComponent().getClassName());
        // Already signed in, the login home finishes as soon as it is set up.
        assertTrue(Robolectric.buildActivity(HomeLoginActivity.class, home).setup().get().isFinishing());
    }

    @Test
    public void aRefusedToutiaoAccountSeesWhyAndLeavesOnConfirm() throws Exception {
        // Account 1 is joined to toutiao_v2, and its sign-in ends in a refusal dialog whose text
        // is checked below.
        joinPlatform(1, "toutiao_v2");
        Activity oneTap = oneTap(R.id.iv_bg_toutiao, TTSSOLoginActivity.class);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertEquals("该账号存在安全风险，暂时无法登录", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // The refusal leaves no one signed in and keeps the one-tap screen open until the dialog
        // is confirmed.
        assertFalse(AccountManager.from(context).isLoggedIn());
        assertFalse(oneTap.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming the refusal finishes the one-tap screen.
        assertTrue(oneTap.isFinishing());
    }
}
