package com.ss.android.caijing.breadfinance.login.view

import com.ss.android.caijing.breadfinance.account.Callbacks
import com.ss.android.caijing.breadfinance.base.LoadingView2

interface LoginCodeView : LoadingView2 {

    /**
     * Same contract as LoginPhoneView.submitLogin: code may be null and the result arrives through
     * callback.
     */
    fun submitLogin(phone: String, code: String?, type: Int, callback: Callbacks.StringCallback)

    fun showToast(msg: String)

    fun showProgress(progress: Int)

    /**
     * Phone and code errors have separate calls.
     */
    fun showPhoneError(msg: String)

    fun showCodeError(msg: String)

    fun getView()
}
