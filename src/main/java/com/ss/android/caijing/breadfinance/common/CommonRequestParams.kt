/*
 * Builds the shared query parameters for API calls as string maps and copies any map into an a_2
 * request-parameter object. Every map carries os and the fixed version, and the timestamp is read
 * fresh on each call. The session-aware builders look up the account through the given context.
 * getParamsWithFingerprint leaves out source_type and adds "fp" only when a fingerprint exists.
 */
package com.ss.android.caijing.breadfinance.common

import android.content.Context
import com.bytedance.common.antifraud.AntiFraudManager
import com.bytedance.retrofit2.c.a_2
import com.ss.android.caijing.breadfinance.account.AccountManager
import java.util.HashMap

object CommonRequestParams {
    private const val VERSION_CODE = "1070"

    fun getCommonParams(context: Context): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("os", "android")
            put("version", VERSION_CODE)
            put("sid", AccountManager.from(context).sessionId)
            put("source_type", AccountManager.from(context).ssoSource)
            // Milliseconds since the epoch, written as a decimal string.
            put("timestamp", System.currentTimeMillis().toString())
        }
    }

    fun getParamsWithFingerprint(context: Context): HashMap<String, String> {
        val params = hashMapOf("os" to "android",
                "version" to VERSION_CODE,
                "sid" to AccountManager.from(context).sessionId,
                "timestamp" to System.currentTimeMillis().toString())
        // The application context is passed, so the fingerprint lookup does not depend on the
        // caller's context.
        val manager = AntiFraudManager.getInstance(context.applicationContext)
        val fingerprint = manager.getFingerprint()
        // A null or empty fingerprint adds no "fp" key at all.
        if (!fingerprint.isNullOrEmpty()) {
            params.put("fp", fingerprint)
        }
        return params
    }

    /**
     * Needs no context: no session, source or timestamp, only version and os.
     */
    fun getVersionParams(): HashMap<String, String> {
        return hashMapOf(
            "version" to VERSION_CODE,
            "os" to "android"
        )
    }

    /**
     * A null map gives an empty a_2. Otherwise, each entry is passed to a(key, value) in the map's
     * iteration order.
     */
    fun buildRequestParams(params: Map<String, String>?): a_2 {
        return a_2().apply {
            params?.let {
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    a(item.key, item.value)
                }
            }
        }
    }
}
