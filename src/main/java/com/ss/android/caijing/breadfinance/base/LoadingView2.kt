package com.ss.android.caijing.breadfinance.base

/**
 * Extends MessageView, so implementers also provide showError.
 */
interface LoadingView2 : MessageView {

    fun hideLoading()

    fun getContext2()
}
