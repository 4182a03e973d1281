/*
 * Opens FollowFansActivity for a user and checks what its follow and fans fragments show, with the
 * app pointed at a BackendServer. Backed.app signs in with a fixed session; each test picks the
 * two fragments out of the activity's fragments and polls Backed.texts or Backed.shown of their
 * views through Backed.waitFor until the server's data appears. The rule closes the opened
 * screens, and stop clears the account's local state before stopping the server, so a sign-in made
 * in one test does not carry over to the next.
 */
package com.ss.android.caijing.breadfinance.pgc

import android.os.Looper
import android.widget.TextView
import com.ss.android.caijing.backend.BackendServer
import com.ss.android.caijing.breadfinance.ClosesScreens
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.pgc.fans.FansFragment
import com.ss.android.caijing.breadfinance.pgc.follow.FollowFansActivity
import com.ss.android.caijing.breadfinance.pgc.follow.FollowFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The follow and fans lists of the signed-in user, each tab showing its own users. */
@RunWith(RobolectricTestRunner::class)
class FollowFansTest {
    @get:Rule
    val screens = ClosesScreens()
    private val server = BackendServer.start(0)

    @After
    fun stop() {
        AccountManager.from(RuntimeEnvironment.getApplication()).clearLocalState()
        server.stop()
    }

    @Test
    fun theFollowAndFansTabsListTheirUsers() {
        val context = Backed.app(server)
        val activity = Robolectric.buildActivity(FollowFansActivity::class.java, FollowFansActivity.createIntent(context, 0, "1001", "面包用户")).setup().get()
        val follows = activity.supportFragmentManager.fragments.first { it is FollowFragment }
        val fans = activity.supportFragmentManager.fragments.first { it is FansFragment }
        Backed.waitFor("the followed author") { Backed.texts(follows.view).contains("面包财经") }
        Backed.waitFor("the fan") { Backed.texts(fans.view).contains("理财研究所") }
        // A name the fans tab shows is absent from the follow tab, so the two tabs do not share
        // one list.
        assertFalse(Backed.texts(follows.view).contains("理财研究所"))
    }

    @Test
    fun anAuthorsFansAreItsOwn() {
        val activity = Robolectric.buildActivity(FollowFansActivity::class.java, FollowFansActivity.createIntent(Backed.app(server), 1, "2002", "理财研究所")).setup().get()
        val fans = activity.supportFragmentManager.fragments.first { it is FansFragment }
        Backed.waitFor("the author's fan") { Backed.texts(fans.view).contains("股市观察") }
        // The author's own name must not appear among its fans.
        assertFalse(Backed.texts(fans.view).contains("理财研究所"))
    }

    @Test
    fun aNewAccountsEmptyListsSaySo() {
        val context = Backed.app(server)
        // Backed.signIn makes a fresh account through the login page and answers its uid, which
        // the intent then names as the user whose lists are shown.
        val activity = Robolectric.buildActivity(FollowFansActivity::class.java, FollowFansActivity.createIntent(context, 0, Backed.signIn(server, "13912340001"), "新用户")).setup().get()
        val follows = activity.supportFragmentManager.fragments.first { it is FollowFragment }
        val fans = activity.supportFragmentManager.fragments.first { it is FansFragment }
        // Backed.shown keeps only views on screen, so a message that is present but hidden does
        // not count; both messages must show at once.
        fun said() = "暂无关注" in Backed.shown(follows.view!!).map { (it as? TextView)?.text.toString() } &&
                "暂无粉丝" in Backed.shown(fans.view!!).map { (it as? TextView)?.text.toString() }
        Backed.waitFor("the empty lists' messages", ::said)
        // and they stay once the lists' answers are done with
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(said())
    }
}
