/*
 * Implements HomeBottomNavigationListSettings on top of the injected storage mStorage, which holds
 * the key's raw JSON string. updateSettings writes new raw text into mStorage and drops the
 * decoded cache entry. The getter decodes that text with Gson and keeps the result in two
 * ConcurrentHashMaps that it shares with updateSettings.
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

class `HomeBottomNavigationListSettings$$Impl`(private var mStorage: e) : HomeBottomNavigationListSettings {

    /**
     * Data that is passed in is applied directly. With null, a replacement comes from a("") only
     * when the version check or storage.c(VERSION_KEY, "") calls for it; otherwise nothing
     * changes.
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

        // Only KEY's raw string is copied, and the cached decoded list is removed so a cache-tier
        // read parses it again. The version from update.c() is stored last.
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

    override val navigationList: List<String>?
        get() {
            mExposedManager.a(KEY)
            // The lookup order is sticky, then cached, then mStorage. Nothing here ever removes a
            // sticky entry, so once a list has been read, later updates don't change what this
            // getter returns.
            return if (mStickySettings.containsKey(KEY)) {
                mStickySettings.get(KEY) as List<String>?
            } else if (mCachedSettings.containsKey(KEY)) {
                val cached = mCachedSettings.get(KEY) as List<String>?
                cached?.let {
                    mStickySettings.put(KEY, it)
                }
                cached
            } else {
                var value: List<String>? = null
                if (mStorage.e(KEY)) {
                    val to = mStorage.a(KEY)
                    // A valid stored value such as ["a","b"] decodes to a two-item list. Malformed
                    // text makes Gson throw: the error is printed and null is returned uncached,
                    // so the next read parses again.
                    try {
                        value = GSON.fromJson(to,
                            object : TypeToken<List<String>>() {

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
        private const val VERSION = -180247243
        private const val KEY = "home_bottom_navigation_list"
        private const val VERSION_KEY =
            "home_bottom_navigation_list_com.ss.android.caijing.breadfinance.appsetting.HomeBottomNavigationListSettings"
    }


}
