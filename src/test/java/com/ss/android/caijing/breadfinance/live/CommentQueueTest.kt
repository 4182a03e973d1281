/*
 * Exercises CommentQueue directly, with no Android involved. addComment returns a key counting up
 * from 0 and tracks the earliest time it was given. updateComment copies a server result onto the
 * comment held under a key. clear resets both the keys and the earliest time.
 */
package com.ss.android.caijing.breadfinance.live

import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo
import com.ss.android.caijing.breadapi.response.live.LivePostCommentResult
import com.ss.android.caijing.breadfinance.live.detail.CommentQueue
import org.junit.Assert.assertEquals
import org.junit.Test

/** Comments posted in a live room wait in the queue until the server's answer marks them sent or failed. */
class CommentQueueTest {

    /**
     * Builds a fresh comment in the IN_REVIEW state, the state a comment holds before any answer
     * is applied.
     */
    private fun sending() = LiveCommentInfo().apply { status = LiveCommentInfo.CommentStatus.IN_REVIEW.status }

    @Test
    fun answersReachTheCommentTheirKeyNames() {
        val queue = CommentQueue()
        val first = sending()
        val second = sending()
        // Keys follow insertion order, 0 then 1, and firstCommentTime keeps the smaller of 100 and
        // 200.
        assertEquals(0, queue.addComment(first, 100))
        assertEquals(1, queue.addComment(second, 200))
        assertEquals(100, queue.firstCommentTime)

        // Answers are applied out of order, key 1 before key 0, to show that each one reaches the
        // comment its key names rather than the next in line.
        queue.updateComment(LivePostCommentResult().apply {
            status = LiveCommentInfo.CommentStatus.SUCCESS.status; comment_id = 42; publish_time = 300
        }, 1)
        // This FAILED result sets no id, so the first comment keeps -1, as checked below.
        queue.updateComment(LivePostCommentResult().apply { status = LiveCommentInfo.CommentStatus.FAILED.status }, 0)
        // a key past the end (an answer that comes after a clear) changes nothing
        queue.updateComment(LivePostCommentResult(), 5)

        assertEquals(LiveCommentInfo.CommentStatus.SUCCESS.status, second.status)
        assertEquals(42L, second.comment_id)
        assertEquals(300L, second.publish_time)
        assertEquals(LiveCommentInfo.CommentStatus.FAILED.status, first.status)
        assertEquals(-1L, first.comment_id)
    }

    @Test
    fun clearStartsTheKeysAndFirstTimeAgain() {
        val queue = CommentQueue()
        queue.addComment(sending(), 100)
        queue.clear()
        // With nothing queued, firstCommentTime falls back to Long.MAX_VALUE, so any later time
        // becomes the new minimum, here 500.
        assertEquals(Long.MAX_VALUE, queue.firstCommentTime)
        assertEquals(0, queue.addComment(sending(), 500))
        assertEquals(500, queue.firstCommentTime)
    }
}
