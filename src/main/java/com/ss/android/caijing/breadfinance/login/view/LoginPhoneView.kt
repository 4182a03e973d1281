package com.ss.android.caijing.breadfinance.login.view

import com.ss.android.caijing.breadfinance.account.Callbacks
import com.ss.android.caijing.breadfinance.base.LoadingView2

interface LoginPhoneView : LoadingView2 {

    /**
     * code is nullable, so implementations must accept a call with no code. The outcome comes back
     * through callback.
     */
    fun submitLogin(phone: String, code: String?, type: Int, callback: Callbacks.StringCallback)

    fun showProgress(progress: Int)

    fun onCodeSent()

    fun showPhoneError(msg: String)

    fun showCodeError(msg: String) = showPhoneError(msg)

    fun finishHostActivity()

    /** Sending the code asks for the picture code (Base64 image). */
    fun showCaptchaImage(imgUrl: String)

    fun dismissCaptcha()

    fun showGoLoginDialog()
}
