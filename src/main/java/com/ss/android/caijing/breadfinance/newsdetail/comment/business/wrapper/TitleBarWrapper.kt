/*
 * Wraps a PopupTitleBar for the comment detail screen. The constructor hands the bar to
 * ViewVisibilityController and binds it to the activity, setTitle forwards text to the bar, and
 * setCommentData keeps the comment model with its optional stock and news in fields. sourceType,
 * stockCode and qrCodeParams are kept as passed in.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.business.wrapper

import android.app.Activity
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentNews
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentStock
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.CommentModel
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.PopupTitleBar

class TitleBarWrapper constructor(val titleBar: PopupTitleBar, private val activity: Activity, private val sourceType: Int, private val stockCode: String, private val qrCodeParams: HashMap<String, String>) : ViewVisibilityController(titleBar) {
    /**
     * lateinit, so reading it before setCommentData has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var commentItemModel: CommentModel
    private var stock: CommentStock? = null
    private var news: CommentNews? = null

    init {
        titleBar.setActivity(activity)
    }

    fun setTitle(title: String) {
        titleBar.setTitle(title)
    }

    fun setCommentData(commentItemModel: CommentModel, stock: CommentStock?, news: CommentNews?) {
        this.commentItemModel = commentItemModel
        this.stock = stock
        this.news = news
    }

}
