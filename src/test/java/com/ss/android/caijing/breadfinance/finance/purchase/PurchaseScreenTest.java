/*
 * Drives PurchaseActivity for product F1001 under Robolectric against a BackendServer started for
 * each test. Each test checks what the screens show and what the server recorded in its
 * purchase_orders, bound_cards, trades and card_processes snapshots. @Before opens the page and
 * waits for the product to load. @After closes any cashier, clears local account state and stops
 * the server. Cards are bound through gateway calls, the pay password is set on the server, and a
 * posted FinanceStub makes the page reload its cards. After that, a buy tap starts the pay SDK's
 * cashier, which the test builds by hand from the started intent.
 */
package com.ss.android.caijing.breadfinance.finance.purchase;

import static com.ss.android.caijing.breadfinance.finance.FinanceScreens.await;
import static com.ss.android.caijing.breadfinance.finance.FinanceScreens.gateway;
import static com.ss.android.caijing.breadfinance.finance.FinanceScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ttcjpaysdk.ttcjpayactivity.TTCJPayCheckoutCounterActivity;
import com.android.ttcjpaysdk.ttcjpayapi.CJPayApi;
import com.android.ttcjpaysdk.ttcjpayweb.TTCJPayH5Activity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.ClosesScreens;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.account.AccountManager;
import com.ss.android.caijing.breadfinance.finance.FinanceScreens;
import com.ss.android.caijing.breadfinance.finance.purchase.result.PurchaseResultActivity;
import com.ss.android.caijing.breadfinance.finance.state.FinanceStub;
import com.ss.android.caijing.breadfinance.pgc.Backed;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** Buying a product: the amount's checks, the agreement, the card, the cashier (never paid) and the order's result page. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScreenTest {
    @Rule
    public final ClosesScreens screens = new ClosesScreens();

    private BackendServer server;
    private PurchaseActivity activity;
    /**
     * Only openCashier sets this, and it stays null in tests that never reach the cashier, so
     * close() checks it first.
     */
    private ActivityController<TTCJPayCheckoutCounterActivity> cashierController;

    @Before
    public void open() throws Exception {
        server = FinanceScreens.startBackend();
        // The product_id extra picks the product, and setup() takes the activity through create,
        // start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseActivity.class).putExtra("product_id", "F1001");
        activity = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        // Waits for the product's minimum text, so each test starts from a page that already shows
        // the product.
        await(() -> texts(activity.getWindow().getDecorView()).contains("1元起投"));
    }

    /** Leaves the cashier (its payment page stops asking the gateway), else it would end the next test's checkout. */
    @After
    public void close() {
        // Takes the cashier through pause, stop and destroy, in lifecycle order.
        if (cashierController != null) cashierController.pause().stop().destroy();
        // Clears account state kept on the device, such as the second sign-in in
        // anotherAccountBuysWithItsOwnCardsOnly, so it does not reach the next test.
        AccountManager.from(RuntimeEnvironment.getApplication()).clearLocalState();
        server.stop();
    }

    /**
     * setText replaces the whole amount at once, so the input controller sees a single change
     * rather than separate keystrokes.
     */
    private void type(String amount) {
        ((EditText) activity.findViewById(R.id.layout_purchase_input).findViewById(R.id.et_input)).setText(amount);
    }

    private int orders() {
        com.google.gson.JsonElement orders = server.backend().snapshot("purchase_orders");
        // A snapshot that is not a JSON array counts as zero orders.
        return orders.isJsonArray() ? orders.getAsJsonArray().size() : 0;
    }

    /** A tap past the button's throttle (600 ms of wall-clock time). */
    private void tapBuy() throws InterruptedException {
        // Sleeps 100 ms past the throttle, so back-to-back taps in one test each count.
        Thread.sleep(700);
        activity.findViewById(R.id.tv_purchase).performClick();
        // Runs the main looper's pending work, such as showing a dialog or starting the next
        // activity, before the test looks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Binds card number cardNo at the stand-in as the bind-card page does: bank query, check, SMS code. */
    private void bindCard(String cardNo) {
        // The bank query returns the process id that the check call and the bind call then carry.
        String process = gateway(server, "tp.cashdesk.card_info", "{\"card_no\":\"" + cardNo + "\"}")
                .getAsJsonObject("process_info").get("process_id").getAsString();
        gateway(server, "tp.cashdesk.card_check", "{\"process_info\":\"" + process + "\"}");
        // The SMS code is read from the server's card_processes record for this process.
        String sms = server.backend().snapshot("card_processes").getAsJsonObject().getAsJsonObject(process).get("sms").getAsString();
        // The bind must answer code CD0000, or the test fails here.
        assertEquals("CD0000", gateway(server, "tp.cashdesk.card_bind", "{\"process_info\":\"" + process + "\",\"sms\":\"" + sms + "\"}").get("code").getAsString());
    }

    /** The cards bound, the pay password 147258 set and the page told; 200 typed and the agreement checked. */
    private void readyToBuy(String... cardNos) throws Exception {
        for (String cardNo : cardNos) bindCard(cardNo);
        FinanceScreens.setPayPassword(server, "147258");
        EventBus.getDefault().post(new FinanceStub());
        // Waits for the 7890 card, so each caller must include 6222021234567890 among its cards.
        await(() -> texts(activity.findViewById(R.id.layout_purchase_payment)).contains("工商银行（7890）"));
        type("200");
        ((CheckBox) activity.findViewById(R.id.layout_purchase_license).findViewById(R.id.checkbox)).setChecked(true);
    }

    /** The cashier the pay entry opened, at its confirm page. */
    private TTCJPayCheckoutCounterActivity openCashier() throws Exception {
        // The pay entry may start the cashier later, so the test waits for a started intent and
        // then builds the cashier activity from it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        cashierController = Robolectric.buildActivity(TTCJPayCheckoutCounterActivity.class, intent).setup();
        // Advances the main looper by one second, so delayed work in the cashier runs before its
        // views are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return cashierController.get();
    }

    /** The cashier the pay entry opened, at its password page after the confirm. */
    private TTCJPayCheckoutCounterActivity cashier() throws Exception {
        TTCJPayCheckoutCounterActivity cashier = openCashier();
        // Confirming moves the cashier from its confirm page to its password page.
        cashier.findViewById(com.android.ttcjpaysdk.R.id.tt_cj_pay_confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return cashier;
    }

    private static void pay(TTCJPayCheckoutCounterActivity cashier, String password) {
        // Enters the password through the cashier's keyboard view.
        FinanceScreens.type(cashier.findViewById(com.android.ttcjpaysdk.R.id.tt_cj_pay_keyboard_view), password);
    }

    @Test
    public void amountAgreementAndCardAreCheckedBeforeTheCashierOpens() throws Exception {
        FinanceScreens.clearButtonClears(activity.findViewById(R.id.layout_purchase_input));
        tapBuy();
        assertNull(ShadowDialog.getLatestDialog());
        // 0.5 yuan is below the product's 1 yuan minimum.
        type("0.5");
        assertEquals("1元起购", ((TextView) activity.findViewById(R.id.tv_error_info)).getText().toString());
        tapBuy();
        type("200");
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_error_info)).getText().toString());
        tapBuy();
        // No tap so far has shown a dialog, including this last one with a valid amount but the
        // agreement unchecked.
        assertNull(ShadowDialog.getLatestDialog());
        ((CheckBox) activity.findViewById(R.id.layout_purchase_license).findViewById(R.id.checkbox)).setChecked(true);
        // The amount is valid and the agreement is checked, but no card is bound, so the page asks
        // for one and places no order.
        tapBuy();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("购买前请先绑定一张银行卡"));
        assertEquals(0, orders());

        // a card bound elsewhere is offered once the bind page reports back
        bindCard("6222021234567890");
        FinanceScreens.setPayPassword(server, "147258");
        EventBus.getDefault().post(new FinanceStub());
        // the card's row: its bank and its number's last four digits
        await(() -> texts(activity.findViewById(R.id.layout_purchase_payment)).contains("工商银行（7890）"));
        // back, clear, the card's bank and the matured choice each look their own
        Set<Integer> looks = new HashSet<>();
        for (int id : new int[]{R.id.iv_left, R.id.iv_delete, R.id.iv_bank_icon, R.id.iv_select_card}) {
            ImageView icon = activity.findViewById(id);
            // Uses the drawable, or else the background, and records the resource it was created
            // from. Four distinct ids mean four different images.
            looks.add(shadowOf(icon.getDrawable() != null ? icon.getDrawable() : icon.getBackground()).getCreatedFromResId());
        }
        assertEquals(4, looks.size());
        tapBuy();
        // the pay entry opens the cashier over the gateway's cash desk for the order
        TTCJPayCheckoutCounterActivity cashier = cashier();
        JsonObject order = server.backend().snapshot("purchase_orders").getAsJsonArray().get(0).getAsJsonObject();
        // 200 yuan is stored as 20000 fen.
        assertEquals(20000, order.get("amount").getAsLong());
        assertEquals("PAYING", order.get("status").getAsString());
        // A first wrong password leaves 4 tries.
        pay(cashier, "135790");
        TextView tip = (TextView) cashier.findViewById(com.android.ttcjpaysdk.R.id.tt_cj_pay_passport_input_error_tip);
        await(() -> "支付密码错误，还可以输入4次".equals(tip.getText().toString()));
        // the right password starts the payment, which the stand-in never completes: the result page says the order waits
        pay(cashier, "147258");
        await(() -> texts(cashier.getWindow().getDecorView()).contains("支付处理中"));
        await(cashier::isFinishing);
        // After the cashier finishes, the SDK's pay result should read code 0.
        assertEquals(0, CJPayApi.getInstance().getPayResult().getCode());
        // The purchase page then starts its result page.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseResultActivity.class.getName(), next.getComponent().getClassName());
        final PurchaseResultActivity result = Robolectric.buildActivity(PurchaseResultActivity.class, next).setup().get();
        await(() -> texts(result.getWindow().getDecorView()).contains("等待支付"));
        FinanceScreens.stepsAndMyAssets(result, result.findViewById(R.id.layout_purchase_ongoing), "提交订单");
    }

    /** Taps the row (the nearest clickable view) that shows text under root. */
    private static boolean tapRow(View view, String text) {
        // A matching text climbs to the nearest ancestor that has a click listener. At the root
        // the climb stops, and performClick there returns false if no listener runs.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
            return view.performClick();
        }
        // Otherwise the children are searched depth first, stopping at the first tap that ran a
        // listener. A match that found no listener lets the search go on.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (tapRow(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void theCashierListsTheBoundCardsAndPaysWithTheCardChosen() throws Exception {
        // Binds the 7890 card first and the 1234 card second, and the checks below expect
        // bound_cards to list them in that order.
        readyToBuy("6222021234567890", "6225881234561234");
        // the second card, picked on the purchase page, goes with the order
        Thread.sleep(700);
        activity.findViewById(R.id.layout_purchase_payment).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The card sheet is the latest dialog shown.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(() -> texts(sheet).contains("招商银行（1234）"));
        assertTrue(tapRow(sheet, "招商银行（1234）"));
        await(() -> texts(activity.findViewById(R.id.layout_purchase_payment)).contains("招商银行（1234）"));
        tapBuy();
        TTCJPayCheckoutCounterActivity cashier = openCashier();
        View page = cashier.getWindow().getDecorView();
        // the cashier offers that card first; its card list (the row's arrow, 更多支付方式) has every bound card, and the other one is chosen there
        assertTrue(texts(page).contains("招商银行(1234)"));
        page.findViewById(com.android.ttcjpaysdk.R.id.tt_cj_pay_payment_method_arrow).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(texts(page).contains("更多支付方式"));
        assertTrue(tapRow(page, "工商银行(7890)"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String confirm = texts(cashier.findViewById(com.android.ttcjpaysdk.R.id.tt_cj_pay_payment_list_view));
        // The confirm page's method list must now show the 7890 card and not the 1234 card.
        assertTrue(confirm, confirm.contains("工商银行(7890)") && !confirm.contains("招商银行(1234)"));
        cashier.findViewById(com.android.ttcjpaysdk.R.id.tt_cj_pay_confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pay(cashier, "147258");
        await(() -> texts(cashier.getWindow().getDecorView()).contains("支付处理中"));
        // the order keeps the card it was placed with, its trade the card it is paid with; the order stays unpaid
        JsonArray cards = server.backend().snapshot("bound_cards").getAsJsonArray();
        JsonObject order = server.backend().snapshot("purchase_orders").getAsJsonArray().get(0).getAsJsonObject();
        // bound_cards[1], the 1234 card picked on the purchase page, is the order's card. The
        // single trade carries bound_cards[0], the 7890 card chosen in the cashier.
        assertEquals(cards.get(1).getAsJsonObject().get("bind_card_id"), order.get("bank_card_id"));
        assertEquals("PAYING", order.get("status").getAsString());
        JsonObject trades = server.backend().snapshot("trades").getAsJsonObject();
        assertEquals(1, trades.size());
        for (String id : trades.keySet()) assertEquals(cards.get(0).getAsJsonObject().get("bind_card_id"), trades.getAsJsonObject(id).get("bank_card_id"));
    }

    @Test
    public void anotherAccountBuysWithItsOwnCardsOnly() throws Exception {
        readyToBuy("6222021234567890");
        // another account signs in and binds its own card: the purchase page and the cashier's card list offer that one alone
        Backed.INSTANCE.signIn(server, "13912345678");
        FinanceScreens.setPayPassword(server, "147258");
        bindCard("6225881234561234");
        EventBus.getDefault().post(new FinanceStub());
        await(() -> texts(activity.findViewById(R.id.layout_purchase_payment)).contains("招商银行（1234）"));
        tapBuy();
        TTCJPayCheckoutCounterActivity cashier = openCashier();
        cashier.findViewById(com.android.ttcjpaysdk.R.id.tt_cj_pay_payment_method_arrow).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String cards = texts(cashier.getWindow().getDecorView());
        // The cashier's list should hold the new account's 1234 card and not the first account's
        // 7890 card.
        assertTrue(cards, cards.contains("更多支付方式") && cards.contains("招商银行(1234)") && !cards.contains("工商银行(7890)"));
    }

    @Test
    public void theFifthWrongPasswordLocksItAndTheCashierSaysSo() throws Exception {
        readyToBuy("6222021234567890");
        tapBuy();
        TTCJPayCheckoutCounterActivity cashier = cashier();
        TextView tip = (TextView) cashier.findViewById(com.android.ttcjpaysdk.R.id.tt_cj_pay_passport_input_error_tip);
        // Each wrong entry lowers the count, leaving 4, 3, 2 and then 1 tries after the first to
        // fourth entries.
        for (int left = 4; left >= 1; left--) {
            pay(cashier, "135790");
            // Declared inside the loop so the lambda captures an effectively final value.
            String said = "支付密码错误，还可以输入" + left + "次";
            await(() -> said.equals(tip.getText().toString()));
        }
        pay(cashier, "135790");
        // The fifth wrong entry locks the password.
        await(() -> "密码已被锁定，请3小时后重试".equals(tip.getText().toString()));
    }

    @Test
    public void theCashiersForgotPasswordOpensTheResetPage() throws Exception {
        readyToBuy("6222021234567890");
        tapBuy();
        TTCJPayCheckoutCounterActivity cashier = cashier();
        // the password page shows no loading image, and no agreement box for a card with no agreement
        View password = cashier.getCurrentFragment().getView();
        assertFalse(password.findViewById(com.android.ttcjpaysdk.R.id.tt_cj_pay_gif_loading_layout).isShown());
        assertFalse(password.findViewById(com.android.ttcjpaysdk.R.id.tt_cj_pay_checkbox).isShown());
        cashier.findViewById(com.android.ttcjpaysdk.R.id.tt_cj_pay_forget_password_view).performClick();
        // The forgotten-password link starts the SDK's H5 activity, which the test builds here
        // from that intent.
        Intent reset = shadowOf(cashier).getNextStartedActivity();
        TTCJPayH5Activity page = Robolectric.buildActivity(TTCJPayH5Activity.class, reset).setup().get();
        assertTrue(FinanceScreens.loadedPage(page.getWindow().getDecorView()).contains("找回支付密码"));
    }
}
