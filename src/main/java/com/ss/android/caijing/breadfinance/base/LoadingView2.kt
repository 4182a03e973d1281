package com.ss.android.caijing.breadfinance.base

/**
 * Extends MessageView, so implementers also provide showError.
 */
interface LoadingView2 : MessageView {

    fun hideLoading()

    /** The request behind the loading is over: implementers dismiss their loading dialog, if any. */
    fun onLoadingFinished()
}
