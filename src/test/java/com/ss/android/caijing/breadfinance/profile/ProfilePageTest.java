/*
 * Drives the main screen's profile tab, and the pages it opens, under Robolectric against a local
 * BackendServer. start() builds the app on that server and rewrites the settings host to it. The
 * local signIn sends a code, reads it back from the backend, logs in, stores the session key and
 * returns the account's id. profileTab() opens MainActivity, selects the last bottom tab and
 * settles before the tests read the header, menu, follow links, own page and favourites. stop()
 * undoes the URL rewrite, clears the account and drops the cached insurance settings object, so
 * the tests share no sign-in or settings state.
 */
package com.ss.android.caijing.breadfinance.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.news.common.settings.SettingsManager;
import com.google.gson.JsonArray;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadapi.response.feeds.Article;
import com.ss.android.caijing.breadfinance.ClosesScreens;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.account.AccountManager;
import com.ss.android.caijing.breadfinance.appsetting.AppSettingManager;
import com.ss.android.caijing.breadfinance.appsetting.InsuranceShowConfig;
import com.ss.android.caijing.breadfinance.feed.widget.PullToRefreshExtendRecyclerView;
import com.ss.android.caijing.breadfinance.finance.FinanceScreens;
import com.ss.android.caijing.breadfinance.home.fragment.BaseFeedFragment;
import com.ss.android.caijing.breadfinance.login.home.HomeLoginActivity;
import com.ss.android.caijing.breadfinance.main.MainActivity;
import com.ss.android.caijing.breadfinance.pgc.Backed;
import com.ss.android.caijing.breadfinance.pgc.follow.FollowFansActivity;
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.PgcUserDetailActivity;
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.feed.PgcAllFeedFragment;
import com.ss.android.caijing.breadfinance.profile.favorite.FavoriteActivity;
import com.ss.android.caijing.breadfinance.update.UpdateHelper;
import com.ss.android.caijing.breadfinance.utils.PreferenceStore;
import com.ss.android.caijing.breadfinance.weitoutiao.WeitoutiaoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The profile tab of the main screen and the favourites it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePageTest {
    @Rule
    public final ClosesScreens screens = new ClosesScreens();

    private BackendServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        app = Backed.INSTANCE.app(server, false);
        // Requests aimed at the settings host are rewritten to the local server, so the server
        // answers the app's settings fetch.
        NetworkParams.setUrlTransformer(url -> url.replace("https://settings.example", server.baseUrl()));
    }

    @After
    public void stop() throws Exception {
        // The transformer is set statically, so it is reset before the next test sets its own.
        NetworkParams.setUrlTransformer(null);
        AccountManager.from(app).clearLocalState();
        // The settings SDK keeps each settings object (and the value it once gave) for the process.
        Field settings = SettingsManager.class.getDeclaredField("instances");
        // The field is private and static, so it is opened by reflection and read with a null
        // receiver.
        settings.setAccessible(true);
        ((Map<?, ?>) settings.get(null)).remove(InsuranceShowConfig.class);
        server.stop();
    }

    /** The user signed in on the stand-in earlier: the app keeps the session the sign-in gave. Answers the account's id. */
    private String signIn(String mobile) {
        Map<String, String> p = new HashMap<>();
        p.put("mobile", mobile);
        server.backend().answer("POST", "/passport/mobile/send_code/", p);
        // The same map carries the mobile for the code request and, with the code added, for the
        // login; the code is read back from the backend rather than received by SMS.
        p.put("code", server.backend().smsCode(mobile));
        com.google.gson.JsonObject account = server.backend().answer("POST", "/passport/mobile/sms_login/", p).getAsJsonObject().getAsJsonObject("data");
        // Storing the session key is what makes the app act as this account.
        PreferenceStore.obtain(app).put("key_session_id", account.get("session_key").getAsString());
        // The account's id is returned so tests can match it against intent extras and the
        // backend's per-account snapshots.
        return account.get("user_id").getAsString();
    }

    private MainActivity profileTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TabLayout tabs = main.findViewById(R.id.bottom_tab_layout);
        // The last bottom tab is taken to be the profile tab.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        SettingActivityTest.settle();
        return main;
    }

    /**
     * Scans only the list's direct children, which are the rows currently laid out. A row scrolled
     * off screen is not found, and the method then fails with an AssertionError naming the text.
     */
    private static View itemShowing(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Backed.INSTANCE.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no item shows " + text);
    }

    @Test
    public void signedInTheHeaderCountsAndTheSettingsMenuShowAndFansOpenTheFansTab() throws Exception {
        signIn("13800000001");
        // The object obtained here is the one polled below for its insurance settings.
        InsuranceShowConfig insurance = com.bytedance.news.common.settings.c.a(InsuranceShowConfig.class);
        // As the application asks at its start, now that the stand-in answers the settings host.
        AppSettingManager.instance().requestAppSetting();
        // Waits until the settings fetch has filled the insurance settings, so the menu below
        // reflects them.
        Backed.INSTANCE.waitFor("the settings", () -> insurance.getInsuranceSettings() != null);

        MainActivity main = profileTab();
        Backed.INSTANCE.waitFor("the user's name", () -> "面包用户".equals(((TextView) main.findViewById(R.id.tv_user_name)).getText().toString()));
        assertEquals(View.GONE, main.findViewById(R.id.layout_login_info).getVisibility());
        // On this server, account 13800000001 follows one account and has one follower.
        assertEquals("1", ((TextView) main.findViewById(R.id.following_count)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.follower_count)).getText().toString());
        // The release pack hides my assets and debug mode; the stand-in's settings show the insurance orders.
        String menu = FinanceScreens.texts((View) main.findViewById(R.id.item_bank_card).getParent());
        // Only the menu's trailing rows are checked; the whole menu is passed as the message, so a
        // failure prints it.
        assertTrue(menu, menu.endsWith("银行卡\n支付管理\n我的收藏\n保险订单\n设置\n"));

        main.findViewById(R.id.follower_count).performClick();
        Intent fans = shadowOf(main).getNextStartedActivity();
        assertEquals(FollowFansActivity.class.getName(), fans.getComponent().getClassName());
        // The fans page is opened for this account's id, 700001.
        assertEquals("700001", fans.getStringExtra("param_uid"));
        FollowFansActivity page = Robolectric.buildActivity(FollowFansActivity.class, fans).setup().get();
        // Opening from the follower count lands on the second tab, index 1.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void aNewerVersionsDotShowsInTheSettingsRow() throws Exception {
        // A second server that reports a newer version; it replaces the main one for this test
        // only.
        BackendServer newer = SettingActivityTest.newerVersionServer();
        try {
            Backed.INSTANCE.app(newer, false);
            // the app's check for updates, as at its start, finds the newer version
            assertTrue(UpdateHelper.getInstance().checkUpdatesSync());
            View dot = profileTab().findViewById(R.id.item_setting).findViewById(R.id.new_version_dot);
            // The null check comes first, so a missing dot fails the assertion instead of
            // throwing.
            assertTrue(dot != null && dot.isShown());
        } finally {
            newer.stop();
            // the next tests' app is up to date again
            Backed.INSTANCE.app(server, false);
            UpdateHelper.getInstance().checkUpdatesSync();
        }
    }

    @Test
    public void aNewAccountsHeaderAndFollowLinkAreItsOwn() throws Exception {
        String uid = signIn("13912345678");
        MainActivity main = profileTab();
        // A new account's default name is built from the last four digits of its mobile, here
        // 5678.
        Backed.INSTANCE.waitFor("the account's name", () -> "用户5678".equals(((TextView) main.findViewById(R.id.tv_user_name)).getText().toString()));
        // a new account follows nobody and nobody follows it
        assertEquals("0", ((TextView) main.findViewById(R.id.following_count)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.follower_count)).getText().toString());
        main.findViewById(R.id.following_count).performClick();
        // The following link must carry the new account's own id.
        assertEquals(uid, shadowOf(main).getNextStartedActivity().getStringExtra("param_uid"));
    }

    @Test
    public void theOwnPageShowsTheAccountAndWhatItPosted() throws Exception {
        String uid = signIn("13912345678");
        Map<String, String> post = new HashMap<>();
        post.put("content", "第一次定投，记一笔");
        post.put("forum_id", "4001");
        // The post is published directly through the backend's publish endpoint, without using the
        // post screen.
        server.backend().answer("POST", "/v1/ugc/weitoutiao/publish", post);
        MainActivity main = profileTab();
        // The post count in the header must reach 1.
        Backed.INSTANCE.waitFor("the post counted", () -> "1".equals(((TextView) main.findViewById(R.id.posts_count)).getText().toString()));
        main.findViewById(R.id.personal_page_entrance).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PgcUserDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The own page is opened with the account's id under the uid extra.
        assertEquals(uid, intent.getStringExtra("uid"));
        PgcUserDetailActivity page = Robolectric.buildActivity(PgcUserDetailActivity.class, intent).setup().get();
        Backed.INSTANCE.waitFor("the account's header", () -> "用户5678".equals(((TextView) page.findViewById(R.id.profile_name)).getText().toString()));
        // The follow button is gone on the account's own page.
        assertEquals(View.GONE, page.findViewById(R.id.follow_button).getVisibility());
        // The first top-level fragment hosts the feed fragments; the all-posts feed is picked from
        // its children, and get() fails if none is found.
        BaseFeedFragment<?> all = (BaseFeedFragment<?>) page.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()
                .stream().filter(f -> f instanceof PgcAllFeedFragment).findFirst().get();
        // Waits until that feed lists an Article titled with the posted text.
        Backed.INSTANCE.waitFor("its post", () -> all.getMAdapter().getItems().stream()
                .anyMatch(item -> item.mData instanceof Article && "第一次定投，记一笔".equals(((Article) item.mData).getTitle())));
    }

    @Test
    public void signedOutTheLoginEntryOpensTheLoginPage() throws Exception {
        // The account singleton keeps the application of the test that made it: this one's is wanted.
        Field account = AccountManager.class.getDeclaredField("instance");
        account.setAccessible(true);
        // Clearing the static field drops the instance kept from an earlier test.
        account.set(null, null);
        MainActivity main = profileTab();
        // No sign-in has happened in this test, so the personal info block is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.layout_personal_info).getVisibility());
        // Activities started earlier are cleared, so the check below sees only the one the login
        // tap starts.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.tv_login).performClick();
        // The login page is started through the application, so it is read from the application's
        // shadow.
        assertEquals(HomeLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouritesListWhatTheStandInKeepsAndDeletingOneRemovesIt() throws Exception {
        String uid = signIn("13800000001");
        // Two articles are added to this account's favourites, ...0002 first.
        for (String id : new String[]{"6600000000000000002", "6600000000000000001"}) {
            server.backend().answer("POST", "/v1/collect/add", Collections.singletonMap("collect_id", id));
        }
        MainActivity main = profileTab();
        main.findViewById(R.id.item_my_favourite).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(FavoriteActivity.class, intent).setup().visible().get();
        ViewGroup list = (ViewGroup) ((PullToRefreshExtendRecyclerView) page.findViewById(R.id.recycler_view)).getRefreshableView();
        Backed.INSTANCE.waitFor("both favourites", () -> Backed.INSTANCE.texts(list).containsAll(
                Arrays.asList("央行开展逆回购操作 市场流动性保持合理充裕", "一季度基金规模创新高 债基受青睐")));

        // The tap on tv_text comes before a row is selected and deleted.
        page.findViewById(R.id.tv_text).performClick();
        itemShowing(list, "央行开展逆回购操作 市场流动性保持合理充裕").performClick();
        page.findViewById(R.id.tv_delete).performClick();
        // Deleting asks for confirmation in a dialog, and its confirm button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Backed.INSTANCE.waitFor("the deleted one gone", () -> !Backed.INSTANCE.texts(list).contains("央行开展逆回购操作 市场流动性保持合理充裕"));
        assertTrue(Backed.INSTANCE.texts(list).contains("一季度基金规模创新高 债基受青睐"));
        // The server's favourites for this account must keep exactly the other article.
        JsonArray kept = server.backend().snapshot("favorites").getAsJsonObject().getAsJsonArray(uid);
        assertEquals(1, kept.size());
        assertEquals("6600000000000000002", kept.get(0).getAsJsonObject().get("collect_id").getAsString());
    }

    @Test
    public void aNewAccountsFavouritesSayThereAreNone() throws Exception {
        signIn("13912345678");
        MainActivity main = profileTab();
        main.findViewById(R.id.item_my_favourite).performClick();
        Activity page = Robolectric.buildActivity(FavoriteActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // Searches every shown view of the page for a TextView with the empty-state text.
        Backed.INSTANCE.waitFor("暂无收藏 on the page", () -> Backed.INSTANCE.shown(page.getWindow().getDecorView()).stream()
                .anyMatch(v -> v instanceof TextView && "暂无收藏".equals(((TextView) v).getText().toString())));
    }

    @Test
    public void eachAccountListsItsOwnFavourites() throws Exception {
        // each account favourites a post from its page's bar
        String[][] picks = {{"13912340001", "6600000000000000003"}, {"13912340002", "6600000000000000201"}};
        // Each pass signs in with the pair's mobile and adds the pair's article to the favourites
        // from its detail page, then waits until the favourite button turns selected.
        for (String[] pick : picks) {
            Backed.INSTANCE.signIn(server, pick[0]);
            // Companion is how Java reaches the Kotlin companion's createIntent; Backed.article
            // builds the article from the server and the id.
            Activity post = Robolectric.buildActivity(WeitoutiaoDetailActivity.class,
                    WeitoutiaoDetailActivity.Companion.createIntent(app, Backed.INSTANCE.article(server, pick[1]), false)).setup().get();
            TextView favourite = post.findViewById(R.id.tv_favorite);
            favourite.performClick();
            Backed.INSTANCE.waitFor("favourited", favourite::isSelected);
        }
        // the second account's favourites are its own: not the first account's, nor the seed user's
        MainActivity main = profileTab();
        main.findViewById(R.id.item_my_favourite).performClick();
        Activity page = Robolectric.buildActivity(FavoriteActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        ViewGroup list = (ViewGroup) ((PullToRefreshExtendRecyclerView) page.findViewById(R.id.recycler_view)).getRefreshableView();
        // The second account's own favourite must appear.
        Backed.INSTANCE.waitFor("its favourite", () -> Backed.INSTANCE.texts(list).contains("今天定投日，继续买入指数基金"));
        // Neither of the other two titles may show.
        assertFalse(Backed.INSTANCE.texts(list).contains("沪指收涨0.8% 券商板块领涨"));
        assertFalse(Backed.INSTANCE.texts(list).contains("一季度基金规模创新高 债基受青睐"));
    }
}
