/*
 * Sends a "tp.passport.create_passport" request built from a BindPhoneBean through
 * FinanceApiOperator.bindPhoneNum and reports the outcome to a BindPhoneListener. The caller fills
 * the bean with its chained setters and then calls bindPhone, which pairs the request with a
 * BindPhoneCallback; buildParams turns the bean into a flat form map carrying a JSON biz_content.
 * Transport failures and unsuccessful results both go through reportError, which resends with
 * freshly built params until the retry limit is reached and only then calls onFailure. Every
 * issued call, retries included, is handed to the CallTrackingPresenter.
 */
package com.ss.android.caijing.breadfinance.login.bindphone

import android.content.Context
import com.bytedance.retrofit2.b_2
import com.bytedance.retrofit2.e
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.bindphone.CaijingApiResponse
import com.ss.android.caijing.breadfinance.BreadApplication
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import org.json.JSONObject
import java.util.HashMap

class BindPhoneApi {


    companion object {
        /**
         * The instance method bindPhone (id 4479) also resolves to this companion field.
         */
        var patchRedirect: ChangeQuickRedirect? = null
        /**
         * Counts retries after the first request, not total attempts: with 3, a bind that keeps
         * failing is sent four times before the listener hears of it.
         */
        private var maxRetryCount = 3

        /**
         * Reads the limit through a patch point, so a patch registered under id 4490 can return a
         * different limit without changing maxRetryCount.
         */
        fun getMaxRetryCount(): Int {
            return if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 4490, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)) {
                (PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 4490, arrayOf<Class<*>>(), Int::class.javaPrimitiveType) as Int)
            } else {
                maxRetryCount
            }
        }

        /**
         * Builds a fresh map on every call, so each retry carries a new timestamp. Every lateinit
         * field of the bean must be set first, or its getter throws
         * UninitializedPropertyAccessException.
         */
        fun buildParams(bean: BindPhoneBean): Map<String, String> {
            if (PatchProxy.isSupport(arrayOf(bean), this, patchRedirect, false, 4491, arrayOf<Class<*>>(BindPhoneBean::class.java), Map::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(bean), this, patchRedirect, false, 4491, arrayOf<Class<*>>(BindPhoneBean::class.java), Map::class.java) as Map<String, String>
            } else {
                val map = HashMap<String, String>()
                map["app_id"] = "YOUR_APP_ID"
                map["method"] = "tp.passport.create_passport"
                map["format"] = "JSON"
                map["charset"] = "utf-8"
                map["sign_type"] = "MD5"
                // Milliseconds since the epoch, as a decimal string.
                map["timestamp"] = System.currentTimeMillis().toString()
                map["version"] = "1.0"

                // Bind details are sent as a JSON string in "biz_content"
                val bizContent = JSONObject()
                bizContent.put("login_app_id", BreadApplication.appIdMap.get("bread"))
                bizContent.put("merchant_id", bean.getMerchantId())
                bizContent.put("merchant_name", bean.getMerchantName())
                bizContent.put("auth_app_id", bean.getAuthAppId())
                bizContent.put("auth_user_id", bean.getAuthUserId())
                bizContent.put("caijing_user_id", bean.getCallingUserId())
                bizContent.put("new_user", bean.getNewUser())
                // The bind details travel as serialized JSON text, a single string value inside
                // the otherwise flat form map.
                map["biz_content"] = bizContent.toString()

                return map
            }
        }
    }

    /**
     * Creates one callback per bind request that carries the context, bean and presenter, so that
     * retry() can rebuild and resend the request without the caller. Both the first call and every
     * retry are registered through requestPresenter.addCall.
     */
    fun bindPhone(context: Context, bean: BindPhoneBean, requestPresenter: CallTrackingPresenter<*>, bindPhoneListener: BindPhoneApi.BindPhoneListener) {
        if (PatchProxy.isSupport(arrayOf(context, bean, requestPresenter, bindPhoneListener), this, patchRedirect, false, 4479, arrayOf<Class<*>>(Context::class.java, BindPhoneBean::class.java, CallTrackingPresenter::class.java, BindPhoneApi.BindPhoneListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(context, bean, requestPresenter, bindPhoneListener), this, patchRedirect, false, 4479, arrayOf<Class<*>>(Context::class.java, BindPhoneBean::class.java, CallTrackingPresenter::class.java, BindPhoneApi.BindPhoneListener::class.java), Void.TYPE)
        } else {
            val callback = BindPhoneCallback(bindPhoneListener, bean, context, requestPresenter)
            val map = buildParams(bean)
            val call = FinanceApiOperator.bindPhoneNum(CommonRequestParams.getCommonParams(context), map, callback)
            requestPresenter.addCall(call)
        }
    }

    interface BindPhoneListener {
        fun onSuccess()
        fun onFailure(error: String?)
    }

    /**
     * The same instance is passed as the callback for each retry, so retryCount persists across
     * the attempts of one bind. It is never shared between separate bindPhone calls.
     */
    class BindPhoneCallback(
        private val listener: BindPhoneApi.BindPhoneListener,
        private val bean: BindPhoneBean,
        private val context: Context,
        private val requestPresenter: CallTrackingPresenter<*>
    ) : e<CaijingApiResponse> {

        private var retryCount = 0

        companion object {
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun onResponse(call: b_2<CaijingApiResponse>, response: v<CaijingApiResponse>) {
            if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 4492, arrayOf<Class<*>>(b_2::class.java, v::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 4492, arrayOf<Class<*>>(b_2::class.java, v::class.java), Void.TYPE)
            } else {
                // A response that arrives but reports isSuccess false is treated like a transport
                // failure: its msg goes through the same retry path.
                val result = response.e().response
                if (result.isSuccess) {
                    listener.onSuccess();
                } else {
                    reportError(response.e().response.msg)
                }
            }
        }

        override fun onFailure(call: b_2<CaijingApiResponse>, t: Throwable) {
            if (PatchProxy.isSupport(arrayOf(call, t), this, patchRedirect, false, 4493, arrayOf<Class<*>>(b_2::class.java, Throwable::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(call, t), this, patchRedirect, false, 4493, arrayOf<Class<*>>(b_2::class.java, Throwable::class.java), Void.TYPE)
            } else {
                // Only the throwable's message, which may be null, reaches the listener once the
                // retries are used up.
                reportError(t.message)
            }
        }

        // Retries the request until the maximum retry count is reached, then reports the error
        private fun reportError(error: String?) {
            if (PatchProxy.isSupport(arrayOf(error), this, patchRedirect, false, 4494, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(error), this, patchRedirect, false, 4494, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            } else if (retryCount < BindPhoneApi.getMaxRetryCount()) {
                retry()
            } else {
                listener.onFailure(error)
            }
        }

        private fun retry() {
            if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 4495, arrayOf<Class<*>>(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 4495, arrayOf<Class<*>>(), Void.TYPE)
            } else {
                // Incremented before sending, so the next failure sees the new count and the loop
                // ends after getMaxRetryCount() retries.
                retryCount++
                val params = BindPhoneApi.buildParams(bean)
                val commonParams = CommonRequestParams.getCommonParams(context)

                FinanceApiOperator.bindPhoneNum(commonParams, params, this).also {
                    requestPresenter.addCall(it)
                }
            }
        }
    }

    /**
     * Filled through chained setters that each return this, e.g.
     * BindPhoneBean().setMerchantId(a).setMerchantName(b), before being passed to bindPhone.
     */
    class BindPhoneBean {
        companion object {
            var patchRedirect: ChangeQuickRedirect? = null
        }

        /**
         * merchantId, merchantName, callingUserId and newUser have no default, so all four setters
         * must run before buildParams reads them.
         */
        private lateinit var merchantId: String
        private lateinit var merchantName: String
        /**
         * Unlike the lateinit fields, these default to an empty string, which makes setAuthAppId
         * and setAuthUserId optional.
         */
        private var authAppId: String? = ""
        private var authUserId: String? = ""
        private lateinit var callingUserId: String
        private lateinit var newUser: String

        fun getMerchantId(): String {
            return if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 4480, arrayOf<Class<*>>(), String::class.java)) {
                (PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 4480, arrayOf<Class<*>>(), String::class.java) as String)
            } else {
                merchantId
            }
        }

        fun getMerchantName(): String {
            return if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 4481, arrayOf<Class<*>>(), String::class.java)) {
                (PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 4481, arrayOf<Class<*>>(), String::class.java) as String)
            } else {
                merchantName
            }
        }

        /**
         * Unlike the other accessors, this getter has no patch point and returns the stored value
         * directly.
         */
        fun getAuthAppId(): String? {
            return authAppId
        }

        fun getAuthUserId(): String? {
            return authUserId
        }

        fun getCallingUserId(): String {
            return if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 4482, arrayOf<Class<*>>(), String::class.java)) {
                (PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 4482, arrayOf<Class<*>>(), String::class.java) as String)
            } else {
                callingUserId
            }
        }

        fun getNewUser(): String {
            return if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 4483, arrayOf<Class<*>>(), String::class.java)) {
                (PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 4483, arrayOf<Class<*>>(), String::class.java) as String)
            } else {
                newUser
            }
        }

        fun setMerchantId(merchantId: String): BindPhoneApi.BindPhoneBean {
            return if (PatchProxy.isSupport(arrayOf(merchantId), this, patchRedirect, false, 4484, arrayOf<Class<*>>(String::class.java), BindPhoneApi.BindPhoneBean::class.java)) {
                (PatchProxy.accessDispatch(arrayOf(merchantId), this, patchRedirect, false, 4484, arrayOf<Class<*>>(String::class.java), BindPhoneApi.BindPhoneBean::class.java) as BindPhoneApi.BindPhoneBean)
            } else {
                this.merchantId = merchantId
                return this
            }
        }

        fun setMerchantName(merchantName: String): BindPhoneApi.BindPhoneBean {
            return if (PatchProxy.isSupport(arrayOf(merchantName), this, patchRedirect, false, 4485, arrayOf<Class<*>>(String::class.java), BindPhoneApi.BindPhoneBean::class.java)) {
                (PatchProxy.accessDispatch(arrayOf(merchantName), this, patchRedirect, false, 4485, arrayOf<Class<*>>(String::class.java), BindPhoneApi.BindPhoneBean::class.java) as BindPhoneApi.BindPhoneBean)
            } else {
                this.merchantName = merchantName
                return this
            }
        }

        fun setAuthAppId(authAppId: String): BindPhoneApi.BindPhoneBean {
            return if (PatchProxy.isSupport(arrayOf(authAppId), this, patchRedirect, false, 4486, arrayOf<Class<*>>(String::class.java), BindPhoneApi.BindPhoneBean::class.java)) {
                (PatchProxy.accessDispatch(arrayOf(authAppId), this, patchRedirect, false, 4486, arrayOf<Class<*>>(String::class.java), BindPhoneApi.BindPhoneBean::class.java) as BindPhoneApi.BindPhoneBean)
            } else {
                this.authAppId = authAppId
                return this
            }
        }

        fun setAuthUserId(authUserId: String): BindPhoneApi.BindPhoneBean {
            return if (PatchProxy.isSupport(arrayOf(authUserId), this, patchRedirect, false, 4487, arrayOf<Class<*>>(String::class.java), BindPhoneApi.BindPhoneBean::class.java)) {
                (PatchProxy.accessDispatch(arrayOf(authUserId), this, patchRedirect, false, 4487, arrayOf<Class<*>>(String::class.java), BindPhoneApi.BindPhoneBean::class.java) as BindPhoneApi.BindPhoneBean)
            } else {
                this.authUserId = authUserId
                return this
            }
        }

        fun setCallingUserId(callingUserId: String): BindPhoneApi.BindPhoneBean {
            return if (PatchProxy.isSupport(arrayOf(callingUserId), this, patchRedirect, false, 4488, arrayOf<Class<*>>(String::class.java), BindPhoneApi.BindPhoneBean::class.java)) {
                (PatchProxy.accessDispatch(arrayOf(callingUserId), this, patchRedirect, false, 4488, arrayOf<Class<*>>(String::class.java), BindPhoneApi.BindPhoneBean::class.java) as BindPhoneApi.BindPhoneBean)
            } else {
                this.callingUserId = callingUserId
                return this
            }
        }

        fun setNewUser(newUser: Boolean): BindPhoneApi.BindPhoneBean {
            // The patch arguments carry the boolean as a Byte 1 or 0, while the declared parameter
            // type stays primitive boolean.
            return if (PatchProxy.isSupport(arrayOf<Any>((if (newUser) 1 else 0).toByte()), this, patchRedirect, false, 4489, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), BindPhoneApi.BindPhoneBean::class.java)) {
                (PatchProxy.accessDispatch(arrayOf<Any>((if (newUser) 1 else 0).toByte()), this, patchRedirect, false, 4489, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), BindPhoneApi.BindPhoneBean::class.java) as BindPhoneApi.BindPhoneBean)
            } else {
                // Stored as text, so buildParams sends new_user as "true" or "false".
                this.newUser = newUser.toString()
                return this
            }
        }
    }
}
