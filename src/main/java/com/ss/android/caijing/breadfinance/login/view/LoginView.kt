package com.ss.android.caijing.breadfinance.login.view

/**
 * The half-screen login dialog's view: the code view, with the captcha picture under the dialog's
 * name and no root view of a fragment.
 */
interface LoginView : LoginCodeView {

    fun showCaptchaImage(imgUrl: String)

    fun showEmptyView()

    override fun showPhoneError(msg: String) = showCaptchaImage(msg)

    override fun getView(): android.view.View? = null
}
