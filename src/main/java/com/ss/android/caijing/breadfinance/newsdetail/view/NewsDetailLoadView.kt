/*
 * Declares the view callbacks for hiding a news page's content, toggling its loading state and
 * showing a toast.
 */
package com.ss.android.caijing.breadfinance.newsdetail.view

import com.bytedance.frameworks.base.mvp.MvpView

interface NewsDetailLoadView : MvpView {
    
    fun hideContent()
    fun setLoading(isLoading: Boolean)
    fun showToast(message: String)
}
