/*
 * Exercises the home page under Robolectric by adding HomeFragment to a bare AppCompatActivity. It
 * then reads the child feed fragments, RecommendFeedFragment and VideoFeedFragment, through their
 * adapters and RecyclerViews. One backend serves the whole class, and before each case address
 * types 3 to 5 are pointed at its base URL. The feeds therefore page on from wherever earlier
 * cases left them, which is why the video-play case starts a backend of its own. waitUntil
 * alternates advancing the main looper with short real sleeps, and drags and taps are fed in as
 * MotionEvent sequences.
 */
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadapi.response.feeds.Article;
import com.ss.android.caijing.breadfinance.asset.MyAssetActivity;
import com.ss.android.caijing.breadfinance.finance.FinanceScreens;
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem;
import com.ss.android.caijing.breadfinance.home.fragment.HomeFragment;
import com.ss.android.caijing.breadfinance.home.fragment.BaseFeedFragment;
import com.ss.android.caijing.breadfinance.home.fragment.RecommendFeedFragment;
import com.ss.android.caijing.breadfinance.home.fragment.VideoFeedFragment;
import com.ss.android.caijing.breadfinance.home.viewholder.ArticleViewHolder;
import com.ss.android.caijing.breadfinance.home.viewholder.NewsFeedViewHolder;
import com.ss.android.caijing.breadfinance.home.viewholder.SectionCardViewHolder;
import com.ss.android.caijing.breadfinance.home.viewholder.VideoFeedViewHolder2;
import com.ss.android.caijing.breadfinance.newsdetail.activity.NewsDetailActivity;
import com.ss.android.caijing.breadfinance.topic.activity.MoreTopicActivity;
import com.ss.android.caijing.breadfinance.utils.PreferenceStore;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;
import com.ss.android.caijing.breadfinance.videoshop.DataTrafficHelper;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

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
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/** The home page as a user meets it, against the backend stand-in: its recommend feed and cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Shared by every case: started once in startServer and stopped once in stopServer.
     */
    private static BackendServer server;
    /**
     * Replaced in setUp for each case, and replaced once more inside the offline case.
     */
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
        // Points address types 3 to 5 at the shared server, with 2 as ServerAddressUtil's second
        // argument. This is repeated before every case because the offline and video cases point
        // these addresses elsewhere.
        for (int type = 3; type <= 5; type++) {
            ServerAddressUtil.switchServerAddress(RuntimeEnvironment.getApplication(), 2, server.baseUrl(), type);
        }
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private HomeFragment show() {
        HomeFragment home = new HomeFragment();
        // commitNow attaches the fragment synchronously, and the idle then runs whatever its
        // creation posted to the main looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static <T> T page(HomeFragment home, Class<T> type) {
        // Returns the first child fragment of the requested type. If no such page exists, the case
        // fails instead of getting null.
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
            // Rows whose data is not an Article, or whose group_id is null or empty, are skipped.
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
        // Each round advances the main looper's clock by 100 ms, then sleeps 20 ms of real time.
        // The 15000 budget allows 150 rounds before the case fails.
        for (int waited = 0; waited < 15000; waited += 100, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.call()) return;
        }
        fail("timed out");
    }

    /** A finger drag from y by dy, as the user pulls the list. */
    private static void drag(View view, int y, int dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        // Moves go in 10 px steps in dy's direction, up to and including dy. dy = 300 gives 30
        // moves ending at y + 300, and dy = -250 gives 25 moves ending at y - 250. Each move is
        // stamped 10 ms after the previous one.
        for (int moved = 10 * Integer.signum(dy); Math.abs(moved) <= Math.abs(dy); moved += 10 * Integer.signum(dy)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, 100, y + moved, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 100, y + dy, 0));
        // One second on the main looper lets whatever the gesture posted run before the caller
        // checks the feed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A finger's tap on the middle of a view, as the screen gets it. */
    private void tap(View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // The target's center in window coordinates. Dispatched from the decor view, the event
        // reaches whichever view sits at that point, as a real touch would.
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        View screen = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a view shows: its shown text views that hold any. */
    private static List<String> shownTexts(View view) {
        List<String> out = new ArrayList<>();
        // A shown, non-empty TextView counts as one text. Other views are searched only if they
        // are ViewGroups, so hidden or empty text views add nothing.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static RecyclerView listOf(BaseFeedFragment<?> feed) {
        ViewGroup pull = feed.getView().findViewById(R.id.recycler_view);
        // The recycler_view id names the pull-to-refresh wrapper; the RecyclerView itself is that
        // wrapper's refreshable view.
        return (RecyclerView) ((com.ss.android.caijing.breadfinance.pulltorefresh.PullToRefreshBase<?>) pull).getRefreshableView();
    }

    @Test
    public void theFeedLoadsRefreshesWithNewItemsLoadsMoreAtTheEndAndOpensAnArticle() throws Exception {
        HomeFragment home = show();
        RecommendFeedFragment feed = page(home, RecommendFeedFragment.class);
        // The first page is taken as loaded once six articles are listed.
        waitUntil(() -> titles(feed).size() == 6);
        List<String> first = titles(feed);
        // The second channel lists the videos only.
        VideoFeedFragment videos = page(home, VideoFeedFragment.class);
        waitUntil(() -> !articles(videos).isEmpty());
        // Every article loaded in the video channel must report isVideo().
        for (Article a : articles(videos)) assertTrue(a.isVideo());

        ViewGroup pull = feed.getView().findViewById(R.id.recycler_view);
        // Pulling down 300 px from y = 10 refreshes the feed. The disjoint check then requires the
        // new titles to share none with the first page.
        drag(pull, 10, 300);
        waitUntil(() -> !titles(feed).equals(first));
        assertTrue(Collections.disjoint(first, titles(feed)));

        int shown = titles(feed).size();
        RecyclerView list = (RecyclerView) ((com.ss.android.caijing.breadfinance.pulltorefresh.PullToRefreshBase<?>) pull).getRefreshableView();
        // The case jumps to the last item and drags up 250 px at the end of the list. More items
        // must then be appended beyond the count just taken.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        drag(list, 300, -250);
        waitUntil(() -> titles(feed).size() > shown);

        RecyclerView.ViewHolder row = null;
        // Takes the first visible row whose holder is a NewsFeedViewHolder. Clicking it must start
        // NewsDetailActivity.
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
        // Records card_read as shown after a fetch from the live server.
        waitUntil(() -> activity.findViewById(R.id.card_read) != null && !articles(videos).isEmpty());
        String fetched = ((TextView) activity.findViewById(R.id.card_read)).getText().toString();

        for (int type = 3; type <= 5; type++) {
            ServerAddressUtil.switchServerAddress(RuntimeEnvironment.getApplication(), 2, "http://127.0.0.1:1", type);
        }
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        show();
        // The cards come in with the feed's cache, read once the refused request has answered.
        waitUntil(() -> activity.findViewById(R.id.card_read) != null);
        // The same text as before shows the card came from what was stored during the first fetch.
        assertEquals(fetched, ((TextView) activity.findViewById(R.id.card_read)).getText().toString());
    }

    @Test
    public void theTopicAndServiceCardsShowTheirItems() throws Exception {
        RecommendFeedFragment feed = page(show(), RecommendFeedFragment.class);
        waitUntil(() -> titles(feed).size() == 6);
        ViewGroup pull = feed.getView().findViewById(R.id.recycler_view);
        RecyclerView list = (RecyclerView) ((com.ss.android.caijing.breadfinance.pulltorefresh.PullToRefreshBase<?>) pull).getRefreshableView();
        // Scrolls 100 px per round until the texts 保险配置 and 额度与利率 both appear in the list. This
        // case has no check beyond this wait, which fails on time-out.
        waitUntil(() -> {
            list.scrollBy(0, 100);
            return FinanceScreens.texts(list).contains("保险配置") && FinanceScreens.texts(list).contains("额度与利率");
        });
    }

    @Test
    public void theAssetCardOpensMyAssetsWhenItsAmountsAreTapped() throws Exception {
        // The session is set before show(), so the home page is created with it.
        PreferenceStore.obtain(activity).put("key_session_id", "session-1001");
        try {
            show();
            // Waits for the asset card's total to read 2,000.00, with the thousands separator the
            // page formats it with.
            waitUntil(() -> activity.findViewById(R.id.total_asset) != null
                    && "2,000.00".equals(((TextView) activity.findViewById(R.id.total_asset)).getText().toString()));
            // The tap goes through the decor view, as a finger would, rather than performClick, so
            // whichever view handles touches at the amount's center must open the page.
            tap(activity.findViewById(R.id.total_asset));
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(MyAssetActivity.class.getName(), opened.getComponent().getClassName());
        } finally {
            // Runs even when an assertion fails, and overwrites the session id set above.
            PreferenceStore.obtain(activity).put("key_session_id", "");
        }
    }

    /** A video row's cover (the poster its play button sits with) shows at a video's size, 16:9, with the play button on it. */
    private static void coverAndPlayShow(View row, String what) {
        View play = row.findViewById(R.id.iv_play);
        // The poster is looked up under the play button's parent, so only a poster grouped with
        // that button counts.
        View poster = ((ViewGroup) play.getParent()).findViewById(R.id.iv_video_poster);
        // The height must be within 1 px of width × 9 / 16 in integer math. A 1080 px wide poster
        // gives 607, so heights 606 to 608 pass.
        assertTrue(what, poster.isShown() && poster.getWidth() > 0 && Math.abs(poster.getHeight() - poster.getWidth() * 9 / 16) <= 1);
        assertTrue(what, play.isShown() && play.getHeight() > 0 && ((ImageView) play).getDrawable() != null);
        // The play button's bounds must lie inside the poster's.
        assertTrue(what, play.getLeft() >= poster.getLeft() && play.getRight() <= poster.getRight()
                && play.getTop() >= poster.getTop() && play.getBottom() <= poster.getBottom());
    }

    @Test
    public void eachFeedRowShowsItsSourceOnceItsTimeAtMostOnceAndAVideosCover() throws Exception {
        HomeFragment home = show();
        RecommendFeedFragment feed = page(home, RecommendFeedFragment.class);
        VideoFeedFragment videos = page(home, VideoFeedFragment.class);
        waitUntil(() -> titles(feed).size() == 6 && !articles(videos).isEmpty());
        Set<Class<?>> seen = new HashSet<>();
        for (BaseFeedFragment<?> page : new BaseFeedFragment<?>[] {feed, videos}) {
            RecyclerView list = listOf(page);
            // Checks the rows on screen, then scrolls 150 px. This repeats for at most 60 rounds
            // per feed, or until the list cannot scroll further down.
            for (int step = 0; step < 60; step++) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
                    if (!(h instanceof NewsFeedViewHolder)) continue;
                    Article a = ((NewsFeedViewHolder) h).getArticle();
                    List<String> shown = shownTexts(h.itemView);
                    String row = h.getClass().getSimpleName() + " " + shown;
                    // The source must appear exactly once among the row's shown texts, and the
                    // formatted time no more than once. Video articles must also show their cover
                    // and play button.
                    assertEquals(row, 1, Collections.frequency(shown, a.getSource()));
                    assertTrue(row, Collections.frequency(shown, a.getFormat_time()) <= 1);
                    if (a.isVideo()) coverAndPlayShow(h.itemView, row);
                    seen.add(h.getClass());
                }
                if (!list.canScrollVertically(1)) break;
                list.scrollBy(0, 150);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Both holder kinds must have been met across the two feeds, so the checks above ran on
        // plain articles and on videos alike.
        assertTrue(seen.toString(), seen.contains(ArticleViewHolder.class) && seen.contains(VideoFeedViewHolder2.class));
    }

    /** Where a view lies in the window: left, top, width, height. */
    private static List<Integer> placeOf(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates make views under different parents comparable. The list is ordered x,
        // y, width, height.
        return List.of(at[0], at[1], view.getWidth(), view.getHeight());
    }

    @Test
    public void aVideoRowPlaysInItsPostersPlace() throws Exception {
        DataTrafficHelper.setEnabled(true); // else the player asks first on the test's mobile network
        BackendServer own = BackendServer.start(0); // so the other cases' feeds page on from where they were
        try {
            for (int type = 3; type <= 5; type++) {
                ServerAddressUtil.switchServerAddress(RuntimeEnvironment.getApplication(), 2, own.baseUrl(), type);
            }
            VideoFeedFragment videos = page(show(), VideoFeedFragment.class);
            waitUntil(() -> !articles(videos).isEmpty());
            RecyclerView list = listOf(videos);
            View row = null;
            // Takes the first VideoFeedViewHolder2 among the visible rows.
            for (int i = 0; row == null && i < list.getChildCount(); i++) {
                if (list.getChildViewHolder(list.getChildAt(i)) instanceof VideoFeedViewHolder2) row = list.getChildAt(i);
            }
            View play = row.findViewById(R.id.iv_play), poster = ((ViewGroup) play.getParent()).findViewById(R.id.iv_video_poster);
            SimpleMediaView player = row.findViewById(R.id.video_view);
            // At rest the player holds the poster's place with nothing of its own shown over the poster and its play button.
            assertEquals(placeOf(poster), placeOf(player));
            assertTrue(poster.isShown() && play.isShown() && !player.findViewById(R.id.iv_loading).isShown());

            // a finger's tap on the play button, as the row gets it
            List<Integer> at = placeOf(play), from = placeOf(row);
            // The play button's center in the row's own coordinates: its window offset minus the
            // row's, plus half its width and height. These events go to the row, not the decor
            // view.
            float x = at.get(0) - from.get(0) + at.get(2) / 2f, y = at.get(1) - from.get(1) + at.get(3) / 2f;
            long t = SystemClock.uptimeMillis();
            row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(player.i());
            // The play shows over the poster and its button, in the poster's 16:9 place at the row's width.
            List<Integer> place = placeOf(player);
            assertEquals(placeOf(poster), place);
            // The height must be within 1 px of width × 9 / 16, and the width must equal that of
            // the poster's parent.
            assertTrue(place.toString(), place.get(3) > 0 && Math.abs(place.get(3) - place.get(2) * 9 / 16) <= 1);
            assertEquals(((View) poster.getParent()).getWidth(), (int) place.get(2));
            ViewGroup area = (ViewGroup) player.getParent();
            // A ViewGroup draws later children over earlier ones. An index higher than both the
            // poster and the play button therefore puts the player on top.
            assertTrue(area == poster.getParent() && area.indexOfChild(player) > Math.max(area.indexOfChild(poster), area.indexOfChild(play)));
            assertTrue(player.findViewById(R.id.root_view_gesture).isShown());
        } finally {
            VideoContext.getVideoContext(activity).m();
            // Runs even on failure: turns the traffic flag back off, then stops the case's own
            // backend. The addresses pointed at that backend are reset by the next setUp.
            DataTrafficHelper.setEnabled(false);
            own.stop();
        }
    }

    @Test
    public void theHotSectionCardShowsItsArticleAndItsMoreOpensTheTopicList() throws Exception {
        RecommendFeedFragment feed = page(show(), RecommendFeedFragment.class);
        waitUntil(() -> titles(feed).size() == 6);
        RecyclerView list = listOf(feed);
        SectionCardViewHolder[] card = {null};
        // Scans the visible rows for a SectionCardViewHolder, scrolling 100 px per round while
        // none has been found. If several are visible, the last one wins.
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
                if (h instanceof SectionCardViewHolder) card[0] = (SectionCardViewHolder) h;
            }
            if (card[0] == null) list.scrollBy(0, 100);
            return card[0] != null;
        });
        // Scrolling by the card's top brings it to the list's top edge, so the card is laid out in
        // full.
        list.scrollBy(0, card[0].itemView.getTop());
        shadowOf(Looper.getMainLooper()).idle();

        TextView article = card[0].itemView.findViewById(R.id.tv_desc);
        assertEquals("如何看懂货币基金的七日年化收益", article.getText().toString());
        assertTrue(article.isShown() && article.getHeight() > 0);
        TextView more = card[0].itemView.findViewById(R.id.tv_more);
        assertEquals("更多", more.getText().toString());
        tap(more);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreTopicActivity.class.getName(), opened.getComponent().getClassName());
        // With -1 as the default, a missing param_tab is told apart from the 0 the more link must
        // send.
        assertEquals(0, opened.getIntExtra("param_tab", -1));
    }
}
