/*
 * Calls FinanceApiOperator's finance-home and fortune-home requests against a BackendServer
 * started once for the class, and checks fields of the parsed responses against the data that
 * server returns. The nested Answer callback records the outcome. Its await blocks the test
 * thread, pumping the main looper, until the outcome arrives or ten seconds pass.
 */
package com.ss.android.caijing.breadfinance.finance.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.v;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadapi.SimpleApiResponse;
import com.ss.android.caijing.breadapi.network.FinanceApiOperator;
import com.ss.android.caijing.breadapi.response.fortune.FinanceResponse;
import com.ss.android.caijing.breadapi.response.fortune.FortuneResponse;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** The fortune page's and the finance home's data, fetched as their presenters fetch it, from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FinanceHomeRequestTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static final class Answer<T> implements Callback<T> {
        /**
         * volatile, because the callback may run on a thread other than the one that polls done.
         */
        volatile T body;
        volatile Throwable failure;
        volatile boolean done;

        @Override
        public void onResponse(Call<T> call, v<T> response) {
            // body is written before the volatile done, so a reader that sees done also sees body.
            body = response.e();
            done = true;
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            failure = t;
            done = true;
        }

        /**
         * Returns the body only if the call answered within 10 seconds and without failure; a
         * successful response with a null body is returned as it is.
         */
        T await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no answer", done);
            assertEquals(null, failure);
            return body;
        }
    }

    @Test
    public void bothHomesCarryProductsAndTheFortunePageItsCards() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Only address type 3 is switched here, before either fetch.
        ServerAddressUtil.switchServerAddress(context, 2, server.baseUrl(), 3);

        Answer<SimpleApiResponse<FinanceResponse>> finance = new Answer<>();
        FinanceApiOperator.fetchFinanceHome(new HashMap<String, String>(), finance);
        // data unwraps the SimpleApiResponse envelope.
        FinanceResponse home = finance.await().data;
        assertEquals("面包稳健理财30天", home.getTop_product().getTitle());
        assertEquals("4.10%", home.getTop_product().getProfit());
        assertEquals(2, home.getProducts().size());
        assertEquals("中低风险", home.getProducts().get(0).getLabels().get(1));

        Answer<SimpleApiResponse<FortuneResponse>> fortune = new Answer<>();
        FinanceApiOperator.fetchFortuneHome(new HashMap<String, String>(), fortune);
        FortuneResponse page = fortune.await().data;
        assertEquals("F1001", page.getLicai().getTop_product().getProduct_id());
        assertEquals(2, page.getCards().size());
        assertEquals("sslocal://loan", page.getCards().get(1).getRoute());
    }
}
