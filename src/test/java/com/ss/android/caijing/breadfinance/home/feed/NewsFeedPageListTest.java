/*
 * Drives NewsFeedPageList under Robolectric against a local BackendServer that is started before
 * each test and stopped after it. Setup points the app's server addresses at that server. The load
 * helper attaches a one-shot PageListListener, runs the given call, pumps the main looper until a
 * completion arrives, and reports whether that completion came from cache. The tests compare group
 * ids read through copyItems to check three things: paging appends, a refresh replaces the list,
 * and a failed refresh falls back to the first page saved under the same feed key.
 */
package com.ss.android.caijing.breadfinance.home.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadapi.response.feeds.Article;
import com.ss.android.caijing.breadfinance.feed.pagelist2.PageListListener;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The home feed's page list against the backend stand-in: how a refresh and the next page merge. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedPageListTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Each test starts its own server with 0 as the port, and the address comes from baseUrl
        // afterwards.
        server = BackendServer.start(0);
        pointAt(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Points address types 3, 4 and 5 at url, passing 2 as the second argument each time. The
     * offline test calls this again partway through to retarget every type at once.
     */
    private void pointAt(String url) {
        for (int type = 3; type <= 5; type++) ServerAddressUtil.switchServerAddress(context, 2, url, type);
    }

    /** Starts a load and waits until the feed completes one (from the network or its cache). */
    private static boolean load(NewsFeedPageList feed, Runnable start) throws InterruptedException {
        // Slot 0 records that a load completed and slot 1 whether that completion came from cache.
        // An array is used because the anonymous listener can only capture effectively final
        // locals.
        final boolean[] completed = {false, false};
        PageListListener listener = new PageListListener() {
            @Override public void onStart(boolean refresh, boolean fromCache) {}
            @Override public void onComplete(boolean refresh, boolean fromCache) { completed[0] = true; completed[1] = fromCache; }
            @Override public void onError(boolean refresh, Throwable e) {}
        };
        // The listener is attached before start runs, so a completion delivered while start is
        // still running is not missed.
        feed.addListener(listener);
        start.run();
        // Each round advances the main looper's clock by 50 ms and sleeps 20 ms of real time so
        // that background work can post back. A cap of 15000 counted in 50 ms steps allows 300
        // rounds, about 6 seconds of real sleep, before giving up.
        for (int waited = 0; !completed[0] && waited < 15000; waited += 50, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The listener is removed before the failure check, so even when fail throws, a later load
        // on the same feed does not reach this listener.
        feed.removeListener(listener);
        if (!completed[0]) fail("no page arrived");
        // Only the last completion's fromCache is returned; if several completions land within one
        // idle step, the earlier values are overwritten.
        return completed[1];
    }

    private static List<String> ids(NewsFeedPageList feed) {
        List<String> ids = new ArrayList<>();
        // Reduces the items to group ids so that order and overlap can be compared with plain list
        // methods.
        for (Article a : feed.copyItems()) ids.add(a.getGroup_id());
        return ids;
    }

    @Test
    public void theNextPageIsAppendedAndARefreshReplacesTheList() throws Exception {
        NewsFeedPageList feed = new NewsFeedPageList(context, "news");
        load(feed, () -> feed.forceRefresh(true));
        List<String> first = ids(feed);
        assertFalse(first.isEmpty());

        load(feed, feed::load);
        List<String> paged = ids(feed);
        assertTrue(paged.size() > first.size());
        // Paging must keep the first page as an unchanged prefix: for a first page [a, b], a paged
        // list [a, b, c, d] passes, while [c, a, b] would fail.
        assertEquals(first, paged.subList(0, first.size()));

        load(feed, () -> feed.forceRefresh(true));
        List<String> refreshed = ids(feed);
        assertFalse(refreshed.isEmpty());
        // A refresh replaces the list rather than prepending to it: no id from the paged list may
        // remain after the refresh.
        assertTrue(Collections.disjoint(paged, refreshed));
    }

    @Test
    public void aRefreshThatFailsShowsTheFirstPageTheLastRefreshSaved() throws Exception {
        NewsFeedPageList online = new NewsFeedPageList(context, "offline-check");
        // This refresh saves a first page under the key offline-check, which a second feed built
        // with the same key reads back.
        load(online, () -> online.forceRefresh(true));
        List<String> saved = ids(online);

        // Retargets every address type at a port the next refresh cannot reach, so only the saved
        // copy can complete the load.
        pointAt("http://127.0.0.1:1");
        NewsFeedPageList offline = new NewsFeedPageList(context, "offline-check");
        // A true result means the completion came from cache, and the ids must equal those the
        // online refresh saved.
        assertTrue(load(offline, () -> offline.forceRefresh(true)));
        assertEquals(saved, ids(offline));
    }
}
