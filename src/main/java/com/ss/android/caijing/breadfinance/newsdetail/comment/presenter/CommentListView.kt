/*
 * Receives comment pages from CommentListPresenter: showComments for a fresh load, appendComments
 * for further pages, plus separate network and general load error callbacks.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.presenter

import com.bytedance.frameworks.base.mvp.MvpView
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Comment

interface CommentListView : MvpView {

    fun appendComments(data: ArrayList<Comment>?, totalCount: Int, hasMore: Boolean, offset: Int)

    fun showComments(data: ArrayList<Comment>?, totalCount: Int, hasMore: Boolean, offset: Int)

    fun showNetworkError()

    fun showLoadError()
}
