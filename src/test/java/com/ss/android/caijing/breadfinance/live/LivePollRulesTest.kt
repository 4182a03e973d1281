/*
 * Checks two rules of the live detail screen. mergeNewer is called as a plain function on a
 * mutable shown list. onPollLoaded is driven on the LiveDetailFragment inside a real
 * LiveDetailActivity, and the test then reads back pollInterval, the presenter's liveState, and
 * the visibility of the finished indicator and the comment bar. The ClosesScreens rule wraps each
 * test.
 */
package com.ss.android.caijing.breadfinance.live

import android.view.View
import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadapi.response.live.LivePollResponse
import com.ss.android.caijing.breadfinance.ClosesScreens
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.live.detail.LiveDetailActivity
import com.ss.android.caijing.breadfinance.live.detail.fragment.LiveDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How a live room merges newer messages and follows the poll answer. */
@RunWith(RobolectricTestRunner::class)
class LivePollRulesTest {
    @get:Rule
    val screens = ClosesScreens()
    /**
     * Sets only the id and the text, which is all the merge matches and the assertions read.
     */
    private fun comment(id: Long, text: String) = LiveCommentInfo().apply { comment_id = id; this.text = text }

    @Test
    fun aNewerMessageReplacesTheOneShownUnderItsIdAndTheRestGoBelow() {
        // The entry with id -1 is one whose post has no answer yet; it must keep its place.
        val shown = mutableListOf(comment(11, "first"), comment(12, "sent"), comment(-1, "sending"))
        // Worked case: id 12 is already shown, so its text is replaced in place. Id 13 is new, so
        // it goes after the id -1 entry, and the returned count of added items is 1.
        val added = LiveDetailFragment.mergeNewer(shown, listOf(comment(12, "sent, as the server has it"), comment(13, "new")))
        assertEquals(1, added)
        assertEquals(listOf("first", "sent, as the server has it", "sending", "new"), shown.map { it.text })
    }

    @Test
    fun thePollAnswerSetsTheIntervalAndAFinishedRoomTakesNoMoreComments() {
        val intent = LiveDetailActivity.newIntent(RuntimeEnvironment.getApplication(), LiveInfo().apply { room_id = 3001; status = 1 })
        // Creating and starting the activity, without resuming it, is enough for the fragment to
        // exist and accept poll answers.
        val activity = Robolectric.buildActivity(LiveDetailActivity::class.java, intent).create().start().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<LiveDetailFragment>().single()
        fragment.onPollLoaded(LivePollResponse().apply { interval = 2; status = 1 })
        assertEquals(2L, fragment.pollInterval)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.live_finished_indicator).visibility)

        // A zero interval leaves the last one in place, so pollInterval stays 2. Status 3 reaches
        // liveState, shows the finished indicator and hides the comment bar.
        fragment.onPollLoaded(LivePollResponse().apply { interval = 0; status = 3 })
        assertEquals(2L, fragment.pollInterval)
        assertEquals(3, fragment.presenter.liveState)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.live_finished_indicator).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.group_send_comment).visibility)
    }
}
