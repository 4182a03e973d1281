/*
 * Lists the calls a comment detail screen answers: show a comment with optional stock and news,
 * set the title, retry, and collapse or expand its drawer. CommentDetailActivity implements it.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.commentdetail

import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentNews
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentStock
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.CommentModel

interface CommentDetailView {
    fun showComment(commentBody: CommentModel, stock: CommentStock?, news: CommentNews?)
    fun setTitle(title: String)
    fun onRetry()
    fun collapseDrawer()
    fun expandDrawer()
}
