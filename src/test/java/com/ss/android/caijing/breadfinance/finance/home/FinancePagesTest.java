/*
 * Opens the finance screens through Robolectric, with a new BackendServer for each test, and waits
 * for shown text through FinanceScreens. It checks what the pages show, where they lay out, and
 * which screen a tap starts. Some tests first change the server's data by posting purchases or a
 * redemption, or by signing in a new account through Backed. One test points the API addresses at
 * a local socket that closes every connection, to reach the error state. After each test, the
 * account's local state is cleared and the server stopped.
 */
package com.ss.android.caijing.breadfinance.finance.home;

import static com.ss.android.caijing.breadfinance.finance.FinanceScreens.await;
import static com.ss.android.caijing.breadfinance.finance.FinanceScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.ClosesScreens;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.account.AccountManager;
import com.ss.android.caijing.breadfinance.asset.MyAssetActivity;
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity;
import com.ss.android.caijing.breadfinance.finance.FinanceScreens;
import com.ss.android.caijing.breadfinance.fortune.fragment.FortuneFragment;
import com.ss.android.caijing.breadfinance.home.fragment.HomeFragment;
import com.ss.android.caijing.breadfinance.insurance.InsuranceActivity;
import com.ss.android.caijing.breadfinance.loan.LoanActivity;
import com.ss.android.caijing.breadfinance.pgc.Backed;
import com.ss.android.caijing.breadfinance.reactnative.BreadWebViewActivity;
import com.ss.android.caijing.breadfinance.uiwidgets.utils.StatusBarUtils;
import com.ss.android.caijing.breadfinance.utils.PreferenceStore;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The finance pages opened as the app opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FinancePagesTest {
    @Rule
    public final ClosesScreens screens = new ClosesScreens();

    /**
     * Replaced for every test by start.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = FinanceScreens.startBackend();
    }

    @After
    public void stop() {
        AccountManager.from(RuntimeEnvironment.getApplication()).clearLocalState();
        server.stop();
    }

    @Test
    public void financeHomeAndFortunePageShowProductsAndCards() throws Exception {
        final FinanceActivity finance = Robolectric.buildActivity(FinanceActivity.class,
                FinanceActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Waiting on one product's title means the list has loaded, so the other title is checked
        // without a wait.
        await(() -> texts(finance.getWindow().getDecorView()).contains("面包货币基金"));
        assertTrue(texts(finance.getWindow().getDecorView()).contains("面包稳健理财30天"));

        // An empty SingleFragmentActivity hosts FortuneFragment, so the fragment can be shown on
        // its own.
        final SingleFragmentActivity host = Robolectric.buildActivity(SingleFragmentActivity.class).setup().get();
        host.showFragment(new FortuneFragment());
        await(() -> texts(host.getWindow().getDecorView()).contains("保险"));
        String shown = texts(host.getWindow().getDecorView());
        // Both rates must appear; the shown text becomes the failure message.
        assertTrue(shown, shown.contains("4.10%") && shown.contains("2.35%"));
        // the top card's more button says so and opens the finance home
        TextView more = host.findViewById(R.id.view_more);
        assertEquals("更多", more.getText().toString());
        more.performClick();
        assertEquals(FinanceActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myAssetsShowTheTotal() throws Exception {
        // The session id is stored before the page opens, so it is in place for the asset request.
        PreferenceStore.Companion.obtain(RuntimeEnvironment.getApplication()).put("key_session_id", "s1");
        final MyAssetActivity assets = Robolectric.buildActivity(MyAssetActivity.class,
                MyAssetActivity.Launcher.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Waits for the total, formatted with a grouping comma and two decimals.
        await(() -> texts(assets.getWindow().getDecorView()).contains("2,000.00"));
        // drawn, the summary and its total lie below the title row, leaving its back icon and 交易明细 uncovered
        shadowOf(Looper.getMainLooper()).idle();
        // The summary card is the recycler's first child.
        int summaryTop = top(((ViewGroup) assets.findViewById(R.id.recycler_view)).getChildAt(0));
        int total = top(assets.findViewById(R.id.total_asset)), titleBottom = bottom(assets.findViewById(R.id.title_bar));
        // Screen y coordinates, so a larger value is lower on screen.
        assertTrue(total + " under " + titleBottom, total >= titleBottom);
        for (int id : new int[]{R.id.toolbar_back, R.id.tv_transaction_detail}) {
            assertTrue(bottom(assets.findViewById(id)) + " over " + summaryTop, bottom(assets.findViewById(id)) <= summaryTop);
            // in the 44 dp below the status bar, not under it
            int statusBar = StatusBarUtils.getStatusBarHeight(assets), row = statusBar + Math.round(44 * assets.getResources().getDisplayMetrics().density);
            assertTrue(top(assets.findViewById(id)) + " under " + statusBar, top(assets.findViewById(id)) >= statusBar && bottom(assets.findViewById(id)) <= row);
        }
        // the eye hides the figures and shows them again: each mask takes its figure's place, the card keeps its size
        View card = ((ViewGroup) assets.findViewById(R.id.recycler_view)).getChildAt(0);
        // The height before hiding, compared again after hiding and after showing.
        int height = card.getHeight();
        assets.findViewById(R.id.show_hide_asset_button).performClick();
        // Runs what the tap posted, for one second of looper time, before positions are compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(top(assets.findViewById(R.id.total_asset)), top(assets.findViewById(R.id.iv_total_asset_mask)));
        assertEquals(height, card.getHeight());
        Thread.sleep(700); // the eye takes one tap in 600 ms, by the wall clock
        assets.findViewById(R.id.show_hide_asset_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(height, card.getHeight());
        assertTrue(texts(assets.getWindow().getDecorView()).contains("2,000.00"));

        // after 5.00 redeemed, my assets and the home page's asset card show what is still held, in yuan
        Map<String, String> redeem = new HashMap<>();
        redeem.put("product_id", "F1002");
        // The share is counted in hundredths: 500 is the 5.00 above, and 2,000.00 less 5.00 leaves
        // 1,995.00.
        redeem.put("order_share", "500");
        // The redemption needs a password token, so a pay password is set first and then checked
        // to obtain one.
        FinanceScreens.setPayPassword(server, "147258");
        redeem.put("password_token", FinanceScreens.passwordToken(server, "147258"));
        // Posted straight to the backend rather than through a screen; new pages then read the
        // changed holdings.
        server.backend().answer("POST", "/v1/redeem", redeem);
        // A fresh activity, since the first one has already loaded its total.
        final MyAssetActivity after = Robolectric.buildActivity(MyAssetActivity.class,
                MyAssetActivity.Launcher.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        await(() -> texts(after.getWindow().getDecorView()).contains("1,995.00"));
        final SingleFragmentActivity home = Robolectric.buildActivity(SingleFragmentActivity.class).setup().get();
        home.showFragment(new HomeFragment());
        await(() -> texts(home.getWindow().getDecorView()).contains("1,995.00"));
    }

    /**
     * The y of the view's top edge on screen, in pixels.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    private static int bottom(View view) {
        return top(view) + view.getHeight();
    }

    @Test
    public void myAssetsErrorStartsBelowTheSummary() throws Exception {
        // the asset call fails a moment after it is sent, once the summary row is laid out
        final ServerSocket dropping = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // Accepts each connection, holds it for 300 ms, then closes it without answering; closing
        // the server socket ends the loop through the caught exception.
        new Thread(() -> {
            try {
                while (true) {
                    Socket call = dropping.accept();
                    Thread.sleep(300);
                    call.close();
                }
            } catch (Exception closed) {
            }
        }).start();
        // Only types 3 and 4 point at the dropping socket; type 5 stays where start put it.
        for (int type : new int[]{3, 4}) {
            ServerAddressUtil.switchServerAddress(RuntimeEnvironment.getApplication(), 2, "http://127.0.0.1:" + dropping.getLocalPort(), type);
        }
        final MyAssetActivity assets = Robolectric.buildActivity(MyAssetActivity.class,
                MyAssetActivity.Launcher.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        await(() -> texts(assets.getWindow().getDecorView()).contains("加载失败，点击重试"));
        // Ends the thread's accept loop.
        dropping.close();
        shadowOf(Looper.getMainLooper()).idle();
        // The loading view carries the error text; its top must be at or below the bottom of the
        // summary card.
        int error = top(assets.findViewById(R.id.loading));
        int summaryBottom = bottom(((ViewGroup) assets.findViewById(R.id.recycler_view)).getChildAt(0));
        assertTrue(error + " over " + summaryBottom, error >= summaryBottom);
    }

    @Test
    public void aNewAccountAndTheSignedOutHoldNothing() throws Exception {
        Backed.INSTANCE.signIn(server, "13912345678");
        final MyAssetActivity assets = Robolectric.buildActivity(MyAssetActivity.class,
                MyAssetActivity.Launcher.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // 0.00 is matched as a whole line, at the start or between newlines, since a figure such
        // as 10.00 also contains 0.00.
        await(() -> texts(assets.getWindow().getDecorView()).startsWith("0.00\n")
                || texts(assets.getWindow().getDecorView()).contains("\n0.00\n"));
        assertFalse(texts(assets.getWindow().getDecorView()).contains("2,000.00"));

        // Once signed out, the home page's asset card shows the product offer checked below.
        AccountManager.from(RuntimeEnvironment.getApplication()).clearLocalState();
        final SingleFragmentActivity home = Robolectric.buildActivity(SingleFragmentActivity.class).setup().get();
        home.showFragment(new HomeFragment());
        // no holdings: the card offers a product
        await(() -> texts(home.getWindow().getDecorView()).contains("预计次日起息"));
        assertFalse(texts(home.getWindow().getDecorView()).contains("2,000.00"));
    }

    @Test
    public void aNewAccountsAssetsLinkToTheProductsAndToItsOwnOrders() throws Exception {
        // the seed's user buys, then a new account signs in and buys
        Map<String, String> order = new HashMap<>();
        // The amount is in hundredths: 20000 is 200.00 for the seed user, and 30000 later is
        // 300.00 for the new account.
        order.put("product_id", "F1001");
        order.put("order_amount", "20000");
        server.backend().answer("POST", "/v1/purchase", order);
        // From here on, requests act as the new account, so the second purchase is its own.
        Backed.INSTANCE.signIn(server, "13912345678");
        order.put("order_amount", "30000");
        server.backend().answer("POST", "/v1/purchase", order);
        final MyAssetActivity assets = Robolectric.buildActivity(MyAssetActivity.class,
                MyAssetActivity.Launcher.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        await(() -> texts(assets.getWindow().getDecorView()).contains("去看看"));
        assets.findViewById(R.id.tv_look_around).performClick();
        assertEquals(FinanceActivity.class.getName(), shadowOf(assets).getNextStartedActivity().getComponent().getClassName());
        assets.findViewById(R.id.tv_transaction_detail).performClick();
        // The started intent is built into a web-view page, and loadedPage then reads its last
        // loaded address directly.
        BreadWebViewActivity page = Robolectric.buildActivity(BreadWebViewActivity.class, shadowOf(assets).getNextStartedActivity()).setup().get();
        String orders = FinanceScreens.loadedPage(page.getWindow().getDecorView());
        // 300.00 is the new account's order, and the seed user's 200.00 must not appear.
        assertTrue(orders, orders.contains("300.00") && !orders.contains("200.00"));
    }

    @Test
    public void insuranceAndLoanShowTheirWebPage() {
        // Each page is checked only for having at least one child in ll_content.
        for (Class<? extends SingleFragmentActivity> page : java.util.Arrays.asList(InsuranceActivity.class, LoanActivity.class)) {
            SingleFragmentActivity activity = Robolectric.buildActivity(page).setup().get();
            View content = activity.findViewById(R.id.ll_content);
            assertTrue(page.getSimpleName(), ((LinearLayout) content).getChildCount() > 0);
        }
    }
}
