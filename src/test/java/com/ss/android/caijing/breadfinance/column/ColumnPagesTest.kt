/*
 * Opens column and sub-column screens in Robolectric against a BackendServer that start() points
 * types 3 to 5 at, and checks rows, titles, feed items and error text. Answers arrive on other
 * threads, so every check goes through waitFor(), which advances the main looper and sleeps until
 * a condition holds or a cap is reached. Activities are built directly from intents, because
 * Robolectric only records the activities that are started.
 */
package com.ss.android.caijing.breadfinance.column

import android.content.Intent
import android.os.Looper
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.caijing.backend.BackendServer
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.home.fragment.BaseFeedFragment
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.column.detail.ColumnDetailActivity
import com.ss.android.caijing.breadfinance.column.detail.ColumnDetailFragment
import com.ss.android.caijing.breadfinance.column.detail.ColumnDetailHeader
import com.ss.android.caijing.breadfinance.feed.widget.PullToRefreshExtendRecyclerView
import com.ss.android.caijing.breadfinance.pgc.Backed
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingView
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A column with its sub-columns, and a sub-column's page with its feed, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ColumnPagesTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(0)
        // All three types get the base URL here, while StartApp gives type 5 the gateway URL.
        for (type in 3..5) ServerAddressUtil.switchServerAddress(RuntimeEnvironment.getApplication(), 2, server.baseUrl(), type)
    }

    @After
    fun stop() = server.stop()

    /**
     * Each round advances the looper by 50 ms and sleeps 20 ms of real time for worker threads;
     * waited counts only looper time, so 12000 allows at most 240 rounds.
     */
    private fun waitFor(what: () -> Boolean) {
        var waited = 0
        while (!what() && waited < 12000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            waited += 50
            Thread.sleep(20)
        }
        // The condition is read once more, so a result that lands in the last round still passes;
        // otherwise the test fails here.
        assertTrue(what())
    }

    @Test
    fun aColumnListsItsSubColumnsAndOpensOne() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ColumnActivity::class.java).putExtra("forum_id", 5001L)
        val activity = Robolectric.buildActivity(ColumnActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.childCount >= 2 }
        val row = list.getChildAt(0)
        assertEquals("认识基金", row.findViewById<TextView>(R.id.column_name).text.toString())
        row.performClick()
        // The click only records the next intent; the intent is checked for the detail class and
        // then built by hand.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ColumnDetailActivity::class.java.name, next.component!!.className)

        val detail = Robolectric.buildActivity(ColumnDetailActivity::class.java, next).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.topic_name).text.contains("认识基金") }
        // its toolbar shows the page's own header, not the app's name
        assertTrue(detail.findViewById<Toolbar>(R.id.toolbar).title.isNullOrEmpty())
        // The feed sits two fragment levels down: the activity's first fragment, then that
        // fragment's first child.
        val feedPage = detail.supportFragmentManager.fragments.first().childFragmentManager.fragments.first()
        // The pull-to-refresh wrapper holds the RecyclerView as its refreshableView, and the cast
        // gives access to its children and adapter.
        val feed = feedPage.view!!.findViewById<PullToRefreshExtendRecyclerView>(R.id.recycler_view).refreshableView as RecyclerView
        // the sub-column's first page of ten articles, its own
        waitFor { feed.childCount > 0 && feed.adapter!!.itemCount >= 10 }
        // Items whose mData is not an Article give null and are dropped by mapNotNull.
        val titles = (feedPage as BaseFeedFragment<*>).mAdapter.items.mapNotNull { (it.mData as? Article)?.title }
        // The second title must be absent, which shows that the feed belongs to this sub-column.
        assertTrue(titles.toString(), titles.contains("如何给自己配置一份保险") && !titles.contains("沪指收涨0.8% 券商板块领涨"))
        // and nothing is left over it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(emptyList<View>(), Backed.shown(detail.window.decorView).filter { it is LoadingView })
    }

    @Test
    fun anUnknownSubColumnSaysSo() {
        val page = Robolectric.buildActivity(ColumnDetailActivity::class.java,
                ColumnDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 9999, "")).setup().get()
        val error = page.getString(R.string.widgets_load_error)
        waitFor { Backed.shown(page.window.decorView).any { it is TextView && it.text.toString() == error } }
    }

    @Test
    fun anAppBarWithNothingToCollapseLeavesTheSubColumnPageUp() {
        val page = Robolectric.buildActivity(ColumnDetailActivity::class.java,
                ColumnDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 9999, "")).setup().get()
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<ColumnDetailFragment>().first()
        // an app bar not yet laid out has a scroll range of 0; its header and the page both take that offset
        val bar = LayoutInflater.from(page).inflate(R.layout.fragment_column_detail, null).findViewById<AppBarLayout>(R.id.app_bar)
        assertEquals(0, bar.totalScrollRange)
        val header = ColumnDetailHeader(bar)
        header.addAppBarStatusListener(fragment)
        // With a range of 0, offset 0 is both the top and the full collapse; the page must stay
        // open.
        header.onOffsetChanged(bar, 0)
        assertFalse(page.isFinishing)
    }

    @Test
    fun eachColumnIdShowsItsOwnColumnAndAnUnknownOneIsRefused() {
        val open = { id: Long -> Robolectric.buildActivity(ColumnActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), ColumnActivity::class.java).putExtra("forum_id", id)).setup().get() }
        // Rows without a column_name view are skipped, so the list holds only column names, in
        // child order.
        val names = { page: ColumnActivity -> page.findViewById<RecyclerView>(R.id.recycler_view).let { list ->
                (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.column_name)?.text?.toString() } } }
        val other = open(5002)
        waitFor { names(other).isNotEmpty() && other.findViewById<TextView>(R.id.toolbar_column_name).text.toString() == "保险课堂" }
        // Column 5002 must show exactly one name, so rows of any other column would show up as
        // extra names.
        assertEquals(listOf("保险怎么买"), names(other))

        // an id the stand-in does not hold: the page's error, no column
        val unknown = open(5777)
        val error = unknown.getString(R.string.widgets_load_error)
        val loading = unknown.findViewById<ViewGroup>(R.id.loading)
        // Only direct children of the loading container are searched, and each must be shown, not
        // just present.
        waitFor { (0 until loading.childCount).map { loading.getChildAt(it) }.any { it.isShown && it is TextView && it.text.toString() == error } }
        assertEquals(emptyList<String>(), names(unknown))
    }
}
