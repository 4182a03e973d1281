/*
 * Callbacks that CommentPresenter drives: a favourite result, a comment page delivered as either a
 * load or a refresh with its total, has-more flag and next offset, and two failure states.
 */
package com.ss.android.caijing.breadfinance.videodetail.comment

import com.ss.android.caijing.breadapi.response.newsdetail.IsFavoriteResponse
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Comment

interface CommentView : com.bytedance.frameworks.base.mvp.e {
    fun onFavoriteLoaded(response: IsFavoriteResponse)
    fun onCommentsLoaded(comments: List<Comment>?, totalCount: Int, hasMore: Boolean, offset: Int)
    fun onCommentsRefreshed(comments: List<Comment>?, totalCount: Int, hasMore: Boolean, offset: Int)
    fun showNetworkError()
    fun showLoadFailed()
}
