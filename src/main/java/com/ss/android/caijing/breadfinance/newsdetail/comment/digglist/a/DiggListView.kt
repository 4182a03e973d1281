/*
 * Defines the calls a DiggListPresenter makes: showUsers delivers a page with counts, has_more and
 * a reset flag, and the rest signal loading, errors, offline state and the end of loading more.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.digglist.a

import com.bytedance.frameworks.base.mvp.MvpView
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentUserInfo

interface DiggListView : MvpView {
    fun showUsers(userList: ArrayList<CommentUserInfo>?, user_count: Int, real_count: Int, anon_count: Int, has_more: Boolean, reset: Boolean, offset: Int)
    fun showLoading()
    fun showErrorMessage(string: String)
    fun finishLoadingMore()
    fun showOfflineError()
}
