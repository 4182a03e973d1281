/*
 * Shows CommentInputDialog on a bare AppCompatActivity under Robolectric and records what its send
 * button passes to the InputActionListener. A blank text must reach no callback. After the
 * throttle is waited out, a written text must arrive exactly once at onSendText, and the input
 * field must be empty afterwards.
 */
package com.ss.android.caijing.breadfinance.live

import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.widget.EditText
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.live.detail.CommentInputDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The live room's comment box: an empty comment is refused, a written one is sent and the box cleared. */
@RunWith(RobolectricTestRunner::class)
class CommentInputDialogTest {

    @Test
    fun anEmptyCommentIsRefusedAndAWrittenOneSent() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // AppCompat views inflated into the dialog need an AppCompat theme on the context they are
        // built from.
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light)
        val sent = mutableListOf<String>()
        val dialog = CommentInputDialog(activity)
        // Only onSendText is recorded; the other three callbacks stay empty because the test
        // checks plain sends alone.
        dialog.setActionListener(object : CommentInputDialog.InputActionListener {
            override fun onSendText(content: String) {
                sent.add(content)
            }

            override fun onSendReply(reply: String, comment: LiveCommentInfo) {
            }

            override fun onInputChanged(content: String, enabled: Boolean) {
            }

            override fun onImagePickClick() {
            }
        })
        dialog.show()
        // Runs queued main-thread work so that the dialog's views exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val input = dialog.findViewById<EditText>(R.id.et_input_view)
        val send = dialog.findViewById<TextView>(R.id.send)

        // Whitespace alone is treated like no text: the click below must add nothing to sent.
        input.setText("   ")
        send.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sent.isEmpty())
        // past the send button's tap throttle
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Both clocks move, the looper by one second and real time by 700 ms, so the second click
        // is not swallowed by the throttle whichever clock it reads.
        Thread.sleep(700)

        input.setText("How do you see bank stocks?")
        send.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A single-entry list shows that the blank click added nothing and the written text
        // arrived exactly once.
        assertEquals(listOf("How do you see bank stocks?"), sent)
        // A successful send leaves the input box empty.
        assertEquals("", input.text.toString())
    }
}
