/*
 * Implements InsuranceShowConfig over the injected storage mStorage, which keeps the
 * "show_miniapp" value as raw JSON text. updateSettings replaces that text and clears the decoded
 * cache entry. The getter turns the text into an InsuranceSettings through Gson, memoizing it in
 * the sticky and cached maps.
 */
package com.ss.android.caijing.breadfinance.appsetting

import com.bytedance.news.common.settings.a.c
import com.bytedance.news.common.settings.a.g
import com.bytedance.news.common.settings.api.b.a_2
import com.bytedance.news.common.settings.api.d
import com.bytedance.news.common.settings.api.e
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap

class `InsuranceShowConfig$$Impl`(private var mStorage: e) : InsuranceShowConfig {

    /**
     * A non-null argument is used as is. For null, the stored version is checked against VERSION,
     * and a("") is loaded only on a mismatch or when storage.c(VERSION_KEY, "") is true.
     */
    override fun updateSettings(data: d?) {
        var update = data
        val storage = g.a(com.bytedance.news.common.settings.a.a_2.b())
        if (update == null) {
            // Reload the local settings when the stored version is outdated or the storage asks for it
            if (VERSION != storage.c(VERSION_KEY)) {
                storage.a(VERSION_KEY, VERSION)
                update = com.bytedance.news.common.settings.a.e.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
            } else {
                if (storage.c(VERSION_KEY, "")) {
                    update = com.bytedance.news.common.settings.a.e.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
                }
            }
        }

        // Raw text is written only when the update's JSON has KEY, and removing the cached object
        // forces a fresh decode there. update.c() is then recorded as the stored version.
        if (update != null) {
            val to = update.a()
            if (to != null && to.has(KEY)) {
                mStorage.a(KEY, to.optString(KEY))
                mCachedSettings.remove(KEY)
            }
            mStorage.a()
            storage.b(VERSION_KEY, update.c())
        }
    }

    override val insuranceSettings: InsuranceSettings?
        get() {
            mExposedManager.a(KEY)
            // The sticky map wins over everything and is never cleared here, so the first decoded
            // object stays in effect even after updateSettings writes new text.
            return if (mStickySettings.containsKey(KEY)) {
                mStickySettings.get(KEY) as InsuranceSettings?
            } else if (mCachedSettings.containsKey(KEY)) {
                val cached = mCachedSettings.get(KEY) as InsuranceSettings?
                cached?.let {
                    mStickySettings.put(KEY, it)
                }
                cached
            } else {
                var value: InsuranceSettings? = null
                if (mStorage.e(KEY)) {
                    val to = mStorage.a(KEY)
                    // Input like {"is_show":true} yields is_show=true with url kept at "", because
                    // every constructor parameter has a default and Gson fills the no-arg
                    // instance. If parsing fails, the stack trace is printed and null is returned
                    // without caching.
                    try {
                        value = GSON.fromJson(to,
                            object : TypeToken<InsuranceSettings>() {

                            }.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                value?.let {
                    mCachedSettings.put(KEY, it)
                    mStickySettings.put(KEY, it)
                }
                value
            }
        }

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator = object : c() {
        override fun <T> create(clazz: Class<T>?): T? {
            return null
        }
    }
    private var mExposedManager = a_2.a(com.bytedance.news.common.settings.a.a_2.b())

    companion object {
        private val GSON: Gson = Gson()
        private const val VERSION = -1788831960
        private const val KEY = "show_miniapp"
        private const val VERSION_KEY = "show_miniapp_com.ss.android.caijing.breadfinance.appsetting.InsuranceShowConfig"
    }
}
