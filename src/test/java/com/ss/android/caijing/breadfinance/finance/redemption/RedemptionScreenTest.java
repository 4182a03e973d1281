/*
 * Drives the redemption page end to end under Robolectric: each case opens it for product F1002
 * with the pay password 147258 and a session set, enters an amount, clicks redeem, then works the
 * password activity whose intent the page started. Holdings are read back from the backend's
 * snapshot under keys 1001 and F1002, where the 20 shares held are stored as 2000. Redeeming 5
 * therefore leaves 1500, and redeeming 1.05 leaves 1895. The server field is only set inside
 * open() and is stopped after every case, so each case has to call open() before anything else.
 */
package com.ss.android.caijing.breadfinance.finance.redemption;

import static com.ss.android.caijing.breadfinance.finance.FinanceScreens.await;
import static com.ss.android.caijing.breadfinance.finance.FinanceScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.ttcjpasswordcomponentsdk.activity.TTCJPasswordComponentActivity;
import com.android.ttcjpasswordcomponentsdk.activity.TTCJPasswordComponentH5Activity;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.finance.FinanceScreens;
import com.ss.android.caijing.breadfinance.finance.redemption.result.RedemptionResultActivity;
import com.ss.android.caijing.breadfinance.pgc.Backed;
import com.ss.android.caijing.breadfinance.utils.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Redeeming held shares: the amount's limits, the pay password (checked by the gateway), the order and its result page. */
@RunWith(RobolectricTestRunner.class)
public class RedemptionScreenTest {
    /**
     * Set by open() and stopped by stop(). Each case starts its own backend through open(), and
     * every case's holdings assertion starts from 2000.
     */
    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** The redemption page of F1002 (20 shares held), the pay password 147258 set. */
    private RedemptionActivity open() throws Exception {
        server = FinanceScreens.startBackend();
        FinanceScreens.setPayPassword(server, "147258");
        // The session is stored before buildActivity(...).setup() creates the page, so the page
        // exists with a session from its first moment.
        PreferenceStore.Companion.obtain(RuntimeEnvironment.getApplication()).put("key_session_id", "s1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedemptionActivity.class).putExtra("product_id", "F1002");
        final RedemptionActivity activity = Robolectric.buildActivity(RedemptionActivity.class, intent).setup().get();
        // Cases begin only once the rendered text includes 余额, so they start on a page whose data
        // has been shown.
        await(() -> texts(activity.getWindow().getDecorView()).contains("余额"));
        return activity;
    }

    @Test
    public void sharesWithinTheHoldingAreRedeemedAfterThePassword() throws Exception {
        final RedemptionActivity activity = open();
        FinanceScreens.clearButtonClears(activity.findViewById(R.id.layout_finance_redemption_input));
        EditText input = (EditText) activity.findViewById(R.id.layout_finance_redemption_input).findViewById(R.id.et_input);
        TextView error = (TextView) activity.findViewById(R.id.layout_finance_redemption_input).findViewById(R.id.tv_error_info);
        // 30 is more than the 20 held, so the error line shows the cap as 20.0, and the click
        // below starts no activity.
        input.setText("30");
        assertEquals("最多可赎回20.0份", error.getText().toString());
        activity.findViewById(R.id.tv_redemption).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 5 is within the holding, so the error line is emptied.
        input.setText("5");
        assertEquals("", error.getText().toString());
        // In this file, every redeem click with a valid amount follows the same 700 ms real-time
        // pause.
        Thread.sleep(700);
        activity.findViewById(R.id.tv_redemption).performClick();
        Intent verify = shadowOf(activity).getNextStartedActivity();
        assertEquals(TTCJPasswordComponentActivity.class.getName(), verify.getComponent().getClassName());
        // the gateway refuses a wrong password; the right one gives the token the redemption is sent with
        Activity password = Robolectric.buildActivity(TTCJPasswordComponentActivity.class, verify).setup().get();
        View keyboard = password.findViewById(com.android.ttcjpasswordcomponentsdk.R.id.tt_cj_password_component_keyboard_view);
        // The wrong password comes first. The tip counts the remaining tries down to 4, and the
        // redemption page starts nothing.
        FinanceScreens.type(keyboard, "135790");
        TextView tip = (TextView) password.findViewById(com.android.ttcjpasswordcomponentsdk.R.id.tt_cj_password_component_input_error_tip);
        await(() -> "支付密码错误，还可以输入4次".equals(tip.getText().toString()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        FinanceScreens.type(keyboard, "147258");
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line can still take it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedemptionResultActivity.class.getName(), next.getComponent().getClassName());
        // 2000 - 5 × 100 = 1500, so the order has already been applied by the time the result page
        // is started.
        assertEquals(1500, server.backend().snapshot("holdings").getAsJsonObject().getAsJsonObject("1001").get("F1002").getAsLong());
        final RedemptionResultActivity result = Robolectric.buildActivity(RedemptionResultActivity.class, next).setup().get();
        await(() -> texts(result.getWindow().getDecorView()).contains("赎回中"));
        FinanceScreens.stepsAndMyAssets(result, result.findViewById(R.id.layout_purchase_succeed), "提交赎回");
        // the order's one section shows, with its one button
        assertEquals(1, Backed.INSTANCE.shown(result.getWindow().getDecorView()).stream().filter(v -> v.getId() == R.id.btn_next_page).count());
        // a redemption with any other token than the check gave redeems nothing
        Map<String, String> forged = new HashMap<>();
        forged.put("product_id", "F1002");
        forged.put("order_share", "5");
        forged.put("password_token", "TK1");
        // This request is posted straight to the backend without the page. A non-zero code means
        // refusal, and the snapshot below still reads 1500.
        assertNotEquals(0, server.backend().answer("POST", "/v1/redeem", forged).getAsJsonObject().get("code").getAsInt());
        assertEquals(1500, server.backend().snapshot("holdings").getAsJsonObject().getAsJsonObject("1001").get("F1002").getAsLong());
    }

    @Test
    public void aFractionalAmountRedeemsExactlyThoseShares() throws Exception {
        // 1.05 shares must come off as exactly 105 hundredths, rounded neither up nor down.
        final RedemptionActivity activity = open();
        ((EditText) activity.findViewById(R.id.layout_finance_redemption_input).findViewById(R.id.et_input)).setText("1.05");
        Thread.sleep(700);
        activity.findViewById(R.id.tv_redemption).performClick();
        Activity password = Robolectric.buildActivity(TTCJPasswordComponentActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        FinanceScreens.type(password.findViewById(com.android.ttcjpasswordcomponentsdk.R.id.tt_cj_password_component_keyboard_view), "147258");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // 2000 - 105 = 1895.
        assertEquals(2000 - 105, server.backend().snapshot("holdings").getAsJsonObject().getAsJsonObject("1001").get("F1002").getAsLong());
    }

    /** The pay password page that redeeming 5 shares opens. */
    private static Activity passwordPage(RedemptionActivity activity) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.layout_finance_redemption_input).findViewById(R.id.et_input)).setText("5");
        // The same pause as in the other cases comes before the redeem click.
        Thread.sleep(700);
        activity.findViewById(R.id.tv_redemption).performClick();
        // The password activity is built from the intent the redemption page started. Callers then
        // act on this activity, not on the redemption page.
        Activity password = Robolectric.buildActivity(TTCJPasswordComponentActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        return password;
    }

    @Test
    public void forgotPasswordOpensTheResetPage() throws Exception {
        final RedemptionActivity activity = open();
        Activity password = passwordPage(activity);
        password.findViewById(com.android.ttcjpasswordcomponentsdk.R.id.tt_cj_password_component_forget_password_view).performClick();
        // The reset intent is started by the password activity, so it is read from that activity's
        // shadow.
        Intent reset = shadowOf(password).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(TTCJPasswordComponentH5Activity.class, reset).setup().get();
        // The H5 page must have loaded content containing 找回支付密码.
        assertTrue(FinanceScreens.loadedPage(page.getWindow().getDecorView()).contains("找回支付密码"));
    }

    @Test
    public void theRightPasswordIsRefusedOnceTheTriesAreUsedUp() throws Exception {
        final RedemptionActivity activity = open();
        Activity password = passwordPage(activity);
        View keyboard = password.findViewById(com.android.ttcjpasswordcomponentsdk.R.id.tt_cj_password_component_keyboard_view);
        TextView tip = (TextView) password.findViewById(com.android.ttcjpasswordcomponentsdk.R.id.tt_cj_password_component_input_error_tip);
        // Four wrong tries must count the tip down 4, 3, 2, 1. said is a fresh local each round,
        // so the lambda can capture it.
        for (int left = 4; left >= 1; left--) {
            FinanceScreens.type(keyboard, "135790");
            String said = "支付密码错误，还可以输入" + left + "次";
            await(() -> said.equals(tip.getText().toString()));
        }
        // the fifth wrong one locks the password, as the page says at once; then the right one is refused too, and nothing is redeemed
        FinanceScreens.type(keyboard, "135790");
        await(() -> "密码已被锁定，请3小时后重试".equals(tip.getText().toString()));
        FinanceScreens.type(keyboard, "147258");
        // After the lock, even the right password leaves the same tip. The snapshot's unchanged
        // 2000 shows no shares left the holding.
        await(() -> "密码已被锁定，请3小时后重试".equals(tip.getText().toString()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2000, server.backend().snapshot("holdings").getAsJsonObject().getAsJsonObject("1001").get("F1002").getAsLong());
    }
}
