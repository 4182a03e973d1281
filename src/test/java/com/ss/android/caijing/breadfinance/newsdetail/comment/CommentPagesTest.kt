package com.ss.android.caijing.breadfinance.newsdetail.comment

import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ss.android.caijing.backend.BackendServer
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.newsdetail.comment.commentdetail.CommentDetailActivity
import com.ss.android.caijing.breadfinance.newsdetail.comment.digglist.DiggListActivity
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.input.CommentInputDialog
import com.ss.android.caijing.breadfinance.pgc.Backed
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** A comment's own page, opened as the article's comment list opens it, and the list of users who liked it. */
@RunWith(RobolectricTestRunner::class)
class CommentPagesTest {
    private val server = BackendServer.start(0)
    private val context = Backed.app(server)

    @After
    fun tearDown() {
        PreferenceStore.obtain(context).put("key_session_id", "")
        server.stop()
    }

    private fun openDetail() = Robolectric.buildActivity(CommentDetailActivity::class.java, CommentDetailActivity.createIntent(context,
            5001, "", "6600000000000000001", "", "", false, 0, "0", "", "{}")).setup().get().also { page ->
        Backed.waitFor("the comment") { Backed.texts(page.window.decorView).contains("流动性宽松利好债市") }
    }

    private fun comment() = server.backend().snapshot("comments").asJsonArray.first { it.asJsonObject["id"].asLong == 5001L }.asJsonObject

    @Test
    fun theCommentPageShowsRepliesAndPostsOne() {
        val page = openDetail()
        assertTrue(Backed.texts(page.window.decorView).any { it.contains("同意") })

        page.findViewById<TextView>(R.id.tv_bottom_input_view).performClick()
        val dialog = ShadowDialog.getLatestDialog() as CommentInputDialog
        // the open reply box leaves the replies listed
        ShadowLooper.idleMainLooper()
        assertTrue(Backed.texts(page.window.decorView).any { it.contains("同意") })
        dialog.findViewById<EditText>(R.id.et_input_view).setText("Agreed, rates first")
        dialog.findViewById<TextView>(R.id.tv_send_reply_view).performClick()
        Backed.waitFor("the reply on the page") { Backed.texts(page.window.decorView).any { it.contains("Agreed, rates first") } }
        assertEquals(listOf("同意", "Agreed, rates first"), comment()["reply_list"].asJsonArray.map { it.asJsonObject["text"].asString })
    }

    @Test
    fun aReplyIsReportedFromItsLongPressMenu() {
        val page = openDetail()
        val content = page.findViewById<RecyclerView>(R.id.rv_comment_detail_content).let { list ->
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_comment_content) }.first { it.text.toString() == "同意" }
        }
        content.performLongClick()
        shadowOf(context).latestPopupWindow.contentView.findViewById<View>(R.id.tv_report).performClick()
        val report = ShadowDialog.getLatestDialog()
        ShadowLooper.idleMainLooper()
        val reasons = report.findViewById<RecyclerView>(R.id.rv_content_view)
        assertEquals("垃圾广告", Backed.texts(reasons.getChildAt(0)).first())
        reasons.getChildAt(0).performClick()
        report.findViewById<View>(R.id.tv_cancel).performClick()
        Backed.waitFor("the report received") { server.backend().snapshot("reports").toString().contains("垃圾广告") }
        val sent = server.backend().snapshot("reports").asJsonArray.last().asJsonObject
        assertEquals(listOf("/v1/comments/report/reply", "7001", "垃圾广告"), listOf("path", "id", "reason").map { sent[it].asString })
    }

    @Test
    fun likingTheCommentListsTheUserOnItsLikesPage() {
        val page = openDetail()
        val like = page.findViewById<View>(R.id.iv_like_comment)
        // The like button takes one tap per throttle window, counted from the clock's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val now = SystemClock.uptimeMillis()
        like.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        like.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        Backed.waitFor("the like recorded") { comment()["user_digg"].asBoolean }
        assertTrue(like.isSelected)

        page.findViewById<View>(R.id.digg_count_layout).performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(DiggListActivity::class.java.name, intent.component!!.className)
        val likes = Robolectric.buildActivity(DiggListActivity::class.java, intent).setup().get()
        Backed.waitFor("the user who liked it") { Backed.texts(likes.window.decorView).contains("面包用户") }
    }
}
