/*
 * Tests the app's Realm cache paths under Robolectric, with each test starting from an empty Realm
 * file after `setUp` runs `init` with the shared config. Synchronous paths through
 * `MainThreadRealmExecutor` are checked as soon as their calls return, and rows are read back with
 * `RealmBase.findCopy`. Asynchronous paths through `RealmWorkExecutor` report through callbacks
 * that append to a local list. `waitFor` polls that list while draining the main looper. Errors
 * passed to `errorListener` land in `errors`, which tests expect to stay empty or to hold the
 * failure they cause.
 */
package com.ss.android.caijing.breadfinance.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ss.android.caijing.breadapi.bean.StockBrief;
import com.ss.android.caijing.breadapi.bean.StockGroupContent;
import com.ss.android.caijing.breadapi.response.feeds.Article;
import com.ss.android.caijing.breadapi.response.fortune.Card;
import com.ss.android.caijing.breadapi.response.newsdetail.NewsRecommendData;
import com.ss.android.caijing.breadapi.response.fortune.FortuneResponse;
import com.ss.android.caijing.breadfinance.realm.callback.CacheCallback;
import com.ss.android.caijing.breadfinance.realm.callback.RealmCompletionCallback;
import com.ss.android.caijing.breadfinance.realm.callback.RealmCallback;
import com.ss.android.caijing.breadfinance.realm.callback.RealmListCallback;
import com.ss.android.caijing.breadfinance.utils.PreferenceStore;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app's cache jobs through RealmManager, its query builder, executor and callbacks. */
@RunWith(RobolectricTestRunner.class)
public class RealmCacheJobTest {
    /**
     * JUnit 4 builds a new test instance per test method, so this list starts empty in every test
     * and holds only what `errorListener` received during that test.
     */
    private final List<Throwable> errors = new ArrayList<Throwable>();

    /**
     * Every call builds a configuration with the same name and schema version, so `setUp` can
     * delete the file by rebuilding it, and the failed-init test can compare a Realm's path
     * against a fresh `createConfig().getPath()`.
     */
    private final RealmManager.ConfigProvider config = new RealmManager.ConfigProvider() {
        @Override
        public RealmConfiguration createConfig() {
            return new RealmConfiguration.Builder().name("jobs.realm").schemaVersion(1).build();
        }
    };

    private final ThrowableCallback errorListener = new ThrowableCallback() {
        @Override
        public void onError(Throwable e) {
            errors.add(e);
        }
    };

    @Before
    public void setUp() {
        // Clears the flag that a failed `init` leaves true, as the failed-init test asserts.
        // Without this, each test would start from whatever the previous test left behind.
        PreferenceStore.obtain(RuntimeEnvironment.getApplication()).putBoolean("realm_init_last_status", false);
        assertTrue(RealmManager.getInstance().init(config, errorListener));
        // Deleting the file for this config gives each test an empty store, so counts such as the
        // single article title or the single cached page are not inflated by objects from earlier
        // tests.
        Realm.deleteRealm(config.createConfig());
    }

    /**
     * Builds an unmanaged `Article` with only its group id and title set, which is all the queries
     * here filter or assert on.
     */
    private static Article article(String groupId, String title) {
        Article article = new Article();
        article.setGroup_id(groupId);
        article.setTitle(title);
        return article;
    }

    @Test
    public void articleIsSavedThenReadAndUpdatedByGroupId() {
        MainThreadRealmExecutor executor = MainThreadRealmExecutor.getInstance();
        // Both copies share group_id "6601". The assertions below expect one row holding the
        // second title, so a repeated id must overwrite the row rather than add one.
        assertTrue(executor.copyToRealm(article("6601", "Markets rally")));
        assertTrue(executor.copyToRealm(article("6601", "Markets rally on")));

        final List<String> titles = new ArrayList<String>();
        // The titles are copied out inside the callback, and the asserts right after the call rely
        // on that callback having already run on this thread.
        executor.executeTransactionWithResult(new RealmQueryBuilder<Article>(Article.class).findAll(), new RealmListCallback<Article>() {
            @Override
            public void onResult(Realm realm, List<? extends Article> result) {
                for (Article a : result) {
                    titles.add(a.getTitle());
                }
            }
        });
        assertEquals(1, titles.size());
        assertEquals("Markets rally on", titles.get(0));

        // A second read path over the same row, filtered by group_id, must agree with the
        // transaction read above.
        Article copy = new RealmBase().findCopy(new RealmQueryBuilder<Article>(Article.class).equalTo("group_id", "6601").findFirst(), null);
        assertEquals("Markets rally on", copy.getTitle());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void watchListStockChangesInsideATransaction() {
        StockBrief brief = new StockBrief();
        brief.setCode("600000");
        brief.setCur_price("10.00");
        StockGroupContent group = new StockGroupContent();
        group.setPid(1);
        // The stock is only reachable through the group's `RealmList`, so copying the group also
        // has to store the `StockBrief` that the next query finds by code.
        group.setStocks(new RealmList<StockBrief>(brief));
        MainThreadRealmExecutor.getInstance().copyToRealm(group);

        // The callback gets the stored stock and changes its price from "10.00" to "10.50". The
        // later `findCopy` proves the change was kept, not just made on a detached object.
        assertTrue(MainThreadRealmExecutor.getInstance().executeSyncQuery(
                new RealmQueryBuilder<StockBrief>(StockBrief.class).equalTo("code", "600000").findFirst(), new RealmCallback<StockBrief>() {
                    @Override
                    public void onResult(Realm realm, StockBrief stock) {
                        stock.setCur_price("10.50");
                    }
                }));

        // Edits the parent group as well, so the test covers changes to both a nested object and
        // its owner.
        assertTrue(MainThreadRealmExecutor.getInstance().executeSyncQuery(
                new RealmQueryBuilder<StockGroupContent>(StockGroupContent.class).findFirst(), new RealmCallback<StockGroupContent>() {
                    @Override
                    public void onResult(Realm realm, StockGroupContent managed) {
                        managed.setTop_size(1);
                    }
                }));

        // Read after both transactions; `stocks.get(0)` is the same brief whose price was changed
        // above.
        StockGroupContent stored = new RealmBase().findCopy(new RealmQueryBuilder<StockGroupContent>(StockGroupContent.class).findFirst(), null);
        assertEquals("10.50", stored.getStocks().get(0).getCur_price());
        assertEquals(1, stored.getTop_size());
    }

    @Test
    public void failedInitIsReportedAndTheNextInitTakesTheHelperPath() {
        // A provider whose `createConfig` throws, to drive `init` down its failure branch.
        RealmManager.ConfigProvider broken = new RealmManager.ConfigProvider() {
            @Override
            public RealmConfiguration createConfig() {
                throw new IllegalStateException("no storage");
            }
        };
        // The failed `init` must return false, leave the manager uninitialized, pass the
        // provider's exception to `errorListener`, and set the stored flag to true.
        assertFalse(RealmManager.getInstance().init(broken, errorListener));
        assertFalse(RealmManager.getInstance().isInitialized());
        assertEquals("no storage", errors.get(0).getMessage());
        assertTrue(PreferenceStore.obtain(RuntimeEnvironment.getApplication()).getBoolean("realm_init_last_status", false));

        // With the flag now true, this second `init` with a working config must still succeed, and
        // a Realm opened afterwards must sit at the config's path.
        assertTrue(RealmManager.getInstance().init(config, errorListener));
        Realm realm = new RealmBase().openRealm();
        assertNotNull(realm);
        assertEquals(config.createConfig().getPath(), realm.getPath());
        // `Realm.deleteRealm` refuses to delete a file that still has open instances, so the Realm
        // opened here is closed before the next `setUp` deletes it.
        realm.close();
    }

    /**
     * Polls up to 200 times, sleeping 10 ms each time, so the wait is about 2 s plus looper time.
     * It idles the main looper on each pass so callbacks posted to the main thread can run. The
     * final assert needs the exact count: a missing result fails after the wait, and an extra one
     * fails as well.
     */
    private static void waitFor(List<?> results, int count) throws InterruptedException {
        for (int i = 0; i < 200 && results.size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(count, results.size());
    }

    @Test
    public void fortunePageIsCachedOnTheWorkerAndReadBackOnTheMainThread() throws InterruptedException {
        // One page with id 1, timestamp 1234 and one card named "Funds"; the read-back below
        // checks the timestamp and the nested card's name.
        FortuneResponse fortune = new FortuneResponse();
        fortune.setId(1);
        fortune.setTimestamp(1234L);
        Card card = new Card();
        card.setName("Funds");
        fortune.getCards().add(card);

        final List<Object> results = new ArrayList<Object>();
        // The write runs on `RealmWorkExecutor`, and its outcome arrives as a Boolean in
        // `results`, which is why the check below compares against `Boolean.TRUE`.
        RealmWorkExecutor.getInstance().executeTransactions(new RealmCompletionCallback() {
            @Override
            public void onComplete(boolean success) {
                results.add(success);
            }
        }, fortune);
        waitFor(results, 1);
        assertEquals(Boolean.TRUE, results.get(0));

        // Errors are added to the same list so `waitFor` counts them too. The cast at the read
        // then fails loudly if an error arrives instead of the page.
        RealmWorkExecutor.getInstance().executeWithCallback(new RealmQueryBuilder<FortuneResponse>(FortuneResponse.class).findFirst(), new CacheCallback<FortuneResponse>() {
            @Override
            public void onResult(FortuneResponse result) {
                results.add(result);
            }

            @Override
            public void onError(int code, Throwable e) {
                results.add(e);
            }
        });
        waitFor(results, 2);
        FortuneResponse cached = (FortuneResponse) results.get(1);
        assertEquals(1234L, cached.getTimestamp());
        assertEquals("Funds", cached.getCards().get(0).getName());
    }

    /**
     * Builds a feed page for a category at page index 0, the index the query below filters on,
     * holding the given articles in order.
     */
    private static NewsRecommendData page(String category, Article... articles) {
        NewsRecommendData page = new NewsRecommendData();
        page.setCategory(category);
        page.setPageIndex(0);
        for (Article article : articles) {
            page.getNewsList().add(article);
        }
        return page;
    }

    @Test
    public void firstFeedPageIsCachedPerCategoryAndReplacedByTheNextOne() throws InterruptedException {
        // There are two "recommend" pages and one "video" page. The query below expects only the
        // later "recommend" page, with its single article, so a page with the same category and
        // index must replace the earlier one. The category filter must also leave out "video".
        MainThreadRealmExecutor.getInstance().copyToRealm(page("recommend", article("1", "One"), article("2", "Two")));
        MainThreadRealmExecutor.getInstance().copyToRealm(page("video", article("3", "Three")));
        MainThreadRealmExecutor.getInstance().copyToRealm(page("recommend", article("4", "Four")));

        final List<Object> results = new ArrayList<Object>();
        RealmWorkExecutor.getInstance().executeWithCallback(new RealmQueryBuilder<NewsRecommendData>(NewsRecommendData.class)
                .equalToInteger("pageIndex", 0).equalTo("category", "recommend").findFirst(), new CacheCallback<NewsRecommendData>() {
            @Override
            public void onResult(NewsRecommendData result) {
                results.add(result);
            }

            @Override
            public void onError(int code, Throwable e) {
                results.add(e);
            }
        });
        waitFor(results, 1);
        NewsRecommendData cached = (NewsRecommendData) results.get(0);
        // A size of 1 shows that the earlier list with "One" and "Two" was not merged into the
        // replacement.
        assertEquals(1, cached.getNewsList().size());
        assertEquals("Four", cached.getNewsList().get(0).getTitle());
    }
}
