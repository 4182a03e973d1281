/*
 * Builds request parameter maps, device info and encrypted values for gateway calls, and starts
 * the password component SDK's password and H5 pages. One merchant ID and app ID pair, switched by
 * setSandbox, is shared state: it feeds buildParams, the defaults of launchPayment and the
 * identity that openWebPage sends. checkPermission and serverHost read the debug server setting
 * and choose the SDK scene and host for each launch.
 */
package com.ss.android.caijing.breadfinance.finance

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.android.ttcjpasswordcomponentsdk.util.PasswordComponentConfig
import com.android.ttcjpasswordcomponentsdk.util.ResultCallback
import com.android.ttcjpasswordcomponentsdk.util.TTCJPasswordComponentResult
import com.android.ttcjpayjsbridgesdk.web.TTCJPayJsBridgeStaticModule
import com.bdcaijing.tfccsdk.Tfcc
import com.ss.android.caijing.breadfinance.BreadApplication
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil
import com.ss.android.common.applog.AppLog
import org.json.JSONObject

object GateWayAPI {

    /**
     * Mutable: setSandbox rewrites both fields, so calls made after a switch pick up the new pair.
     */
    private var merchantId = "YOUR_MERCHANT_ID"
    private var appId = "YOUR_APP_ID"

    fun getMerchantId() = merchantId

    fun getAppId() = appId


    fun buildParams(method: String): MutableMap<String, String> {
        val data = mutableMapOf<String, String>()
        data["app_id"] = appId
        data["method"] = method
        data["format"] = "JSON"
        data["charset"] = "utf-8"
        data["sign_type"] = "MD5"
        // Epoch milliseconds at build time, so two maps built for the same method still differ in
        // this field.
        data["timestamp"] = System.currentTimeMillis().toString()
        data["version"] = "1.0"
        return data
    }

    /**
     * Unlike buildParams, this leaves out sign_type and timestamp; a null customAppId falls back
     * to the current appId, but an empty string is kept as is.
     */
    fun buildParamsWithAppId(method: String, customAppId: String?): MutableMap<String, String> {
        val data = mutableMapOf<String, String>()
        data["app_id"] = customAppId ?: appId
        data["charset"] = "utf-8"
        data["version"] = "1.0"
        data["format"] = "JSON"
        data["method"] = method
        return data
    }


    /**
     * Holds the same keys and values that launchPayment passes as extra params, so both places
     * change together.
     */
    fun buildDeviceInfo() = JSONObject().apply {
        put("aid", 1913.toString())
        put("device_id", AppLog.getDeviceId())
        put("device_platform", "android")
        put("iid", AppLog.getInstallId())
        put("ip", "")
        put("business_id", "14")
    }

    // Encrypts the Base64 form of the input and returns it as URL-safe Base64 without padding
    fun encryptParam(value: String): String {
        // Empty input short-circuits to an empty result without creating a Tfcc instance.
        if (value.isEmpty()) return ""
        val base64Value = Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP)
        val tfcc = Tfcc()
        // A null result from encrypt also ends as an empty string; for example "ab+/c=" comes out
        // as "ab-_c".
        return tfcc.encrypt(String(TTCJPayJsBridgeStaticModule.TT_CJ_PAY_TFCC_KEY), base64Value, intArrayOf())
            ?.replace('+', '-')
            ?.replace('/', '_')
            ?.replace("=", "") ?: ""
    }

    /**
     * Callers must switch before building params or launching pages, since later calls read
     * whichever pair was set last.
     */
    fun setSandbox(sandbox: Boolean) {
        if (sandbox) {
            merchantId = "YOUR_SANDBOX_MERCHANT_ID"
            appId = "YOUR_SANDBOX_APP_ID"
        } else {
            merchantId = "YOUR_MERCHANT_ID"
            appId = "YOUR_APP_ID"
        }
    }

    fun checkPermission(): Boolean {
        val context = BreadApplication.getAppContext()
        // launchPayment and openWebPage use the result to pick scene 0 when this is true and scene
        // 1 otherwise.
        return ServerAddressUtil.isNonOnlineServer(context, 5)
    }

    /**
     * The host and port of the pay server's custom address (the debug server setting's state 2), which
     * the pay SDKs take in place of their built-in hosts; empty for the online and test servers.
     */
    fun serverHost(): String {
        val context = BreadApplication.getAppContext()
        // Any other state of the setting yields an empty host.
        if (ServerAddressUtil.getServerState(context, 5) != 2) return ""
        return Uri.parse(ServerAddressUtil.getDebugServerAddress(context, 5)).encodedAuthority ?: ""
    }

    /**
     * Defaults for userId and userToken are read from the current pair at call time, and null or
     * empty values passed in also fall back to that pair.
     */
    fun launchPayment(
            context: Context,
            method: TTCJPayMethod,
            observer: ResultCallback,
            mobileNo: String? = "",
            retryCount: Int = -1,
            extraInfo: String? = "",
            payType: String = "支付",
            userId: String? = merchantId,
            userToken: String? = appId
    ) {
        val config = PasswordComponentConfig.getInstance()
        config.setScene(if (checkPermission()) 0 else 1)
                .setHost(serverHost())
                .setContext(context)
                .setExtraParams(mapOf(
                        "aid" to 1913.toString(),
                        "device_id" to AppLog.getDeviceId(),
                        "device_platform" to "android",
                        "iid" to AppLog.getInstallId(),
                        "ip" to "",
                        "business_id" to "14"
                ))
                .setAppId(1913.toString())
                .setUserId(if (userId.isNullOrEmpty()) merchantId else userId)
                .setUserToken(if (userToken.isNullOrEmpty()) appId else userToken)
                .setSessionId(AccountManager.from(context).sessionId)
                .setMobileNo(mobileNo)
                .setPageMode(1)
                .setRetryCount(retryCount)
                .setResultCallback(observer)
                .setExtraInfo(extraInfo)
                .setOrderNo(payType)
                .setBusinessType(when (method) {
                    TTCJPayMethod.VERIFY_PASSWORD -> PasswordComponentConfig.BUSINESS_TYPE_H5
                    TTCJPayMethod.SET_PASSWORD -> PasswordComponentConfig.BUSINESS_TYPE_DEFAULT
                    TTCJPayMethod.AUTHORIZE -> PasswordComponentConfig.BUSINESS_TYPE_SMS_VERIFY
                })
                .startPasswordActivity()
    }

    /**
     * Always sends the current merchantId and appId as identity and routes SDK events to
     * PayActionListener.
     */
    fun openWebPage(context: Context, url: String, title: String = "", isTransTitleBar: String = "0", statusBarColor: String = "") {
        PasswordComponentConfig.getInstance()
                .setUserToken(appId)
                .setUserId(merchantId)
                .setScene(if (checkPermission()) 0 else 1)
                .setSessionId(AccountManager.from(context).sessionId)
                .setContext(context)
                .setResultCallback(PayActionListener())
                .startH5Page(url, title, isTransTitleBar, statusBarColor)
    }

    enum class TTCJPayMethod {
        VERIFY_PASSWORD,
        SET_PASSWORD,
        AUTHORIZE
    }

    /**
     * Used by openWebPage; onEvent is its only override with a body.
     */
    private class PayActionListener : ResultCallback {
        override fun onResult(result: TTCJPasswordComponentResult?) {

        }

        /**
         * Forwards each SDK event to DeviceIdUtils, with its parameter map when one is given.
         */
        override fun onEvent(action: String, map: Map<String, String>?) {
            if (map != null) {
                DeviceIdUtils.sendEvent(action, map)
            } else {
                DeviceIdUtils.sendEvent(action)
            }
        }
    }
}
