/*
 * Runs the live room screens end to end under Robolectric against a local BackendServer, storing a
 * session id before each test and clearing local account state after it. One test opens the first
 * card of LiveListActivity and checks the room it launches. Another drives a LiveDetailActivity
 * through listing, liking, posting, switching to everyone's messages, and receiving a post made on
 * the server through the next poll. The last signs in two accounts in turn to check that likes are
 * kept per account.
 */
package com.ss.android.caijing.breadfinance.live

import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.backend.BackendServer
import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadfinance.ClosesScreens
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.live.detail.LiveDetailActivity
import com.ss.android.caijing.breadfinance.live.detail.fragment.LiveDetailFragment
import com.ss.android.caijing.breadfinance.live.list.LiveListActivity
import com.ss.android.caijing.breadfinance.pgc.Backed
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.ss.android.caijing.breadfinance.uiwidgets.SwitchButton
import android.app.Activity
import android.view.View
import java.time.Duration

/** The live rooms against the backend stand-in: the list opens a room; a room lists, likes, posts and polls. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    @get:Rule
    val screens = ClosesScreens()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        for (type in 3..5) ServerAddressUtil.switchServerAddress(app, 2, server.baseUrl(), type)
        // Writes a session id into preferences before any screen is built, so the screens read it
        // from their first request.
        PreferenceStore.obtain(app).put("key_session_id", "session-1")
    }

    @After
    fun stop() {
        // Clears the account before stopping the server, so the next test starts signed out.
        AccountManager.from(RuntimeEnvironment.getApplication()).clearLocalState()
        server.stop()
    }

    private fun waitFor(what: () -> Boolean) {
        var waited = 0
        // 12000 counted ms in 50 ms steps allows 240 rounds before the final assertion fails.
        while (!what() && waited < 12000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            waited += 50
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    /**
     * Looks up the switch under layout_status_floating rather than the whole window, so only the
     * switch inside that layout can match.
     */
    private fun statusSwitch(activity: Activity) =
            activity.findViewById<View>(R.id.layout_status_floating).findViewById<SwitchButton>(R.id.sb_key_speaker)

    @Test
    fun theListOpensARoom() {
        val activity = Robolectric.buildActivity(LiveListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // the footer is a child from the start: wait for the first card itself
        waitFor { list.childCount > 0 && list.getChildAt(0).findViewById<TextView>(R.id.tv_title) != null }
        val card = list.getChildAt(0)
        assertEquals("午间收评直播", card.findViewById<TextView>(R.id.tv_title).text.toString())
        card.performClick()
        // The click only records an intent. The room travels in the param_room_info extra, and for
        // this card it must be room 3001.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LiveDetailActivity::class.java.name, next.component!!.className)
        assertEquals(3001L, next.getParcelableExtra<LiveInfo>("param_room_info")!!.room_id)
    }

    @Test
    fun aRoomListsLikesPostsAndPolls() {
        val room = LiveInfo().apply { room_id = 3001 }
        val intent = LiveDetailActivity.newIntent(RuntimeEnvironment.getApplication(), room)
        val activity = Robolectric.buildActivity(LiveDetailActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<LiveDetailFragment>().single()
        val comments = fragment.adapter!!.datas
        // pollInterval reaching 5 shows that the first poll answer has been applied as well as the
        // first page.
        waitFor { comments.isNotEmpty() && fragment.pollInterval == 5L }

        // like the first message
        val first = comments[0]
        val likes = first.digg_count
        // Mode 1 likes the message. The wait checks that the item's own flag is set and its count
        // went from likes to likes + 1.
        fragment.onItemUpdated(first.comment_id, 1)
        waitFor { first.has_digg && first.digg_count == likes + 1 }

        // the comment bar's label looks apart from its picture button
        fun look(id: Int) = shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId
        assertNotEquals(look(R.id.label_write_comment), look(R.id.iv_pick_image))

        // the comment box refuses an empty comment and posts a written one: listed at once, then sent
        activity.findViewById<TextView>(R.id.ll_comment).performClick()
        // Lets the dialog show before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<EditText>(R.id.et_input_view)
        val count = comments.size
        input.setText("  ")
        dialog.findViewById<TextView>(R.id.send).performClick()
        // Checked straight after the click: a blank comment adds nothing to the list.
        assertEquals(count, comments.size)
        // Moves both the looper clock and wall time past the send throttle before the second
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(700)
        input.setText("Bank stocks look cheap")
        dialog.findViewById<TextView>(R.id.send).performClick()
        // The written comment is listed at once, before the server answers, so it is the last item
        // right after the click.
        val mine = comments.last()
        assertEquals("Bank stocks look cheap", mine.text)
        // The status then changes on this same object once the post succeeds.
        waitFor { mine.status == LiveCommentInfo.CommentStatus.SUCCESS.status }

        // everyone's messages, not the host's alone: the list is loaded again, holding this one once
        statusSwitch(activity).performClick()
        // After the switch, the text must appear exactly once and no item may be the locally added
        // object, so that entry was replaced rather than kept beside the server's copy.
        waitFor { comments.count { it.text == "Bank stocks look cheap" } == 1 && comments.none { it === mine } }

        // another listener's question arrives with the next poll
        val before = comments.size
        // Posts straight to the server's handler for room 3001, outside the app, so the text can
        // reach the list only through a poll.
        server.backend().answer("POST", "/v1/live/comment/post", mapOf("room_id" to "3001", "text" to "What about insurers?"))
        waitFor { comments.size > before && comments.last().text == "What about insurers?" }
    }

    @Test
    fun eachAccountLikesAMessageForItself() {
        val intent = LiveDetailActivity.newIntent(RuntimeEnvironment.getApplication(), LiveInfo().apply { room_id = 3001 })
        val text = "今天券商走得很强"
        // the message has 2 likes; each account finds it not liked by itself, with the likes of those before it
        for ((phone, likes) in listOf("13912340001" to 2, "13912340002" to 3)) {
            // Signs the phone in on the server before the room opens, so the room loads for that
            // account.
            Backed.signIn(server, phone)
            // Builds a new room screen for each account and reads its decor view, so rows can be
            // found by their text.
            val room = Robolectric.buildActivity(LiveDetailActivity::class.java, intent).setup().get().window.decorView
            // Pairs the like icon's selected state with the shown count, or gives null while the
            // row is not yet listed.
            fun shown() = Backed.row(room, text)?.let { it.findViewById<View>(R.id.iv_digg).isSelected to it.findViewById<TextView>(R.id.tv_digg).text.toString() }
            waitFor { shown() != null }
            assertEquals(false to "$likes", shown())
            // Worked pass: the first account sees (false, 2) and ends at (true, 3). The second
            // account then sees (false, 3), not liked by itself, and ends at (true, 4).
            Backed.row(room, text)!!.findViewById<View>(R.id.like_container).performClick()
            waitFor { shown() == (true to "${likes + 1}") }
        }
    }
}
