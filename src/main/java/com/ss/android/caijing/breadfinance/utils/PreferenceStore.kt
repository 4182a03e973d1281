package com.ss.android.caijing.breadfinance.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own preferences file ("bread_preferences"), one store per process. Besides the helper's
 * typed getters it offers the SharedPreferences-style names the callers use.
 */
class PreferenceStore private constructor(private val context: Context) : SharedPrefsHelper() {

    override fun getPreferences(): SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getString(key: String, defValue: String?): String = readString(key, defValue)

    fun string(key: String, defValue: String?): String = readString(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = readBoolean(key, defValue)

    fun put(key: String, value: String?) = putString(key, value)

    fun put(key: String, value: Boolean) = putBoolean(key, value)

    fun getLong(key: String): Long = readLong(key)

    fun remove(key: String) = removeKeys(key)

    /** The update version the user chose to skip; getCancelVersionCode reads it back ("" when none). */
    fun setSkipVersion(version: String?) = putString(KEY_SKIP_VERSION, version)

    fun getCancelVersionCode(): String = readString(KEY_SKIP_VERSION, "")

    companion object {
        private const val PREFS_NAME = "bread_preferences"
        private const val KEY_SKIP_VERSION = "key_skip_version"

        @Volatile
        private var instance: PreferenceStore? = null

        @JvmStatic
        fun obtain(context: Context): PreferenceStore {
            return instance ?: synchronized(this) {
                instance ?: PreferenceStore(context.applicationContext ?: context).also { instance = it }
            }
        }

        @JvmStatic
        fun getInstance(context: Context): PreferenceStore = obtain(context)
    }
}
