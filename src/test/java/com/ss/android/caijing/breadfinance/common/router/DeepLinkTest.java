/*
 * Drives the app's link routing from two entry points. One is RouteLauncher.openUrl called from an
 * open activity. The other is RouterActivity started with an ACTION_VIEW intent, as a push or
 * another app would start it. Each test takes the intent the router started, usually launches that
 * page, and checks what the page made of the link's parameters, waiting with FinanceScreens.await
 * where the page loads from the backend that FinanceScreens.startBackend brings up. server is set
 * only by tests that need a backend, and the @After hook stops it when it is set.
 */
package com.ss.android.caijing.breadfinance.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.bytedance.react.ReactNativeSdk;
import com.bytedance.router.Router;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity;
import com.ss.android.caijing.breadfinance.column.ColumnActivity;
import com.ss.android.caijing.breadfinance.finance.FinanceScreens;
import com.ss.android.caijing.breadfinance.finance.purchase.PurchaseActivity;
import com.ss.android.caijing.breadfinance.finance.redemption.RedemptionActivity;
import com.ss.android.caijing.breadfinance.reactnative.BreadWebViewActivity;
import com.ss.android.caijing.breadfinance.topic.activity.MoreTopicActivity;
import com.ss.android.caijing.breadfinance.topic.detail.TopicDetailActivity;
import com.ss.android.caijing.breadfinance.utils.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Links in the app's scheme open the page they name. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private BackendServer server;

    @After
    public void stop() {
        // Tests that never start a backend leave server null.
        if (server != null) server.stop();
    }

    private static Intent open(Activity from, String url) {
        RouteLauncher.openUrl(from, url);
        Intent opened = shadowOf(from).getNextStartedActivity();
        // The routed page can be started from the activity or from the application, so both queues
        // are checked, the activity's first. The result is null when neither holds an intent.
        return opened != null ? opened : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aRoutedPageOrAReactPagesWebFallbackOpens() throws Exception {
        Activity from = Robolectric.buildActivity(SingleFragmentActivity.class).setup().get();
        // The url parameter is percent-encoded in the link and must arrive decoded in the url
        // extra.
        Intent web = open(from, "snssdk1913://webview?url=https%3A%2F%2Fnews.example%2Fa");
        assertEquals(BreadWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://news.example/a", web.getStringExtra("url"));

        // The application starts the React container once the device is registered; no bundle is installed here.
        for (int i = 0; i < 200 && !ReactNativeSdk.isInited(); i++) {
            Thread.sleep(10);
        }
        assertTrue(ReactNativeSdk.isInited());
        // The module is named but no bundle is present, so the router must open fallback_url in a
        // web page instead.
        Intent fallback = open(from, "snssdk1913://react?module_name=fund&fallback_url=https%3A%2F%2Ffund.example%2Fhome");
        assertEquals(BreadWebViewActivity.class.getName(), fallback.getComponent().getClassName());
        assertEquals("https://fund.example/home", fallback.getStringExtra("url"));
    }

    /** A link's numbers reach the page's typed reads: a topic's link, as a push or a deep link hands it to the app, shows that topic. */
    @Test
    public void aTopicsLinkShowsItsTopic() throws Exception {
        server = FinanceScreens.startBackend();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("snssdk1913://native/topic?forum_id=4002"));
        Activity router = Robolectric.buildActivity(RouterActivity.class, link).setup().get();
        // The intent RouterActivity started launches the topic page, so its extras arrive just as
        // the router set them.
        Activity topic = Robolectric.buildActivity(TopicDetailActivity.class, shadowOf(router).getNextStartedActivity()).setup().get();
        // The expected name shows only after the page has read forum_id 4002 and fetched that
        // topic from the backend.
        FinanceScreens.await(() -> ((TextView) topic.findViewById(R.id.topic_name)).getText().toString().contains("A股复盘"));
    }

    /** A web page's link, as a push or another app hands it over: its own hide_bar=0 and title give the page its title bar. */
    @Test
    public void aWebLinkOpensItsPageAsItsParametersSay() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("snssdk1913://webview?url=https%3A%2F%2Fnews.example%2Ffund&hide_bar=0&title="
                + Uri.encode("基金") + "&hide_back_btn=1"));
        Activity router = Robolectric.buildActivity(RouterActivity.class, link).setup().get();
        Intent opened = shadowOf(router).getNextStartedActivity();
        assertEquals(BreadWebViewActivity.class.getName(), opened.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(BreadWebViewActivity.class, opened).setup().get();
        TextView title = (TextView) page.findViewById(R.id.title);
        // isShown is true only when the view and all its ancestors are visible, so this checks
        // that hide_bar=0 left the title bar showing.
        assertTrue(title.isShown());
        assertEquals("基金", title.getText().toString());
        assertFalse(page.findViewById(R.id.back_btn).isShown());
    }

    /** A link's numbers reach the typed reads of the pages it opens: the topic list's tab, a purchase's and a redemption's product. */
    @Test
    public void aLinksParametersReachTheTypedReadsOfItsPage() throws Exception {
        server = FinanceScreens.startBackend();
        // A session id is stored before any page is built, ahead of the purchase and redemption
        // pages opened below.
        PreferenceStore.Companion.obtain(RuntimeEnvironment.getApplication()).put("key_session_id", "s1");
        Activity from = Robolectric.buildActivity(SingleFragmentActivity.class).setup().get();

        Intent list = open(from, "sslocal://more_topic?param_tab=1");
        assertEquals(MoreTopicActivity.class.getName(), list.getComponent().getClassName());
        Activity topics = Robolectric.buildActivity(MoreTopicActivity.class, list).setup().get();
        // param_tab=1 must arrive as a number for the pager to open on its second tab.
        assertEquals(1, ((ViewPager) topics.findViewById(R.id.viewpager)).getCurrentItem());

        // The app's two link schemes are both routed here. product_id is a string such as F1001,
        // not a number.
        Intent buy = open(from, "sslocal://finance/purchase?product_id=F1001&auth_type=0");
        assertEquals(PurchaseActivity.class.getName(), buy.getComponent().getClassName());
        Activity purchase = Robolectric.buildActivity(PurchaseActivity.class, buy).setup().get();
        FinanceScreens.await(() -> FinanceScreens.texts(purchase.getWindow().getDecorView()).contains("1元起投"));

        Intent redeem = open(from, "snssdk1913://redemption?product_id=F1002");
        assertEquals(RedemptionActivity.class.getName(), redeem.getComponent().getClassName());
        Activity redemption = Robolectric.buildActivity(RedemptionActivity.class, redeem).setup().get();
        FinanceScreens.await(() -> FinanceScreens.texts(redemption.getWindow().getDecorView()).contains("余额"));
    }

    /** A page that nothing else starts opens from its link: a column with its sub-columns. */
    @Test
    public void aColumnOpensFromItsLink() throws Exception {
        server = FinanceScreens.startBackend();
        Activity from = Robolectric.buildActivity(SingleFragmentActivity.class).setup().get();
        // forum_id=5001 selects the column whose sub-columns the page must show.
        Intent opened = open(from, "sslocal://column?forum_id=5001");
        assertEquals(ColumnActivity.class.getName(), opened.getComponent().getClassName());
        Activity column = Robolectric.buildActivity(ColumnActivity.class, opened).setup().get();
        FinanceScreens.await(() -> FinanceScreens.texts(column.getWindow().getDecorView()).contains("认识基金"));
    }

    /** Every link that the backend stand-in is seeded with (navigation, cards, products) names a route. */
    @Test
    public void everySeededLinkNamesARoute() throws Exception {
        List<String> links = new ArrayList<>();
        // seed.json is read as UTF-8 from the resources next to the BackendServer class.
        collectLinks(new JsonParser().parse(new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), "UTF-8")), links);
        // Requiring more than five links keeps an empty or unreadable seed from passing by
        // checking nothing.
        assertTrue(links.size() > 5);
        for (String link : links) {
            // The link itself is the assertion message, so a failure names the link that built no
            // intent.
            assertNotNull(link, Router.buildRoute(RuntimeEnvironment.getApplication(), link).buildIntent());
        }
    }

    /**
     * Walks the JSON tree depth first and collects string values in order. Object keys are never
     * collected, only values, and JSON nulls are skipped because they are not primitives.
     */
    private static void collectLinks(JsonElement e, List<String> out) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) collectLinks(m.getValue(), out);
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collectLinks(x, out);
        } else if (e.isJsonPrimitive() && e.getAsString().matches("[a-z0-9]+://.*") && !e.getAsString().matches("https?://.*")) {
            out.add(e.getAsString());
        }
    }
}
