/*
 * Declares the callbacks CommentDetailPresenter drives on the comment detail screen. They cover
 * loaded content, first-page loading and offline states, digg results, later-page error text, and
 * resetLoading, which ends each handled load result.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.commentdetail.b

import com.bytedance.frameworks.base.mvp.MvpView
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Comment
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentNews
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentStock
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Reply

interface CommentDetailView : MvpView {

    /**
     * The presenter passes totalNumber as 0 and hasMore as false when the response has no reply
     * block. isFirstLoadSuccess is true whenever data arrives for a request made with offset 0.
     */
    fun showCommentDetail(comment: Comment?,
                          replyList: ArrayList<Reply>?,
                          topReplyList: ArrayList<Reply>?,
                          totalNumber: Int,
                          hasMore: Boolean,
                          isFirstLoadSuccess: Boolean,
                          next: Int,
                          articleCard: CommentNews?,
                          stockCardInfo: CommentStock?,
                          reportReasons: List<String>?,
                          isAdmin: Boolean?)

    fun showLoading()

    fun showOfflineError()

    /**
     * 评论详情中当前评论的点赞认领结果
     * */
    fun onDiggResult(isDigg: Boolean, commentId: Long)

    /**
     * Called only for failures of pages after the first, with an empty string when the throwable
     * has no message.
     */
    fun showErrorMessage(message: String)

    fun resetLoading()
}
