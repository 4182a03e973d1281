package com.ss.android.caijing.breadfinance.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadapi.response.feeds.Article;
import com.ss.android.caijing.breadfinance.finance.FinanceScreens;
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem;
import com.ss.android.caijing.breadfinance.home.fragment.HomeFragment;
import com.ss.android.caijing.breadfinance.home.fragment.BaseFeedFragment;
import com.ss.android.caijing.breadfinance.home.fragment.RecommendFeedFragment;
import com.ss.android.caijing.breadfinance.home.fragment.VideoFeedFragment;
import com.ss.android.caijing.breadfinance.newsdetail.activity.NewsDetailActivity;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** The home page as a user meets it, against the backend stand-in: its recommend feed and cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private static BackendServer server;
    private AppCompatActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        for (int type = 3; type <= 5; type++) {
            ServerAddressUtil.switchServerAddress(RuntimeEnvironment.getApplication(), 2, server.baseUrl(), type);
        }
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private HomeFragment show() {
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static <T> T page(HomeFragment home, Class<T> type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The articles a feed page lists, placeholders left out, in list order. */
    private static List<Article> articles(BaseFeedFragment<?> feed) {
        List<Article> out = new ArrayList<>();
        for (BaseItem item : feed.getMAdapter().getItems()) {
            Article a = item.mData instanceof Article ? (Article) item.mData : null;
            if (a != null && a.getGroup_id() != null && !a.getGroup_id().isEmpty()) out.add(a);
        }
        return out;
    }

    private static List<String> titles(BaseFeedFragment<?> feed) {
        List<String> out = new ArrayList<>();
        for (Article a : articles(feed)) out.add(a.getTitle());
        return out;
    }

    private static void waitUntil(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.call()) return;
        }
        fail("timed out");
    }

    /** A finger drag from y by dy, as the user pulls the list. */
    private static void drag(View view, int y, int dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int moved = 10 * Integer.signum(dy); Math.abs(moved) <= Math.abs(dy); moved += 10 * Integer.signum(dy)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, 100, y + moved, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 100, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theFeedLoadsRefreshesWithNewItemsLoadsMoreAtTheEndAndOpensAnArticle() throws Exception {
        HomeFragment home = show();
        RecommendFeedFragment feed = page(home, RecommendFeedFragment.class);
        waitUntil(() -> titles(feed).size() == 6);
        List<String> first = titles(feed);
        // The second channel lists the videos only.
        VideoFeedFragment videos = page(home, VideoFeedFragment.class);
        waitUntil(() -> !articles(videos).isEmpty());
        for (Article a : articles(videos)) assertTrue(a.isVideo());

        ViewGroup pull = feed.getView().findViewById(R.id.recycler_view);
        drag(pull, 10, 300);
        waitUntil(() -> !titles(feed).equals(first));
        assertTrue(Collections.disjoint(first, titles(feed)));

        int shown = titles(feed).size();
        RecyclerView list = (RecyclerView) ((com.ss.android.caijing.breadfinance.pulltorefresh.PullToRefreshBase<?>) pull).getRefreshableView();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        drag(list, 300, -250);
        waitUntil(() -> titles(feed).size() > shown);

        RecyclerView.ViewHolder row = null;
        for (int i = 0; row == null && i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
            if (h instanceof com.ss.android.caijing.breadfinance.home.viewholder.NewsFeedViewHolder) row = h;
        }
        row.itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void afterARestartOfflineTheCourseCardShowsWhatItWasFetchedWith() throws Exception {
        VideoFeedFragment videos = page(show(), VideoFeedFragment.class);
        waitUntil(() -> activity.findViewById(R.id.card_read) != null && !articles(videos).isEmpty());
        String fetched = ((TextView) activity.findViewById(R.id.card_read)).getText().toString();

        for (int type = 3; type <= 5; type++) {
            ServerAddressUtil.switchServerAddress(RuntimeEnvironment.getApplication(), 2, "http://127.0.0.1:1", type);
        }
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        show();
        assertEquals(fetched, ((TextView) activity.findViewById(R.id.card_read)).getText().toString());
    }

    @Test
    public void theTopicAndServiceCardsShowTheirItems() throws Exception {
        RecommendFeedFragment feed = page(show(), RecommendFeedFragment.class);
        waitUntil(() -> titles(feed).size() == 6);
        ViewGroup pull = feed.getView().findViewById(R.id.recycler_view);
        RecyclerView list = (RecyclerView) ((com.ss.android.caijing.breadfinance.pulltorefresh.PullToRefreshBase<?>) pull).getRefreshableView();
        waitUntil(() -> {
            list.scrollBy(0, 100);
            return FinanceScreens.texts(list).contains("保险配置") && FinanceScreens.texts(list).contains("额度与利率");
        });
    }
}
