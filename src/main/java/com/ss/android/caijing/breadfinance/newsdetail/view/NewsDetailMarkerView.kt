package com.ss.android.caijing.breadfinance.newsdetail.view

import com.bytedance.frameworks.base.mvp.MvpView

/**
 * The page's close button: NewsDetailCloseView shows and hides it through these.
 */
interface NewsDetailMarkerView : MvpView {
    fun refresh()

    fun showCloseButton()

    fun hideCloseButton()
}
