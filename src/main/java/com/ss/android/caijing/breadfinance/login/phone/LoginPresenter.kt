/*
 * Drives third-party login for two platforms: an auth code goes to AccountApi, the returned user
 * becomes a UserInfo2, the gateway account-status query checks it, and on success the user is
 * saved and announced to the app. Alongside that status check, bindOrLaunchAuth either reports an
 * error when the user has no mobile number or starts a phone bind whose result lands in
 * loginCallback. buildUserInfo stores source and extraInfo in fields that handleUserLoaded later
 * reads, so it must run first for the same login. Each method first offers its call to PatchProxy
 * and skips its own body when a patch takes it.
 */
package com.ss.android.caijing.breadfinance.login.phone

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.bytedance.sdk.account.api.auth.AuthCallback
import com.bytedance.sdk.account.api.auth.AuthResult
import com.bytedance.sdk.account.model.BaseUser
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.account.ToutiaoUser
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.login.AccountStatusResponse
import com.ss.android.caijing.breadfinance.BreadApplication
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountApi
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.account.UserInfoTask
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.event.PendingCallbackState
import com.ss.android.caijing.breadfinance.event.ReadyState
import com.ss.android.caijing.breadfinance.finance.GateWayAPI
import com.ss.android.caijing.breadfinance.loan.LoanHelper
import com.ss.android.caijing.breadfinance.login.bindphone.BindPhoneApi
import com.ss.android.caijing.breadfinance.login.bindphone.getMobile
import com.ss.android.caijing.breadfinance.login.bindphone.getPlatformProfileImageUrl
import com.ss.android.caijing.breadfinance.login.bindphone.getPlatformScreenName
import com.ss.android.caijing.breadfinance.login.view.LoginResultView
import com.ss.android.caijing.breadfinance.stock.portfolio.StockPortfolioManager
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class LoginPresenter(context: Context) : CallTrackingPresenter<LoginResultView>(context) {
    companion object {
        // Robust hot-patch redirect
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    /**
     * Mobile number taken from the platform user in buildUserInfo and saved with the account in
     * handleUserLoaded.
     */
    private var extraInfo: String = ""
    private val authClient = AccountApi(context)
    /**
     * Receives the result of the phone bind started in bindOrLaunchAuth. On failure, an attached
     * view leaves the loading state and shows the message, with a null message shown as empty.
     */
    private val loginCallback: BindPhoneApi.BindPhoneListener
    /**
     * Platform name ("toutiao_v2" or "aweme_v2") from the last buildUserInfo call, passed to
     * saveUserInfo as the login source.
     */
    private var source = ""

    /**
     * Continuation that requestAccountStatus calls only when the account is not blacklisted.
     */
    interface UserDataCallback {
        fun onUserLoaded(userInfo: UserInfoTask.UserInfo2)
    }

    init {
        this.loginCallback = object : BindPhoneApi.BindPhoneListener {
            override fun onSuccess() {
                if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, redirect, false, 4380, arrayOf<Class<*>>(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, redirect, false, 4380, arrayOf<Class<*>>(), Void.TYPE)
                    return
                }
                if (!isViewAttached()) {
                    return
                }
            }

            override fun onFailure(str: String?) {
                if (PatchProxy.isSupport(arrayOf(str), this, redirect, false, 4381, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(str), this, redirect, false, 4381, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                } else if (isViewAttached()) {
                    getView()?.onLoginFinished()
                    getView()?.showError(-1, str ?: "")
                }
            }
        }
    }

    /**
     * Exchanges a platform auth code through AccountApi under "toutiao_v2". loginByAweme below
     * runs the same flow with "aweme_v2" and its own error text.
     */
    fun loginByToutiao(code: String) {
        if (PatchProxy.isSupport(arrayOf(code), this, redirect, false, 4362, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(code), this, redirect, false, 4362, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        getView()?.hideLoading()
        authClient.requestWithParams("526", "toutiao_v2", code, 0, null, object : AuthCallback<AuthResult?> {
            override fun onResult(authResult: AuthResult?) {
                if (PatchProxy.isSupport(arrayOf(authResult), this, redirect, false, 4384, arrayOf<Class<*>>(AuthResult::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(authResult), this, redirect, false, 4384, arrayOf<Class<*>>(AuthResult::class.java), Void.TYPE)
                } else if (authResult == null) {
                    getView()?.showError(-1, "登录头条失败")
                } else {
                    val baseUser = authResult.user
                    // Only a ToutiaoUser can become a UserInfo2. For other BaseUser types the
                    // status check and saving are skipped, while the bind step below still runs.
                    if (baseUser is ToutiaoUser) {
                        requestAccountStatus(this@LoginPresenter.buildUserInfo(baseUser, "toutiao_v2"), object : UserDataCallback {
                            override fun onUserLoaded(userInfo: UserInfoTask.UserInfo2) {
                                if (PatchProxy.isSupport(arrayOf(userInfo), this, redirect, false, 4385, arrayOf<Class<*>>(UserInfoTask.UserInfo2::class.java), Void.TYPE)) {
                                    PatchProxy.accessDispatch(arrayOf(userInfo), this, redirect, false, 4385, arrayOf<Class<*>>(UserInfoTask.UserInfo2::class.java), Void.TYPE)
                                } else {
                                    this@LoginPresenter.handleUserLoaded(userInfo)
                                }
                            }
                        })
                    }
                    // Called right after the status request starts, without waiting for it, so the
                    // bind or its error runs alongside that request.
                    bindOrLaunchAuth(authResult.user, "toutiao_v2", authResult.getErrorCode())
                }
            }
        })
    }

    fun loginByAweme(code: String) {
        if (PatchProxy.isSupport(arrayOf(code), this, redirect, false, 4363, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(code), this, redirect, false, 4363, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        getView()?.hideLoading()
        authClient.requestWithParams("527", "aweme_v2", code, 0, null, object : AuthCallback<AuthResult?> {
            override fun onResult(authResult: AuthResult?) {
                if (PatchProxy.isSupport(arrayOf(authResult), this, redirect, false, 4375, arrayOf<Class<*>>(AuthResult::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(authResult), this, redirect, false, 4375, arrayOf<Class<*>>(AuthResult::class.java), Void.TYPE)
                } else if (authResult == null) {
                    getView()?.showError(-1, "登录抖音失败")
                } else {
                    val baseUser = authResult.user
                    // Same ToutiaoUser requirement as in the Toutiao flow.
                    if (baseUser is ToutiaoUser) {
                        requestAccountStatus(this@LoginPresenter.buildUserInfo(baseUser, "aweme_v2"), object : UserDataCallback {
                            override fun onUserLoaded(userInfo: UserInfoTask.UserInfo2) {
                                if (PatchProxy.isSupport(arrayOf(userInfo), this, redirect, false, 4376, arrayOf<Class<*>>(UserInfoTask.UserInfo2::class.java), Void.TYPE)) {
                                    PatchProxy.accessDispatch(arrayOf(userInfo), this, redirect, false, 4376, arrayOf<Class<*>>(UserInfoTask.UserInfo2::class.java), Void.TYPE)
                                } else {
                                    this@LoginPresenter.handleUserLoaded(userInfo)
                                }
                            }
                        })
                    }
                    bindOrLaunchAuth(authResult.user, "aweme_v2", authResult.getErrorCode())
                }
            }
        })
    }

    /**
     * Has two outcomes. With no mobile number (a null user or an empty mobile), the view shows an
     * error keyed by platformName and errorCode. Otherwise a bind request is built from the
     * platform's auth app id, the merchant fields, the new-user flag, the platform user id and the
     * caller's user id, and its result arrives in loginCallback.
     */
    private fun bindOrLaunchAuth(baseUser: BaseUser?, platformName: String, errorCode: String) {
        if (PatchProxy.isSupport(arrayOf(baseUser, platformName, errorCode), this, redirect, false, 4364, arrayOf<Class<*>>(BaseUser::class.java, String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(baseUser, platformName, errorCode), this, redirect, false, 4364, arrayOf<Class<*>>(BaseUser::class.java, String::class.java, String::class.java), Void.TYPE)
        } else if (!hasMobileNumber(baseUser)) {
            getView()?.showErrorWithCode(platformName, errorCode)
        } else if (baseUser != null) {
            val bindPhoneBean = BindPhoneApi.BindPhoneBean()
            // If no platform entry matches platformName, the auth user id is sent as an empty string.
            BindPhoneApi().bindPhone(getContext(), bindPhoneBean.setAuthAppId(BreadApplication.getAuthAppid(platformName)).setMerchantId("YOUR_MERCHANT_ID").setMerchantName(getContext().resources.getString(R.string.bread_merchant_name)).setNewUser(baseUser.isNewUser()).setAuthUserId(findPlatformValue(platformName, baseUser)).setCallingUserId(baseUser.getUserId().toString()), this, this.loginCallback)
        }
    }

    /**
     * Posts the gateway method "tp.passport.query_passport_info" on top of the common request
     * parameters. The biz_content field is a JSON string holding the merchant id, merchant name
     * and the user's id.
     */
    private fun requestAccountStatus(userInfo: UserInfoTask.UserInfo2, userDataCallback: UserDataCallback) {
        if (PatchProxy.isSupport(arrayOf(userInfo, userDataCallback), this, redirect, false, 4361, arrayOf<Class<*>>(UserInfoTask.UserInfo2::class.java, UserDataCallback::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(userInfo, userDataCallback), this, redirect, false, 4361, arrayOf<Class<*>>(UserInfoTask.UserInfo2::class.java, UserDataCallback::class.java), Void.TYPE)
            return
        }
        val commonParams = CommonRequestParams.getCommonParams(getContext())
        val buildParams = GateWayAPI.buildParams("tp.passport.query_passport_info")
        val bizContent = JSONObject()
        bizContent.put("merchant_id", GateWayAPI.getMerchantId())
        bizContent.put("merchant_name", "")
        bizContent.put("caijing_user_id", userInfo.userId)
        buildParams["biz_content"] = bizContent.toString()
        val call = BreadApiRequests.postAccountStatus(commonParams, buildParams, object : Callback<AccountStatusResponse> {
            override fun onResponse(call: Call<AccountStatusResponse>, response: v<AccountStatusResponse>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, redirect, false, 4373, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, redirect, false, 4373, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)
                } else if (response.e() != null) {
                    val accountStatus = response.e().response
                    if (accountStatus.is_black) {
                        getView()?.showInterceptMessage(accountStatus.intercept_msg)
                    } else {
                        userDataCallback.onUserLoaded(userInfo)
                    }
                } else {
                    getView()?.onLoginFinished()
                    getView()?.showError(-1, "")
                }
            }

            override fun onFailure(call: Call<AccountStatusResponse>, th: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, th), this, redirect, false, 4374, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, th), this, redirect, false, 4374, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                // A network failure ends loading and shows the throwable's message, or an empty
                // string when it has none.
                getView()?.onLoginFinished()
                getView()?.showError(-1, th.message ?: "")
            }
        })
        // Registers the call with the CallTrackingPresenter base via addCall.
        addCall(call)
    }

    /**
     * Expects source and extraInfo to have been set by buildUserInfo for this same user. It saves
     * the account before notifyLoginSuccess posts its events, so the save is done before either
     * event goes out. It then sets key_is_new_toutiao_user to true on every successful login,
     * whatever the user's newUser flag is.
     */
    fun handleUserLoaded(userInfo: UserInfoTask.UserInfo2) {
        if (PatchProxy.isSupport(arrayOf(userInfo), this, redirect, false, 4365, arrayOf<Class<*>>(UserInfoTask.UserInfo2::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(userInfo), this, redirect, false, 4365, arrayOf<Class<*>>(UserInfoTask.UserInfo2::class.java), Void.TYPE)
            return
        }
        AccountManager.from(getContext()).saveUserInfo(userInfo, this.source, this.extraInfo)
        notifyLoginSuccess(userInfo)
        PreferenceStore.obtain(getContext()).putBoolean("key_is_new_toutiao_user", true)
    }

    /**
     * Runs in this order after a successful login. It posts a PendingCallbackState carrying the
     * user, clears the portfolio cache and then fetches the group content again, and preloads loan
     * data. Then it posts a ReadyState, tells the view the login finished and shows a success
     * toast.
     */
    private fun notifyLoginSuccess(userInfo: UserInfoTask.UserInfo2) {
        if (PatchProxy.isSupport(arrayOf(userInfo), this, redirect, false, 4367, arrayOf<Class<*>>(UserInfoTask.UserInfo2::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(userInfo), this, redirect, false, 4367, arrayOf<Class<*>>(UserInfoTask.UserInfo2::class.java), Void.TYPE)
            return
        }
        val pendingCallbackState = PendingCallbackState()
        pendingCallbackState.setCallback(userInfo)
        EventBus.getDefault().post(pendingCallbackState)
        StockPortfolioManager.clearCache()
        StockPortfolioManager.fetchGroupContent(getContext(), null)
        LoanHelper.preload(getContext())
        EventBus.getDefault().post(ReadyState())
        getView()?.onLoginFinished()
        CenterToast.showToast(getContext(), getContext().getString(R.string.login_success))
    }

    /**
     * Copies the platform user's profile fields, counts and session key into a new UserInfo2, then
     * lets platform-specific values win. A non-null screen name from getPlatformScreenName
     * replaces both name and screenName, and a non-null profile image URL replaces avatarUrl. As a
     * side effect it overwrites the presenter's source and extraInfo, so a later call for another
     * platform replaces what handleUserLoaded will save.
     */
    fun buildUserInfo(toutiaoUser: ToutiaoUser, platformName: String): UserInfoTask.UserInfo2 {
        if (PatchProxy.isSupport(arrayOf(toutiaoUser, platformName), this, redirect, false, 4369, arrayOf<Class<*>>(ToutiaoUser::class.java, String::class.java), UserInfoTask.UserInfo2::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(toutiaoUser, platformName), this, redirect, false, 4369, arrayOf<Class<*>>(ToutiaoUser::class.java, String::class.java), UserInfoTask.UserInfo2::class.java) as UserInfoTask.UserInfo2
        }
        val userInfo = UserInfoTask.UserInfo2()
        userInfo.name = toutiaoUser.getUserName()
        userInfo.gender = toutiaoUser.gender
        userInfo.screenName = toutiaoUser.screenName
        userInfo.description = toutiaoUser.getDescription()
        userInfo.verifiedContent = toutiaoUser.verifiedContent
        userInfo.userId = toutiaoUser.getUserId()
        userInfo.avatarUrl = toutiaoUser.getAvatarUrl()
        userInfo.generated = toutiaoUser.generated
        userInfo.verified = toutiaoUser.verified
        userInfo.newUser = toutiaoUser.isNewUser()
        userInfo.recommendAllowed = toutiaoUser.recommendAllowed
        userInfo.recommendHintMessage = toutiaoUser.recommendHintMessage
        userInfo.sessionKey = toutiaoUser.getSessionKey()
        userInfo.followingsCount = toutiaoUser.followingsCount
        userInfo.followersCount = toutiaoUser.followersCount
        userInfo.recentVisitCount = toutiaoUser.recentVisitCount
        userInfo.mediaId = toutiaoUser.mediaId
        userInfo.backgroundImageUrl = toutiaoUser.backgroundImageUrl
        val platformScreenName = getPlatformScreenName(toutiaoUser, platformName)
        if (platformScreenName != null) {
            userInfo.name = platformScreenName
            userInfo.screenName = platformScreenName
        }
        val platformProfileImageUrl = getPlatformProfileImageUrl(toutiaoUser, platformName)
        if (platformProfileImageUrl != null) {
            userInfo.avatarUrl = platformProfileImageUrl
        }
        this.source = platformName
        // Uses the same getMobile lookup that hasMobileNumber checks in the bind step.
        this.extraInfo = getMobile(toutiaoUser)
        return userInfo
    }

    /**
     * Supplies the auth user id for the bind request built in bindOrLaunchAuth.
     */
    private fun findPlatformValue(platformName: String, baseUser: BaseUser): String {
        if (PatchProxy.isSupport(arrayOf(platformName, baseUser), this, redirect, false, 4372, arrayOf<Class<*>>(String::class.java, BaseUser::class.java), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(platformName, baseUser), this, redirect, false, 4372, arrayOf<Class<*>>(String::class.java, BaseUser::class.java), String::class.java) as String
        } else {
            // Returns the first entry in the map's iteration order whose name equals platformName
            // and whose user id is non-null. If there is none, it returns "".
            for (platformInfo in baseUser.getPlatformMap().values) {
                if (platformInfo.platformName.equals(platformName)) {
                    val platformUserId = platformInfo.platformUserId
                    if (platformUserId != null) {
                        return platformUserId
                    }
                }
            }
            return ""
        }
    }

    /**
     * True only for a non-null user whose getMobile value is non-null and non-empty. A null user
     * or a mobile of length 0 both give false, which sends bindOrLaunchAuth to its error branch.
     */
    private fun hasMobileNumber(baseUser: BaseUser?): Boolean {
        if (PatchProxy.isSupport(arrayOf(baseUser), this, redirect, false, 4371, arrayOf<Class<*>>(BaseUser::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(baseUser), this, redirect, false, 4371, arrayOf<Class<*>>(BaseUser::class.java), Boolean::class.java) as Boolean
        }
        val mobile = if (baseUser != null) getMobile(baseUser) else null
        return !(mobile == null || mobile.length == 0)
    }
}
