package com.ss.android.caijing.breadfinance.newsdetail

import com.ss.android.caijing.breadfinance.newsdetail.module.NewsDetailJsListener

/**
 * Adds cancelLoadingAnimation to the JS listener callbacks for the news detail screen.
 */
interface NewsDetailView: NewsDetailJsListener {
    fun cancelLoadingAnimation()
}
