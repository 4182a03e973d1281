/*
 * Opens BindCardActivity against a fresh BackendServer and fills its rows through their input
 * fields. It then checks the validation errors, the bank named in the bank row, the SMS keypad,
 * and the cards and passwords the server records. typeSmsCode reads the code the server stored for
 * the bind process and taps it on the page's keypad, so it must follow a bind tap that passed
 * validation. Each test starts its own server, and stop clears the account's local state and stops
 * that server.
 */
package com.ss.android.caijing.breadfinance.finance.bindcard;

import static com.ss.android.caijing.breadfinance.finance.FinanceScreens.await;
import static com.ss.android.caijing.breadfinance.finance.FinanceScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.ttcjpasswordcomponentsdk.activity.TTCJPasswordComponentActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadapi.response.pay.UserPayInfo;
import com.ss.android.caijing.breadfinance.ClosesScreens;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.account.AccountManager;
import com.ss.android.caijing.breadfinance.finance.FinanceScreens;
import com.ss.android.caijing.breadfinance.pgc.Backed;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Binding a card as a user does: card number, the bank it names, identity, phone, then the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class BindCardScreenTest {
    @Rule
    public final ClosesScreens screens = new ClosesScreens();

    /**
     * Key ids indexed by digit, so DIGITS[c - '0'] is the key for the character c.
     */
    private static final int[] DIGITS = {R.id.tv_zero, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four,
            R.id.tv_five, R.id.tv_six, R.id.tv_seven, R.id.tv_eight, R.id.tv_nine};
    private BackendServer server;
    private BindCardActivity activity;

    @After
    public void stop() {
        // Clears any sign-in a test made before the next test runs.
        AccountManager.from(RuntimeEnvironment.getApplication()).clearLocalState();
        server.stop();
    }

    private View row(int id) {
        return activity.findViewById(id);
    }

    /**
     * Sets the whole text at once on the row's et_input, so the field's watchers see a single
     * change.
     */
    private void type(int row, String text) {
        ((EditText) row(row).findViewById(R.id.et_input)).setText(text);
    }

    private String error(int row) {
        return ((TextView) row(row).findViewById(R.id.tv_error_msg)).getText().toString();
    }

    /**
     * Keeps consecutive bind taps at least 700 ms apart by the wall clock, and then runs what the
     * click posted to the main looper.
     */
    private void tapBind() throws InterruptedException {
        Thread.sleep(700);
        activity.findViewById(R.id.tv_bind_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardBankIdentityAndSmsCodeBindTheCard() throws Exception {
        server = FinanceScreens.startBackend();
        activity = Robolectric.buildActivity(BindCardActivity.class,
                BindCardActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null, "", "M1", "A1")).setup().get();
        // Runs on the empty name row before anything is typed, since clearButtonClears first
        // asserts that the button is hidden.
        FinanceScreens.clearButtonClears(row(R.id.item_name));
        // Twelve digits are enough for the bank query to name the bank, yet the bind tap rejects
        // the number's length.
        type(R.id.item_card, "622202123456");
        await(() -> texts(row(R.id.item_bank)).contains("工商银行"));
        type(R.id.item_name, "张三");
        // An 18-digit id whose birth date is 20150101, so the owner is under 18 and the id row
        // shows the age error.
        type(R.id.item_id, "110101201501011234");
        type(R.id.item_phone, "13812345678");
        ((CheckBox) activity.findViewById(R.id.layout_bind_card_license).findViewById(R.id.checkbox)).setChecked(true);
        tapBind();
        assertEquals("银行卡号位数不正确", error(R.id.item_card));
        assertEquals("未满18岁不能绑卡", error(R.id.item_id));
        // a 15-digit number gives its birth date as a two-digit year: 900101 is 1 January 1990
        type(R.id.item_id, "110101900101123");
        // The 15-digit id, born in 1990, clears the id row's error.
        tapBind();
        assertEquals("", error(R.id.item_id));

        // clearing the number hides the agreement; the new number's bank query shows it again
        type(R.id.item_card, "");
        final View license = activity.findViewById(R.id.layout_bind_card_license);
        // INVISIBLE rather than GONE, so the agreement keeps its space in the layout.
        assertEquals(View.INVISIBLE, license.getVisibility());
        // Sixteen digits pass the length check, and the new number starts a fresh bank query.
        type(R.id.item_card, "6222021234567890");
        type(R.id.item_id, "110101199001011234");
        // The agreement shows again only once the query answers, so its checkbox is ticked after
        // this wait.
        await(() -> license.getVisibility() == View.VISIBLE);
        ((CheckBox) license.findViewById(R.id.checkbox)).setChecked(true);
        tapBind();
        typeSmsCode();
        // The first entry of the server's bound_cards; typeSmsCode has already waited until there
        // is exactly one.
        JsonObject card = server.backend().snapshot("bound_cards").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("6222021234567890", card.get("card_no").getAsString());
        await(() -> activity.findViewById(R.id.group_bind_card_success).getVisibility() == View.VISIBLE);
    }

    /** Types the SMS code that the stand-in sent for the bind process, on the page's keypad, and waits for the card. */
    private void typeSmsCode() throws Exception {
        final View keypad = activity.findViewById(R.id.layout_input_auth_code);
        // Waits for the keypad to show the number typed in the phone row, masked to its first
        // three and last four digits.
        await(() -> keypad.getVisibility() == View.VISIBLE && texts(keypad).contains("138****5678"));
        String sms = null;
        // Looks at every bind process the server holds and keeps the sms of the last one that has
        // it.
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : server.backend().snapshot("card_processes").getAsJsonObject().entrySet()) {
            if (e.getValue().getAsJsonObject().has("sms")) sms = e.getValue().getAsJsonObject().get("sms").getAsString();
        }
        // Each character picks its key from DIGITS, so the code must consist of decimal digits
        // only.
        for (char c : sms.toCharArray()) keypad.findViewById(DIGITS[c - '0']).performClick();
        // Returns once the server has recorded the card, not when the page reacts.
        await(() -> server.backend().snapshot("bound_cards").getAsJsonArray().size() == 1);
    }

    @Test
    public void aNewAccountSetsItsOwnPayPasswordAfterBinding() throws Exception {
        server = FinanceScreens.startBackend();
        // the seed's user has a pay password; a new account signs in
        FinanceScreens.setPayPassword(server, "147258");
        // From here on, gateway calls act as the newly signed-in account.
        String uid = Backed.INSTANCE.signIn(server, "13912345678");
        // the pay info as the purchase page has it from the gateway: the account's own, no pay password yet
        UserPayInfo payInfo = new Gson().fromJson(FinanceScreens.gateway(server, "tp.cashdesk.trade_create", "{}"), UserPayInfo.class);
        activity = Robolectric.buildActivity(BindCardActivity.class,
                BindCardActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), payInfo, "", "M1", "A1")).setup().get();
        // The phone row starts prefilled from payInfo, masked.
        assertEquals("139****5678", ((EditText) row(R.id.item_phone).findViewById(R.id.et_input)).getText().toString());
        type(R.id.item_card, "6222021234567890");
        await(() -> texts(row(R.id.item_bank)).contains("工商银行"));
        type(R.id.item_name, "张三");
        type(R.id.item_id, "110101199001011234");
        // The typed phone replaces the prefilled one, which is why typeSmsCode waits for
        // 138****5678.
        type(R.id.item_phone, "13812345678");
        ((CheckBox) activity.findViewById(R.id.layout_bind_card_license).findViewById(R.id.checkbox)).setChecked(true);
        tapBind();
        typeSmsCode();

        // the bound card opens the password component, which sets the password typed twice at the gateway
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity password = Robolectric.buildActivity(TTCJPasswordComponentActivity.class, intent).setup().get();
        // One run of twelve digits: the six-digit password, then the same six again as the
        // confirmation.
        FinanceScreens.type(password.findViewById(com.android.ttcjpasswordcomponentsdk.R.id.tt_cj_password_component_keyboard_view), "147258147258");
        // Waits for the bind page to finish before reading the server's records.
        await(activity::isFinishing);
        // The new uid's pay user has pwd_status 1 once its password is set.
        assertEquals("1", server.backend().snapshot("pay_users").getAsJsonObject().getAsJsonObject(uid).get("pwd_status").getAsString());
        // the seed user's password stays beside it
        assertEquals(2, server.backend().snapshot("pay_passwords").getAsJsonObject().size());
    }
}
