/*
 * Drives the comment bar that NewsDetailCommentWrapper builds into a FrameLayout, talking to a
 * BackendServer, both signed out and signed in. setUp points the app's server addresses at that
 * server, clears the session, gives the DataCenter the article's group id and type, and registers
 * the test on the default EventBus so CommentEvents the bar posts land in posted. Tests tap the
 * bar's views and pump the main looper through await until the server's answer shows; tearDown
 * unregisters from the bus, clears the session again and stops the server.
 */
package com.ss.android.caijing.breadfinance.newsdetail.wrapper

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.caijing.backend.BackendServer
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.login.home.HomeLoginActivity
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.input.CommentInputDialog
import com.ss.android.caijing.breadfinance.newsdetail.event.CommentEvent
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The comment bar under an article: writing a comment and favouriting, signed out and signed in. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailCommentWrapperTest {
    private lateinit var server: BackendServer
    private lateinit var activity: Activity
    private lateinit var bar: FrameLayout
    private val data = DataCenter()
    /**
     * Every CommentEvent posted on the default bus while this test is registered, in posting
     * order.
     */
    private val posted = mutableListOf<CommentEvent>()

    @Subscribe
    fun onComment(event: CommentEvent) {
        posted.add(event)
    }

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Points each of the address types 3, 4 and 5 at the server's base URL so the bar's
        // requests reach it.
        for (type in 3..5) ServerAddressUtil.switchServerAddress(activity, 2, server.baseUrl(), type)
        // Signed out, whatever an earlier test left (PreferenceStore outlives the test app).
        PreferenceStore.obtain(activity).put("key_session_id", "")
        bar = FrameLayout(activity).also { activity.setContentView(it) }
        // This group id is what the posted event must carry back as its relationId.
        data.setString("groupid", "6600000000000000001")
        data.setInt("article_type", 1)
        // From here until tearDown, onComment collects each CommentEvent into posted.
        EventBus.getDefault().register(this)
        NewsDetailCommentWrapper(bar, data, null)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        PreferenceStore.obtain(activity).put("key_session_id", "")
        server.stop()
    }

    /**
     * Runs queued main-looper work up to 200 times, 20 ms apart (about 4 seconds in all),
     * returning as soon as done holds and failing with "timed out" otherwise; the sleep gives
     * answers from other threads time to arrive.
     */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun signedOutWritingAsksToSignIn() {
        bar.findViewById<TextView>(R.id.tv_write_comment).performClick()
        // Signed out, tapping the write view starts HomeLoginActivity; nextStartedActivity reads
        // the intent Robolectric recorded for that start.
        assertEquals(HomeLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun signedInPostsTheTypedCommentAndFavourites() {
        PreferenceStore.obtain(activity).put("key_session_id", "session-1001")
        bar.findViewById<TextView>(R.id.tv_write_comment).performClick()
        // The dialog the tap opened is the latest dialog Robolectric saw shown.
        val dialog = ShadowDialog.getLatestDialog() as CommentInputDialog
        val input = dialog.findViewById<EditText>(R.id.et_input_view)
        val send = dialog.findViewById<TextView>(R.id.tv_send_reply_view)

        input.setText("  ")
        send.performClick()
        // The send button takes one tap per throttle window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        input.setText("Good summary")
        send.performClick()
        await { posted.isNotEmpty() }
        // Only the non-blank text is posted, so exactly one event is expected.
        assertEquals(1, posted.size)
        assertEquals("Good summary", posted[0].commentData.text)
        assertEquals("6600000000000000001", posted[0].relationId)

        val favourite = bar.findViewById<TextView>(R.id.tv_favorite)
        favourite.performClick()
        // Each favourite tap waits for the selected state to flip, once the server has answered.
        await { favourite.isSelected }
        favourite.performClick()
        await { !favourite.isSelected }
    }
}
