package com.ss.android.caijing.breadfinance.login.phone

import android.content.Context
import com.bytedance.sdk.account.api.auth.AuthCallback
import com.bytedance.sdk.account.api.auth.AuthResult
import com.ss.android.account.ToutiaoUser
import com.ss.android.caijing.breadfinance.BreadApplication
import com.ss.android.caijing.breadfinance.account.AccountApi
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.account.Callbacks
import com.ss.android.caijing.breadfinance.account.CountdownTimer
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.login.view.LoginPhoneView
import com.ss.android.caijing.breadfinance.utils.InputValidator

/**
 * Binds a phone to the account of a platform sign-in (Toutiao, Douyin) that came back without
 * one: sends the SMS code, then signs in with the platform again carrying the phone and the code.
 * On this view hideLoading shows the loading dialog and onLoadingFinished dismisses it.
 */
class PhoneLoginPresenter(context: Context) : CallTrackingPresenter<LoginPhoneView>(context) {

    private val accountApi = AccountApi(context)
    private var platformName: String = ""
    private var profileKey: String = ""
    private var firstSend = true
    private var phoneAndCode: Map<String, String>? = null

    private val countdown = CountdownTimer(context.applicationContext, object : CountdownTimer.TickListener {
        override fun onTick(seconds: Int) {
            if (isViewAttached()) getMvpView()?.showResendCountdown(seconds)
        }
    })

    /** The platform and the profile key its sign-in answered with. */
    fun setPlatform(platformName: String?, profileKey: String?) {
        this.platformName = platformName ?: ""
        this.profileKey = profileKey ?: ""
    }

    /** A new captcha picture: the code is asked for again without one. */
    fun requestNewCaptcha(phone: String) {
        sendVerificationCode(phone, "")
    }

    fun sendVerificationCode(phone: String, captcha: String) {
        if (!InputValidator.validateByRule(phone, "rule_phone")) {
            getMvpView()?.showPhoneError("手机号不符合规则")
            return
        }
        countdown.start()
        val scene = if (firstSend) 24 else 25
        accountApi.sendMobileCode(phone, captcha, scene, object : com.bytedance.sdk.account.d.b.a.c() {
            override fun g(response: com.bytedance.sdk.account.api.a.b_2) {
                @Suppress("UNCHECKED_CAST")
                e(response as com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.d.a.f>)
            }

            override fun e(response: com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.d.a.f>) {
                firstSend = false
                if (isViewAttached()) getMvpView()?.onCodeSent()
            }

            override fun a(response: com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.d.a.f>, captchaImage: String?) {
                if (captchaImage != null && isViewAttached()) getMvpView()?.showCaptchaImage(captchaImage)
            }

            override fun a(response: com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.d.a.f>, code: Int) {
                countdown.stop()
                if (!isViewAttached()) return
                getMvpView()?.showResendCountdown(0)
                if (response.a() && response.f.h.isNotEmpty()) {
                    getMvpView()?.askForCaptcha(response.f.h, response.c, code, object : Callbacks.StringCallback {
                        override fun onResult(result: String) {
                            sendVerificationCode(phone, result)
                        }
                    })
                } else {
                    getMvpView()?.showPhoneError(response.c ?: "发送失败")
                }
            }
        })
    }

    /** Signs in with the platform again, the phone and its code bound to the account. */
    fun loginWithPhone(phone: String, authCode: String) {
        if (!InputValidator.isFourDigits(authCode)) {
            getMvpView()?.showCodeError("验证码不符合规则")
            return
        }
        getMvpView()?.hideLoading()
        phoneAndCode = mapOf("mobile" to phone, "sms_code" to authCode)
        signIn(phoneAndCode)
    }

    /** The phone already has its own account: sign in to that one, the platform joined to it. */
    fun loginWithPlatform() {
        getMvpView()?.hideLoading()
        signIn(phoneAndCode.orEmpty() + ("login_mobile" to "1"))
    }

    /** Leaves without a bound phone: nobody stays signed in on this device. */
    fun clearLoginState() {
        countdown.stop()
        AccountManager.from(getContext()).clearLocalState()
    }

    private fun signIn(params: Map<String, String>?) {
        accountApi.requestWithParams(BreadApplication.getAuthAppid(platformName), platformName, profileKey, 0, params, object : AuthCallback<AuthResult> {
            override fun onResult(result: AuthResult?) {
                if (!isViewAttached()) return
                getMvpView()?.onLoadingFinished()
                val user = result?.user
                when {
                    user is ToutiaoUser -> {
                        val loginPresenter = LoginPresenter(getContext())
                        loginPresenter.handleUserLoaded(loginPresenter.buildUserInfo(user, platformName))
                    }
                    result != null && result.getErrorCode() == MOBILE_HAS_ACCOUNT -> getMvpView()?.showGoLoginDialog()
                    else -> getMvpView()?.showError(-1, result?.message ?: "绑定失败")
                }
            }
        })
    }

    companion object {
        /** The sign-in's answer when the phone already belongs to another account. */
        const val MOBILE_HAS_ACCOUNT = "1057"
    }

    override fun onDestroy() {
        super.onDestroy()
        countdown.stop()
    }
}
