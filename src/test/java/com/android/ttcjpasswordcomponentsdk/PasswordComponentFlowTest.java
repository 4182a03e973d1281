/*
 * Robolectric tests that drive the password component's activity through its on-screen keyboard,
 * then check the screen and the request it would send to the gateway. start fills the shared
 * PasswordComponentConfig singleton, launches the activity from the intent the host recorded, and
 * idles the main looper. reset on that singleton runs after every test. Most tests aim the gateway
 * at a port that was just closed, so calls end in the network error toast. The request is then
 * rebuilt from a fragment field by reflection and its form checked. One test runs against a
 * BackendServer instead.
 */
package com.android.ttcjpasswordcomponentsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.ttcjpasswordcomponentsdk.activity.TTCJPasswordComponentActivity;
import com.android.ttcjpasswordcomponentsdk.authorization.AuthorizationFragment;
import com.android.ttcjpasswordcomponentsdk.authorization.PasswordVerifyFragment;
import com.android.ttcjpasswordcomponentsdk.authorization.SetPasswordFragment;
import com.android.ttcjpasswordcomponentsdk.authorization.VerifySmsCodeFragment;
import com.android.ttcjpasswordcomponentsdk.util.PasswordComponentConfig;
import com.android.ttcjpasswordcomponentsdk.util.ResultCallback;
import com.android.ttcjpasswordcomponentsdk.util.TTCJPasswordComponentResult;
import com.android.ttcjpayhttpservicesdk.HttpRequest;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.finance.FinanceScreens;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class PasswordComponentFlowTest {

    @After
    public void reset() {
        PasswordComponentConfig.getInstance().reset();
    }

    /**
     * Taps each character's key in order, then advances the main looper 100 ms so work posted or
     * delayed by the taps runs before the caller asserts.
     */
    private static void type(Activity activity, String digits) {
        View keyboard = activity.findViewById(R.id.tt_cj_password_component_keyboard_view);
        for (char c : digits.toCharArray()) {
            tap((ViewGroup) keyboard, String.valueOf(c));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Depth-first search for the first TextView whose text equals key, which it clicks, returning
     * performClick's result. It returns false when no view matches, and type ignores that result,
     * so a missing key goes unnoticed here.
     */
    private static boolean tap(ViewGroup group, String key) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && key.contentEquals(((TextView) child).getText())) {
                return child.performClick();
            }
            if (child instanceof ViewGroup && tap((ViewGroup) child, key)) {
                return true;
            }
        }
        return false;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Port of a socket that start binds and then closes, so nothing listens there. The first test
     * rebuilds the expected gateway URL from it.
     */
    private int closedPort;

    private Activity start(int businessType) throws Exception {
        // Port 0 lets the OS choose a free port. try-with-resources closes the socket before the
        // port is handed to the config as the host.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        return start(businessType, "127.0.0.1:" + closedPort, new ResultCallback() {
            @Override
            public void onResult(TTCJPasswordComponentResult result) {
            }

            @Override
            public void onEvent(String event, Map<String, String> params) {
            }
        });
    }

    /**
     * Sets fixed ids that later assertions look for (merchant-1, app-1, sid-1, card-9) and calls
     * startPasswordActivity. Under Robolectric the host only records the launch intent, so the
     * test builds the component activity from that intent itself.
     */
    private Activity start(int businessType, String gatewayHost, ResultCallback callback) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PasswordComponentConfig.getInstance().setContext(host).setHost(gatewayHost)
                .setUserId("merchant-1").setUserToken("app-1").setSessionId("sid-1").setMobileNo("card-9")
                .setExtraInfo("salt").setBusinessType(businessType)
                .setResultCallback(callback).startPasswordActivity();

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(TTCJPasswordComponentActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(TTCJPasswordComponentActivity.class, intent).setup().get();
        // Runs work posted during setup, such as fragment transactions, so the test can find views
        // and the current fragment right away.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Polls up to 50 times, 100 ms apart (about 5 s), for any toast, idling the looper each time
     * so results posted from other threads get delivered. It returns silently on timeout, and the
     * caller's assertion then fails.
     */
    private static void awaitToast() throws InterruptedException {
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserts method and app_id only when those fields are present. It returns biz_content parsed
     * as JSON, or null if the form has none. The cast requires a form-encoded body.
     */
    private static JSONObject form(Request request, String method) throws Exception {
        FormBody form = (FormBody) request.body();
        JSONObject biz = null;
        for (int i = 0; i < form.size(); i++) {
            if (form.name(i).equals("method")) {
                assertEquals(method, form.value(i));
            } else if (form.name(i).equals("biz_content")) {
                biz = new JSONObject(form.value(i));
            } else if (form.name(i).equals("app_id")) {
                assertEquals("app-1", form.value(i));
            }
        }
        return biz;
    }

    /**
     * Reads the fragment's private HttpRequest field by name and rebuilds its OkHttp Request, so
     * the URL, headers and form can be checked even though no call succeeded.
     */
    private static Request sent(Object fragment, String field) throws Exception {
        Field f = fragment.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return ((HttpRequest) f.get(fragment)).buildRequest();
    }

    @Test
    public void setsThePasswordTypedTwiceAndSendsItEncrypted() throws Exception {
        Activity activity = start(PasswordComponentConfig.BUSINESS_TYPE_DEFAULT);
        // An arithmetic run is refused.
        type(activity, "123456");
        assertEquals(activity.getString(R.string.tt_cj_password_component_pwd_too_easy_tip), text(activity, R.id.tt_cj_password_component_input_error_tip));

        // A second entry that differs starts over.
        type(activity, "135790");
        // 135790 passes the easy-password check, so the page asks for the password a second time.
        assertEquals(activity.getString(R.string.tt_cj_password_component_set_pwd_again), text(activity, R.id.tt_cj_password_component_set_pwd));
        type(activity, "135791");
        assertEquals(activity.getString(R.string.tt_cj_password_component_pwd_not_same), text(activity, R.id.tt_cj_password_component_input_error_tip));

        // After the mismatch the flow starts over. This first entry begins a new round, and the
        // matching second entry sends set_pwd.
        type(activity, "135790");
        type(activity, "135790");
        // Nothing listens on the port, so the answer is the network error.
        awaitToast();
        assertEquals(activity.getString(R.string.tt_cj_password_component_network_error), ShadowToast.getTextOfLatestToast());
        SetPasswordFragment fragment = (SetPasswordFragment) activity.getFragmentManager()
                .findFragmentById(R.id.tt_cj_password_component_single_fragment_container);
        Request request = sent(fragment, "setPwdRequest");
        assertEquals("https://127.0.0.1:" + closedPort + "/gateway-u", request.url().toString());
        assertEquals("sessionid=sid-1", request.header("Cookie"));
        JSONObject biz = form(request, "tp.cashdesk.set_pwd");
        assertEquals("merchant-1", biz.getString("merchant_id"));
        assertEquals("card-9", biz.getString("bind_card_id"));
        // The typed digits do not appear as they are. Each field must be at least 20 characters
        // from a URL-safe alphabet, and the two differ even though the same digits were typed.
        assertTrue(biz.getString("pwd").matches("[A-Za-z0-9_-]{20,}"));
        assertTrue(biz.getString("pwd_confirm").matches("[A-Za-z0-9_-]{20,}"));
        assertNotEquals(biz.getString("pwd"), biz.getString("pwd_confirm"));
        // secure_request_params names exactly the two fields that carry these transformed values,
        // in this order.
        assertEquals("[\"pwd\",\"pwd_confirm\"]", biz.getJSONObject("secure_request_params").getJSONArray("fields").toString());
    }

    @Test
    public void verifiesThePasswordWithTheGateway() throws Exception {
        // With BUSINESS_TYPE_H5 the first page is password verification, so six digits send
        // validate_password with no further action.
        Activity activity = start(PasswordComponentConfig.BUSINESS_TYPE_H5);
        type(activity, "135790");
        awaitToast();
        assertEquals(activity.getString(R.string.tt_cj_password_component_network_error), ShadowToast.getTextOfLatestToast());
        PasswordVerifyFragment fragment = (PasswordVerifyFragment) activity.getFragmentManager()
                .findFragmentById(R.id.tt_cj_password_component_single_fragment_container);
        // The entered digits are cleared after the failed call.
        assertEquals("", ((TextView) activity.findViewById(R.id.tt_cj_password_component_pwd_view)).getText().toString());
        Request request = sent(fragment, "currentCall");
        assertEquals("sessionid=sid-1", request.header("Cookie"));
        JSONObject biz = form(request, "tp.customer.validate_password");
        assertEquals("sid-1", biz.getString("long_sid"));
        assertTrue(biz.getString("password").matches("[A-Za-z0-9_-]{20,}"));
    }

    @Test
    public void theSmsCodePageSendsTheTypedCodeAsTheCode() throws Exception {
        TTCJPasswordComponentActivity activity = (TTCJPasswordComponentActivity) start(PasswordComponentConfig.BUSINESS_TYPE_H5);
        // The cast on the next lines relies on this switchTab call leaving a VerifySmsCodeFragment
        // as the current fragment.
        activity.switchTab(-1, 3, false);
        shadowOf(Looper.getMainLooper()).idle();
        VerifySmsCodeFragment fragment = (VerifySmsCodeFragment) activity.getCurrentFragment();
        ((EditText) fragment.getView().findViewById(R.id.tt_cj_pay_verification_code_input_view)).setText("246810");
        fragment.getView().findViewById(R.id.tt_cj_password_component_confirm_btn).performClick();
        // The empty method makes form pass only if the request has no method field or an empty
        // one. The typed code must travel as sms_code with no mobile field.
        JSONObject biz = form(sent(fragment, "verifyRequest"), "");
        assertEquals("246810", biz.getString("sms_code"));
        assertFalse(biz.has("mobile"));
    }

    /**
     * The right password at the gateway stand-in, then the caller's order goes through (it dispatches status 0, as the
     * redemption page does): the page says so in one phrase, "支付成功", after "支付处理中" while it checked.
     */
    @Test
    public void aVerifiedPasswordEndsWithThePaymentSucceeded() throws Exception {
        // A local backend replaces the closed port, and its gateway URL's authority becomes the
        // host. The pay password is set first, so typing 147258 is the right password.
        BackendServer server = FinanceScreens.startBackend();
        try {
            FinanceScreens.setPayPassword(server, "147258");
            List<Integer> codes = new ArrayList<>();
            Activity activity = start(PasswordComponentConfig.BUSINESS_TYPE_H5, URI.create(server.gatewayUrl()).getAuthority(), new ResultCallback() {
                @Override
                public void onResult(TTCJPasswordComponentResult result) {
                    codes.add(result.getCode());
                    // Only a code-4 result that carries a token triggers dispatchResultStatus(0).
                    // Other codes are just recorded.
                    if (result.getCode() == 4 && result.getCallBackInfo().containsKey("token")) {
                        PasswordComponentConfig.getInstance().dispatchResultStatus(0);
                    }
                }

                @Override
                public void onEvent(String event, Map<String, String> params) {
                }
            });
            TextView tip = (TextView) activity.findViewById(R.id.tt_cj_password_component_loading_view_tip);
            // The tip reads 支付处理中 before any digit is typed.
            assertEquals("支付处理中", tip.getText().toString());
            type(activity, "147258");
            // The waits are ordered: the code-4 result must arrive before the tip is expected to
            // change to 支付成功.
            FinanceScreens.await(() -> codes.contains(4));
            FinanceScreens.await(() -> "支付成功".equals(tip.getText().toString()));
            assertTrue(activity.findViewById(R.id.tt_cj_password_component_loading_layout).isShown());
        } finally {
            // finally makes stop run even when an assertion or a wait fails.
            server.stop();
        }
    }

    @Test
    public void authorizationAsksTheGatewayForTheAgreementAndShowsTheFailure() throws Exception {
        // BUSINESS_TYPE_SMS_VERIFY opens the authorization page. With the port closed, the test
        // polls up to about 5 s for the dialog that reports the failure.
        Activity activity = start(PasswordComponentConfig.BUSINESS_TYPE_SMS_VERIFY);
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AuthorizationFragment fragment = (AuthorizationFragment) activity.getFragmentManager()
                .findFragmentById(R.id.tt_cj_password_component_single_fragment_container);
        // The license request must carry the configured merchant_app_id and session as long_sid.
        JSONObject biz = form(sent(fragment, "licenseAgreementCall"), "tp.customer.get_license_agreement");
        assertEquals("app-1", biz.getString("merchant_app_id"));
        assertEquals("sid-1", biz.getString("long_sid"));
    }
}
