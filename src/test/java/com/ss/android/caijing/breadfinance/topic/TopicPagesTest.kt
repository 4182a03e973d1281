/*
 * Opens the topic list and topic detail activities under Robolectric, with the app's API addresses
 * pointed at a BackendServer started for each test. Each test then waits for the loaded rows and
 * checks their text, their order and where a click leads. waitFor is how every test waits: it
 * advances the main looper in 50 ms steps until its condition holds, so network answers get
 * delivered. Feed contents are read from each pager page's BaseFeedFragment adapter items, and
 * started activities from the shadow's nextStartedActivity.
 */
package com.ss.android.caijing.breadfinance.topic

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.caijing.backend.BackendServer
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.feed.widget.PullToRefreshExtendRecyclerView
import com.ss.android.caijing.breadfinance.home.fragment.BaseFeedFragment
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.common.router.RouterActivity
import com.ss.android.caijing.breadfinance.pgc.Backed
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.PgcUserDetailActivity
import com.ss.android.caijing.breadfinance.topic.activity.MoreTopicActivity
import com.ss.android.caijing.breadfinance.topic.detail.TopicDetailActivity
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingView
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil
import com.ss.android.caijing.breadfinance.weitoutiao.WeitoutiaoDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The topic list and a topic's page against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TopicPagesTest {
    /**
     * Set in start before any activity is built. A comment posted through it in one test goes away
     * with that server when stop runs.
     */
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(0)
        // Points the address entries for types 3 through 5 at this server's base URL, so the topic
        // pages' requests reach it.
        for (type in 3..5) ServerAddressUtil.switchServerAddress(RuntimeEnvironment.getApplication(), 2, server.baseUrl(), type)
    }

    @After
    fun stop() = server.stop()

    /**
     * Each round advances the main looper's clock by 50 ms and sleeps 20 ms of wall time for
     * background work. Only looper time counts toward the 12000 ms budget, so there are at most
     * 240 rounds. The final assert checks the condition once more, so a timeout fails the test.
     */
    private fun waitFor(what: () -> Boolean) {
        var waited = 0
        while (!what() && waited < 12000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            waited += 50
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    @Test
    fun theListOpensATopic() {
        // The 1 passed to createIntent is the tab the pager opens on, as the currentItem check
        // below shows.
        val intent = MoreTopicActivity.createIntent(RuntimeEnvironment.getApplication(), 1)
        val activity = Robolectric.buildActivity(MoreTopicActivity::class.java, intent).setup().get()
        // the page's own title bar, no action bar above it
        assertNull(activity.supportActionBar)
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        assertEquals(1, pager.currentItem)
        // The list sits in the page fragment's own view, reached through the adapter's getItem.
        val list = (pager.adapter as FragmentPagerAdapter).getItem(1).view!!.findViewById<RecyclerView>(R.id.recycler_view)
        // the footer is a child from the start: wait for the first row itself
        waitFor { list.childCount > 0 && list.getChildAt(0).findViewById<TextView>(R.id.tv_topic) != null }
        val row = list.getChildAt(0)
        assertEquals("基金定投", row.findViewById<TextView>(R.id.tv_topic).text.toString())
        row.performClick()
        val next = shadowOf(activity).nextStartedActivity
        // A row click starts TopicDetailActivity with the row's forum id, 4001, and the WEITOUTIAO
        // type.
        assertEquals(TopicDetailActivity::class.java.name, next.component!!.className)
        assertEquals(4001L, next.getLongExtra("forum_id", 0))
        assertEquals(TopicDetailType.WEITOUTIAO.type, next.getIntExtra("forum_type", -1))
        // the selected tab lists the selected topics only
        val selected = (pager.adapter as FragmentPagerAdapter).getItem(0).view!!.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { selected.childCount > 0 && selected.getChildAt(0).findViewById<TextView>(R.id.tv_topic) != null }
        // mapNotNull skips children without a tv_topic view, such as the footer, so only topic
        // rows are compared.
        assertEquals(listOf("A股复盘"), (0 until selected.childCount).mapNotNull { selected.getChildAt(it).findViewById<TextView>(R.id.tv_topic)?.text?.toString() })
    }

    /**
     * Builds the detail page for a topic straight from its intent; the defaults are topic 4001 and
     * its name.
     */
    private fun openTopic(type: TopicDetailType, id: Long = 4001, name: String = "基金定投"): TopicDetailActivity {
        val intent = TopicDetailActivity.createIntent(RuntimeEnvironment.getApplication(), id, name, type.type)
        return Robolectric.buildActivity(TopicDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun aTopicsFeedServesItsOwnItems() {
        val pager = openTopic(TopicDetailType.WEITOUTIAO, 4002, "A股复盘").findViewById<ViewPager>(R.id.topic_detail_feed_viewpager)
        // Reads the Article titles from the first page's adapter items, skipping items whose data
        // is not an Article.
        val titles = { (pager.adapter as FragmentPagerAdapter).getItem(0).let { it as BaseFeedFragment<*> }.mAdapter.items.mapNotNull { (it.mData as? Article)?.title } }
        // A WEITOUTIAO topic ends with two feed pages, so the wait covers both the pager count and
        // the first load.
        waitFor { pager.adapter?.count == 2 && titles().isNotEmpty() }
        assertEquals(listOf("A股三大指数集体收涨 成交额突破万亿", "沪指收涨0.8% 券商板块领涨"), titles())
    }

    @Test
    fun aTopicsLatestFeedIsNewestFirstAndItsHotFeedHottestFirst() {
        val pager = openTopic(TopicDetailType.WEITOUTIAO).findViewById<ViewPager>(R.id.topic_detail_feed_viewpager)
        val titles = { tab: Int -> ((pager.adapter as FragmentPagerAdapter).getItem(tab) as BaseFeedFragment<*>).mAdapter.items.mapNotNull { (it.mData as? Article)?.title } }
        // Both pages must hold five articles before their orders are compared.
        waitFor { pager.adapter?.count == 2 && titles(0).size == 5 && titles(1).size == 5 }
        assertEquals(listOf("基金二季度持仓披露 消费板块获增持", "一季度基金规模创新高 债基受青睐", "定投基金的正确姿势", "今天定投日，继续买入指数基金",
                "如何看懂货币基金的七日年化收益"), titles(0))
        // by likes and comments, the newer first among equals
        assertEquals(listOf("如何看懂货币基金的七日年化收益", "一季度基金规模创新高 债基受青睐", "基金二季度持仓披露 消费板块获增持", "定投基金的正确姿势",
                "今天定投日，继续买入指数基金"), titles(1))
    }

    @Test
    fun aCommentHeldCountsOnItsRowAndInTheHotOrder() {
        // Posts a comment on one article before the page opens, so the feeds load with it already
        // counted.
        server.backend().answer("POST", "/v1/comments/post", mapOf("group_id" to "6600000000000000103", "text" to "消费还能涨"))
        val pager = openTopic(TopicDetailType.WEITOUTIAO).findViewById<ViewPager>(R.id.topic_detail_feed_viewpager)
        val hot = { ((pager.adapter as FragmentPagerAdapter).getItem(1) as BaseFeedFragment<*>).mAdapter.items.mapNotNull { it.mData as? Article } }
        // Waits until all five hot articles have loaded.
        waitFor { pager.adapter?.count == 2 && hot().size == 5 }
        // its likes and its one comment tie it with the next one, which it is newer than
        assertEquals(listOf("如何看懂货币基金的七日年化收益", "基金二季度持仓披露 消费板块获增持", "一季度基金规模创新高 债基受青睐"), hot().take(3).map { it.title })
        // The commented article's row must show a comment count of one.
        waitFor { Backed.texts(pager).contains("1评论") }
    }

    @Test
    fun aTopicShowsItsLatestAndHotFeeds() {
        val activity = openTopic(TopicDetailType.WEITOUTIAO)
        val pager = activity.findViewById<ViewPager>(R.id.topic_detail_feed_viewpager)
        // Waits for both the header's topic name and the two feed pages before checking the rest.
        waitFor { activity.findViewById<TextView>(R.id.topic_name).text.contains("基金定投") && pager.adapter!!.count == 2 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.topic_detail_feed_tab_layout).visibility)
        // its toolbar shows the page's own header, not the app's name
        assertTrue(activity.findViewById<Toolbar>(R.id.toolbar).title.isNullOrEmpty())
        // and nothing is left over the content once it has come
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After two more seconds of looper time, none of the views that Backed.shown returns may
        // be a LoadingView.
        assertEquals(emptyList<View>(), Backed.shown(activity.window.decorView).filter { it is LoadingView })
    }

    @Test
    fun anUnknownTopicsLinkSaysSo() {
        // Topic 4999 is not among the server's topics. The link goes through RouterActivity, and
        // the detail page is built from the intent that activity starts.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("snssdk1913://native/topic?forum_id=4999"))
        val router = Robolectric.buildActivity(RouterActivity::class.java, link).setup().get()
        val page = Robolectric.buildActivity(TopicDetailActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        val error = page.getString(R.string.widgets_load_error)
        // The error is recognized by its text, the app's load-error string.
        waitFor { Backed.shown(page.window.decorView).any { it is TextView && it.text.toString() == error } }
    }

    @Test
    fun theLatestListShowsAMicroPostWithAPicture() {
        val activity = openTopic(TopicDetailType.WEITOUTIAO)
        val pager = activity.findViewById<ViewPager>(R.id.topic_detail_feed_viewpager)
        // the fourth newest of its topic: scrolled to, its row shows
        val latest = { (pager.adapter as FragmentPagerAdapter).getItem(0) as BaseFeedFragment<*> }
        // The article's index in the first page's items, or -1 until it has loaded.
        val at = { latest().mAdapter.items.indexOfFirst { (it.mData as? Article)?.title == "今天定投日，继续买入指数基金" } }
        waitFor { pager.adapter?.count == 2 && at() >= 0 }
        (latest().view!!.findViewById<PullToRefreshExtendRecyclerView>(R.id.recycler_view).refreshableView as RecyclerView).scrollToPosition(at() + 2)
        // RecyclerView lays out child views only for rows in view, so the list is first scrolled
        // two positions past the item's index before the row's text can be found.
        waitFor { Backed.texts(pager).contains("今天定投日，继续买入指数基金") }
        // its author opens the author's page
        val list = (0 until pager.adapter!!.count).map { (pager.adapter as FragmentPagerAdapter).getItem(it).view!!.findViewById<PullToRefreshExtendRecyclerView>(R.id.recycler_view).refreshableView as RecyclerView }
        // Searches the laid-out children of every page's list for the row with that title; first
        // throws if no row has it.
        val row = list.flatMap { l -> (0 until l.childCount).map { l.getChildAt(it) } }.first { Backed.texts(it).contains("今天定投日，继续买入指数基金") }
        // The author view starts PgcUserDetailActivity with uid "2002" as a string extra.
        row.findViewById<View>(R.id.news_feed_author).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PgcUserDetailActivity::class.java.name, next.component!!.className)
        assertEquals("2002", next.getStringExtra("uid"))
        // the row opens the post's page, handed on as Android hands it on
        row.performClick()
        val post = Robolectric.buildActivity(WeitoutiaoDetailActivity::class.java, Backed.parcelled(shadowOf(activity).nextStartedActivity)).setup().get()
        // The post page, built from the intent after Backed.parcelled, must show the same title.
        waitFor { Backed.texts(post.window.decorView).contains("今天定投日，继续买入指数基金") }
    }

    @Test
    fun theThirdFeedOpensBeforeTheTopicHasCome() {
        // Topic 4999 has no entry on the server, so the page ends on the load-error text.
        val activity = openTopic(TopicDetailType.WEITOUTIAO, 4999)
        val error = activity.getString(R.string.widgets_load_error)
        waitFor { Backed.shown(activity.window.decorView).any { it is TextView && it.text.toString() == error } }
        // no topic, so its three feeds are all still there: the third one's tab turns the pager to it
        val tabs = activity.findViewById<ViewGroup>(R.id.topic_detail_feed_tab_layout).getChildAt(0) as ViewGroup
        // The tabs sit inside the tab layout's first child, one child per tab.
        assertEquals(3, tabs.childCount)
        tabs.getChildAt(2).performClick()
        // Clicking the third tab turns the pager to index 2.
        assertEquals(2, activity.findViewById<ViewPager>(R.id.topic_detail_feed_viewpager).currentItem)
    }

    @Test
    fun aRecommendedTopicKeepsOnlyItsRecommendedFeed() {
        val activity = openTopic(TopicDetailType.RECOMMEND)
        val pager = activity.findViewById<ViewPager>(R.id.topic_detail_feed_viewpager)
        // A RECOMMEND topic ends with a single feed page, and its tab layout is hidden.
        waitFor { pager.adapter!!.count == 1 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.topic_detail_feed_tab_layout).visibility)
    }
}
