package com.ss.android.caijing.breadfinance.login.view

import com.ss.android.caijing.breadfinance.base.LoadingView2

/**
 * Shared by screens that report a login outcome, on top of the LoadingView2 contract.
 */
interface LoginResultView : LoadingView2 {

    fun showError(msg: String)

    /**
     * msg may be null, so implementations must cope with a code shown without text.
     */
    fun showErrorWithCode(code: String, msg: String?)

    /** Sign-in finished (saved or not): the screen's own end, onLoadingFinished (dismiss the dialog, leave). */
    fun onLoginFinished() = onLoadingFinished()

    /** The server refused this account: its text is shown through showError. */
    fun showInterceptMessage(msg: String) = showError(msg)
}
