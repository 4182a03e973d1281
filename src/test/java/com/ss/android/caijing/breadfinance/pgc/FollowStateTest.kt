/*
 * Checks FollowButtonWrapper's labels and taps on a bare TextView, and that FollowPresenter's
 * follow and unfollow reach both the server and the default EventBus. The first test starts signed
 * out, then writes a session into PreferenceStore and walks each from-to pair of states. The
 * second registers the test on the bus so onEvent keeps each FollowListParams, then compares the
 * server's follows snapshot, the callback's relation values and the heard events.
 */
package com.ss.android.caijing.breadfinance.pgc

import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.ss.android.caijing.backend.BackendServer
import com.ss.android.caijing.breadapi.response.pgc.FollowResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.follow.FollowButtonWrapper
import com.ss.android.caijing.breadfinance.pgc.follow.FollowListParams
import com.ss.android.caijing.breadfinance.pgc.follow.FollowPresenter
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Follow state: the button's states and taps, and follow answers reaching the lists that show the author. */
@RunWith(RobolectricTestRunner::class)
class FollowStateTest {
    private val server = BackendServer.start(0)
    /**
     * FollowListParams events heard from the bus, in order; onEvent drops every other BaseState.
     */
    private val heard = mutableListOf<FollowListParams>()

    @After
    fun stop() = server.stop()

    @Subscribe
    fun onEvent(event: BaseState) {
        if (event is FollowListParams) heard.add(event)
    }

    @Test
    fun aTapShowsTheNextStateUntilTheAnswerAndOnlyWhenSignedIn() {
        val context = Backed.app(server, signedIn = false)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = TextView(activity)
        val button = FollowButtonWrapper(view, 9002)
        // Maps a state to its expected label: 0 follow, 1 followed, 3 mutually followed; state 2
        // has no entry, so asking for it would throw.
        fun shows(state: Int) = activity.getString(mapOf(0 to R.string.follow_fans_follow, 1 to R.string.follow_has_follow, 3 to R.string.follow_mutually_followed)[state]!!)

        button.setData(0)
        // Signed out, a tap leaves the label on state 0.
        button.onClick()
        assertEquals(shows(0), view.text.toString())
        PreferenceStore.obtain(context).put("key_session_id", "session-1001")
        // Each pair is the state before a tap and the label shown right after it; refresh then
        // shows the label of the state set by setData again, except that from 2 it shows state 0's
        // label. For example, from 2 a tap shows mutually followed, and refresh shows follow.
        for ((from, to) in listOf(0 to 1, 1 to 0, 2 to 3, 3 to 0)) {
            button.setData(from)
            button.onClick()
            assertEquals(shows(to), view.text.toString())
            button.refresh()
            assertEquals(shows(if (from == 2) 0 else from), view.text.toString())
        }
    }

    @Test
    fun followAndUnfollowAnswersReachTheListsAsTheirFollowEvent() {
        Backed.app(server)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Registered only now, after Backed.app; unregistered once both answers are heard, before
        // the snapshot is checked the second time.
        EventBus.getDefault().register(this)
        val answers = mutableListOf<Int>()
        val callback = object : FollowPresenter.FollowCallback {
            override fun onSuccess(response: FollowResponse) { answers.add(response.relation) }
            override fun onException(t: Throwable) {}
            override fun onFailed() {}
        }
        val presenter = FollowPresenter(activity)
        presenter.follow("2002", 9002, callback)
        Backed.waitFor("the follow answered") { heard.size == 1 }
        // The server's follows snapshot, read under user 1001, now contains author 2002.
        assertTrue(server.backend().snapshot("follows").asJsonObject["1001"].toString().contains("2002"))
        presenter.unfollow("2002", 9002, callback)
        Backed.waitFor("the unfollow answered") { heard.size == 2 }
        EventBus.getDefault().unregister(this)
        assertFalse(server.backend().snapshot("follows").asJsonObject["1001"].toString().contains("2002"))
        assertEquals(listOf(1, 0), answers)
        // Each event carries the author id and a type equal to the relation: 1 after follow, 0
        // after unfollow.
        assertEquals(listOf("2002" to 1, "2002" to 0), heard.map { it.userId to it.type })
    }
}
