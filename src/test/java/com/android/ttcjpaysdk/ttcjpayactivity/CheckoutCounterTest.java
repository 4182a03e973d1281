/*
 * Robolectric tests that drive TTCJPayCheckoutCounterActivity from a parsed cash desk reply held
 * in CJPayApi.cashDeskResponse through the confirm, password and SMS code pages. passwordPage
 * builds that reply, starts the activity and taps confirm, and tap presses keyboard keys found by
 * their text. Tests read the request spec that a fragment built through reflection and check its
 * form fields. Gateway calls go either to a local HttpServer or to a port known to have no
 * listener, set as the server domain on the b_2.w() instance, and @After calls C on that instance
 * after each test.
 */
package com.android.ttcjpaysdk.ttcjpayactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ttcjpaysdk.agreement.PasswordFragment;
import com.android.ttcjpaysdk.agreement.VerificationCodeFragment;
import com.android.ttcjpaysdk.network.ApiRequestSpec;

import com.android.ttcjpaysdk.R;
import com.android.ttcjpaysdk.ttcjpayapi.CJPayApi;
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult;
import com.android.ttcjpaysdk.ttcjpayapi.a_2;
import com.android.ttcjpaysdk.ttcjpayapi.b_2;
import com.android.ttcjpaysdk.ttcjpaydata.CashDeskParser;
import com.ss.android.caijing.breadfinance.ClosesScreens;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class CheckoutCounterTest {
    @Rule
    public final ClosesScreens screens = new ClosesScreens();

    @After
    public void release() {
        b_2.w().C();
    }

    /**
     * Searches the view tree depth-first for the first TextView whose text equals key and clicks
     * it, returning performClick's result. A nested group that returns false lets the search go on
     * to the next sibling, and false comes back when nothing matches.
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

    /** The cashier over a cash desk (show, its show config; card, more of its card's fields), its confirm tapped: the password page. */
    private static TTCJPayCheckoutCounterActivity passwordPage(String show, String card) throws Exception {
        // show goes right after code and card goes inside the only card before need_pwd, so each
        // must be empty or end with a comma. With pwd_status and need_pwd both "1", confirm leads
        // to the password page.
        CJPayApi.cashDeskResponse = CashDeskParser.parseCashDeskInfo(new JSONObject("{\"code\":\"CD0000\"," + show
                + "\"merchant_info\":{\"merchant_id\":\"m1\",\"app_id\":\"a1\"},"
                + "\"trade_info\":{\"trade_amount\":1234,\"trade_name\":\"Fund A\"},"
                + "\"user_info\":{\"pwd_status\":\"1\"},"
                + "\"paytype_info\":{\"default_pay_channel\":\"quickpay\",\"pay_channels\":[\"quickpay\"],"
                + "\"quick_pay\":{\"status\":\"1\",\"cards\":[{\"card_no\":\"c1\",\"card_no_mask\":\"1234\",\"status\":\"1\","
                + card + "\"need_pwd\":\"1\",\"front_bank_code_name\":\"Bank\"}]}}}"));
        TTCJPayCheckoutCounterActivity activity = Robolectric.buildActivity(TTCJPayCheckoutCounterActivity.class).setup().get();
        // idleFor advances the main looper by a second so that posted and delayed work, such as
        // fragment transactions, has run before the confirm view is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tt_cj_pay_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void theFullScreenPasswordPageOpensWithNoLoadingImageNorAgreementBox() throws Exception {
        b_2.w().a(RuntimeEnvironment.getApplication()).a(0, com.ss.android.caijing.breadfinance.R.drawable.icon_pay_loading);
        View page = passwordPage("\"cashdesk_show_conf\":{\"show_style\":1},", "").getCurrentFragment().getView();
        // show_style 1 selects the full-screen password page, where neither the loading layout nor
        // the agreement checkbox is shown.
        assertFalse(page.findViewById(R.id.tt_cj_pay_gif_loading_layout).isShown());
        assertFalse(page.findViewById(R.id.tt_cj_pay_checkbox).isShown());
    }

    @Test
    public void aCardsAgreementShowsItsRowWhoseBoxTicks() throws Exception {
        // The card's user_agreement title becomes the notice text beside the checkbox.
        View page = passwordPage("", "\"user_agreement\":[{\"title\":\"快捷支付服务协议\"}],").getCurrentFragment().getView();
        assertEquals("快捷支付服务协议", ((TextView) page.findViewById(R.id.tt_cj_pay_checkbox_notice)).getText().toString());
        assertTrue(page.findViewById(R.id.tt_cj_pay_checkbox_notice).isShown());
        // Clicking the surrounding layout ticks the box; the tick is drawn as the view's
        // background resource, while its image drawable stays null.
        page.findViewById(R.id.tt_cj_pay_pay_checkbox_layout).performClick();
        ImageView box = page.findViewById(R.id.tt_cj_pay_checkbox);
        assertTrue(box.isShown() && box.getDrawable() == null);
        assertEquals(R.drawable.tt_cj_pay_icon_agreement_check_box_pressed, shadowOf(box.getBackground()).getCreatedFromResId());
    }

    @Test
    public void theStandardCashierOpensTheSmsCodePage() throws Exception {
        // As the password page does when the gateway asks for an SMS code.
        TTCJPayCheckoutCounterActivity activity = passwordPage("", "");
        // Page type 4 is the SMS code page, as the title check below confirms.
        activity.switchPage(-1, 4, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, activity.getPageType());
        View page = activity.getCurrentFragment().getView();
        assertEquals(activity.getString(R.string.tt_cj_pay_verification_fragment_title),
                ((TextView) page.findViewById(R.id.tt_cj_pay_middle_title)).getText().toString());
    }

    /** A trade confirm answered CD0002 opens the SMS code page, whose confirm sends the typed password and the pay flow number. */
    @Test
    public void theSmsCodePageConfirmsWithThePasswordAndThePayFlowNumber() throws Exception {
        // This gateway answers every request with code CD0002 and pay_flow_no F1, which sends the
        // password page on to the SMS code page.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gateway-u", exchange -> {
            byte[] bytes = "{\"response\":{\"code\":\"CD0002\",\"pay_flow_no\":\"F1\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            // The session map and the domain of the local server are set before the page opens;
            // trade requests go to /gateway-u under this domain.
            b_2.w().e(Collections.singletonMap("sessionid", "s1")).setServerDomain("http://127.0.0.1:" + server.getAddress().getPort());
            TTCJPayCheckoutCounterActivity activity = passwordPage("", "");
            ViewGroup keyboard = (ViewGroup) activity.findViewById(R.id.tt_cj_pay_keyboard_view);
            // The test relies on a full six-digit entry sending the trade confirm.
            for (char c : "135790".toCharArray()) {
                tap(keyboard, String.valueOf(c));
            }
            // The reply is handled off the main thread, so the loop alternates idling the looper
            // and sleeping, for at most 50 × 100 ms, until page type 4 appears.
            for (int i = 0; i < 50 && activity.getPageType() != 4; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(4, activity.getPageType());
            VerificationCodeFragment page = (VerificationCodeFragment) activity.getCurrentFragment();
            page.confirmPayment();
            // confirmRequest is private, so reflection reads the spec that confirmPayment stored;
            // build() then gives an OkHttp Request whose body is a FormBody.
            Field field = VerificationCodeFragment.class.getDeclaredField("confirmRequest");
            field.setAccessible(true);
            FormBody form = (FormBody) ((ApiRequestSpec) field.get(page)).build().body();
            JSONObject biz = null;
            for (int i = 0; i < form.size(); i++) {
                if ("biz_content".equals(form.name(i))) {
                    biz = new JSONObject(form.value(i));
                }
            }
            // The pay_flow_no F1 from the CD0002 reply comes back as token.
            assertEquals("F1", biz.getString("token"));
            // The typed "135790" is not sent as is: pwd must be at least 20 characters of letters,
            // digits, '_' or '-'.
            assertTrue(biz.getString("pwd").matches("[A-Za-z0-9_-]{20,}"));
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the server bound to its
            // port.
            server.stop(0);
        }
    }

    @Test
    public void paysByCardWithThePasswordAndEndsUnpaidWhenLeft() throws Exception {
        final List<TTCJPayResult> results = new ArrayList<>();
        // The anonymous a_2 stores each TTCJPayResult it receives, so the end of the test can
        // count them; its event overload ignores its input.
        b_2.w().a(RuntimeEnvironment.getApplication()).a(new a_2() {
            @Override
            public void a(TTCJPayResult result) {
                results.add(result);
            }

            @Override
            public void a(String event, Map<String, String> params) {
            }
        });
        int closedPort;
        // Binding to port 0 and then closing the socket leaves a port that was just free and now
        // has no listener, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        b_2.w().e(Collections.singletonMap("sessionid", "s1")).setServerDomain("http://127.0.0.1:" + closedPort);
        // The card needs the pay password, so confirming opens the password page.
        TTCJPayCheckoutCounterActivity activity = passwordPage("", "");
        // trade_amount 1234 shows as 12.34, so the amount is read in hundredths: 1234 / 100.
        assertEquals("12.34", ((TextView) activity.findViewById(R.id.tt_cj_pay_total_value)).getText().toString());
        // Page type 2 is the password page.
        assertEquals(2, activity.getPageType());

        // The password goes to the gateway's trade_confirm encrypted; nothing listens there.
        ViewGroup keyboard = (ViewGroup) activity.findViewById(R.id.tt_cj_pay_keyboard_view);
        for (char c : "135790".toCharArray()) {
            tap(keyboard, String.valueOf(c));
        }
        // The refused connection is reported off the main thread, so the loop waits up to about
        // five seconds for the network error toast.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.tt_cj_pay_network_error), ShadowToast.getTextOfLatestToast());
        Field field = PasswordFragment.class.getDeclaredField("tradeRequest");
        field.setAccessible(true);
        Request request = ((ApiRequestSpec) field.get(activity.getCurrentFragment())).build();
        // The trade confirm goes to the server domain plus /gateway-u, and the session map is sent
        // as the Cookie header "sessionid=s1".
        assertEquals("http://127.0.0.1:" + closedPort + "/gateway-u", request.url().toString());
        assertEquals("sessionid=s1", request.header("Cookie"));
        FormBody form = (FormBody) request.body();
        JSONObject biz = null;
        for (int i = 0; i < form.size(); i++) {
            if ("biz_content".equals(form.name(i))) {
                biz = new JSONObject(form.value(i));
            } else if ("method".equals(form.name(i))) {
                assertEquals("tp.cashdesk.trade_confirm", form.value(i));
            }
        }
        assertEquals("m1", biz.getString("merchant_id"));
        // pwd_type "2" goes with the encoded pwd, and secure_request_params.fields names "pwd" as
        // the one protected field.
        assertEquals("2", biz.getString("pwd_type"));
        assertTrue(biz.getString("pwd").matches("[A-Za-z0-9_-]{20,}"));
        assertEquals("[\"pwd\"]", biz.getJSONObject("secure_request_params").getJSONArray("fields").toString());

        // Back leaves the password page for the confirm page, and back there ends the checkout.
        activity.onBackPressed();
        // The first back press returns to page type 0 without reporting a result; only the second
        // press finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, activity.getPageType());
        assertTrue(results.isEmpty());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        // Leaving the checkout reports exactly one result, and its code is CANCEL.
        assertEquals(1, results.size());
        assertEquals(TTCJPayResult.TT_CJ_PAY_RESULT_CANCEL, results.get(0).getCode());
    }
}
