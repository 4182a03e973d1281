/*
 * Opens PgcUserDetailActivity for an author id, with the app pointed at a BackendServer, and
 * checks its header, its feed pager and its follow button. Backed.app signs in with a fixed
 * session or signs out, and Backed.signIn switches to a new account through the login page. Each
 * test polls the views through Backed.waitFor until the server's data is bound; follow changes are
 * checked both on the button label and in the server's follows snapshot. The rule closes the
 * opened screens, and stop clears the account's local state and stops the server after each test.
 */
package com.ss.android.caijing.breadfinance.pgc

import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.widget.TextView
import com.ss.android.caijing.backend.BackendServer
import com.ss.android.caijing.breadfinance.ClosesScreens
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.login.home.HomeLoginActivity
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.PgcUserDetailActivity
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.feed.PgcVideoFeedFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An author's page from its intent: the header, the feeds of the author's items, unfollow and follow again. */
@RunWith(RobolectricTestRunner::class)
class PgcUserDetailTest {
    @get:Rule
    val screens = ClosesScreens()
    private val server = BackendServer.start(0)

    @After
    fun stop() {
        AccountManager.from(RuntimeEnvironment.getApplication()).clearLocalState()
        server.stop()
    }

    @Test
    fun theAuthorPageShowsTheAuthorAndTheirItemsAndFollows() {
        val context = Backed.app(server)
        val activity = Robolectric.buildActivity(PgcUserDetailActivity::class.java, PgcUserDetailActivity.createIntent(context, "2001")).setup().get()
        val name = activity.findViewById<TextView>(R.id.profile_name)
        Backed.waitFor("the header") { name.text.toString() == "面包财经" }
        assertEquals("财经资讯与数据", activity.findViewById<TextView>(R.id.profile_identity).text.toString())
        // its counts are its lists: it follows 理财研究所, and 理财研究所, 股市观察 and the signed-in user follow it
        assertEquals("1", activity.findViewById<TextView>(R.id.following_count).text.toString())
        assertEquals("3", activity.findViewById<TextView>(R.id.follower_count).text.toString())

        val pager = activity.findViewById<ViewPager>(R.id.pgc_user_detail_feed_viewpager)
        // The pager holds three feed pages, and Backed.texts(pager) searches the views of all of
        // them at once.
        assertEquals(3, pager.adapter!!.count)
        Backed.waitFor("the author's articles") { Backed.texts(pager).contains("央行开展逆回购操作 市场流动性保持合理充裕") }
        // The video feed is a child fragment of the activity's first fragment; its view alone must
        // hold the video title and no article title.
        val videos = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments.first { it is PgcVideoFeedFragment }
        Backed.waitFor("the author's videos") { Backed.texts(videos.view).contains("三分钟看懂可转债") }
        assertFalse(Backed.texts(videos.view).contains("央行开展逆回购操作 市场流动性保持合理充裕"))
        // This title must not show on any page of the pager.
        assertFalse(Backed.texts(pager).contains("一季度基金规模创新高 债基受青睐"))

        val follow = activity.findViewById<TextView>(R.id.follow_button)
        // Signed in as user 1001, who follows this author, the button starts on the followed
        // label.
        assertEquals(activity.getString(R.string.follow_has_follow), follow.text.toString())
        follow.performClick()
        Backed.waitFor("unfollowed") { follow.text.toString() == activity.getString(R.string.follow_fans_follow) }
        // The unfollow has reached the server: user 1001's follows no longer include 2001.
        assertFalse(server.backend().snapshot("follows").asJsonObject["1001"].toString().contains("2001"))
        Thread.sleep(700)
        follow.performClick()
        Backed.waitFor("followed again") { follow.text.toString() == activity.getString(R.string.follow_has_follow) }
        assertTrue(server.backend().snapshot("follows").asJsonObject["1001"].toString().contains("2001"))
    }

    @Test
    fun eachAccountFollowsForItself() {
        val context = Backed.app(server)
        fun authorPage() = Robolectric.buildActivity(PgcUserDetailActivity::class.java, PgcUserDetailActivity.createIntent(context, "2003")).setup().get()
        // Signing in before building the page makes the page load for the new account.
        Backed.signIn(server, "13912340001")
        val first = authorPage()
        val follow = first.findViewById<TextView>(R.id.follow_button)
        Backed.waitFor("the header") { first.findViewById<TextView>(R.id.profile_name).text.toString() == "股市观察" }
        // For a fresh account, author 2003 starts with no followers and the button offers to
        // follow.
        assertEquals("0", first.findViewById<TextView>(R.id.follower_count).text.toString())
        assertEquals(first.getString(R.string.follow_fans_follow), follow.text.toString())
        follow.performClick()
        Backed.waitFor("followed") { follow.text.toString() == first.getString(R.string.follow_has_follow) }

        // A second fresh account signs in; the first account's follow now counts as one follower,
        // yet this account's button still offers to follow, so follow state is kept per account.
        Backed.signIn(server, "13912340002")
        val second = authorPage()
        Backed.waitFor("the header") { second.findViewById<TextView>(R.id.profile_name).text.toString() == "股市观察" }
        assertEquals("1", second.findViewById<TextView>(R.id.follower_count).text.toString())
        assertEquals(second.getString(R.string.follow_fans_follow), second.findViewById<TextView>(R.id.follow_button).text.toString())
    }

    @Test
    fun followingSignedOutOpensTheLogin() {
        val context = Backed.app(server, signedIn = false)
        val activity = Robolectric.buildActivity(PgcUserDetailActivity::class.java, PgcUserDetailActivity.createIntent(context, "2002")).setup().get()
        Backed.waitFor("the header") { activity.findViewById<TextView>(R.id.profile_name).text.toString() == "理财研究所" }
        // its toolbar shows the page's own header, not the app's name
        assertTrue(activity.findViewById<Toolbar>(R.id.toolbar).title.isNullOrEmpty())
        activity.findViewById<TextView>(R.id.follow_button).performClick()
        // Signed out, the follow tap starts HomeLoginActivity rather than following.
        assertEquals(HomeLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
