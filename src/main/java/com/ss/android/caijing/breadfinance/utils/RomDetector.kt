/*
 * Detects MIUI and Oppo ROMs by reading Android system properties through reflection, and reads
 * the MIUI version code. The public checks pass property names to hasSystemProperty, which is true
 * when any of them is non-empty, while getSystemProperty returns one value or an empty string.
 * Each call repeats the reflective lookup, with nothing cached.
 */
package com.ss.android.caijing.breadfinance.utils

import android.annotation.SuppressLint
import com.ss.android.caijing.breadfinance.parsedInt
import java.lang.reflect.Method

object RomDetector {

    private const val vivoProductVersionProp = "ro.vivo.product.version"
    private const val vivoOsVersionProp = "ro.vivo.os.version"

    // Reads android.os.SystemProperties through reflection
    @SuppressLint("PrivateApi")
    private fun hasSystemProperty(vararg property: String): Boolean {
        // Returns true as soon as any named property is non-empty; a missing class or method is
        // printed and yields false.
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get: Method = c.getDeclaredMethod("get", String::class.java)
            property.forEach {
                // SystemProperties.get is static, so the receiver passed here is ignored.
                val value = get.invoke(c, it)
                if (value != null && value.toString().isNotEmpty()) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    @SuppressLint("PrivateApi")
    private fun getSystemProperty(property: String): String {
        // Returns an empty string for a missing property, an empty value or a reflection failure
        // alike, so callers cannot tell these apart.
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get: Method = c.getDeclaredMethod("get", String::class.java)
            val value = get.invoke(c, property)
            if (value != null && value.toString().isNotEmpty()) {
                return value.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    private fun hasMiuiProperty(): Boolean {
        return hasSystemProperty("ro.miui.ui.version.code", "ro.miui.ui.version.name", "ro.miui.internal.storage")
    }

    private fun hasOppoProperty(): Boolean {
        return hasSystemProperty("ro.build.version.opporom")
    }

    fun isOppo(): Boolean {
        return hasOppoProperty()
    }

    fun isMiui(): Boolean {
        return hasMiuiProperty()
    }

    /**
     * Returns 0 when the property is missing. Otherwise the result is whatever parsedInt
     * gives.
     */
    fun getMiuiVersionCode(): Int {
        val miuiVerCode = getSystemProperty("ro.miui.ui.version.code")
        if (miuiVerCode.isEmpty()) {
            return 0
        }
        return miuiVerCode.parsedInt
    }
}
