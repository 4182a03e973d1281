/*
 * Resolves a device id and sends analytics events. An id is looked up first from AppLog's server
 * device id, then from the copy saved in preferences under key_server_device_id, and finally falls
 * back to a random value held for the life of the process. saveDeviceId copies AppLog's current id
 * into preferences, so the saved copy is only as good as AppLog's id at the moment of that call.
 * Events come in as string maps, become a JSONObject and go to AppLogReporter.
 */
package com.ss.android.caijing.breadfinance.utils

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.app.ApplicationBase
import com.ss.android.common.applog.AppLog
import com.ss.android.common.report.AppLogReporter
import org.json.JSONObject
import kotlin.math.pow
import kotlin.random.Random

object DeviceIdUtils {

    // Fallback id used when neither AppLog nor the preferences hold a server device id
    private val randomDeviceId = Random.nextDouble(10.0.pow(15.0), 10.0.pow(16.0)).toLong().toString()

    /**
     * True when AppLog or preferences holds a non-empty id; the random fallback does not count, so
     * this can be false while getDeviceId still returns a value. A null context throws only if
     * AppLog has no id, since && skips the preferences read otherwise.
     */
    @JvmStatic
    fun hasDeviceId(context: Context?): Boolean {
        if (PatchProxy.isSupport(arrayOf(context), null, changeQuickRedirect, true, 8446, arrayOf(Context::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf(context), null, changeQuickRedirect, true, 8446, arrayOf(Context::class.java), Boolean::class.javaPrimitiveType) as Boolean
        }
        val ctx = context
        return !(AppLog.getServerDeviceId().isNullOrEmpty() && PreferenceStore.obtain(ctx!!).readString("key_server_device_id", "").isEmpty())
    }

    /**
     * The random fallback is a 16-digit number drawn from [10^15, 10^16) when the object
     * initialises; it is never saved, so each process gets its own. As in hasDeviceId, context is
     * dereferenced only when AppLog has no id.
     */
    @JvmStatic
    fun getDeviceId(context: Context? = ApplicationBase.getAppContext()): String {
        if (PatchProxy.isSupport(arrayOf(context), null, changeQuickRedirect, true, 8448, arrayOf(Context::class.java), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), null, changeQuickRedirect, true, 8448, arrayOf(Context::class.java), String::class.java) as String
        }
        val ctx = context
        return if (AppLog.getServerDeviceId().isNullOrEmpty())
            PreferenceStore.obtain(ctx!!).readString("key_server_device_id", "").ifEmpty { randomDeviceId }
        else AppLog.getServerDeviceId()
    }

    /**
     * Kotlin calls written as getDeviceId() resolve here rather than to the default-argument
     * overload; Java callers need this one because the other overload has no JvmOverloads.
     */
    @JvmStatic
    fun getDeviceId(): String {
        if (PatchProxy.isSupport(arrayOf(), null, changeQuickRedirect, true, 8449, arrayOf(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), null, changeQuickRedirect, true, 8449, arrayOf(), String::class.java) as String
        }
        return getDeviceId(ApplicationBase.getAppContext())
    }

    /**
     * Stores whatever AppLog holds at that moment, including null or empty.
     */
    @JvmStatic
    fun saveDeviceId(context: Context) {
        if (PatchProxy.isSupport(arrayOf(context), null, changeQuickRedirect, true, 8450, arrayOf(Context::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(context), null, changeQuickRedirect, true, 8450, arrayOf(Context::class.java), Void.TYPE)
            return
        }
        PreferenceStore.obtain(context).putString("key_server_device_id", AppLog.getServerDeviceId())
    }

    @JvmStatic
    fun sendEvent(action: String, paramMap: Map<String, String>) {
        if (PatchProxy.isSupport(arrayOf(action, paramMap), null, changeQuickRedirect, true, 8451, arrayOf(String::class.java, Map::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(action, paramMap), null, changeQuickRedirect, true, 8451, arrayOf(String::class.java, Map::class.java), Void.TYPE)
            return
        }
        AppLogReporter.onEvent(action, toJsonObject(paramMap))
    }

    /**
     * With duplicate keys mapOf keeps the last pair, so ("a","1") followed by ("a","2") sends a=2.
     */
    fun sendEvent(action: String, vararg pairs: Pair<String, String>) {
        if (PatchProxy.isSupport(arrayOf(action, pairs), this, changeQuickRedirect, false, 8452, arrayOf(String::class.java, pairs.javaClass), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(action, pairs), this, changeQuickRedirect, false, 8452, arrayOf(String::class.java, pairs.javaClass), Void.TYPE)
            return
        }
        sendEvent(action, mapOf(*pairs))
    }

    fun toJsonObject(paramMap: Map<String, String>): JSONObject {
        if (PatchProxy.isSupport(arrayOf(paramMap), this, changeQuickRedirect, false, 8454, arrayOf(Map::class.java), JSONObject::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(paramMap), this, changeQuickRedirect, false, 8454, arrayOf(Map::class.java), JSONObject::class.java) as JSONObject
        }
        return JSONObject(paramMap)
    }

    /**
     * Consulted by every PatchProxy check above; a matching patch replaces a method's body with
     * the result of accessDispatch.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
