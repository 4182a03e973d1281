/*
 * Drives the phone-number plus SMS-code login screen for a LoginCodeView. sendSmsCode checks the
 * number, starts the countdown whose ticks update the resend label, and asks AccountApi to send a
 * code. Its callback then reports to LoginFlowListener or asks the view for a captcha and resends
 * with the entered text. loginWithPhone checks input and calls verifyAccount; on success,
 * checkAccountStatus queries the gateway, and only when the account is not blacklisted do
 * onLoginSuccess, afterLogin and a phone-bind request run. Callbacks may arrive after the view
 * detaches, so they check isViewAttached or use safe calls, and onDestroy clears the callbacks and
 * stops the timer.
 */
package com.ss.android.caijing.breadfinance.login.phone

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.login.AccountStatusResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountApi
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.account.Callbacks
import com.ss.android.caijing.breadfinance.account.ContextHolder
import com.ss.android.caijing.breadfinance.account.CountdownTimer
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.event.PendingCallbackState
import com.ss.android.caijing.breadfinance.event.ReadyState
import com.ss.android.caijing.breadfinance.finance.GateWayAPI
import com.ss.android.caijing.breadfinance.loan.LoanHelper
import com.ss.android.caijing.breadfinance.login.bindphone.BindPhoneApi
import com.ss.android.caijing.breadfinance.login.bindphone.getMobile
import com.ss.android.caijing.breadfinance.login.view.LoginCodeView
import com.ss.android.caijing.breadfinance.pgc.follow.FollowPresenter
import com.ss.android.caijing.breadfinance.stock.portfolio.StockPortfolioManager
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.InputValidator
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 手机号直接输入验证码登陆 Presenter
 */
class LoginPresenter2(context: Context) : CallTrackingPresenter<LoginCodeView>(context) {

    /**
     * Issues the verify and send-code requests; each call takes one of the callback objects stored
     * in the fields below.
     */
    private val accountService = AccountApi(context)
    /**
     * Starts true and is set to false after the first successful code send; nothing in this class
     * sets it back. sendSmsCode reads it to pick scene 24 before that and 25 after.
     */
    private var isActive: Boolean = true
    /**
     * Null until setListener runs; every use is a safe call, so events are dropped while it is
     * unset.
     */
    private var listener: LoginFlowListener? = null


    companion object {

        /**
         * Shared by the patch check at the top of each presenter method; while it is null, every
         * method runs its own body.
         */
        var quickRedirect: ChangeQuickRedirect? = null

    }

    /**
     * Uses the application context rather than the presenter's context. Each accepted sendSmsCode
     * starts it, and onDestroy stops it.
     */
    private val session = CountdownTimer(context.applicationContext, object : CountdownTimer.TickListener {
        private var quickRedirect: ChangeQuickRedirect? = null

        override fun onTick(seconds: Int) {
            if (quickRedirect != null && PatchProxy.isSupport(arrayOf<Any>(seconds), this, quickRedirect, false, 4420, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(seconds), this, quickRedirect, false, 4420, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)
                return
            }

            // Ticks can still arrive after the view detaches, for example when a send is retried
            // late, and this return keeps them away from the view.
            if (!isViewAttached()) {
                return
            }

            getMvpView()?.showResendCountdown(seconds)
        }
    })

    /**
     * Stored so cancelRequests can reach the current login callback; each loginWithPhone call
     * replaces it with a new object.
     */
    private var mobileCallback: com.bytedance.sdk.account.d.b.a.b_2? = null
    private var smsCallback: com.bytedance.sdk.account.d.b.a.c? = null


    /**
     * Passed to bindPhone after login. Only failure is acted on: loading is hidden and the message
     * is shown with code -1.
     */
    private val captchaCallback = object : BindPhoneApi.BindPhoneListener {

        private var quickRedirect: ChangeQuickRedirect? = null

        override fun onSuccess() {}

        override fun onFailure(message: String?) {

            if (quickRedirect != null && PatchProxy.isSupport(arrayOf<Any?>(message), this, quickRedirect, false, 4428, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(message), this, quickRedirect, false, 4428, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }

            if (!isViewAttached()) {
                return
            }
            getMvpView()?.hideLoading()
            getMvpView()?.showError(-1, message ?: "")
        }
    }

    fun setListener(listener: LoginFlowListener) {

        // Guard used by every method here: when a patch is installed and PatchProxy.isSupport
        // accepts this method id and signature, the call goes to the patch and the body below is
        // skipped.
        if (quickRedirect != null && PatchProxy.isSupport(arrayOf<Any>(listener), this, quickRedirect, false, 4410, arrayOf<Class<*>>(LoginFlowListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(listener), this, quickRedirect, false, 4410, arrayOf<Class<*>>(LoginFlowListener::class.java), Void.TYPE)
            return
        }

        this.listener = listener

    }


    /**
     * Events for the hosting screen, all fired from network callbacks; onLoginDone fires only
     * after the account-status check reports a non-blacklisted account.
     */
    interface LoginFlowListener {
        fun onSendSmsCodeFailed()

        fun onSmsCodeSent()

        // 登录成功后的回调监听
        fun onLoginDone()
    }

    /**
     * 帐号登陆
     *
     * @param phone    手机号
     * @param authCode 验证码
     * @param captcha  图形验证码
     */
    fun loginWithPhone(phone: String, authCode: String, captcha: String) {

        if (quickRedirect != null && PatchProxy.isSupport(arrayOf<Any>(phone, authCode, captcha), this, quickRedirect, false, 4411, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(phone, authCode, captcha), this, quickRedirect, false, 4411, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java), Void.TYPE)
            return
        }

        // Spaces are stripped only for this check, so a number typed in space-separated groups
        // passes. The unstripped phone is still what verifyAccount receives.
        if (!InputValidator.validateByRule(phone.replace(" ", ""), "rule_phone")) {
            getMvpView()?.showToast("\u624b\u673a\u53f7\u4e0d\u7b26\u5408\u89c4\u5219")
            return
        }

        // A code that isFourDigits rejects stops here, before loading is shown and before any
        // request is made.
        if (!InputValidator.isFourDigits(authCode)) {
            getMvpView()?.showToast("\u9a8c\u8bc1\u7801\u4e0d\u7b26\u5408\u89c4\u5219")
            return
        }

        getMvpView()?.showLoading()

        mobileCallback = object : com.bytedance.sdk.account.d.b.a.b_2() {

            private var quickRedirect: ChangeQuickRedirect? = null

            // g takes the base response type, casts it to the typed form and delegates to e, so
            // both entry points share one success handler.
            override fun g(response: com.bytedance.sdk.account.api.a.b_2) {
                e(response as com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.d.a.e>)
            }

            override fun e(response: com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.d.a.e>) {

                if (quickRedirect != null && PatchProxy.isSupport(arrayOf<Any>(response), this, quickRedirect, false, 4424, arrayOf<Class<*>>(com.bytedance.sdk.account.api.a.d::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(response), this, quickRedirect, false, 4424, arrayOf<Class<*>>(com.bytedance.sdk.account.api.a.d::class.java), Void.TYPE)
                    return
                }

                // If the screen is gone, the status check and the whole login completion are
                // skipped, so no user info is saved.
                if (!isViewAttached()) {
                    return
                }

                // Login is not final yet: the gateway query decides whether onAccountStatus runs.
                // Type 0 selects the first analytics branch in onLoginSuccess.
                checkAccountStatus(response.f.d, 0, object : AccountStatusCallback {
                    private var quickRedirect: ChangeQuickRedirect? = null

                    override fun onAccountStatus(data: com.bytedance.sdk.account.g.b_2, type: Int) {
                        if (quickRedirect != null && PatchProxy.isSupport(arrayOf(data, type), this,
                                        quickRedirect, false, 4427, arrayOf(com.bytedance.sdk.account.g.b_2::class.java, Integer.TYPE), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(data, type), this, quickRedirect, false, 4427,
                                    arrayOf(com.bytedance.sdk.account.g.b_2::class.java, Integer.TYPE), Void.TYPE)
                            return
                        }
                        // Order matters: onLoginSuccess saves user info and posts its events
                        // before the listener hears onLoginDone, and only then does the bind
                        // request start.
                        onLoginSuccess(response.f.d, 0)
                        listener?.onLoginDone()

                        // The values for setNewUser and setCallingUserId come from the status
                        // data. bindPhone receives this presenter and captchaCallback, so any
                        // failure surfaces through captchaCallback.
                        BindPhoneApi.BindPhoneBean()
                                .setMerchantId("1200003984")
                                .setMerchantName(context.resources.getString(R.string.bread_merchant_name))
                                .setNewUser(data.f())
                                .setCallingUserId(data.d().toString())
                                .also {
                                    BindPhoneApi().bindPhone(context, it, this@LoginPresenter2, captchaCallback)
                                }
                    }

                })

            }

            override fun a(response: com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.d.a.e>, s1: String?) {

                if (quickRedirect != null && PatchProxy.isSupport(arrayOf<Any?>(response, s1), this, quickRedirect, false, 4425, arrayOf<Class<*>>(com.bytedance.sdk.account.api.a.d::class.java, String::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(response, s1), this, quickRedirect, false, 4425, arrayOf<Class<*>>(com.bytedance.sdk.account.api.a.d::class.java, String::class.java), Void.TYPE)
                    return
                }

                // A null text leaves the view unchanged.
                if (s1 != null) {
                    getMvpView()?.showCaptcha(s1)
                }
            }

            override fun a(response: com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.d.a.e>, i1: Int) {

                if (quickRedirect != null && PatchProxy.isSupport(arrayOf<Any>(response, i1), this, quickRedirect, false, 4426, arrayOf<Class<*>>(com.bytedance.sdk.account.api.a.d::class.java, Integer.TYPE), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(response, i1), this, quickRedirect, false, 4426, arrayOf<Class<*>>(com.bytedance.sdk.account.api.a.d::class.java, Integer.TYPE), Void.TYPE)
                    return
                }

                // Forwards the response's fields as code, message and data; handleLoginError hides
                // loading and picks the message.
                handleLoginError(response.b, response.c, response.f)
            }

        }
        // The field was assigned just above, so !! holds at this point. The raw phone, with any
        // spaces, is what gets sent.
        accountService.verifyAccount(phone, authCode, captcha, mobileCallback!!)
    }

    /**
     * checkAccountStatus invokes this only when the gateway body reports is_black as false; data
     * and type arrive unchanged.
     */
    interface AccountStatusCallback {
        fun onAccountStatus(data: com.bytedance.sdk.account.g.b_2, type: Int)
    }

    // 查询账号状态，未被拉黑时交给 callback 继续处理
    private fun checkAccountStatus(response: com.bytedance.sdk.account.g.b_2, type: Int, callback: AccountStatusCallback) {
        if (quickRedirect != null && PatchProxy.isSupport(
                        arrayOf(response, type, callback), this, quickRedirect, false, 4412, arrayOf(com.bytedance.sdk.account.g.b_2::class.java, Integer.TYPE, AccountStatusCallback::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response, type, callback), this, quickRedirect, false, 4412, arrayOf(com.bytedance.sdk.account.g.b_2::class.java, Integer.TYPE, AccountStatusCallback::class.java), Void.TYPE)
            return
        }

        // The request combines the app's common params with gateway params for
        // query_passport_info, and biz_content carries the merchant and user fields as a JSON
        // string.
        val commonParams = CommonRequestParams.getCommonParams(context)

        val params = GateWayAPI.buildParams("tp.passport.query_passport_info")

        val bizContent = JSONObject().apply {
            put("merchant_id", GateWayAPI.getMerchantId())
            put("merchant_name", "")
            put("caijing_user_id", response.d())
        }.toString()

        params["biz_content"] = bizContent

        val call = BreadApiRequests.postAccountStatus(commonParams, params, object : Callback<AccountStatusResponse> {
            private var quickRedirect: ChangeQuickRedirect? = null

            override fun onResponse(call: Call<AccountStatusResponse>, response2: v<AccountStatusResponse>) {
                if (quickRedirect != null
                        && PatchProxy.isSupport(arrayOf(call, response2), this, quickRedirect, false, 4422, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response2), this, quickRedirect, false, 4422, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                // There are three outcomes. A body with is_black true shows the intercept message.
                // A body with is_black false continues to the callback. A missing body hides
                // loading and shows an empty error with code -1.
                if (response2.e() != null) {
                    val accountStatus = response2.e()!!.response
                    if (accountStatus.is_black) {
                        getMvpView()?.showInterceptMessage(accountStatus.intercept_msg)
                    } else {
                        callback.onAccountStatus(response, type)
                    }
                } else {
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(-1, "")
                }
            }

            override fun onFailure(call: Call<AccountStatusResponse>, t: Throwable) {
                if (quickRedirect != null && PatchProxy.isSupport(arrayOf(call, t), this, quickRedirect, false, 4423, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, quickRedirect, false, 4423, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                // Transport failure: the throwable's message, or an empty string when it is null,
                // goes to showError with code -1.
                getMvpView()?.hideLoading()
                getMvpView()?.showError(-1, t.message ?: "")
            }
        })
        addCall(call)
    }

    /**
     * Type 0 and type 1 each send a login_result event with a different label, and any other type
     * sends none. The method then saves user info with the "phone" source, runs afterLogin and
     * posts two EventBus events.
     */
    fun onLoginSuccess(response: com.bytedance.sdk.account.g.b_2, type: Int) {
        if (quickRedirect != null && PatchProxy.isSupport(arrayOf(response, type), this, quickRedirect, false, 4413, arrayOf(com.bytedance.sdk.account.g.b_2::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response, type), this, quickRedirect, false, 4413, arrayOf(com.bytedance.sdk.account.g.b_2::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        getMvpView()?.hideLoading()
        when (type) {
            0 -> DeviceIdUtils.sendEvent("login_result", Pair("type", "\u624b\u673a\u53f7"))
            1 -> DeviceIdUtils.sendEvent("login_result", Pair("type", "\u5934\u6761"))
        }

        // 登陆成功
        AccountManager.from(context).saveUserInfo(response, "phone", response.getMobile()) // 保存个人信息
        // Runs after saveUserInfo, so the portfolio fetch and loan preload it starts happen once
        // the account is stored.
        afterLogin() // 登陆后置
        // PendingCallbackState is always posted before ReadyState, so subscribers see that order
        // on each successful login.
        EventBus.getDefault().post(PendingCallbackState())
        EventBus.getDefault().post(ReadyState())
    }


    /**
     * 登陆后置处理
     */
    private fun afterLogin() {

        if (quickRedirect != null && PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 4414, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 4414, arrayOf(), Void.TYPE)
            return
        }

        // afterLogin hides loading itself, so the view leaves the loading state even if this runs
        // without onLoginSuccess.
        getMvpView()?.hideLoading()
        // 登录返回统一清空自选股的本地缓存
        StockPortfolioManager.clearCache()
        StockPortfolioManager.fetchGroupContent(context, null)

        // 预加载贷款信息
        LoanHelper.preload(context)

        // A new FollowPresenter is created just to call retryPendingFollow after the success
        // toast.
        val followPresenter = FollowPresenter(context)
        CenterToast.showToast(context, context.getString(
                R.string.login_success))
        followPresenter.retryPendingFollow()
    }

    private fun handleLoginError(code: Int, message: String?, data: Any) {
        if (quickRedirect != null && PatchProxy.isSupport(arrayOf(code, message, data), this, quickRedirect, false, 4415, arrayOf(Integer.TYPE, String::class.java, Any::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(code, message, data), this, quickRedirect, false, 4415, arrayOf(Integer.TYPE, String::class.java, Any::class.java), Void.TYPE)
            return
        }
        getMvpView()?.hideLoading()
        // The error is chosen by code. Code 1101 with data of type ContextHolder.Settings2 shows
        // its name as a captcha, and 1101 with any other data shows nothing beyond hiding loading.
        // Code 1033 shows the wrong_password string. Any other code shows the server message, or a
        // fixed fallback text when it is null.
        when (code) {
            1101 -> {
                // 需要图形验证码
                if (data is ContextHolder.Settings2) {
                    getMvpView()?.showCaptcha(data.name)
                }
            }
            1033 -> {
                // 密码错误
                getMvpView()?.showError(-1, context.getString(R.string.wrong_password))
            }
            else -> {
                getMvpView()?.showError(-1, message ?: "\u767b\u5f55\u5931\u8d25")
            }
        }
    }

    /**
     * @param phone 给指定手机号发送验证码
     * @param captchaText 图形验证码
     * @return Boolean 方法调用是否成功
     */
    fun sendSmsCode(phone: String, captchaText: String? = ""): Boolean {

        // The patched path must also yield the Boolean, so the dispatch result is cast and
        // returned instead of falling through.
        if (quickRedirect != null && PatchProxy.isSupport(arrayOf(phone, captchaText), this, quickRedirect, false, 4416, arrayOf(String::class.java, String::class.java), java.lang.Boolean.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf(phone, captchaText), this, quickRedirect, false, 4416, arrayOf(String::class.java, String::class.java), java.lang.Boolean.TYPE) as Boolean
        }
        // Unlike loginWithPhone, spaces are not stripped here. On failure the method returns false
        // without starting the countdown or sending a request.
        if (!InputValidator.validateByRule(phone, "rule_phone")) {
            getMvpView()?.showToast("\u624b\u673a\u53f7\u4e0d\u7b26\u5408\u89c4\u5219")
            return false
        }
        // The countdown starts before the request, so it runs even if the send fails. A captcha
        // retry calls start again.
        session.start()

        smsCallback = object : com.bytedance.sdk.account.d.b.a.c() {
            private var quickRedirect: ChangeQuickRedirect? = null

            override fun g(response: com.bytedance.sdk.account.api.a.b_2) {
                e(response as com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.d.a.f>)
            }

            override fun e(response: com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.d.a.f>?) {
                if (quickRedirect != null && PatchProxy.isSupport(arrayOf(response), this, quickRedirect, false, 4429, arrayOf(com.bytedance.sdk.account.api.a.d::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(response), this, quickRedirect, false, 4429, arrayOf(com.bytedance.sdk.account.api.a.d::class.java), Void.TYPE)
                    return
                }
                if (!isViewAttached()) {
                    return
                }
                // The first successful send flips isActive, so every later send in this presenter
                // uses scene 25.
                if (isActive) {
                    isActive = false
                }
                if (isViewAttached()) {
                    getMvpView()?.hideLoading()
                }
                listener?.onSmsCodeSent()
            }

            override fun a(response: com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.d.a.f>?, s1: String?) {
                if (quickRedirect != null && PatchProxy.isSupport(arrayOf(response, s1), this, quickRedirect, false, 4430, arrayOf(com.bytedance.sdk.account.api.a.d::class.java, String::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(response, s1), this, quickRedirect, false, 4430, arrayOf(com.bytedance.sdk.account.api.a.d::class.java, String::class.java), Void.TYPE)
                    return
                }
                if (s1 != null) {
                    getMvpView()?.showCaptcha(s1)
                }
            }

            override fun a(response: com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.d.a.f>, i1: Int) {

                if (quickRedirect != null && PatchProxy.isSupport(arrayOf(response, i1), this,
                                quickRedirect, false, 4431, arrayOf(com.bytedance.sdk.account.api.a.d::class.java, Integer.TYPE), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(response, i1), this, quickRedirect, false, 4431,
                            arrayOf(com.bytedance.sdk.account.api.a.d::class.java, Integer.TYPE), Void.TYPE)
                    return
                }
                if (isViewAttached()) {
                    getMvpView()?.hideLoading()
                }
                // The listener hears onSendSmsCodeFailed on this path before either branch below runs.
                listener?.onSendSmsCodeFailed()

                // The captcha branch needs response.a() to be true and queryObj.h to be non-empty.
                // Otherwise an attached view shows the server message, or a fallback text when it
                // is null.
                val queryObj = response.f
                // 如果服务器下发了图形验证码信息，则需要提示用户输入图形验证码，验证码 key 存入 error_captcha 中
                // 输入图形验证码之后还需要在进行一次验证码查询
                if (response.a() && queryObj.h.isNotEmpty()) {
                    if (isViewAttached()) {
                        getMvpView()?.askForCaptcha(queryObj.h, response.c, queryObj.k, object : Callbacks.StringCallback {
                            private var quickRedirect: ChangeQuickRedirect? = null

                            override fun onResult(result: String) {

                                if (quickRedirect != null && PatchProxy.isSupport(arrayOf(result), this, quickRedirect, false, 4432, arrayOf(String::class.java), Void.TYPE)) {
                                    PatchProxy.accessDispatch(arrayOf(result), this, quickRedirect, false, 4432, arrayOf(String::class.java), Void.TYPE)
                                    return
                                }
                                // Each captcha answer re-enters sendSmsCode with the same phone
                                // and the answer as captchaText. That restarts the countdown,
                                // issues a new request and discards the returned Boolean.
                                sendSmsCode(phone, result)
                            }
                        })
                    }
                } else if (isViewAttached()) {
                    getMvpView()?.getView()
                    getMvpView()?.showError(-1, response.c ?: "\u53d1\u9001\u5931\u8d25")
                }
            }
        }

        // Scene 24 is used while isActive is still true, meaning no send has succeeded yet; scene
        // 25 is used afterwards.
        accountService.sendMobileCode(phone, captchaText,
                // 首次请求与再次发送使用不同的验证码场景
                if (isActive) {
                    24
                } else {
                    25
                }, smsCallback!!)
        // True only means the request was issued; the outcome arrives later through smsCallback
        // and the listener.
        return true
    }

    fun cancelRequests() {
        if (quickRedirect != null && PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 4417, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 4417, arrayOf(), Void.TYPE)
            return
        }
        // Calls b() on each stored callback and nulls the field, so a second call does nothing
        // until loginWithPhone or sendSmsCode sets them again.
        mobileCallback?.b()
        mobileCallback = null
        smsCallback?.b()
        smsCallback = null
    }

    /**
     * Order: base cleanup runs first, then the callbacks are cleared, the countdown is stopped,
     * and loading is hidden only if the view is still attached.
     */
    override fun onDestroy() {
        if (quickRedirect != null && PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 4418, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 4418, arrayOf(), Void.TYPE)
            return
        }
        super.onDestroy()
        cancelRequests()
        session.stop()
        if (isViewAttached()) {
            getMvpView()?.hideLoading()
        }
    }

}
