/*
 * Robolectric tests that open VideoDetailActivity and WeitoutiaoDetailActivity from their
 * createIntent intents against a BackendServer. The server is started for each test instance and
 * stopped after each test. Backed supplies the context, articles by id from the server, the texts
 * under a view tree and polling through waitFor. Each test waits for a known comment text before
 * clicking through to an author's page, writing a comment, scrolling, playing the video or
 * checking the cover. Started activities are read from the shadow activity to check their uid
 * extra.
 */
package com.ss.android.caijing.breadfinance.videodetail

import android.os.Looper
import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.Request
import com.ss.android.caijing.backend.BackendServer
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.input.CommentInputDialog
import com.ss.android.caijing.breadfinance.pgc.Backed
import com.ss.android.caijing.breadfinance.videoshop.DataTrafficHelper
import com.ss.android.caijing.breadfinance.weitoutiao.WeitoutiaoDetailActivity
import com.ss.android.caijing.breadfinance.videodetail.comment.BaseCommentAdapter
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.dip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A video's page and a micro-post's page from their intents: the item itself, its author's page, then its comments from the backend. */
@RunWith(RobolectricTestRunner::class)
class DetailPagesTest {
    /**
     * A field initializer, so each test method gets its own server on a free port, stopped by
     * stop().
     */
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    private fun openVideo(): VideoDetailActivity {
        val context = Backed.app(server)
        val video = Backed.article(server, "6600000000000000107")
        return Robolectric.buildActivity(VideoDetailActivity::class.java,
                VideoDetailActivity.createIntent(context, "v107", video.group_id, video)).setup().get()
    }

    @Test
    fun aVideoPageShowsTheVideoItsAuthorAndItsComments() {
        val activity = openVideo()
        val list = activity.findViewById<View>(R.id.recycler_view)
        // Comments arrive from the backend asynchronously, so the test polls until a known comment
        // text is bound.
        Backed.waitFor("the comments") { Backed.texts(list).contains("讲得很清楚") }
        assertTrue(Backed.texts(list).contains("三分钟看懂可转债"))
        assertEquals("面包财经", activity.findViewById<TextView>(R.id.news_feed_author).text.toString())
        // the author's page opens for the author's uid
        activity.findViewById<View>(R.id.news_feed_author).performClick()
        // The seed gives the video's author uid 2001.
        assertEquals("2001", shadowOf(activity).nextStartedActivity.getStringExtra("uid"))
        // and a commenter's name opens the commenter's page
        Backed.row(list, "讲得很清楚")!!.findViewById<View>(R.id.tv_comment_user_name).performClick()
        // nextStartedActivity consumes what it returns, so this reads only the activity started by
        // the commenter click.
        assertEquals("2002", shadowOf(activity).nextStartedActivity?.getStringExtra("uid"))
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun aShortCommentListIsLaidOutToItsLastRow() {
        // At 1000 dp high the short list fits on screen, so once laid out the last position must
        // have a view holder.
        val list = openVideo().findViewById<RecyclerView>(R.id.recycler_view)
        Backed.waitFor("the comments down to the list's end") {
            Backed.texts(list).contains("讲得很清楚") && list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) != null
        }
    }

    @Test
    fun aCommentPostedOnAVideoPageShowsInItsList() {
        val activity = openVideo()
        val list = activity.findViewById<View>(R.id.recycler_view)
        Backed.waitFor("the comments") { Backed.texts(list).contains("讲得很清楚") }
        activity.findViewById<View>(R.id.tv_write_comment).performClick()
        // The write-comment tap shows a CommentInputDialog as the latest dialog.
        val dialog = ShadowDialog.getLatestDialog() as CommentInputDialog
        dialog.findViewById<EditText>(R.id.et_input_view).setText("画面很清楚")
        dialog.findViewById<TextView>(R.id.tv_send_reply_view).performClick()
        // Posting adds the new text to the same list, found by polling.
        Backed.waitFor("the posted comment") { Backed.texts(list).contains("画面很清楚") }
    }

    @Test
    fun theBarsCommentsButtonScrollsAVideoPageToItsComments() {
        val activity = openVideo()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        Backed.waitFor("the comments") { Backed.texts(list).contains("讲得很清楚") }
        activity.findViewById<View>(R.id.tv_comment_count).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the tap and a main-looper run, row 1's top sits 7 dp below the list's top.
        assertEquals(activity.dip(7), list.findViewHolderForAdapterPosition(1)!!.itemView.top)
    }

    /** A finger's tap on the middle of a view, as the screen gets it, and the 250 ms the player's gestures wait for a second tap. */
    private fun tap(screen: View, target: View) {
        // Window coordinates plus half the view's size give its centre, in the frame the decor
        // view receives events in.
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        val t = SystemClock.uptimeMillis()
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up event follows the down by 50 ms, a short tap at the same point.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Idling 300 ms of looper time lets the wait for a second tap pass, so the single tap is
        // delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun aVideoPagePlaysOverItsCoverAndItsPlayerTakesTheTouches() {
        DataTrafficHelper.isEnabled = true // else the player asks first on the test's mobile network
        val activity = openVideo()
        try {
            val screen = activity.window.decorView
            val play = activity.findViewById<View>(R.id.iv_play)
            val player = activity.findViewById<SimpleMediaView>(R.id.video_view)
            // at rest the cover's play icon shows and takes the tap
            assertTrue(play.isShown && !player.findViewById<View>(R.id.root_view_gesture).isShown)
            tap(screen, play)
            assertTrue(player.i())
            // playing, the player lies over the cover: a tap at its centre reaches its gestures, which show its toolbar, whose 暂停 pauses
            tap(screen, play)
            val pause = player.findViewById<TextView>(R.id.tv_video_play_pause)
            // The pause control shows only after the tap at the player's centre.
            assertTrue(pause.isShown)
            tap(screen, pause)
            assertFalse(player.i())
        } finally {
            VideoContext.getVideoContext(activity).m()
            // Set back to false so later tests see it off.
            DataTrafficHelper.isEnabled = false
        }
    }

    @Test
    fun aMicroPostPageShowsThePostAndItsComments() {
        val context = Backed.app(server)
        val post = Backed.article(server, "6600000000000000003")
        val controller = Robolectric.buildActivity(WeitoutiaoDetailActivity::class.java,
                WeitoutiaoDetailActivity.createIntent(context, post, false)).setup()
        val page = controller.get().window.decorView
        Backed.waitFor("the comments") { Backed.texts(page).contains("券商行情能持续吗") }
        assertTrue(Backed.texts(page).contains("沪指收涨0.8% 券商板块领涨"))
        // a commenter's avatar opens the commenter's page
        Backed.row(page, "券商行情能持续吗")!!.findViewById<View>(R.id.iv_comment_avatar).performClick()
        assertEquals("2001", shadowOf(controller.get()).nextStartedActivity?.getStringExtra("uid"))
        // closed, the page's comment list stops hearing new comments
        fun adapter(v: View): BaseCommentAdapter? = (v as? RecyclerView)?.adapter as? BaseCommentAdapter
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { adapter(g.getChildAt(it)) } }
        val comments = adapter(page)!!.getCommentManager()
        // Takes the activity through pause, stop and destroy.
        controller.pause().stop().destroy()
        // After destroy, the comment manager is no longer registered on the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(comments))
    }

    @Test
    fun aVideoHandedOnParcelledKeepsItsCover() {
        val context = Backed.app(server)
        val video = Backed.article(server, "6600000000000000107")
        val activity = Robolectric.buildActivity(VideoDetailActivity::class.java,
                Backed.parcelled(VideoDetailActivity.createIntent(context, "v107", video.group_id, video))).setup().get()
        // the page's poster asks for the video's cover, not the default one
        assertTrue(activity.findViewById<View>(R.id.fake_cover).findViewById<ImageView>(R.id.iv_video_poster).tag is Request)
    }

    @Test
    fun aCommentWrittenFromTheMicroPostsBarShowsInItsList() {
        val context = Backed.app(server)
        val post = Backed.article(server, "6600000000000000003")
        val activity = Robolectric.buildActivity(WeitoutiaoDetailActivity::class.java,
                WeitoutiaoDetailActivity.createIntent(context, post, false)).setup().get()
        val page = activity.window.decorView
        Backed.waitFor("the comments") { Backed.texts(page).contains("券商行情能持续吗") }
        val bar = activity.findViewById<ViewGroup>(R.id.layout_comment)
        // The bar must show all three labels before its write button is used.
        assertTrue(Backed.texts(bar).containsAll(listOf("写评论…", "评论", "收藏")))
        bar.findViewById<View>(R.id.tv_write_comment).performClick()
        val dialog = ShadowDialog.getLatestDialog() as CommentInputDialog
        dialog.findViewById<EditText>(R.id.et_input_view).setText("券商板块还能涨")
        dialog.findViewById<TextView>(R.id.tv_send_reply_view).performClick()
        // The posted text is looked for in the page's recycler_view.
        Backed.waitFor("the posted comment") { Backed.texts(activity.findViewById(R.id.recycler_view)).contains("券商板块还能涨") }
    }
}
