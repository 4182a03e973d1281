/*
 * Receives the result of a comment post: the server response on success, or a reason text on
 * failure.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.presenter

import com.bytedance.frameworks.base.mvp.MvpView
import com.ss.android.caijing.breadapi.response.newsdetail.comment.PostCommentResponse

interface CommentPostView : MvpView {

    fun showPostSuccess(response: PostCommentResponse)

    fun showPostError(reason: String)
}
