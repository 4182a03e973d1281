package com.ss.android.caijing.breadfinance.pgc

import com.ss.android.caijing.backend.BackendServer
import com.ss.android.caijing.breadfinance.ClosesScreens
import com.ss.android.caijing.breadfinance.pgc.fans.FansFragment
import com.ss.android.caijing.breadfinance.pgc.follow.FollowFansActivity
import com.ss.android.caijing.breadfinance.pgc.follow.FollowFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The follow and fans lists of the signed-in user, each tab showing its own users. */
@RunWith(RobolectricTestRunner::class)
class FollowFansTest {
    @get:Rule
    val screens = ClosesScreens()
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun theFollowAndFansTabsListTheirUsers() {
        val context = Backed.app(server)
        val activity = Robolectric.buildActivity(FollowFansActivity::class.java, FollowFansActivity.createIntent(context, 0, "1001", "面包用户")).setup().get()
        val follows = activity.supportFragmentManager.fragments.first { it is FollowFragment }
        val fans = activity.supportFragmentManager.fragments.first { it is FansFragment }
        Backed.waitFor("the followed author") { Backed.texts(follows.view).contains("面包财经") }
        Backed.waitFor("the fan") { Backed.texts(fans.view).contains("理财研究所") }
        assertFalse(Backed.texts(follows.view).contains("理财研究所"))
    }

    @Test
    fun anAuthorsFansAreItsOwn() {
        val activity = Robolectric.buildActivity(FollowFansActivity::class.java, FollowFansActivity.createIntent(Backed.app(server), 1, "2002", "理财研究所")).setup().get()
        val fans = activity.supportFragmentManager.fragments.first { it is FansFragment }
        Backed.waitFor("the author's fan") { Backed.texts(fans.view).contains("股市观察") }
        assertFalse(Backed.texts(fans.view).contains("理财研究所"))
    }
}
