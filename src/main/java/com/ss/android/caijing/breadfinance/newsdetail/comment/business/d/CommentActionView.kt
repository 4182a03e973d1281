/*
 * Lists the callbacks a view receives when a praise, delete or report request finishes, either for
 * a comment or for one reply under it, named by commentId and replyId.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.business.d

import com.bytedance.frameworks.base.mvp.e

interface CommentActionView: e {

    fun showPraiseResult(success: Boolean, commentId: Long)

    fun showPraiseReplyResult(success: Boolean, commentId: Long, replyId: Long)

    fun showDeleteResult(success: Boolean, commentId: Long)

    fun showDeleteReplyResult(success: Boolean, commentId: Long, replyId: Long)

    fun showReportResult(success: Boolean, commentId: Long)

    fun showReportReplyResult(success: Boolean, commentId: Long, replyId: Long)
}
