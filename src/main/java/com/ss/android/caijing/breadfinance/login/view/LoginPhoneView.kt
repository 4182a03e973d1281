package com.ss.android.caijing.breadfinance.login.view

import com.ss.android.caijing.breadfinance.account.Callbacks
import com.ss.android.caijing.breadfinance.base.LoadingView2

interface LoginPhoneView : LoadingView2 {

    /**
     * Shows the captcha picture (Base64 image) in a dialog. message is nullable, so implementations
     * must accept a call with no message. The typed characters come back through callback.
     */
    fun askForCaptcha(captchaImage: String, message: String?, errorCode: Int, callback: Callbacks.StringCallback)

    fun showResendCountdown(seconds: Int)

    fun onCodeSent()

    fun showPhoneError(msg: String)

    fun showCodeError(msg: String) = showPhoneError(msg)

    fun finishHostActivity()

    /** Sending the code asks for the picture code (Base64 image). */
    fun showCaptchaImage(imgUrl: String)

    fun dismissCaptcha()

    fun showGoLoginDialog()
}
