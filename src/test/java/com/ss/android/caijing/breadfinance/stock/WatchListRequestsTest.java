/*
 * Drives each watch-list and quote request through FinanceApiOperator against a BackendServer
 * started fresh for every test, and checks the answer and, where the list changed, what a later
 * list fetch returns. Each request takes an Outcome as its callback. Outcome.await pumps the main
 * looper until that callback has run, so a test reads its result on the test thread in plain
 * sequence. The map helper builds the query and body maps from key, value pairs, and codes reduces
 * a group to its stock codes so whole lists compare in order.
 */
package com.ss.android.caijing.breadfinance.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.v;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadapi.SimpleApiResponse;
import com.ss.android.caijing.breadapi.bean.StockBrief;
import com.ss.android.caijing.breadapi.bean.StockGroupContent;
import com.ss.android.caijing.breadapi.network.ApiError;
import com.ss.android.caijing.breadapi.network.FinanceApiOperator;
import com.ss.android.caijing.breadapi.response.feeds.PortfolioNews;
import com.ss.android.caijing.breadapi.response.feeds.PortfolioNewsResponse;
import com.ss.android.caijing.breadapi.response.portfoliogroup.StockGroupListResponse;
import com.ss.android.caijing.breadapi.response.quotation.QuotationsResponse;
import com.ss.android.caijing.breadapi.response.search.HotStockResponse;
import com.ss.android.caijing.breadapi.response.search.SearchResponse;
import com.ss.android.caijing.breadapi.response.stockguide.GuideStock;
import com.ss.android.caijing.breadapi.response.stockguide.GuideStockResponse;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The watch-list changes as the stock screens send them (the arguments StockPortfolioManager and the presenters
 * build, with a signed-in user's session), and what the backend stand-in then records. Seeded list: sh000001 (pinned), sh600519, sz000001.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WatchListRequestsTest {
    /**
     * Replaced in start and stopped in stop, so a list change never carries over from one test to
     * the next. The exact sizes asserted below, three after a refused delete and five after a
     * merge, depend on each test seeing the seeded list anew.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        // Must run before any FinanceApiOperator call, so that requests are built against this
        // server's base URL.
        ServerAddressUtil.switchServerAddress(context, 2, server.baseUrl(), 3);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Receives one callback: onResponse or onFailure sets done. The fields are volatile because
     * the callback may run on a thread other than the one polling in await.
     */
    private static final class Outcome<T> implements Callback<T> {
        volatile T body;
        volatile Throwable failure;
        volatile boolean done;

        @Override
        public void onResponse(Call<T> call, v<T> response) {
            body = response.e();
            done = true;
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // On failure body stays null, so a caller that reads body must first rule out a
            // failure, as groupAfter does.
            failure = t;
            done = true;
        }

        /**
         * Polls for up to ten seconds of wall time. Each round idles the main looper so callbacks
         * posted to it run, then sleeps 10 ms so network threads can progress. A timeout fails the
         * test; a failed call still returns normally, with a null body.
         */
        T await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no answer", done);
            return body;
        }
    }

    /**
     * Reads the varargs as key, value pairs: map("pid", "1", "code", "x") gives {pid=1, code=x}.
     * An odd count throws ArrayIndexOutOfBoundsException at the last key, and a repeated key keeps
     * its later value.
     */
    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    private static List<String> codes(StockGroupContent content) {
        List<String> out = new ArrayList<>();
        for (StockBrief brief : content.getStocks()) {
            out.add(brief.getCode());
        }
        return out;
    }

    /**
     * Serves every list-changing request that must succeed. It returns the group the server sends
     * back with the change, not a fresh fetch.
     */
    private static StockGroupContent groupAfter(Outcome<SimpleApiResponse<StockGroupContent>> change) throws Exception {
        change.await();
        assertEquals(null, change.failure);
        return change.body.data;
    }

    /**
     * Fetches the whole list with no parameters, which gives a separate read of what the server
     * stored after a change.
     */
    private static List<String> listed() throws Exception {
        Outcome<SimpleApiResponse<StockGroupListResponse>> list = new Outcome<>();
        FinanceApiOperator.fetchStockGroupList(map(), list);
        list.await();
        return codes(list.body.data.getStocks());
    }

    @Test
    public void addedStockJoinsTheListAfterThePinnedOnes() throws Exception {
        Outcome<SimpleApiResponse<StockGroupContent>> add = new Outcome<>();
        // getStockGroupContent is the call that adds a stock here: the new code appears in the
        // group the server returns.
        FinanceApiOperator.getStockGroupContent(map("sid", "s1"), map("pid", "1", "code", "sz300750", "source", "10", "pg_id", "1"), add);
        StockGroupContent content = groupAfter(add);
        // Index 1 because the seeded list has one pinned stock at index 0. A new stock lands first
        // among the unpinned ones, ahead of sh600519.
        assertEquals("sz300750", codes(content).get(1));
        // The later fetch must equal the returned group exactly, so the addition was stored and
        // not only echoed back.
        assertEquals(codes(content), listed());
    }

    @Test
    public void severalStocksJoinedWithBarAreDeletedTogether() throws Exception {
        Outcome<SimpleApiResponse<StockGroupContent>> delete = new Outcome<>();
        // Both codes travel in one code value joined by '|'. sh000001 is the seeded pinned stock,
        // so removing it also empties the pinned block.
        FinanceApiOperator.editStockGroup(map("sid", "s1"), map("pid", "1", "code", "sh000001|sz000001", "type", "2", "pg_id", "1"), delete);
        StockGroupContent content = groupAfter(delete);
        assertEquals(java.util.Arrays.asList("sh600519"), codes(content));
        // The top size follows the removal: it was 1 before and is 0 after, since the only pinned
        // stock was among those deleted.
        assertEquals(0, content.getTop_size());
    }

    @Test
    public void deletingAStockNotListedIsRefused() throws Exception {
        Outcome<SimpleApiResponse<StockGroupContent>> delete = new Outcome<>();
        // One listed code and one unlisted code go in the same request.
        FinanceApiOperator.editStockGroup(map("sid", "s1"), map("pid", "1", "code", "sh600519|sz300750"), delete);
        delete.await();
        assertTrue(delete.failure instanceof ApiError);
        // The list still holds three stocks after the refusal, so sh600519 was not removed either:
        // the request had no effect at all.
        assertEquals(3, listed().size());
    }

    @Test
    public void pinAndUnpinMoveTheStockInAndOutOfThePinnedBlock() throws Exception {
        Outcome<SimpleApiResponse<StockGroupContent>> top = new Outcome<>();
        // deleteStockGroup is the call that pins in this exchange, as the asserted result shows.
        FinanceApiOperator.deleteStockGroup(map("sid", "s1"), map("code", "sz000001", "pid", "1"), top);
        StockGroupContent pinned = groupAfter(top);
        // The newly pinned stock goes to the front of the pinned block, ahead of the already
        // pinned sh000001, and the top size grows from 1 to 2.
        assertEquals(java.util.Arrays.asList("sz000001", "sh000001", "sh600519"), codes(pinned));
        assertEquals(2, pinned.getTop_size());

        Outcome<SimpleApiResponse<StockGroupContent>> untop = new Outcome<>();
        // sortStockGroup is the call that unpins here.
        FinanceApiOperator.sortStockGroup(map("sid", "s1"), map("code", "sz000001", "pid", "1"), untop);
        StockGroupContent unpinned = groupAfter(untop);
        // Unpinned, sz000001 lands right after the pinned block at index 1, not back at its seeded
        // index 2, and the top size returns to 1.
        assertEquals(java.util.Arrays.asList("sh000001", "sz000001", "sh600519"), codes(unpinned));
        assertEquals(1, unpinned.getTop_size());
    }

    @Test
    public void draggedStockIsRankedWhereItWasDropped() throws Exception {
        // The edit list sends the drop as from/to data positions.
        Outcome<SimpleApiResponse<StockGroupContent>> rank = new Outcome<>();
        // renameStockGroup carries the drag. The from 2 and to 1 values are zero-based indexes
        // into the seeded list, so sz000001 moves ahead of sh600519 while sh000001 keeps index 0.
        FinanceApiOperator.renameStockGroup(map("sid", "s1"), map("code", "sz000001", "from", "2", "to", "1", "pid", "1"), rank);
        assertEquals(java.util.Arrays.asList("sh000001", "sz000001", "sh600519"), codes(groupAfter(rank)));
    }

    @Test
    public void mergeAddsTheDeviceCodesToTheList() throws Exception {
        Outcome<SimpleApiResponse<StockGroupListResponse>> merge = new Outcome<>();
        // The device's codes are joined with commas here, unlike the '|' joins in the other
        // requests.
        FinanceApiOperator.getStockGroupListWithParams(map(), map("codes", "hk00700,usAAPL"), merge);
        merge.await();
        // The merged codes follow the three seeded ones in the order they were given.
        assertEquals(java.util.Arrays.asList("sh000001", "sh600519", "sz000001", "hk00700", "usAAPL"),
                codes(merge.body.data.getStocks()));
    }

    @Test
    public void quotesComeForEachCodeJoinedWithBar() throws Exception {
        Outcome<SimpleApiResponse<QuotationsResponse>> quotes = new Outcome<>();
        // Three codes joined with '|' yield three quotes in request order, so index 1 is the quote
        // for sz399001.
        FinanceApiOperator.fetchQuotations(map(), map("code", "sh000001|sz399001|sz399006"), quotes);
        quotes.await();
        List<StockBrief> list = quotes.body.data.getList();
        assertEquals(3, list.size());
        assertEquals("深证成指", list.get(1).getName());
        assertEquals("-0.30", list.get(1).getChange_rate());
    }

    @Test
    public void searchFindsByCodeOrNameAndMarksListedStocks() throws Exception {
        Outcome<SimpleApiResponse<SearchResponse>> byName = new Outcome<>();
        // A name query. The first hit is sh600519, which the seeded list holds, so it comes back
        // marked as in the portfolio.
        FinanceApiOperator.searchStock(map("query", "茅台"), byName);
        byName.await();
        assertEquals("sh600519", byName.body.data.getStocks().get(0).getCode());
        assertTrue(byName.body.data.getStocks().get(0).isIs_portfolio());

        Outcome<SimpleApiResponse<SearchResponse>> byCode = new Outcome<>();
        // A bare numeric query matches only sz300750, which is not in the list; its type is 2.
        FinanceApiOperator.searchStock(map("query", "300750"), byCode);
        byCode.await();
        assertEquals(1, byCode.body.data.getStocks().size());
        assertFalse(byCode.body.data.getStocks().get(0).isIs_portfolio());
        assertEquals(2, byCode.body.data.getStocks().get(0).getType());
    }

    @Test
    public void hotStocksKeepToTheLimit() throws Exception {
        Outcome<SimpleApiResponse<HotStockResponse>> hot = new Outcome<>();
        // limit caps the number of hot stocks: three asked for, three returned.
        FinanceApiOperator.searchHotStock(map("limit", "3"), hot);
        hot.await();
        assertEquals(3, hot.body.data.getHotStocks().size());
    }

    @Test
    public void guideStocksLeaveOutListedAndShownOnes() throws Exception {
        Outcome<SimpleApiResponse<GuideStockResponse>> guide = new Outcome<>();
        // codes names a stock already shown, sh600000. The result leaves that stock out, and also
        // leaves out sh600519, which is in the watch list, while sz300750, in neither, stays.
        FinanceApiOperator.fetchGuideStock(map("codes", "sh600000", "rec_types", "2", "count", "10", "page_type", "0"), guide);
        guide.await();
        List<String> codes = new ArrayList<>();
        for (GuideStock stock : guide.body.data.getStocks()) {
            codes.add(stock.getCode());
        }
        assertFalse(codes.contains("sh600519"));
        assertFalse(codes.contains("sh600000"));
        assertTrue(codes.contains("sz300750"));
    }

    @Test
    public void portfolioNewsPagesByDateAndFiltersAnnouncements() throws Exception {
        Outcome<SimpleApiResponse<PortfolioNewsResponse>> first = new Outcome<>();
        // First page: end 0 with limit 2 returns two items with id 9101 first, and has_more
        // reports that more remain.
        FinanceApiOperator.fetchPortfolioNews(map("filter", "0", "limit", "2", "end", "0"), first);
        first.await();
        List<PortfolioNews> page = first.body.data.getList();
        assertEquals(2, page.size());
        assertEquals("9101", page.get(0).getId());
        assertTrue(first.body.data.getHas_more());

        Outcome<SimpleApiResponse<PortfolioNewsResponse>> next = new Outcome<>();
        // The next page is keyed by the last item's pub_date passed as end, not by an offset. Even
        // with a limit of 20, only one further item is returned, id 9103.
        FinanceApiOperator.fetchPortfolioNews(map("filter", "0", "limit", "20", "end", String.valueOf(page.get(1).getPub_date())), next);
        next.await();
        // sh600000 is not in the list, so its news is left out.
        assertEquals(1, next.body.data.getList().size());
        assertEquals("9103", next.body.data.getList().get(0).getId());

        Outcome<SimpleApiResponse<PortfolioNewsResponse>> announcements = new Outcome<>();
        // filter 4 keeps only announcements: one item, and its type is the announcement label.
        FinanceApiOperator.fetchPortfolioNews(map("filter", "4", "limit", "20", "end", "0"), announcements);
        announcements.await();
        assertEquals(1, announcements.body.data.getList().size());
        assertEquals("公告", announcements.body.data.getList().get(0).getType());
    }
}
