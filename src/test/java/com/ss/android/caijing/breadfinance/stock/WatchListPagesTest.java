/*
 * Robolectric UI tests for the watch-list pages, run against a `BackendServer` started fresh for
 * each test. `start` points the app's server addresses at it, signs in as session "s1" and clears
 * the portfolio cache. Assertions read the rendered texts through `texts`/`shown`, and the
 * server's stored list through `watchList`. Each next page is built from the intent the previous
 * one started, and `SettingActivityTest.settle` runs between steps so loading finishes before
 * anything is read. `stop` shuts the server and undoes the session, cache and account state so
 * tests do not see each other's lists.
 */
package com.ss.android.caijing.breadfinance.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.ClosesScreens;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.account.AccountManager;
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity;
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher;
import com.ss.android.caijing.breadfinance.finance.FinanceScreens;
import com.ss.android.caijing.breadfinance.login.home.HomeLoginActivity;
import com.ss.android.caijing.breadfinance.main.MainActivity;
import com.ss.android.caijing.breadfinance.main.MainPagerAdapter;
import com.ss.android.caijing.breadfinance.newsdetail.activity.LinkDetailActivity;
import com.ss.android.caijing.breadfinance.newsdetail.activity.NewsDetailActivity;
import com.ss.android.caijing.breadfinance.newsdetail.view.CustomWebView;
import com.ss.android.caijing.breadfinance.pgc.Backed;
import com.ss.android.caijing.breadfinance.profile.SettingActivityTest;
import com.ss.android.caijing.breadfinance.reactnative.BreadWebViewActivity;
import com.ss.android.caijing.breadfinance.stock.portfolio.StockPortfolioManager;
import com.ss.android.caijing.breadfinance.stock.portfolio.activity.PortfolioStockActivity;
import com.ss.android.caijing.breadfinance.stock.search.SearchActivity;
import com.ss.android.caijing.breadfinance.stock.stockeditlist.PortfolioEditListActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The watch-list pages against the backend stand-in (seeded list: sh000001 pinned, sh600519, sz000001). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WatchListPagesTest {
    @Rule
    public final ClosesScreens screens = new ClosesScreens();

    private BackendServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        // The app is pointed at `server.baseUrl()` rather than a fixed address, so the URL it uses
        // always matches the server this test started.
        server = BackendServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // Types 3, 4 and 5 are each switched to the server under the same first argument, so
        // requests of any of these types reach it.
        for (int type = 3; type <= 5; type++) ServerAddressUtil.switchServerAddress(app, 2, server.baseUrl(), type);
        // "s1" is the sid the reload test later deletes a stock for, so the app's requests must
        // count as that session's list.
        PreferenceStore.obtain(app).putString("key_session_id", "s1");
        // Clears the cache so a list loaded by an earlier test is not shown before the server
        // answers.
        StockPortfolioManager.INSTANCE.clearCache();
    }

    @After
    public void stop() {
        server.stop();
        StockPortfolioManager.INSTANCE.clearCache();
        // An empty session id is also how the signed-out test marks a signed-out user, so the next
        // test starts signed out until its own `start` runs.
        PreferenceStore.obtain(app).putString("key_session_id", "");
        AccountManager.from(app).clearLocalState();
    }

    /**
     * Walks the tree depth-first in child order and collects the text of each view with the given
     * id. Collected lists therefore come out in on-screen tree order, which the ordered assertions
     * depend on. A view that is not `VISIBLE` is skipped along with its whole subtree. Any view
     * matching the id must be a `TextView`, or the cast throws.
     */
    private static void texts(View view, int id, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /**
     * Searches the whole window, so stock names in any visible part of the page are included.
     */
    private static List<String> names(Activity page) {
        return shown(page.getWindow().getDecorView(), R.id.tv_stock_name);
    }

    /**
     * The server's "watchlist" state as JSON text. Tests check it with `contains` against exact
     * fragments such as "\"top_size\":1,\"codes\":[...]", so key order and spacing matter.
     */
    private String watchList() {
        return server.backend().snapshot("watchlist").toString();
    }

    private static List<String> shown(View view, int id) {
        List<String> out = new ArrayList<>();
        texts(view, id, out);
        return out;
    }

    /** The watch list as a link in the app's scheme opens it (route //stock). */
    private static Activity stockPage() throws Exception {
        // A throwaway activity launches the route. `getNextStartedActivity` then yields the intent
        // it started, which is used to build `StockActivity` the way the app would open it.
        Activity from = Robolectric.buildActivity(SingleFragmentActivity.class).setup().get();
        RouteLauncher.openUrl(from, "snssdk1913://stock");
        Activity page = Robolectric.buildActivity(StockActivity.class, shadowOf(from).getNextStartedActivity()).setup().visible().get();
        // Settles before returning so callers can read the list rows without waiting themselves.
        SettingActivityTest.settle();
        return page;
    }

    /**
     * Uses the same down time and event time, then advances the main looper by 100 ms. Delayed
     * work posted in response, such as long-press or drag handling, then runs before the next
     * event is sent.
     */
    private static void touch(View list, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void theStockTabShowsIndexesTheListWithQuotesAndItsNews() throws Exception {
        // The h1200dp qualifier gives a tall screen so every index, stock and news row is laid
        // out; `texts` can only find views that exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((TabLayout) main.findViewById(R.id.bottom_tab_layout)).getTabAt(1).select();
        SettingActivityTest.settle();
        // Takes the fragment at position 1 straight from the pager adapter, the tab just selected,
        // and searches its view instead of the whole window.
        View page = ((MainPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter()).getItem(1).getView();
        assertEquals(List.of("上证指数", "深证成指", "创业板指"), shown(page, R.id.tv_name));
        assertEquals(List.of("3050.12", "10500.20", "2150.80"), shown(page, R.id.tv_index));
        View list = page.findViewById(R.id.ll_portfolio_container);
        assertEquals(List.of("上证指数", "贵州茅台", "平安银行"), shown(list, R.id.tv_stock_name));
        assertEquals(List.of("3050.12", "1680.00", "11.20"), shown(list, R.id.tv_stock_price));
        // The changes 0.80, -0.35 and 1.27 are reused by the sort test further down to trace its
        // ordering.
        assertEquals(List.of("0.80", "-0.35", "1.27"), shown(list, R.id.tv_stock_change));
        View news = page.findViewById(R.id.recycler_view_news);
        assertEquals(List.of("贵州茅台发布年度经营数据", "贵州茅台关于利润分配的公告", "平安银行零售业务稳步增长"), shown(news, R.id.tv_title));
        // a news row opens its article, which shows its text once the third-party page times out
        Backed.INSTANCE.row(news, "贵州茅台发布年度经营数据").performClick();
        // Built from the intent that the row click started from `main`, not from a new intent.
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView web = ((CustomWebView) article.findViewById(R.id.webview)).getWebView();
        // Robolectric's `WebView` loads nothing, so after the clock moves on the client's start
        // and finish callbacks are fired by hand for the URL the page last loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String own = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageStarted(web, own, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, own);
        // `String.valueOf` turns a not-yet-set script into the text "null", so the check stays
        // false until the news text is injected.
        Backed.INSTANCE.waitFor("the news' text", () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("营业收入同比增长"));

        // Toggling the filter must leave only the announcement row in the same news list.
        page.findViewById(R.id.cb_article_filter).performClick();
        SettingActivityTest.settle();
        assertEquals(List.of("贵州茅台关于利润分配的公告"), shown(news, R.id.tv_title));
        // the announcement opens its page, which the server serves with its text
        Backed.INSTANCE.row(news, "贵州茅台关于利润分配的公告").performClick();
        LinkDetailActivity notice = Robolectric.buildActivity(LinkDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView noticeWeb = ((CustomWebView) notice.findViewById(R.id.custom_webview)).getWebView();
        // The check waits until the page's last loaded URL is on the local server, meaning the
        // notice was fetched from it; `String.valueOf` covers the case where nothing has loaded
        // yet.
        Backed.INSTANCE.waitFor("its page", () -> String.valueOf(shadowOf(noticeWeb).getLastLoadedUrl()).startsWith(server.baseUrl()));
        assertTrue(FinanceScreens.loadedPage(noticeWeb).contains("每10股派发现金红利"));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void shownAgainThePageReloadsItsNewsFromTheFirstPage() throws Exception {
        Activity from = Robolectric.buildActivity(SingleFragmentActivity.class).setup().get();
        RouteLauncher.openUrl(from, "snssdk1913://stock");
        // The controller is kept so the page can be paused and resumed around a change made behind
        // its back.
        ActivityController<StockActivity> controller = Robolectric.buildActivity(StockActivity.class, shadowOf(from).getNextStartedActivity()).setup().visible();
        SettingActivityTest.settle();
        View news = controller.get().findViewById(R.id.recycler_view_news);
        assertEquals(List.of("贵州茅台发布年度经营数据", "贵州茅台关于利润分配的公告", "平安银行零售业务稳步增长"), shown(news, R.id.tv_title));
        // while the page is away, 贵州茅台 leaves the list elsewhere (another device)
        controller.pause();
        // The delete is sent straight to the server as sid "s1", bypassing the app. Only the
        // resume below can make the page notice it.
        server.backend().answer("POST", "/v1/fortune/portfolios/stock/delete", Map.of("sid", "s1", "code", "sh600519"));
        controller.resume();
        SettingActivityTest.settle();
        // After the resume, the news for the removed sh600519 is gone and only the remaining
        // stock's item is listed, which shows the news was fetched again.
        assertEquals(List.of("平安银行零售业务稳步增长"), shown(news, R.id.tv_title));
    }

    @Test
    public void aRowsLongPressMenuPinsAndUnpinsTheStock() throws Exception {
        Activity page = stockPage();
        ViewGroup list = page.findViewById(R.id.ll_portfolio_container);
        // Child 2 is the third row in the seeded order; the menu title confirms it is 平安银行 before
        // pinning.
        list.getChildAt(2).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("平安银行", ((TextView) menu.findViewById(R.id.tv_title)).getText().toString());
        menu.findViewById(R.id.tv_top).performClick();
        SettingActivityTest.settle();
        // `top_size` goes from 1 to 2, and sz000001 moves to the front, ahead of the already
        // pinned sh000001. A newly pinned stock is placed first. `watchList()` is also passed as
        // the failure message to show the whole list.
        assertTrue(watchList(), watchList().contains("\"top_size\":2,\"codes\":[\"sz000001\",\"sh000001\",\"sh600519\"]"));
        assertEquals(List.of("平安银行", "上证指数", "贵州茅台"), shown(list, R.id.tv_stock_name));

        // Row 0 is now the pinned 平安银行, so its menu offers the undo label. Unpinning drops
        // `top_size` back to 1 and places the stock right after the remaining pinned one, ahead of
        // sh600519, not back in its seeded last place.
        list.getChildAt(0).performLongClick();
        menu = ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.undo_sticky), ((TextView) menu.findViewById(R.id.tv_top)).getText().toString());
        menu.findViewById(R.id.tv_top).performClick();
        SettingActivityTest.settle();
        assertTrue(watchList(), watchList().contains("\"top_size\":1,\"codes\":[\"sh000001\",\"sz000001\",\"sh600519\"]"));
        assertEquals(List.of("上证指数", "平安银行", "贵州茅台"), shown(list, R.id.tv_stock_name));
    }

    @Test
    public void theEditListRanksADraggedStockAndPinsOne() throws Exception {
        Activity page = stockPage();
        ViewGroup list = page.findViewById(R.id.ll_portfolio_container);
        // Opening the edit list goes through the long-press menu, so the edit activity is built
        // from the intent the page started.
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit_all).performClick();
        Activity edit = Robolectric.buildActivity(PortfolioEditListActivity.class, shadowOf(page).getNextStartedActivity()).setup().visible().get();
        SettingActivityTest.settle();
        ViewGroup rows = edit.findViewById(R.id.rv_content_recycler_view);
        assertEquals(List.of("上证指数", "贵州茅台", "平安银行"), shown(rows, R.id.tv_stock_name));

        // Hold 平安银行 by its drag handle and drop it one row up, above 贵州茅台.
        View row = rows.getChildAt(3);
        View handle = row.findViewById(R.id.iv_action_drag);
        // `x` is the handle's horizontal centre and `y` the row's mid-height, giving the point
        // where the drag is held.
        float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // The sequence is a down at the handle, a long click to start the drag, then four moves of
        // 0.4 row heights each. With a 100 px row that is y-40, -80, -120 and -160, past one row
        // boundary but short of two. The stock is dropped above 贵州茅台 and stays below the pinned
        // 上证指数.
        touch(rows, MotionEvent.ACTION_DOWN, x, y);
        handle.performLongClick();
        for (int step = 1; step <= 4; step++) touch(rows, MotionEvent.ACTION_MOVE, x, y - step * row.getHeight() * 0.4f);
        touch(rows, MotionEvent.ACTION_UP, x, y - 4 * row.getHeight() * 0.4f);
        SettingActivityTest.settle();
        // Only the unpinned part is reordered: sz000001 moves ahead of sh600519 and `top_size`
        // stays 1.
        assertTrue(watchList(), watchList().contains("\"top_size\":1,\"codes\":[\"sh000001\",\"sz000001\",\"sh600519\"]"));
        assertEquals(List.of("上证指数", "平安银行", "贵州茅台"), shown(rows, R.id.tv_stock_name));

        // Child 3 now holds 贵州茅台; moving it to the top pins it, so `top_size` becomes 2 and it
        // goes first.
        rows.getChildAt(3).findViewById(R.id.iv_action_move_to_top).performClick();
        SettingActivityTest.settle();
        assertTrue(watchList(), watchList().contains("\"top_size\":2,\"codes\":[\"sh600519\",\"sh000001\",\"sz000001\"]"));
        assertEquals(List.of("贵州茅台", "上证指数", "平安银行"), shown(rows, R.id.tv_stock_name));
        // The watch list under it shows the new order too.
        assertEquals(List.of("贵州茅台", "上证指数", "平安银行"), shown(list, R.id.tv_stock_name));
    }

    @Test
    public void aTappedRowOpensTheStocksPage() throws Exception {
        Activity page = stockPage();
        ((ViewGroup) page.findViewById(R.id.ll_portfolio_container)).getChildAt(1).performClick();
        // Row 1 is 贵州茅台, so the stock page opened from it must load a URL ending in its code,
        // sh600519.
        Activity stock = Robolectric.buildActivity(BreadWebViewActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) stock.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/mc/stock?code=sh600519"));
    }

    @Test
    public void theListShowsEachStockAndSortsByChange() throws Exception {
        // Built with no intent; the list it shows comes from the session's watch list on the
        // server.
        Activity page = Robolectric.buildActivity(PortfolioStockActivity.class).setup().get();
        SettingActivityTest.settle();
        assertEquals(List.of("上证指数", "贵州茅台", "平安银行"), names(page));
        // The changes are 0.80, -0.35 and 1.27. The first tap sorts them from high to low (平安银行,
        // 上证指数, 贵州茅台), and the second tap from low to high.
        page.findViewById(R.id.tv_status_data).performClick();
        SettingActivityTest.settle();
        assertEquals(List.of("平安银行", "上证指数", "贵州茅台"), names(page));
        page.findViewById(R.id.tv_status_data).performClick();
        SettingActivityTest.settle();
        assertEquals(List.of("贵州茅台", "上证指数", "平安银行"), names(page));
    }

    @Test
    public void searchShowsHotStocksThenResultsAndAddsOne() throws Exception {
        Activity page = Robolectric.buildActivity(SearchActivity.class, SearchActivity.newIntent(app, 0)).setup().get();
        SettingActivityTest.settle();
        // Before anything is typed, the page lists hot stocks, and 浦发银行 must be among them.
        assertTrue(names(page).contains("浦发银行"));
        ((TextView) page.findViewById(R.id.et_input)).setText("600000");
        SettingActivityTest.settle();
        View results = page.findViewById(R.id.recycler_view_auto_complete);
        List<String> found = new ArrayList<>();
        texts(results, R.id.tv_stock_name, found);
        assertEquals(List.of("浦发银行"), found);
        assertFalse(watchList().contains("sh600000"));
        // `findViewById` takes the first add button in the results, which here belongs to the
        // single result found.
        results.findViewById(R.id.tv_add_stock).performClick();
        SettingActivityTest.settle();
        assertTrue(watchList().contains("sh600000"));
    }

    @Test
    public void aNewAccountHasItsOwnListEmptyAtFirst() throws Exception {
        // After signing in as a new account, the server keeps that account's list under its uid in
        // "watchlists", apart from the seeded "watchlist".
        String uid = Backed.INSTANCE.signIn(server, "13912345678");
        Activity page = stockPage();
        // none listed: the page offers 添加自选股 (and stocks to add) instead
        assertEquals(List.of(), shown(page.findViewById(R.id.ll_portfolio_container), R.id.tv_stock_name));
        assertTrue(page.findViewById(R.id.fl_add_stock).isShown());
        // a stock added joins its own list only
        addFound("600000");
        // Reads only the new account's list by uid. The next check proves the shared list did not
        // gain the stock.
        String own = server.backend().snapshot("watchlists").getAsJsonObject().get(uid).toString();
        assertTrue(own, own.contains("\"codes\":[\"sh600000\"]"));
        assertFalse(watchList().contains("sh600000"));
    }

    /** Searches for query and taps 添加自选股 on the stock found; answers the search page. */
    private Activity addFound(String query) throws InterruptedException {
        Activity page = Robolectric.buildActivity(SearchActivity.class, SearchActivity.newIntent(app, 0)).setup().get();
        SettingActivityTest.settle();
        ((TextView) page.findViewById(R.id.et_input)).setText(query);
        SettingActivityTest.settle();
        // The first add button among the results is tapped, so the query must put the intended
        // stock first.
        page.findViewById(R.id.recycler_view_auto_complete).findViewById(R.id.tv_add_stock).performClick();
        SettingActivityTest.settle();
        return page;
    }

    @Test
    public void signedOutAnAddAsksToSignInAndChangesNothing() throws Exception {
        // An empty session id marks the user as signed out for this test. The add must then open
        // `HomeLoginActivity` and leave the server list unchanged.
        PreferenceStore.obtain(app).putString("key_session_id", "");
        Activity page = addFound("600000");
        assertFalse(watchList().contains("sh600000"));
        assertEquals(HomeLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theEditListDeletesTheCheckedStocks() throws Exception {
        Activity page = Robolectric.buildActivity(PortfolioEditListActivity.class,
                PortfolioEditListActivity.createIntent(app, 0, "all")).setup().get();
        SettingActivityTest.settle();
        ViewGroup rows = page.findViewById(R.id.rv_content_recycler_view);
        View row = null;
        // Finds the row by its name rather than its position. If no row matches, `row` stays null
        // and the click below fails the test.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_stock_name);
            if (name != null && name.getText().toString().equals("贵州茅台")) row = rows.getChildAt(i);
        }
        row.findViewById(R.id.cb_selected).performClick();
        // Deleting needs the confirm button in the dialog that follows. Only sh600519 must leave
        // the list, while sz000001 stays.
        page.findViewById(R.id.ll_bottom_edit).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        SettingActivityTest.settle();
        assertFalse(watchList().contains("sh600519"));
        assertTrue(watchList().contains("sz000001"));
    }
}
