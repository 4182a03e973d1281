/*
 * Static handlers that the React Native plugin layer calls with a JSON argument, a
 * PluginCallbackContext and a Context. Each handler reads its options from the JSON and may reply
 * with a PluginResult, usually with code 1 for success or a yes answer and 0 otherwise. Some
 * handlers act on a hosting BreadWebViewActivity (back-button colour, title) and some on the
 * account (login state, logout). Others open a confirm dialog, return the AppLog common
 * parameters, encrypt values, or launch the cashier for authorization or payment. The cashier,
 * dialog and payment handlers reply later from anonymous callbacks, which capture the callback
 * context. Every handler and most callback methods start with a PatchProxy check that hands the
 * call to an installed patch.
 */
package com.ss.android.caijing.breadfinance.reactnative

import android.content.Context
import com.android.ttcjpasswordcomponentsdk.util.TTCJPasswordComponentResult
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult
import com.bdcaijing.tfccsdk.Tfcc
import com.bytedance.common.utility.StringUtils
import com.bytedance.react.plugin.PluginCallbackContext
import com.bytedance.react.plugin.PluginResult
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.BreadApplication
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.finance.GateWayAPI
import com.ss.android.caijing.breadfinance.toStringMap
import com.ss.android.caijing.breadfinance.utils.ConfirmDialog
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.u_2
import org.json.JSONException
import org.json.JSONObject

object ReactNativeBridge {
    /**
     * Shared by all patch checks in this object. The static handlers pass null as the receiver and
     * true as the static flag, while the anonymous callbacks pass themselves and false.
     */
    @JvmField
    var redirectPatch: ChangeQuickRedirect? = null

    /**
     * 设置 WebView 颜色
     * @param data 包含配置项的 JsonObject 对象，颜色为 color 项，例如：#ffffff
     * @param callback 回调
     */
    @JvmStatic
    fun setWebViewColor(data: JSONObject, callback: PluginCallbackContext, context: Context) {
        if (PatchProxy.isSupport(arrayOf<Any?>(data, callback, context), null, redirectPatch, true, 6872,
                arrayOf<Class<*>>(JSONObject::class.java, PluginCallbackContext::class.java, Context::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(data, callback, context), null, redirectPatch, true, 6872,
                    arrayOf<Class<*>>(JSONObject::class.java, PluginCallbackContext::class.java, Context::class.java), Void.TYPE)
            return
        }
        // A missing color key makes getString throw, and the handler then ends silently. The
        // colour is applied only when the context is a BreadWebViewActivity and the string is
        // non-empty; for example, "#ffffff" goes to setBackButtonColor. No reply is sent in any
        // case.
        try {
            val color = data.getString("color")
            if (context is BreadWebViewActivity) {
                if (color.isNotEmpty()) {
                    context.setBackButtonColor(color)
                }
            }
        } catch (e: JSONException) {
        }
    }

    /**
     * 发送登录状态
     */
    @JvmStatic
    fun sendLoginStatus(data: JSONObject, callback: PluginCallbackContext, context: Context) {
        if (PatchProxy.isSupport(arrayOf<Any?>(data, callback, context), null, redirectPatch, true, 6873,
                arrayOf<Class<*>>(JSONObject::class.java, PluginCallbackContext::class.java, Context::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(data, callback, context), null, redirectPatch, true, 6873,
                    arrayOf<Class<*>>(JSONObject::class.java, PluginCallbackContext::class.java, Context::class.java), Void.TYPE)
            return
        }
        // The reply code is 1 when the AccountManager for the application instance reports a
        // login, and 0 otherwise. The data and context arguments are not read.
        val result = PluginResult()
        if (AccountManager.from(BreadApplication.A()).isLoggedIn) {
            result.setResultCode(1)
        } else {
            result.setResultCode(0)
        }
        callback.sendPluginResult(result)
    }
    /**
     * 已登录则退出
     */
    @JvmStatic
    fun logoutIfLoggedIn(data: JSONObject, callback: PluginCallbackContext, context: Context) {
        if (PatchProxy.isSupport(arrayOf<Any?>(data, callback, context), null, redirectPatch, true, 6874,
                arrayOf<Class<*>>(JSONObject::class.java, PluginCallbackContext::class.java, Context::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(data, callback, context), null, redirectPatch, true, 6874,
                    arrayOf<Class<*>>(JSONObject::class.java, PluginCallbackContext::class.java, Context::class.java), Void.TYPE)
            return
        }
        // Logout is requested only while logged in, so calling this when logged out changes
        // nothing. No reply is sent either way.
        if (AccountManager.from(BreadApplication.A()).isLoggedIn) {
            AccountManager.from(BreadApplication.A()).logout()
        }
    }

    /**
     * 弹出对话框
     */
    @JvmStatic
    fun showConfirmDialog(data: JSONObject, callback: PluginCallbackContext, context: Context) {
        if (PatchProxy.isSupport(arrayOf<Any?>(data, callback, context), null, redirectPatch, true, 6875,
                arrayOf<Class<*>>(JSONObject::class.java, PluginCallbackContext::class.java, Context::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(data, callback, context), null, redirectPatch, true, 6875,
                    arrayOf<Class<*>>(JSONObject::class.java, PluginCallbackContext::class.java, Context::class.java), Void.TYPE)
            return
        }
        // title, message, confirm_text and cancel_text must all be present, because getString
        // throws for a missing key. The catch then replies 0 without showing a dialog. The button
        // labels fall back to the R.string.confirm and R.string.cancel resources only when the key
        // is present but empty.
        try {
            val title= data.getString("title")
            val content = data.getString("message")

            var confirmText = data.getString("confirm_text")
            if (StringUtils.isEmpty(confirmText)) {
                confirmText =  context.resources.getString(R.string.confirm)
            }

            var cancelText = data.getString("cancel_text")
            if(StringUtils.isEmpty(cancelText)){
                cancelText =  context.resources.getString(R.string.cancel)
            }

            // Each button path sends its own reply. A positive click sends 1, while a negative
            // click and a cancel both send 0, so the caller cannot tell them apart. onPrepare
            // sends nothing.
            ConfirmDialog.showConfirmDialog(context, object : ConfirmDialog.CancelableCallback {

                override fun onPositiveClick() {
                    if (PatchProxy.isSupport(arrayOf<Any?>(), this, redirectPatch, false, 6881,
                            arrayOf<Class<*>>(), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(), this, redirectPatch, false, 6881,
                                arrayOf<Class<*>>(), Void.TYPE)
                        return
                    }
                    val result = PluginResult()
                    result.setResultCode(1)
                    callback.sendPluginResult(result)
                }

                override fun onNegativeClick() {
                    if (PatchProxy.isSupport(arrayOf<Any?>(), this, redirectPatch, false, 6882,
                            arrayOf<Class<*>>(), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(), this, redirectPatch, false, 6882,
                                arrayOf<Class<*>>(), Void.TYPE)
                        return
                    }
                    val result = PluginResult()
                    result.setResultCode(0)
                    callback.sendPluginResult(result)
                }

                override fun onCancelled() {
                    if (PatchProxy.isSupport(arrayOf<Any?>(), this, redirectPatch, false, 6883,
                            arrayOf<Class<*>>(), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(), this, redirectPatch, false, 6883,
                                arrayOf<Class<*>>(), Void.TYPE)
                        return
                    }
                    val result = PluginResult()
                    result.setResultCode(0)
                    callback.sendPluginResult(result)
                }

                override fun onPrepare() {}
            }, title, content, confirmText, cancelText)
        } catch (e: JSONException) {
            e.printStackTrace()
            val result = PluginResult()
            result.setResultCode(0)
            callback.sendPluginResult(result)
        }
    }

    /**
     * 把 AppLog 的通用参数回传给调用方
     */
    @JvmStatic
    fun sendAppLogParams(data: JSONObject, callback: PluginCallbackContext, context: Context) {
        if (PatchProxy.isSupport(arrayOf<Any?>(data, callback, context), null, redirectPatch, true, 6876,
                arrayOf<Class<*>>(JSONObject::class.java, PluginCallbackContext::class.java, Context::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(data, callback, context), null, redirectPatch, true, 6876,
                    arrayOf<Class<*>>(JSONObject::class.java, PluginCallbackContext::class.java, Context::class.java), Void.TYPE)
            return
        }
        // Every entry in commonParams after the u_2.a call is copied into the result as a string.
        // A put that throws is logged and skipped, so the remaining entries are still sent. No
        // result code is set on this reply.
        val result = PluginResult()
        val commonParams = HashMap<String, String>()
        u_2.a(commonParams, true)
        for ((key, value) in commonParams) {
            try {
                result.put(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        callback.sendPluginResult(result)
    }

    /**
     * 用户数据加密
     */
    @JvmStatic
    fun encryptUserData(data: JSONObject, callback: PluginCallbackContext, context: Context) {
        if (PatchProxy.isSupport(arrayOf<Any?>(data, callback, context), null, redirectPatch, true, 6877,
                arrayOf<Class<*>>(JSONObject::class.java, PluginCallbackContext::class.java, Context::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(data, callback, context), null, redirectPatch, true, 6877,
                    arrayOf<Class<*>>(JSONObject::class.java, PluginCallbackContext::class.java, Context::class.java), Void.TYPE)
            return
        }
        // The request needs both a token key and a data key. The data value must be a JSON object,
        // and each of its values is read as a string and encrypted on its own with the token. The
        // encrypted map is sent under "data" with code 1. A missing key, or any exception such as
        // a non-object data value, replies 0 with no data.
        val pluginResult = PluginResult()
        try {
            if (data.has("token") && data.has("data")) {
                val token = data.getString("token")
                val params = data.getJSONObject("data")
                val iterator = params.keys()
                val jsonObject = JSONObject()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = params.getString(key)
                    // errCodes is a one-element array passed into the call; its first slot is
                    // compared with VXERR_OK afterwards.
                    val errCodes = IntArray(1)
                    val encryptedtext = Tfcc().a(token, value, errCodes)
                    // The text is rewritten in URL-safe Base64 style: '+' becomes '-', '/' becomes
                    // '_', and every '=' is removed. For example, "ab+/cd==" becomes "ab-_cd".
                    val base64 = encryptedtext.replace('+', '-').replace('/', '_').replace("=", "")
                    // A value whose error slot is not VXERR_OK is stored as an empty string. The
                    // reply therefore keeps every input key and still reports code 1.
                    if (errCodes[0] == Tfcc.VXErrorCode.VXERR_OK.toInt()) {
                        jsonObject.put(key, base64)
                    } else {
                        jsonObject.put(key, "")
                    }
                }
                pluginResult.put("data", jsonObject)
                pluginResult.setResultCode(1)
                callback.sendPluginResult(pluginResult)
            } else {
                pluginResult.setResultCode(0)
                callback.sendPluginResult(pluginResult)
            }
        } catch (e: Exception) {
            pluginResult.setResultCode(0)
            callback.sendPluginResult(pluginResult)
        }

    }

    /**
     * 唤起收银台授权
     */
    @JvmStatic
    fun authorize(data: JSONObject, callback: PluginCallbackContext, context: Context) {
        if (PatchProxy.isSupport(arrayOf<Any?>(data, callback, context), null, redirectPatch, true, 6878,
                arrayOf<Class<*>>(JSONObject::class.java, PluginCallbackContext::class.java, Context::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(data, callback, context), null, redirectPatch, true, 6878,
                    arrayOf<Class<*>>(JSONObject::class.java, PluginCallbackContext::class.java, Context::class.java), Void.TYPE)
            return
        }
        try {
            // One PluginResult is created here and filled later by the callback, after the cashier
            // finishes.
            val pluginResult = PluginResult()
            val auth = if (data.has("auth_item")) data.getInt("auth_item") else 1

            GateWayAPI.launchPayment(context, GateWayAPI.TTCJPayMethod.AUTHORIZE, object : com.android.ttcjpasswordcomponentsdk.util.ResultCallback {
                override fun onResult(result: TTCJPasswordComponentResult?) {
                    if (PatchProxy.isSupport(arrayOf<Any?>(result), this, redirectPatch, false, 6884,
                            arrayOf<Class<*>>(TTCJPasswordComponentResult::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(result), this, redirectPatch, false, 6884,
                                arrayOf<Class<*>>(TTCJPasswordComponentResult::class.java), Void.TYPE)
                        return
                    }
                    // Success requires a non-null result, a non-null callBackInfo and a code of 1.
                    // Every other case replies 0 with the same failure message text.
                    if (result != null && result.callBackInfo != null) {
                        if (result.code == 1) {
                            pluginResult.setResultCode(1)
                            callback.sendPluginResult(pluginResult)
                        } else {
                            //授权未成功
                            pluginResult.setResultCode(0)
                            pluginResult.put("message", "授权失败")
                            callback.sendPluginResult(pluginResult)
                        }
                    } else {
                        //授权失败
                        pluginResult.setResultCode(0)
                        pluginResult.put("message", "授权失败")
                        callback.sendPluginResult(pluginResult)
                    }
                    // The password component config is reset on every onResult path, after the
                    // reply has been sent.
                    com.android.ttcjpasswordcomponentsdk.util.PasswordComponentConfig.getInstance().reset()
                }

                override fun onEvent(action: String, map: Map<String, String>?) {
                    if (PatchProxy.isSupport(arrayOf<Any?>(action, map), this, redirectPatch, false, 6885,
                            arrayOf<Class<*>>(String::class.java, Map::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(action, map), this, redirectPatch, false, 6885,
                                arrayOf<Class<*>>(String::class.java, Map::class.java), Void.TYPE)
                        return
                    }
                    // SDK events are forwarded to DeviceIdUtils.sendEvent, together with their map
                    // when one is given.
                    if (map != null) {
                        DeviceIdUtils.sendEvent(action, map)
                    } else{
                        DeviceIdUtils.sendEvent(action)
                    }
                }

            })
        } catch (e: Exception) {
        }

    }

    @JvmStatic
    fun setPageTitle(data: JSONObject,
                     callback: PluginCallbackContext,
                     context: Context) {
        if (PatchProxy.isSupport(arrayOf<Any?>(data, callback, context), null, redirectPatch, true, 6879,
                arrayOf<Class<*>>(JSONObject::class.java, PluginCallbackContext::class.java, Context::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(data, callback, context), null, redirectPatch, true, 6879,
                    arrayOf<Class<*>>(JSONObject::class.java, PluginCallbackContext::class.java, Context::class.java), Void.TYPE)
            return
        }
        try {
            // A missing title becomes an empty string, so nothing changes. A non-empty title is
            // applied only when the context is a BreadWebViewActivity. No reply is sent.
            val title = if (data.has("title")) data.getString("title") else ""
            if (context is BreadWebViewActivity) {
                if (title.isNotEmpty()) {
                    context.setTitle(title)
                }
            }
        }catch (e: Exception) {

        }
    }

    /**
     * 唤起支付
     * The cashier's result code is sent to callback when the checkout ends; a null result sends 0.
     * @throws JSONException params 不是合法的 JSON 时
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun startPayment(context: Context, params: String, callback: PluginCallbackContext) {
        if (PatchProxy.isSupport(arrayOf<Any?>(context, params, callback), null, redirectPatch, true, 6880,
                arrayOf<Class<*>>(Context::class.java, String::class.java, PluginCallbackContext::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(context, params, callback), null, redirectPatch, true, 6880,
                    arrayOf<Class<*>>(Context::class.java, String::class.java, PluginCallbackContext::class.java), Void.TYPE)
            return
        }
        // A malformed params string makes this constructor throw JSONException before anything
        // reaches the cashier, which is the throw declared on the method. toStringMap then turns
        // the object into the map passed to c().
        val paymentParams = JSONObject(params)
        val map = paymentParams.toStringMap()
        // The server domain is set from GateWayAPI.serverHost() before the builder chain below
        // starts.
        com.android.ttcjpaysdk.ttcjpayapi.b_2.w().setServerDomain(GateWayAPI.serverHost())
        // b() receives 1 when GateWayAPI.checkPermission() returns false and 0 when it returns
        // true. Later in the chain, AppLog.k() is passed under "sessionid" to e(), and the success
        // and loading drawables are passed to a().
        com.android.ttcjpaysdk.ttcjpayapi.b_2.w().a(context).b(if (!GateWayAPI.checkPermission()) 1 else 0).c(map).a(object : com.android.ttcjpaysdk.ttcjpayapi.a_2 {
            override fun a(event: String?, data: Map<String, String>?) {
                if (PatchProxy.isSupport(arrayOf<Any?>(event, data), this, redirectPatch, false, 6887,
                        arrayOf<Class<*>>(String::class.java, Map::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(event, data), this, redirectPatch, false, 6887,
                            arrayOf<Class<*>>(String::class.java, Map::class.java), Void.TYPE)
                    return
                }
                // Events with a null name are dropped. The others are forwarded to
                // DeviceIdUtils.sendEvent, with their data map when present.
                if (event == null) return
                if (data != null) {
                    DeviceIdUtils.sendEvent(event, data)
                } else{
                    DeviceIdUtils.sendEvent(event)
                }
            }

            override fun a(result: TTCJPayResult?) {
                if (PatchProxy.isSupport(arrayOf<Any?>(result), this, redirectPatch, false, 6886,
                        arrayOf<Class<*>>(TTCJPayResult::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(result), this, redirectPatch, false, 6886,
                            arrayOf<Class<*>>(TTCJPayResult::class.java), Void.TYPE)
                    return
                }
                // A null result first triggers C() on the same instance returned by w(), and then
                // the reply is sent. A non-null result forwards the cashier's code unchanged, so a
                // code of 1 replies 1 and a code of 2 replies 2.
                if (result == null) {
                    com.android.ttcjpaysdk.ttcjpayapi.b_2.w().C()
                }
                val pluginResult = PluginResult()
                pluginResult.setResultCode(result?.code ?: 0)
                callback.sendPluginResult(pluginResult)
            }
        }).e(mapOf("sessionid" to AppLog.k())).b(true).a(R.drawable.icon_pay_succeed, R.drawable.icon_pay_loading).A()
    }

}
