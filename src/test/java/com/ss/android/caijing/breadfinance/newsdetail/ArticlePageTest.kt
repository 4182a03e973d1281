package com.ss.android.caijing.breadfinance.newsdetail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.caijing.backend.BackendServer
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.newsdetail.activity.LinkDetailActivity
import com.ss.android.caijing.breadfinance.newsdetail.activity.NewsDetailActivity
import com.ss.android.caijing.breadfinance.newsdetail.view.CustomWebView
import com.ss.android.caijing.breadfinance.pgc.Backed
import com.ss.android.caijing.breadfinance.profile.SettingActivityTest
import com.ss.android.caijing.breadfinance.profile.favorite.FavoriteActivity
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** An article's page opened as the feed opens it, and a third-party link's page, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ArticlePageTest {
    private val server = BackendServer.start(0)
    private val group = "6600000000000000003"

    @After
    fun stop() {
        PreferenceStore.obtain(RuntimeEnvironment.getApplication()).put("key_session_id", "")
        server.stop()
    }

    /** The intent NewsFeedViewHolder starts when the item is tapped; Android starts it only when the manifest declares the page. */
    private fun open(): NewsDetailActivity {
        val context = Backed.app(server)
        val a = Backed.article(server, group)
        val intent = NewsDetailActivity.createDetailIntent(context,
                a.getOffline_url(), context.getString(R.string.news), a.getGroup_id(), a.getItem_id(), a.getClick_from(),
                a.getLog_pb(), a.getUrl(), thirdPartUrl = a.getArticle_url(), feedInfo = a.getBasicFeedInfo().toString())
        assertNotNull(context.packageManager.resolveActivity(intent, 0))
        return Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun theArticleIsRenderedIntoItsPageWithItsAuthorLiveRoomAndComments() {
        val activity = open()
        val web = activity.findViewById<CustomWebView>(R.id.webview).webView
        assertEquals(Backed.article(server, group).getOffline_url(), shadowOf(web).lastLoadedUrl)
        // The page's template finishes loading: the app renders the article it fetched into it, then its author.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        Backed.waitFor("the article rendered") { shadowOf(web).lastEvaluatedJavascript?.contains("沪指收涨0.8% 券商板块领涨") == true }
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("沪指全天震荡走高"))
        SettingActivityTest.settle()
        assertTrue(shadowOf(web).lastEvaluatedJavascript, shadowOf(web).lastEvaluatedJavascript.contains("\"name\":\"股市观察\""))
        Backed.waitFor("the article's live room") { Backed.texts(activity.window.decorView).contains("午间收评直播") }
        Backed.waitFor("the article's comment") { Backed.texts(activity.window.decorView).contains("券商行情能持续吗") }
        // The comment has no replies: its row offers a reply, not a format string.
        assertTrue(Backed.texts(activity.window.decorView).none { it.contains("%1") })
        assertEquals(activity.getString(R.string.news), activity.findViewById<StandardTitleBar>(R.id.toolbar).mTitleView.text.toString())
        // Long after it opened, nothing covers the article it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertTrue(shown(activity.window.decorView).none { it == activity.getString(R.string.widgets_empty) })
    }

    private fun shown(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun likeAndFavouriteAreRecordedAndTheFavouriteIsListed() {
        val activity = open()
        val count = activity.findViewById<TextView>(R.id.tv_like_count)
        Backed.waitFor("the like count") { count.text.toString() == "12" }
        activity.findViewById<View>(R.id.ll_like).performClick()
        Backed.waitFor("liked") { count.text.toString() == "13" }
        assertEquals("1", Backed.article(server, group).getHas_digg())
        // The like button takes one tap per 600 ms of wall-clock time.
        Thread.sleep(600)
        activity.findViewById<View>(R.id.ll_like).performClick()
        Backed.waitFor("like taken back") { count.text.toString() == "12" }
        assertEquals("0", Backed.article(server, group).getHas_digg())

        val favourite = activity.findViewById<TextView>(R.id.tv_favorite)
        favourite.performClick()
        Backed.waitFor("favourited") { favourite.isSelected }
        val favourites = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        Backed.waitFor("the favourites list") { Backed.texts(favourites.window.decorView).contains("沪指收涨0.8% 券商板块领涨") }
    }

    @Test
    fun aLinkPageLoadsItsUrlUnderItsTitle() {
        val url = Backed.article(server, "6600000000000000001").getUrl()
        val intent = LinkDetailActivity.getStartIntent(Backed.app(server), url, "面包财经", true, 0xffffff)
        assertNotNull(Backed.app(server).packageManager.resolveActivity(intent, 0))
        val activity = Robolectric.buildActivity(LinkDetailActivity::class.java, intent).setup().get()
        val web = activity.findViewById<CustomWebView>(R.id.custom_webview).webView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals("面包财经", activity.findViewById<StandardTitleBar>(R.id.title_bar).mTitleView.text.toString())
    }
}
