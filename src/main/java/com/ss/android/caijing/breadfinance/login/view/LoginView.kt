package com.ss.android.caijing.breadfinance.login.view

/**
 * The half-screen login dialog's view: the code view, with the captcha picture under the dialog's
 * name and no root view of a fragment.
 */
interface LoginView : LoginCodeView {

    fun showCaptchaImage(imgUrl: String)

    fun showEmptyView()

    override fun showSmsCaptcha(captchaImage: String) = showCaptchaImage(captchaImage)

    override fun getView(): android.view.View? = null
}
