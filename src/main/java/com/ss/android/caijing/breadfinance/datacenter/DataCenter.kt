/*
 * Stores keyed values and tells registered listeners when a key is written. Typed values go into
 * an Android Bundle, which restoreState can swap for a Bundle nested in saved state. setObject
 * puts arbitrary values into a separate in-memory map. Each setter writes its store and then calls
 * notifyChanged, which passes the key's ObserverList the Bundle value, or the map value when the
 * Bundle lacks the key. addObserver sends the current Bundle value to a new listener right away,
 * so a listener that registers after a write still receives it.
 */
package com.ss.android.caijing.breadfinance.datacenter

import android.os.Bundle
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.ArrayList
import java.util.HashMap

/**
 * 数据中心，提供增删改查，数据更新回调的工作
 */
class DataCenter constructor(data: Bundle = Bundle()) {
    companion object {
        /**
         * Patch hook checked at the top of every method. When PatchProxy.isSupport reports a
         * replacement for the call, accessDispatch runs it instead, and the method returns without
         * running the body below.
         */
        @JvmField var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Store for typed values. It is the same Bundle object passed to the constructor or found by
     * restoreState, so the setters and clear() change that object itself.
     */
    private var bundle: Bundle = data

    /**
     * Key under which restoreState looks for the nested Bundle in the saved state.
     */
    private val bundleKey = "Data_Center"
    /**
     * Values from setObject. getValue, contains and the typed getters never read this map, so only
     * observers see these values.
     */
    private var objects: HashMap<String, Any?> = hashMapOf()
    /**
     * One ObserverList per key. It is created on the first addObserver for that key and stays in
     * place after its last observer is removed.
     */
    private var observers: HashMap<String, ObserverList> = hashMapOf()

    /**
     * 用于从 onSaveInstanceState(Bundle) 恢复状态.如果没有保存状态，则什么也不做。
     */
    fun restoreState(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this, patchRedirect, false, 2560, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(savedInstanceState), this, patchRedirect, false, 2560, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
            return
        }

        // A null saved state, or one without the nested Bundle, returns here and keeps the current
        // store. Otherwise the whole Bundle is replaced, objects and observers stay as they are,
        // and no observer is notified.
        val bundle = savedInstanceState?.getBundle(bundleKey) ?: return
        this.bundle = bundle
    }

    /**
     * 清空所有 Observer 和数据
     */
    fun clear() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, patchRedirect, false, 2562, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, patchRedirect, false, 2562, arrayOf<Class<*>>(), Void.TYPE)
            return
        }

        // Drops every listener first, then empties both stores, without notifying anyone. A later
        // addObserver starts from an empty store, so it gets no immediate callback.
        observers.clear()
        bundle.clear()
        objects.clear()
    }

    /**
     * 添加数据中心的 Observer。
     */
    fun addObserver(key: String, observer: Observer) {
        if (PatchProxy.isSupport(arrayOf<Any?>(key, observer), this, patchRedirect, false, 2564, arrayOf<Class<*>>(String::class.java, Observer::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(key, observer), this, patchRedirect, false, 2564, arrayOf<Class<*>>(String::class.java, Observer::class.java), Void.TYPE)
            return
        }

        // Creates and stores the key's list on first use. ObserverList ignores an observer that is
        // already present, but this method still sends it the current value below.
        observers[key].let { it ?: ObserverList().apply { observers[key] = this } }.addObserver(observer)
        // Only Bundle keys count here, so a new observer of a key written only by setObject waits
        // for the next write. A key holding null does count: after setString("a", null), a new
        // observer of "a" is called with null.
        if (contains(key)) {
            observer.onChanged(getValue(key))
        }
    }

    /**
     * 从数据中心移除之前注册的 Observer。
     */
    fun removeObserver(key: String, observer: Observer) {
        if (PatchProxy.isSupport(arrayOf<Any?>(key, observer), this, patchRedirect, false, 2565, arrayOf<Class<*>>(String::class.java, Observer::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(key, observer), this, patchRedirect, false, 2565, arrayOf<Class<*>>(String::class.java, Observer::class.java), Void.TYPE)
            return
        }

        // A key that never had an observer has no list, so the call does nothing.
        observers[key].let { it }?.removeObserver(observer)
    }

    /**
     * 关键字改变的时候通知数据中心的所有 Observer。
     * 先到 bundle 找 key 对应的数据，如果没有就再到 objects 里面找。
     * @param key to notify change
     */
    fun notifyChanged(key: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(key), this, patchRedirect, false, 2566, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(key), this, patchRedirect, false, 2566, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }

        // Without a registered list for the key, the written value is kept but no one is called.
        if (observers.containsKey(key)) {
            // The Bundle wins when both stores hold the key. After setInt("k", 1) and then
            // setObject("k", x), observers of "k" receive 1, not x.
            if (bundle.containsKey(key)) observers[key].let { it }?.notifyObservers(bundle.get(key))
            else if (objects.containsKey(key)) observers[key].let { it }?.notifyObservers(objects[key])
        }
    }

    /**
     * 获取一个 value 值
     * @param key The key of the mapping to return
     */
    fun getValue(key: String): Any? {
        if (PatchProxy.isSupport(arrayOf<Any?>(key), this, patchRedirect, false, 2568, arrayOf<Class<*>>(String::class.java), Any::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(key), this, patchRedirect, false, 2568, arrayOf<Class<*>>(String::class.java), Any::class.java)
        }

        // Reads the Bundle only, as an untyped value. It returns null both for a missing key and
        // for a stored null.
        return bundle.get(key)
    }

    /**
     * 数据中心是否包含此 key
     */
    private fun contains(key: String): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(key), this, patchRedirect, false, 2569, arrayOf<Class<*>>(String::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(key), this, patchRedirect, false, 2569, arrayOf<Class<*>>(String::class.java), Boolean::class.java) as Boolean
        }

        // Checks the Bundle alone, so a key holding null still counts as present.
        return bundle.containsKey(key)
    }

    /**
     * 传入 boolean 值, 用于存储数据中心的 boolean 类型数据
     */
    fun setBoolean(key: String, value: Boolean) {
        // The patch hook receives the flag as a byte, 1 for true and 0 for false, not as a
        // Boolean.
        if (PatchProxy.isSupport(arrayOf<Any?>(key, (if (value) 1 else 0).toByte()), this, patchRedirect, false, 2573, arrayOf<Class<*>>(String::class.java, Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(key, (if (value) 1 else 0).toByte()), this, patchRedirect, false, 2573, arrayOf<Class<*>>(String::class.java, Boolean::class.java), Void.TYPE)
            return
        }

        // Each setter overwrites whatever the key held in the Bundle, whatever its type, before
        // notifying.
        bundle.putBoolean(key, value)
        notifyChanged(key)
    }

    /**
     * 传入Int值, 用于存储数据中心的 int 类型数据
     */
    fun setInt(key: String, value: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(key, value), this, patchRedirect, false, 2574, arrayOf<Class<*>>(String::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(key, value), this, patchRedirect, false, 2574, arrayOf<Class<*>>(String::class.java, Int::class.java), Void.TYPE)
            return
        }

        bundle.putInt(key, value)
        notifyChanged(key)
    }

    /**
     * 传入Long值, 用于存储数据中心的 long 类型数据
     */
    fun setLong(key: String, value: Long) {
        if (PatchProxy.isSupport(arrayOf<Any?>(key, value), this, patchRedirect, false, 2575, arrayOf<Class<*>>(String::class.java, java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(key, value), this, patchRedirect, false, 2575, arrayOf<Class<*>>(String::class.java, java.lang.Long.TYPE), Void.TYPE)
            return
        }

        bundle.putLong(key, value)
        notifyChanged(key)
    }

    /**
     * 传入 String 值, 用于存储数据中心的 String 类型数据
     */
    fun setString(key: String, value: String?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(key, value), this, patchRedirect, false, 2577, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(key, value), this, patchRedirect, false, 2577, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE)
            return
        }

        bundle.putString(key, value)
        notifyChanged(key)
    }

    /**
     * 传入 Parcelable, 用于存储数据中心的实现了 Parcelable 接口的数据
     */
    fun setParcelable(key: String, value: Parcelable?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(key, value), this, patchRedirect, false, 2588, arrayOf<Class<*>>(String::class.java, Parcelable::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(key, value), this, patchRedirect, false, 2588, arrayOf<Class<*>>(String::class.java, Parcelable::class.java), Void.TYPE)
            return
        }

        bundle.putParcelable(key, value)
        notifyChanged(key)
    }

    /**
     * 传入 StringArrayList 用于存储数据中心的 StringArrayList 中的数据
     */
    fun setStringArrayList(key: String, list: ArrayList<String>?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(key, list), this, patchRedirect, false, 2593, arrayOf<Class<*>>(String::class.java, ArrayList::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(key, list), this, patchRedirect, false, 2593, arrayOf<Class<*>>(String::class.java, ArrayList::class.java), Void.TYPE)
            return
        }

        bundle.putStringArrayList(key, list)
        notifyChanged(key)
    }

    /**
     * 传入任意对象, 用于存储数据中心的任意对象的数据
     */
    fun setObject(key: String, value: Any?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(key, value), this, patchRedirect, false, 2602, arrayOf<Class<*>>(String::class.java, Any::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(key, value), this, patchRedirect, false, 2602, arrayOf<Class<*>>(String::class.java, Any::class.java), Void.TYPE)
            return
        }

        // Stores null too. The key then exists in the map, and observers are handed null unless
        // the Bundle holds the key.
        objects[key] = value
        notifyChanged(key)
    }

    /**
     * 从数据中心获取 boolean 的 value, 默认为 false
     */
    fun getBoolean(key: String): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(key), this, patchRedirect, false, 2604, arrayOf<Class<*>>(String::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(key), this, patchRedirect, false, 2604, arrayOf<Class<*>>(String::class.java), Boolean::class.java) as Boolean
        }

        // Also returns false when the key holds a value of another type, because Bundle treats
        // that like a missing key.
        return bundle.getBoolean(key, false)
    }

    /**
     * 从数据中心获取 Int 的 value
     */
    fun getInt(key: String): Int {
        if (PatchProxy.isSupport(arrayOf<Any?>(key), this, patchRedirect, false, 2613, arrayOf<Class<*>>(String::class.java), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(key), this, patchRedirect, false, 2613, arrayOf<Class<*>>(String::class.java), Int::class.java) as Int
        }

        // Bundle returns 0 for a missing key or one holding another type. A stored 0 can only be
        // told apart from a missing value through getValue.
        return bundle.getInt(key)
    }

    /**
     * 从数据中心获取 Long 的 value
     */
    fun getLong(key: String): Long {
        if (PatchProxy.isSupport(arrayOf<Any?>(key), this, patchRedirect, false, 2617, arrayOf<Class<*>>(String::class.java), Long::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(key), this, patchRedirect, false, 2617, arrayOf<Class<*>>(String::class.java), Long::class.java) as Long
        }

        // Same rule as getInt: it returns 0L when the key is missing or holds a different type.
        return bundle.getLong(key)
    }

    /**
     * 从数据中心获取 String 的 value
     */
    fun getString(key: String): String? {
        if (PatchProxy.isSupport(arrayOf<Any?>(key), this, patchRedirect, false, 2629, arrayOf<Class<*>>(String::class.java), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(key), this, patchRedirect, false, 2629, arrayOf<Class<*>>(String::class.java), String::class.java) as String?
        }

        // Returns null for a missing key, a stored null, or a non-String value.
        return bundle.getString(key)
    }

    /**
     * 从数据中心获取 String 的 value
     * 若 value 为空，则返回默认值
     */
    fun getStringOrDefault(key: String, defaultValue: String): String {
        if (PatchProxy.isSupport(arrayOf<Any?>(key, defaultValue), this, patchRedirect, false, 2630, arrayOf<Class<*>>(String::class.java, String::class.java), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(key, defaultValue), this, patchRedirect, false, 2630, arrayOf<Class<*>>(String::class.java, String::class.java), String::class.java) as String
        }

        // Bundle returns defaultValue when the key is missing or explicitly holds null, so the
        // result is never null. For example, after setString("t", null), getStringOrDefault("t",
        // "x") gives "x".
        return bundle.getString(key, defaultValue)
    }

    /**
     * 从数据中心获取 Parcelable 的 value
     */
    fun <T : Parcelable> getParcelable(key: String): T? {
        if (PatchProxy.isSupport(arrayOf<Any?>(key), this, patchRedirect, false, 2634, arrayOf<Class<*>>(String::class.java), Parcelable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(key), this, patchRedirect, false, 2634, arrayOf<Class<*>>(String::class.java), Parcelable::class.java) as T?
        }

        // T comes from the caller's expected type. The result is null when the key is missing.
        return bundle.getParcelable(key)
    }
}
