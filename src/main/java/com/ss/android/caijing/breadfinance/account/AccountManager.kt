/*
 * Keeps the signed-in user's session and profile in PreferenceStore and exposes one shared
 * instance through from(). The saveUserInfo overloads write the keys, the getters and properties
 * read them, and removeStoredKeys deletes them; every stored value is a string key in the same
 * store. Login state is derived only from the stored session id, so saving, refreshing and
 * clearing that key decides what isLoggedIn() reports. logout and refreshUserInfo are callback
 * driven: they ask a server first and change local state only in their callbacks. Each method
 * first offers itself to PatchProxy and runs its own body only when no redirect is reported.
 */
package com.ss.android.caijing.breadfinance.account

import android.content.Context
import android.text.TextUtils
import com.bytedance.react.ReactNativeService
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.Response2
import com.bytedance.sdk.account.api.callback.ApiResponse
import com.bytedance.sdk.account.api.callback.AuthCallback
import com.bytedance.sdk.account.user.BaseUser
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.account.ToutiaoUser
import com.ss.android.account.token.TokenCookieProvider
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.setting.TTUserInfoResponse
import com.ss.android.caijing.breadfinance.event.ErrorState
import com.ss.android.caijing.breadfinance.login.home.HomeLoginActivity
import com.ss.android.caijing.breadfinance.stock.portfolio.StockPortfolioManager
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.utils.Logger2
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import com.ss.android.common.applog.AppLog
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class AccountManager private constructor(context: Context) {

    private val tag = "AccountManager"
    /**
     * Only the application context is kept, so the long-lived singleton never holds on to the
     * Activity or other context passed to from().
     */
    private val context = context.applicationContext

    companion object {
        /**
         * Exposed as a static field and handed to every PatchProxy.isSupport and accessDispatch
         * pair in this class and in its anonymous callbacks.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Set once by from() and then returned for every later call.
         */
        private var instance: AccountManager? = null


        /**
         * Returns the one shared instance; only the context of the first call is used, and later
         * calls get the same object whatever context they pass.
         */
        @JvmStatic
        fun from(context: Context): AccountManager {
            // When PatchProxy.isSupport reports a redirect for this method, the arguments,
            // receiver, number and types are passed to accessDispatch and its result is returned
            // instead of running the body; the methods below follow the same pattern.
            if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 1606, arrayOf<Class<*>>(Context::class.java), AccountManager::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 1606, arrayOf(Context::class.java), AccountManager::class.java) as AccountManager
            }
            if (instance == null) {
                synchronized(AccountManager::class.java) {
                    // Checked a second time inside the lock so that two threads that both saw null
                    // create only one instance.
                    if (instance == null) {
                        instance = AccountManager(context)
                    }
                }
            }
            return instance!!
        }
    }

    fun openLoginPage() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 1584, emptyArray<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 1584, emptyArray<Class<*>>(), Void.TYPE)
        } else {
            // The application context starts it, so the login home opens in a task of its own.
            context.startActivity(HomeLoginActivity.createIntent(context).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * Asks the server side through AccountApi, and local state is changed only when the response
     * reports success; the callback is optional, and with null no outcome is reported.
     */
    fun logout(callback: LogoutCallback? = null) {
        if (PatchProxy.isSupport(arrayOf(callback), this, changeQuickRedirect, false, 1585, arrayOf<Class<*>>(LogoutCallback::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(callback), this, changeQuickRedirect, false, 1585, arrayOf<Class<*>>(LogoutCallback::class.java), Void.TYPE)
            return
        }

        val api = AccountApi(context)
        api.requestInfo(object : AuthCallback<ApiResponse> {
            override fun onResponse(info: ApiResponse?) {
                if (PatchProxy.isSupport(arrayOf(info), this, changeQuickRedirect, false, 1607, arrayOf<Class<*>>(ApiResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(info), this, changeQuickRedirect, false, 1607, arrayOf<Class<*>>(ApiResponse::class.java), Void.TYPE)
                    return
                }
                // A null response counts as a failure, so the stored keys stay and only
                // onLogoutFailure is called.
                if (info != null && info.success) {
                    // Runs before the try block, so the local keys are already gone even if one of
                    // the later steps throws.
                    removeStoredKeys()

                    // If any step in here throws, the remaining steps, including onLogoutSuccess,
                    // are skipped and nothing is reported to the caller.
                    try {
                        val logoutBroadCast = JSONObject().apply {
                            put("code", 1)
                        }
                        // The React Native side is sent a "logout" broadcast carrying code 1.
                        ReactNativeService.sendJsBroadCastReceiver("logout", logoutBroadCast)
                        StockPortfolioManager.clearCache()
                        EventBus.getDefault().post(ErrorState())
                        callback?.onLogoutSuccess()
                    } catch (ignore: Throwable) {
                    }
                } else {
                    callback?.onLogoutFailure()
                }
            }
        })
    }

    /**
     * Each getter reads one PreferenceStore key and returns the empty string when that key is
     * absent, for example after removeStoredKeys has run.
     */
    fun getUid(): String {
        return if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 1586, emptyArray<Class<*>>(), String::class.java)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 1586, emptyArray<Class<*>>(), String::class.java) as String
        } else {
            PreferenceStore.obtain(context).getString("key_uid", "")
        }
    }

    fun getEncryptedUid(): String {
        return if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 1587, emptyArray<Class<*>>(), String::class.java)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 1587, emptyArray<Class<*>>(), String::class.java) as String
        } else {
            PreferenceStore.obtain(context).getString("key_encrypted_uid", "")
        }
    }

    fun getSessionId(): String {
        return if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 1588, emptyArray<Class<*>>(), String::class.java)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 1588, emptyArray<Class<*>>(), String::class.java) as String
        } else {
            PreferenceStore.obtain(context).getString("key_session_id", "")
        }
    }

    fun getUserName(): String {
        return if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 1589, emptyArray<Class<*>>(), String::class.java)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 1589, emptyArray<Class<*>>(), String::class.java) as String
        } else {
            PreferenceStore.obtain(context).getString("key_user_name", "")
        }
    }

    fun getUserAuthType(): String {
        return if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 1590, emptyArray<Class<*>>(), String::class.java)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 1590, emptyArray<Class<*>>(), String::class.java) as String
        } else {
            PreferenceStore.obtain(context).getString("key_user_auth_type", "")
        }
    }

    fun getUserAuthInfo(): String {
        return if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 1591, emptyArray<Class<*>>(), String::class.java)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 1591, emptyArray<Class<*>>(), String::class.java) as String
        } else {
            PreferenceStore.obtain(context).getString("key_user_auth_info", "")
        }
    }

    fun getAvatarUrl(): String {
        return if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 1592, emptyArray<Class<*>>(), String::class.java)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 1592, emptyArray<Class<*>>(), String::class.java) as String
        } else {
            PreferenceStore.obtain(context).getString("key_avatar_url", "")
        }
    }

    fun getSsoSource(): String {
        return if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 1593, emptyArray<Class<*>>(), String::class.java)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 1593, emptyArray<Class<*>>(), String::class.java) as String
        } else {
            PreferenceStore.obtain(context).getString("key_sso_source", "")
        }
    }

    /**
     * Deletes twelve keys, more than the getters read, and then passes an empty session key to
     * AppLog as the counterpart of the key saveUserInfo sets there.
     */
    private fun removeStoredKeys() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 1597, emptyArray<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 1597, emptyArray<Class<*>>(), Void.TYPE)
        } else {
            PreferenceStore.obtain(context).run {
                remove("key_session_id")
                remove("key_user_name")
                remove("key_is_new_toutiao_user")
                remove("key_avatar_url")
                remove("key_sso_source")
                remove("key_mobile")
                remove("key_uid")
                remove("key_vip_dialog_level_up")
                remove("key_encrypted_uid")
                remove("key_user_auth_type")
                remove("key_user_auth_info")
                remove("key_user_description")
            }
            AppLog.setSessionKey("")
        }
    }

    /**
     * True only when a non-empty session id is stored; a missing key falls back to the empty
     * default and so gives false.
     */
    fun isLoggedIn(): Boolean {
        return if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 1598, emptyArray<Class<*>>(), Boolean::class.javaPrimitiveType)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 1598, emptyArray<Class<*>>(), Boolean::class.javaPrimitiveType) as Boolean
        } else {
            !TextUtils.isEmpty(PreferenceStore.obtain(context).getString("key_session_id", ""))
        }
    }

    /**
     * Name, avatar and description are written only when data is a ToutiaoUser; for any other
     * BaseUser the values stored under those keys by an earlier login are left unchanged.
     */
    fun saveUserInfo(data: BaseUser, ssoSource: String, mobile: String) {
        if (PatchProxy.isSupport(arrayOf(data, ssoSource, mobile), this, changeQuickRedirect, false, 1599, arrayOf<Class<*>>(BaseUser::class.java, String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(data, ssoSource, mobile), this, changeQuickRedirect, false, 1599, arrayOf<Class<*>>(BaseUser::class.java, String::class.java, String::class.java), Void.TYPE)
            return
        }
        PreferenceStore.obtain(context).run {
            put("key_session_id", data.getSessionKey())
            put("key_uid", data.getUserId().toString())
            put("key_is_new_toutiao_user", data.getNewUser())
            put("key_sso_source", ssoSource)
            put("key_mobile", mobile)
            if (data is ToutiaoUser) {
                put("key_user_name", data.getName())
                put("key_avatar_url", data.getAvatarUrl())
                put("key_user_description", data.getDescription())
            }
        }
        // AppLog gets the same session key that was just stored, so both hold the same value.
        AppLog.setSessionKey(data.getSessionKey())
    }

    /**
     * ssoSource and mobile default to empty strings, so calling this with only data overwrites any
     * earlier values for those keys with empty ones.
     */
    fun saveUserInfo(data: UserInfoTask.UserInfo2, ssoSource: String = "", mobile: String = "") {
        if (PatchProxy.isSupport(arrayOf(data, ssoSource, mobile), this, changeQuickRedirect, false, 1600, arrayOf<Class<*>>(UserInfoTask.UserInfo2::class.java, String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(data, ssoSource, mobile), this, changeQuickRedirect, false, 1600, arrayOf<Class<*>>(UserInfoTask.UserInfo2::class.java, String::class.java, String::class.java), Void.TYPE)
            return
        }
        PreferenceStore.obtain(context).run {
            put("key_session_id", data.sessionKey)
            put("key_uid", data.userId.toString())
            put("key_is_new_toutiao_user", data.newUser)
            put("key_user_name", data.name)
            put("key_avatar_url", data.avatarUrl)
            put("key_sso_source", ssoSource)
            put("key_mobile", mobile)
            put("key_user_description", data.description)
        }
        AppLog.setSessionKey(data.sessionKey)
    }


    /**
     * Does nothing when no session id is stored; otherwise it asks for the current user with an
     * empty parameter map and acts on the callback.
     */
    fun refreshUserInfo() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 1604, emptyArray<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 1604, emptyArray<Class<*>>(), Void.TYPE)
            return
        } else {
            if (isLoggedIn()) {
                BreadApiRequests.getTtUserInfo(mapOf(), object : Callback<SimpleApiResponse<TTUserInfoResponse>> {
                    override fun onFailure(call: Call<SimpleApiResponse<TTUserInfoResponse>>, t: Throwable) {
                        if (PatchProxy.isSupport(arrayOf(call, t), this, changeQuickRedirect, false, 1609, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, 1609, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                            return
                        }
                        // A failed request is only logged, and the stored session and login state
                        // stay as they were.
                        Logger2.info(tag, "UserInfo onFailure: ${t.message}")
                    }

                    override fun onResponse(call: Call<SimpleApiResponse<TTUserInfoResponse>>, response: Response2<SimpleApiResponse<TTUserInfoResponse>>) {
                        if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect, false, 1608, arrayOf<Class<*>>(Call::class.java, Response2::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 1608, arrayOf<Class<*>>(Call::class.java, Response2::class.java), Void.TYPE)
                            return
                        }

                        // A response without a body or data is ignored, and the stored session is
                        // kept as it is.
                        val userInfo = response.body()?.data ?: return
                        // Either condition alone ends the session, so a response with any name but
                        // an empty session_key is treated the same as one named "session_expired".
                        if (userInfo.name == "session_expired" || userInfo.session_key.isEmpty()) {
                            // If the server-side logout does not report success, the local keys
                            // are cleared here anyway.
                            logout(object : LogoutCallback {
                                // Nothing more is needed here, because a successful logout has
                                // already removed the stored keys.
                                override fun onLogoutSuccess() {}

                                override fun onLogoutFailure() {
                                    removeStoredKeys()
                                }
                            })
                            // The cookie provider is updated with an empty list alongside the
                            // logout, and the user is told by a toast.
                            TokenCookieProvider.updateCookies("", listOf(), true, null)
                            CenterToast.showToast(context, "会话过期，请重新登录")
                        } else {
                            if (!TextUtils.isEmpty(getSessionId())) {
                                val sessionChanged = getSessionId() != userInfo.session_key
                            }

                            // The server's key replaces the stored one in both AppLog and the
                            // store; for example a stored "a" and a returned "b" both become "b",
                            // and isLoggedIn() stays true.
                            AppLog.setSessionKey(userInfo.session_key)
                            PreferenceStore.obtain(context).put("key_session_id", userInfo.session_key)
                        }
                    }
                })
            }
        }
    }

    /** Forgets the signed-in user on this device only (no server call). */
    fun clearLocalState() = removeStoredKeys()

    // The stored values under the property names Kotlin callers read them by.
    val uid: String @JvmName("uidProperty") get() = getUid()
    /**
     * Each property getter carries its own JVM name because its default getter name, such as
     * getSessionId, would clash with the function of the same signature above.
     */
    val sessionId: String @JvmName("sessionIdProperty") get() = getSessionId()
    val ssoSource: String @JvmName("ssoSourceProperty") get() = getSsoSource()
    val userName: String @JvmName("userNameProperty") get() = getUserName()
    val avatarUrl: String @JvmName("avatarUrlProperty") get() = getAvatarUrl()
    val isLoggedIn: Boolean @JvmName("isLoggedInProperty") get() = isLoggedIn()

    /**
     * logout calls onLogoutFailure for a null or unsuccessful response, and onLogoutSuccess only
     * after the keys are removed and the broadcast, cache clear and event post have finished.
     */
    interface LogoutCallback {

        fun onLogoutSuccess()

        fun onLogoutFailure()
    }
}
