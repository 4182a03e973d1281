/*
 * Tests HomePresenter's home-card loading against a backend that is started before each case and
 * stopped after it. The view is replaced by Screen, which logs each call as a short entry. A
 * HomeCardsResponse is seeded in the Realm cache, and refreshHomeCards(true) must show it at once.
 * The server's course card must follow, and a second presenter must then read the server's card
 * from the cache.
 */
package com.ss.android.caijing.breadfinance.home.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadapi.response.home.AssetCard;
import com.ss.android.caijing.breadapi.response.home.HomeCardsResponse;
import com.ss.android.caijing.breadapi.response.home.HomeCourseCard;
import com.ss.android.caijing.breadapi.response.home.NavigationItem;
import com.ss.android.caijing.breadfinance.home.view.HomeView;
import com.ss.android.caijing.breadfinance.realm.MainThreadRealmExecutor;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home page's cards: what is cached shows first, the server's answer replaces it and the cache. */
@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackendServer server;

    /** The home page as the presenter sees it: what it was told to show, in order. */
    static class Screen implements HomeView {
        /**
         * Asset cards are logged as objects, home cards by their course cell's title, navigation
         * as its size plus cached or fresh, and errors as error plus the code. refreshHomeCards
         * logs nothing.
         */
        final List<Object> shown = new ArrayList<>();
        @Override public void showAssetCard(AssetCard card) { shown.add(card); }
        @Override public void showHomeCards(HomeCardsResponse response) { shown.add(response.getFortune_class_cell().getTitle()); }
        @Override public void showNavigation(List<? extends NavigationItem> items, boolean cached) { shown.add(items.size() + (cached ? " cached" : " fresh")); }
        @Override public void refreshHomeCards() {}
        @Override public void showError(int code, String message) { shown.add("error " + code); }
    }

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        for (int type = 3; type <= 5; type++) ServerAddressUtil.switchServerAddress(context, 2, server.baseUrl(), type);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(Screen screen, int count) throws InterruptedException {
        // Each round advances the main looper 50 ms and sleeps 20 ms of real time, for up to 300
        // rounds, until count entries are logged. On failure, the message lists what was shown.
        for (int waited = 0; screen.shown.size() < count && waited < 15000; waited += 50, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        if (screen.shown.size() < count) fail("shown only " + screen.shown);
    }

    private Screen screenOf(HomePresenter presenter) {
        Screen screen = new Screen();
        presenter.attachView(screen);
        return screen;
    }

    @Test
    public void cachedCardsShowBeforeTheNetworkAnswersAndTheAnswerReplacesThem() throws Exception {
        HomeCardsResponse yesterday = new HomeCardsResponse();
        yesterday.setFortune_class_cell(new HomeCourseCard("昨天的课", "course", true, 1));
        // Clearing the table first leaves the seeded response as the only cached one.
        MainThreadRealmExecutor.getInstance().deleteAll(HomeCardsResponse.class);
        MainThreadRealmExecutor.getInstance().copyToRealm(yesterday);

        HomePresenter presenter = new HomePresenter(context);
        Screen screen = screenOf(presenter);
        // The assertion inside the block runs before the main looper is idled. Only what
        // refreshHomeCards(true) showed synchronously is counted, and that must be the cached
        // title alone.
        synchronized (server.backend()) {
            presenter.refreshHomeCards(true);
            assertEquals("[昨天的课]", screen.shown.toString());
        }
        waitFor(screen, 2);
        // The second entry is the server's course title, which replaces the cached one on screen.
        assertEquals("直播课", screen.shown.get(1));

        // The next start shows the server's cards from the cache.
        HomePresenter next = new HomePresenter(context);
        Screen nextScreen = screenOf(next);
        synchronized (server.backend()) {
            next.refreshHomeCards(true);
            // Showing 直播课 first shows that the server's answer overwrote the seeded cache.
            assertEquals("[直播课]", nextScreen.shown.toString());
        }
        // Waiting for this presenter's second entry lets its request finish before stopServer
        // runs.
        waitFor(nextScreen, 2);
    }
}
