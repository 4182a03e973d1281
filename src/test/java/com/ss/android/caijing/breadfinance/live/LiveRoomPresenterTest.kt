/*
 * Runs LiveRoomPresenter against a local BackendServer, with a hand-written LiveDetailListener
 * recording what the presenter reports. Loaded comments are appended to shown, received ones are
 * put at its head, and the poll, post and room-state results are kept as they arrive. The single
 * test walks one sequence: the first poll and message page, a like, a post, and a poll after the
 * bottom cursor. Each step waits by pumping the main looper.
 */
package com.ss.android.caijing.breadfinance.live

import android.os.Looper
import com.ss.android.caijing.backend.BackendServer
import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo
import com.ss.android.caijing.breadapi.response.live.LiveCommentResponse
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadapi.response.live.LivePollResponse
import com.ss.android.caijing.breadapi.response.live.LivePostCommentResult
import com.ss.android.caijing.breadfinance.live.detail.b.LiveDetailListener
import com.ss.android.caijing.breadfinance.live.detail.presenter.LiveRoomPresenter
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A live room's presenter against the backend stand-in: messages, a like, a post and the poll for newer ones. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomPresenterTest {
    private lateinit var server: BackendServer
    private val shown = mutableListOf<LiveCommentInfo>()
    private var poll: LivePollResponse? = null
    private var posted: LivePostCommentResult? = null
    /**
     * Holds the last room-state callback as (id, mode, loaded), which the like step compares
     * against.
     */
    private var liked: Triple<Long, Int, Boolean>? = null

    private val view = object : LiveDetailListener {
        override fun showError(code: Int, msg: String) {}
        override fun onCommentLoaded(response: LiveCommentResponse, isOlder: Boolean) { shown.addAll(response.list) }
        override fun onLiveInfoLoaded(info: LiveInfo) {}
        override fun onPollLoaded(response: LivePollResponse) { poll = response }
        override fun onCommentPosted(result: LivePostCommentResult, roomId: Int) { posted = result }
        override fun onCommentReceived(response: LiveCommentResponse, appending: Boolean) { shown.addAll(0, response.list) }
        override fun onRoomStateChanged(liveId: Long, mode: Int, loaded: Boolean) { liked = Triple(liveId, mode, loaded) }
    }

    @Before
    fun start() {
        server = BackendServer.start(0)
        // Points address types 3 to 5 at the local server, passing 2 as the second argument each
        // time.
        for (type in 3..5) ServerAddressUtil.switchServerAddress(RuntimeEnvironment.getApplication(), 2, server.baseUrl(), type)
    }

    @After
    fun stop() = server.stop()

    /**
     * Re-checks the condition, advancing the main looper 50 ms and sleeping 20 ms each round.
     * After 10000 counted ms, or 200 rounds, the final assertTrue fails the test.
     */
    private fun waitFor(what: () -> Boolean) {
        var waited = 0
        while (!what() && waited < 10000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            waited += 50
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    @Test
    fun messagesALikeAPostAndTheNextPoll() {
        val presenter = LiveRoomPresenter(RuntimeEnvironment.getApplication())
        presenter.attachView(view)
        // roomId is set before polling because the later onPollTick call takes no room argument.
        presenter.roomId = 3001
        presenter.onPollTick_fetchLivePoll(3001)
        presenter.loadOlderComments(0, 3001, false)
        waitFor { shown.isNotEmpty() && poll != null }
        assertEquals(5L, poll!!.interval)
        // The bottom cursor equals the id of the last message loaded, and the later poll asks for
        // what comes after it.
        assertEquals(shown.last().comment_id, presenter.bottomCursor)

        presenter.diggComment(3001, shown[0].comment_id, 1)
        // The like is confirmed by onRoomStateChanged reporting the first message's id, mode 1 and
        // true.
        waitFor { liked == Triple(shown[0].comment_id, 1, true) }

        presenter.postComment(3001, "Bank stocks look cheap", 4)
        waitFor { posted != null }
        assertEquals(LiveCommentInfo.CommentStatus.SUCCESS.status, posted!!.status)

        // the poll after the cursor brings only the new message, below the others
        val before = shown.size
        // The new message must end up last in shown, so this poll's result comes through
        // onCommentLoaded, which appends, not onCommentReceived, which inserts at the head.
        presenter.onPollTick()
        // Exactly one more entry: the poll must not bring back messages already shown.
        waitFor { shown.size == before + 1 }
        assertEquals("Bank stocks look cheap", shown.last().text)
    }
}
