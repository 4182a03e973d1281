/*
 * Callbacks for a comment list: a changed position and total, or a clicked comment.
 */
package com.ss.android.caijing.breadfinance.live.detail.fragment

import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo

interface CommentActionListener {

    fun onRangeChanged(position: Int, total: Int)

    fun onCommentClicked(comment: LiveCommentInfo)
}
