/*
 * Wraps a SharedPreferences instance, which subclasses supply through getPreferences, with typed
 * read and write helpers. Every call fetches the preferences afresh, and every write opens its own
 * editor and ends with apply, which updates memory at once and writes to disk in the background.
 * Reading a key stored under a different type throws, as SharedPreferences getters do.
 */
package com.ss.android.caijing.breadfinance.utils

import android.content.SharedPreferences
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

abstract class SharedPrefsHelper {

    /**
     * Called at the start of every helper below; the class keeps no reference of its own.
     */
    abstract fun getPreferences(): SharedPreferences

    /**
     * All removals go into one editor and one apply, so they land together; with no keys an empty
     * edit is still applied.
     */
    fun removeKeys(vararg keys: String) {
        if (PatchProxy.isSupport(arrayOf(keys), this, changeQuickRedirect, false, 8418, arrayOf(Array<String>::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(keys), this, changeQuickRedirect, false, 8418, arrayOf(Array<String>::class.java), Void.TYPE)
            return
        }
        val editor = getPreferences().edit()
        keys.forEach {
            editor.remove(it)
        }
        editor.apply()
    }

    /**
     * Returns "" when the key is absent and defValue is null, so the result is never null.
     */
    fun readString(key: String, defValue: String?): String {
        if (PatchProxy.isSupport(arrayOf(key, defValue), this, changeQuickRedirect, false, 8419, arrayOf(String::class.java, String::class.java), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(key, defValue), this, changeQuickRedirect, false, 8419, arrayOf(String::class.java, String::class.java), String::class.java) as String
        }
        return getPreferences().getString(key, defValue) ?: ""
    }

    /**
     * A null value removes the key, because SharedPreferences.Editor treats putString with null as
     * a removal.
     */
    fun putString(key: String, value: String?) {
        if (PatchProxy.isSupport(arrayOf(key, value), this, changeQuickRedirect, false, 8420, arrayOf(String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(key, value), this, changeQuickRedirect, false, 8420, arrayOf(String::class.java, String::class.java), Void.TYPE)
            return
        }
        val editor = getPreferences().edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getInt(key: String, default: Int): Int {
        if (PatchProxy.isSupport(arrayOf(key, default), this, changeQuickRedirect, false, 8421, arrayOf(String::class.java, Integer.TYPE), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf(key, default), this, changeQuickRedirect, false, 8421, arrayOf(String::class.java, Integer.TYPE), Integer.TYPE) as Int
        }
        return getPreferences().getInt(key, default)
    }

    /**
     * Each put applies on its own, so keys written one after another through putInt, putLong and
     * the rest are not committed as one unit.
     */
    fun putInt(key: String, value: Int) {
        if (PatchProxy.isSupport(arrayOf(key, value), this, changeQuickRedirect, false, 8422, arrayOf(String::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(key, value), this, changeQuickRedirect, false, 8422, arrayOf(String::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        val editor = getPreferences().edit()
        editor.putInt(key, value)
        editor.apply()
    }

    /**
     * default is returned only when the key is absent; a key stored as another type makes
     * getBoolean throw ClassCastException.
     */
    fun readBoolean(key: String, default: Boolean): Boolean {
        if (PatchProxy.isSupport(arrayOf(key, default), this, changeQuickRedirect, false, 8423, arrayOf(String::class.java, Boolean::class.javaPrimitiveType), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf(key, default), this, changeQuickRedirect, false, 8423, arrayOf(String::class.java, Boolean::class.javaPrimitiveType), Boolean::class.javaPrimitiveType) as Boolean
        }
        return getPreferences().getBoolean(key, default)
    }

    fun putBoolean(key: String, value: Boolean) {
        if (PatchProxy.isSupport(arrayOf(key, value), this, changeQuickRedirect, false, 8425, arrayOf(String::class.java, Boolean::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(key, value), this, changeQuickRedirect, false, 8425, arrayOf(String::class.java, Boolean::class.javaPrimitiveType), Void.TYPE)
            return
        }
        val editor = getPreferences().edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Missing keys read as 0L, so a stored 0 and an absent key look the same; unlike getInt, there
     * is no default parameter.
     */
    fun readLong(key: String): Long {
        if (PatchProxy.isSupport(arrayOf(key), this, changeQuickRedirect, false, 8426, arrayOf(String::class.java), Long::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf(key), this, changeQuickRedirect, false, 8426, arrayOf(String::class.java), Long::class.javaPrimitiveType) as Long
        }
        return getPreferences().getLong(key, 0L)
    }

    fun putLong(key: String, value: Long) {
        if (PatchProxy.isSupport(arrayOf(key, value), this, changeQuickRedirect, false, 8427, arrayOf(String::class.java, java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(key, value), this, changeQuickRedirect, false, 8427, arrayOf(String::class.java, java.lang.Long.TYPE), Void.TYPE)
            return
        }
        val editor = getPreferences().edit()
        editor.putLong(key, value)
        editor.apply()
    }

    /**
     * Holds the redirect hook that each PatchProxy check reads; because it lives on the companion,
     * every subclass shares it.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
