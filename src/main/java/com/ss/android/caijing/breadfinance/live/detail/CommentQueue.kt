/*
 * Keeps locally posted live comments in order and uses each list index as a key. A later post
 * result is matched back to its comment through that key.
 */
package com.ss.android.caijing.breadfinance.live.detail

import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo
import com.ss.android.caijing.breadapi.response.live.LivePostCommentResult

class CommentQueue() {
    var listener : CommentListener? = null
    /**
     * Long.MAX_VALUE means unset; the first addComment records its createTime here, and clear
     * resets it.
     */
    var firstCommentTime = Long.MAX_VALUE
        private set
    private val comments = arrayListOf<CommentItem>()

    interface CommentListener {
        fun onCommentAdded(comment: LiveCommentInfo)
    }

    /**
     * The index is written into post_comment_id and returned; the third comment added gets key 2.
     * The listener runs before that id is set.
     */
    fun addComment(liveCommentInfo: LiveCommentInfo, createTime: Long): Int {
        if (firstCommentTime == Long.MAX_VALUE) {
            firstCommentTime = createTime
        }

        comments.add(CommentItem().apply { this.comment = liveCommentInfo })
        listener?.onCommentAdded(liveCommentInfo)

        liveCommentInfo.post_comment_id = comments.size - 1
        return liveCommentInfo.post_comment_id
    }

    fun updateComment(liveCommentInfo: LivePostCommentResult, key: Int) {
        // Keys past the end are ignored.
        if (key >= comments.size) {
            return
        }

        comments[key].comment?.updateCommentResult(liveCommentInfo, key)
    }

    fun clear() {
        // After clear, keys start again from 0.
        firstCommentTime = Long.MAX_VALUE
        comments.clear()
    }
}
