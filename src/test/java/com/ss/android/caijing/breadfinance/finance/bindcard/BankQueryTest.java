/*
 * Sends the bank-card lookup through BreadApiRequests.postBankQuery to a BackendServer started
 * once for the class, and checks the parsed BankQueryResponse for a card the server recognises and
 * for one it does not. The query helper points the address at the server, builds the gateway
 * method and its biz_content, and then pumps the main looper until the callback reports. It fails
 * the test on a timeout or on any transport failure.
 */
package com.ss.android.caijing.breadfinance.finance.bindcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.v;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadapi.network.BreadApiRequests;
import com.ss.android.caijing.breadapi.response.pay.BankQueryResponse;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The bind-card page's bank query (the pay gateway's card_info), as BindCardPresenter sends it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BankQueryTest {
    /**
     * Shared by both queries; it is started before the first test and stopped after the last.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so the address is read back from the server
        // with baseUrl.
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static BankQueryResponse query(String cardNumber) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Re-pointed on every query, so the request reaches this class's server whatever address
        // earlier tests left.
        ServerAddressUtil.switchServerAddress(context, 2, server.baseUrl(), 5);
        Map<String, String> extras = new HashMap<>();
        extras.put("method", "tp.cashdesk.card_info");
        // biz_content carries the inner request as JSON text; front_bank_code is sent empty.
        extras.put("biz_content", new JSONObject().put("method", "cashdesk.sdk.card.cardinfo").put("merchant_id", "M1")
                .put("card_no", cardNumber).put("front_bank_code", "").toString());
        // One-element arrays let the anonymous callback, which can capture only effectively final
        // locals, hand its outcome back.
        final BankQueryResponse[] answer = new BankQueryResponse[1];
        final Throwable[] failure = new Throwable[1];
        final boolean[] done = new boolean[1];
        BreadApiRequests.postBankQuery(new HashMap<String, String>(), extras, new Callback<BankQueryResponse>() {
            @Override
            public void onResponse(Call<BankQueryResponse> call, v<BankQueryResponse> response) {
                answer[0] = response.e();
                done[0] = true;
            }

            @Override
            public void onFailure(Call<BankQueryResponse> call, Throwable t) {
                failure[0] = t;
                done[0] = true;
            }
        });
        // Polls for at most 10 seconds of wall clock, idling the main looper on each turn, while
        // the short sleep gives the network threads time to answer.
        long end = System.currentTimeMillis() + 10000;
        while (!done[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", done[0]);
        // A transport failure fails the test here with its throwable, instead of surfacing later
        // as a null answer.
        assertEquals(null, failure[0]);
        return answer[0];
    }

    @Test
    public void aKnownCardNamesItsBankAndStartsABindProcess() throws Exception {
        BankQueryResponse known = query("6225881234567890");
        assertEquals("CD0000", known.getResponse().getCode());
        assertEquals("招商银行", known.getResponse().getCard_info().getFront_bank_code_name());
        assertEquals("6225881234567890", known.getResponse().getCard_info().getCard_no());
        assertTrue(known.getResponse().getProcess_info().getProcess_id().startsWith("PROC"));

        // An unrecognised card still returns a response, with a message and an empty bank name
        // rather than a failure.
        BankQueryResponse unknown = query("9999991234567890");
        assertEquals("暂不支持该银行卡", unknown.getResponse().getMsg());
        assertEquals("", unknown.getResponse().getCard_info().getFront_bank_code_name());
    }
}
