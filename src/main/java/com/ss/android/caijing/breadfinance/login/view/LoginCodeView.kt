package com.ss.android.caijing.breadfinance.login.view

import com.ss.android.caijing.breadfinance.account.Callbacks
import com.ss.android.caijing.breadfinance.base.LoadingView2

interface LoginCodeView : LoadingView2 {

    /**
     * Same contract as LoginPhoneView.askForCaptcha: shows the captcha picture (Base64 image) in a
     * dialog, message may be null, and the typed characters arrive through callback.
     */
    fun askForCaptcha(captchaImage: String, message: String?, errorCode: Int, callback: Callbacks.StringCallback)

    fun showToast(msg: String)

    fun showResendCountdown(seconds: Int)

    /**
     * Shows the captcha picture (Base64 image); the typed characters go with a new SMS code request.
     */
    fun showSmsCaptcha(captchaImage: String)

    /** The server refused this account: its intercept text is shown. */
    fun showInterceptMessage(msg: String)

    /** The screen's root view (a fragment's own getView). */
    fun getView(): android.view.View?

    fun showLoading()

    /** The sign-in asks for the picture code (Base64 image): the same captcha dialog as showSmsCaptcha. */
    fun showCaptcha(captcha: String) = showSmsCaptcha(captcha)

    /** The code view has nothing more to do when a request's loading is over. */
    override fun onLoadingFinished() {}
}
