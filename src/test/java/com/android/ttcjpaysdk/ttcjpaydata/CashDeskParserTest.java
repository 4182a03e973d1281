/*
 * Tests CashDeskParser.parseCashDeskInfo on a fixed reply in two modes. In normal mode it reads
 * the reply and keeps only known pay channels. In aggregate payment mode, a preset response in
 * CJPayApi.cashDeskResponse wins over the server's values field by field, and the unmerged server
 * reply can be read back through loadCachedCashDesk. Both tests change static CJPayApi state, so
 * @After clears the preset and turns off aggregate mode and the context.
 */
package com.android.ttcjpaysdk.ttcjpaydata;

import static org.junit.Assert.assertEquals;

import com.android.ttcjpaysdk.ttcjpayapi.CJPayApi;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CashDeskParserTest {

    /**
     * The channels include an unknown "x" and a repeated "wx", and trade_amount is 100.7, a
     * fraction, to show how the parser handles each.
     */
    private static final String REPLY = "{\"code\":\"CD0000\",\"cashdesk_show_conf\":{\"confirm_btn_desc\":\"Pay\",\"show_style\":2,"
            + "\"theme\":{\"button_color\":\"#f85959\"}},\"paytype_info\":{\"default_pay_channel\":\"balance\","
            + "\"pay_channels\":[\"balance\",\"x\",\"wx\",\"wx\"],\"ali_pay\":{\"title\":\"Ali\",\"mark\":\"hot\"},"
            + "\"quick_pay\":{\"status\":\"1\",\"cards\":[{\"card_no_mask\":\"**** 1234\",\"card_level\":2,"
            + "\"user_agreement\":[{\"title\":\"Card terms\",\"default_choose\":true}]}]}},"
            + "\"trade_info\":{\"trade_amount\":100.7,\"trade_no\":\"T1\"}}";

    @After
    public void reset() {
        CJPayApi.cashDeskResponse = null;
        CJPayApi.getInstance().setAggregatePayment(false).setContext(null);
    }

    @Test
    public void readsTheCashDeskReplyKeepingOnlyKnownChannels() throws Exception {
        CashDeskResponse response = CashDeskParser.parseCashDeskInfo(new JSONObject(REPLY));
        assertEquals("CD0000", response.code);
        // "x" is dropped while both "wx" entries stay, so channels are filtered but not
        // deduplicated.
        assertEquals("[balance, wx, wx]", response.paytype_info.pay_channels.toString());
        assertEquals("#f85959", response.cashdesk_show_conf.theme.button_color);
        BankCard card = response.paytype_info.quick_pay.cards.get(0);
        assertEquals("**** 1234", card.card_no_mask);
        assertEquals(2, card.card_level);
        assertEquals("Card terms", card.user_agreement.get(0).title);
        // 100.7 is read as an int and comes out as 100: it is truncated, not rounded to 101.
        assertEquals(100, response.trade_info.trade_amount);
    }

    @Test
    public void aggregatePaymentPresetsWinAndTheServerReplyIsCached() throws Exception {
        // Aggregate mode is turned on together with a context; the later read of the cache depends
        // on this setup.
        CJPayApi.getInstance().setAggregatePayment(true).setContext(RuntimeEnvironment.getApplication());
        CashDeskResponse preset = new CashDeskResponse();
        preset.paytype_info.ali_pay.title = "Preset Ali";
        preset.paytype_info.pay_channels.add("alipay");
        preset.cashdesk_show_conf.show_style = 0;
        CJPayApi.cashDeskResponse = preset;

        CashDeskResponse response = CashDeskParser.parseCashDeskInfo(new JSONObject(REPLY));
        // Merging works per field: the preset's title stays, while mark, which the preset leaves
        // unset, takes "hot" from the reply.
        assertEquals("Preset Ali", response.paytype_info.ali_pay.title);
        assertEquals("hot", response.paytype_info.ali_pay.mark);
        // The preset's channel list replaces the reply's list whole rather than being merged with
        // it.
        assertEquals("[alipay]", response.paytype_info.pay_channels.toString());
        // show_style 0 from the preset wins over the reply's 2, yet confirm_btn_desc, unset in the
        // preset, still comes from the reply.
        assertEquals(0, response.cashdesk_show_conf.show_style);
        assertEquals("Pay", response.cashdesk_show_conf.confirm_btn_desc);

        // The cache holds the server's own values, title "Ali" and its filtered channel list, not
        // the merged result.
        CashDeskResponse cached = CashDeskParser.loadCachedCashDesk();
        assertEquals("Ali", cached.paytype_info.ali_pay.title);
        assertEquals("[balance, wx, wx]", cached.paytype_info.pay_channels.toString());
    }
}
