/*
 * Flattens a JSONObject's top-level entries into a String-to-String map, turning each value into
 * text with optString; for example {"a":1,"b":"x"} yields a="1" and b="x", and an empty object
 * yields an empty map.
 */
package com.ss.android.caijing.breadfinance

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONObject

private var changeQuickRedirect: ChangeQuickRedirect? = null

fun JSONObject.toStringMap(): Map<String, String> {
    if (PatchProxy.isSupport(arrayOf<Any>(this), null, changeQuickRedirect, true, 1496, arrayOf<Class<*>>(JSONObject::class.java), Map::class.java)) {
        return PatchProxy.accessDispatch(arrayOf<Any>(this), null, changeQuickRedirect, true, 1496, arrayOf<Class<*>>(JSONObject::class.java), Map::class.java) as Map<String, String>
    }
    val result = mutableMapOf<String, String>()
    val keysIterator = keys()
    while (keysIterator.hasNext()) {
        val key = keysIterator.next()
        val value = optString(key)
        result[key] = value
    }

    return result
}
