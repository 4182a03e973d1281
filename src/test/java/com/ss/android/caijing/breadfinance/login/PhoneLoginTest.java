/*
 * Drives sign-in with a phone number and SMS code under Robolectric against a BackendServer
 * created before each test, both through LoginActivity and through LoginDialog. pointAtServer
 * rewrites account URLs to that server and signs the app out, and stop undoes the rewrite and
 * stops the server, so no test sees another's codes or login. loginPage, typePhoneAndSend and
 * typeCodeAndLogin perform the user's taps on the real views. await polls a condition while idling
 * the main looper, so work the app posts there runs between checks. Assertions read the codes and
 * captchas the server recorded and the state AccountManager reports.
 */
package com.ss.android.caijing.breadfinance.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.ClosesScreens;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.account.AccountManager;
import com.ss.android.caijing.breadfinance.uiwidgets.textview.PasswordEditText;
import com.ss.android.caijing.breadfinance.utils.EnterFrom;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Signing in with a phone and the SMS code the backend stand-in sends, on the login page and in the half-screen dialog. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    @Rule
    public final ClosesScreens screens = new ClosesScreens();

    private BackendServer server;
    private Context context;

    @Before
    public void pointAtServer() throws Exception {
        // Port 0 is passed to start, and every later step reads baseUrl() rather than a fixed
        // address.
        server = BackendServer.start(0);
        context = RuntimeEnvironment.getApplication();
        // Any URL the network layer builds for the account host is rewritten onto the local
        // server. This has to be installed before the first request, and stop sets it back to null
        // so it does not outlive the test.
        NetworkParams.setUrlTransformer(url -> url.replace("https://security.account.example", server.baseUrl()));
        ServerAddressUtil.switchServerAddress(context, 2, server.baseUrl(), 3);
        ServerAddressUtil.switchServerAddress(context, 2, server.baseUrl(), 5);
        // Each test starts signed out, so an isLoggedIn result reflects only what that test did.
        AccountManager.from(context).clearLocalState();
    }

    @After
    public void stop() {
        NetworkParams.setUrlTransformer(null);
        server.stop();
    }

    /**
     * Polls for up to 10000 ms from now, idling the main looper and sleeping 10 ms between checks.
     * The final assertTrue reads the condition once more, so a timeout fails with "timed out"
     * instead of returning quietly.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private Activity loginPage() {
        // setup() takes LoginActivity through create, start and resume, using the intent
        // createIntent builds from an empty string, 0 and false.
        return Robolectric.buildActivity(LoginActivity.class, LoginActivity.createIntent(context, "", 0, false)).setup().get();
    }

    private void typePhoneAndSend(Activity page, String phone) {
        ((EditText) page.findViewById(R.id.et_phone_number)).setText(phone);
        page.findViewById(R.id.tv_send_verify_code).performClick();
    }

    private void typeCodeAndLogin(Activity page, String code) {
        ((PasswordEditText) page.findViewById(R.id.et_password)).mContentEditText.setText(code);
        // One second of main-looper time passes between typing the code and clicking, so anything
        // the text change scheduled has run before the button handles the click.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        page.findViewById(R.id.btn_login).performClick();
    }

    private static String toastText() {
        // Casts the latest toast's view to a TextView. With no toast shown yet getLatestToast
        // gives null and this throws, so callers idle or await first.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void theCodeTheBackendSentSignsTheUserIn() throws Exception {
        Activity page = loginPage();
        typePhoneAndSend(page, "13800000001");
        // The code exists only once the server has recorded it, so the test waits for it rather
        // than typing a fixed value.
        await(() -> server.backend().smsCode("13800000001") != null);
        typeCodeAndLogin(page, server.backend().smsCode("13800000001"));
        await(() -> AccountManager.from(context).isLoggedIn());
        // 700001 is the uid this phone number gets from the server. A successful login also
        // finishes the page, which is awaited last.
        assertEquals("700001", AccountManager.from(context).getUid());
        await(page::isFinishing);
    }

    @Test
    public void aMalformedPhoneOrCodeIsRefusedBeforeAnyRequest() throws Exception {
        Activity page = loginPage();
        // A seven-digit number is refused inside the app with a toast, and the server never
        // records a code for it.
        typePhoneAndSend(page, "1380000");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("手机号不符合规则", toastText());
        assertNull(server.backend().smsCode("1380000"));

        ((EditText) page.findViewById(R.id.et_phone_number)).setText("13800000001");
        // The login button stays disabled while the code field is empty.
        assertFalse("no code typed yet", page.findViewById(R.id.btn_login).isEnabled());
        // A two-digit code is also refused locally with a toast, and no sign-in happens.
        typeCodeAndLogin(page, "12");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码不符合规则", toastText());
        assertFalse(AccountManager.from(context).isLoggedIn());

        // A well-formed code the server never issued does reach the server, which refuses it. That
        // toast only appears after the response arrives, hence await instead of idle.
        typeCodeAndLogin(page, "0000");
        await(() -> toastText().equals("验证码错误"));
        assertFalse("a code the backend never sent", AccountManager.from(context).isLoggedIn());
    }

    @Test
    public void afterThreeCodesThePictureCodeIsAskedFor() throws Exception {
        Activity page = loginPage();
        // Each round waits for a code different from the one before it, so three separate sends
        // are counted. On the first round before is null, and equals(null) is false.
        for (int i = 1; i <= 3; i++) {
            String before = server.backend().smsCode("13800000001");
            typePhoneAndSend(page, "13800000001");
            await(() -> server.backend().smsCode("13800000001") != null && !server.backend().smsCode("13800000001").equals(before));
        }
        // The fourth request in a row gets the picture-code dialog instead of a fourth SMS code.
        typePhoneAndSend(page, "13800000001");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog captchaDialog = ShadowDialog.getLatestDialog();
        String captcha = server.backend().captcha("13800000001");
        assertNotNull(captcha);
        ((EditText) captchaDialog.findViewById(R.id.et_captcha)).setText(captcha);
        captchaDialog.findViewById(R.id.btn_confirm).performClick();
        // The server drops its stored captcha once it has been answered. That shows the dialog's
        // confirm sent the typed text.
        await(() -> server.backend().captcha("13800000001") == null);
        assertNotNull(server.backend().smsCode("13800000001"));
    }

    @Test
    public void aRefusedAccountGetsTheConflictDialog() throws Exception {
        Activity page = loginPage();
        // This number's login is refused by the server. The app puts the refusal text into a
        // dialog's tv_content and leaves the user signed out.
        typePhoneAndSend(page, "13900000002");
        await(() -> server.backend().smsCode("13900000002") != null);
        typeCodeAndLogin(page, server.backend().smsCode("13900000002"));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertEquals("该账号存在安全风险，暂时无法登录", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertFalse(AccountManager.from(context).isLoggedIn());
    }

    @Test
    public void theHalfScreenDialogSignsInOnTheFourthDigit() throws Exception {
        // A plain Activity hosts the dialog, so the dialog works without the login page.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginDialog.show(host, EnterFrom.NEWS_DETAIL);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_input_phone)).setText("13800000001");
        // The code field becomes visible only after a fetch, so the wait checks both that and the
        // server's code.
        dialog.findViewById(R.id.layout_fetch_btn).performClick();
        await(() -> dialog.findViewById(R.id.edit_input_auth_code).getVisibility() == android.view.View.VISIBLE
                && server.backend().smsCode("13800000001") != null);
        ((EditText) dialog.findViewById(R.id.edit_input_auth_code)).setText(server.backend().smsCode("13800000001"));
        // No button is pressed: entering the code alone signs in and closes the dialog.
        await(() -> !dialog.isShowing());
        assertEquals("700001", AccountManager.from(context).getUid());
    }
}
