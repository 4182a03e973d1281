/*
 * Checks two comment rules under Robolectric: the reply input dialog drops blank text and passes
 * typed text to its SendReplyListener, and a CommentModel keeps replyCount in step with its
 * replies. The first test shows the dialog on a set-up Activity, types into its input view and
 * clicks its send view, collecting what the listener gets; the second starts a comment with one
 * loaded reply and checks the count and the ordered ids after each change.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.CommentModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.ReplyModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.input.CommentInputDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommentRulesTest {

    /**
     * Gives the reply commentId id, so the list checks can compare replies by id alone.
     */
    private fun reply(id: Long) = ReplyModel.Builder("user$id", "reply $id").commentId(id).build()

    @Test
    fun writingAReplyRefusesBlankTextAndSendsTheTypedText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sent = mutableListOf<String>()
        val dialog = CommentInputDialog(activity)
        dialog.setReplyListener(object : CommentInputDialog.SendReplyListener {
            override fun onReplySent(text: String) {
                sent.add(text)
            }
        })
        dialog.show()
        val input = dialog.findViewById<EditText>(R.id.et_input_view)
        val send = dialog.findViewById<TextView>(R.id.tv_send_reply_view)

        input.setText("   ")
        send.performClick()
        assertEquals(emptyList<String>(), sent)

        // The blank tap above used up the send button's tap window; moving the clock two seconds
        // on lets the next tap through.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        input.setText("Good read")
        send.performClick()
        assertEquals(listOf("Good read"), sent)
    }

    @Test
    fun repliesAddedAndRemovedKeepTheCountInStep() {
        val comment = CommentModel.CommentBuilder("author", "first").setCommentId(7).setReplyCount(1)
                .setReplyList(arrayListOf(reply(70))).build()

        // Index 0 puts reply 71 ahead of 70, so the ids read 71, 70 and the count goes from 1 to
        // 2.
        comment.addReply(reply(71), 0)
        assertEquals(2, comment.replyCount)
        assertEquals(listOf(71L, 70L), comment.replyList.map { it.commentId })

        comment.removeReply(70)
        assertEquals(1, comment.replyCount)
        assertEquals(listOf(71L), comment.replyList.map { it.commentId })

        // A reply that is not loaded still lowers the count: the server's count holds it.
        comment.removeReply(99)
        assertEquals(0, comment.replyCount)
        assertEquals(1, comment.replyList.size)
    }
}
