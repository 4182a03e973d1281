package com.ss.android.caijing.breadfinance.newsdetail

import com.ss.android.caijing.breadfinance.newsdetail.module.NewsDetailJsListener

/**
 * Adds hideLoadingOverlay to the JS listener callbacks for the news detail screen.
 */
interface NewsDetailView: NewsDetailJsListener {
    fun hideLoadingOverlay()
}
