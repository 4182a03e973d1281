/*
 * Reports which build pack the app is, and each check is a case-insensitive comparison of fixed
 * strings, so the answers never change at runtime.
 */
package com.ss.android.caijing.breadfinance.utils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object BuildTypeUtils {

    @JvmStatic
    fun isDebugPack(): Boolean {
        if (PatchProxy.isSupport(arrayOf(), null, changeQuickRedirect, true, 8459, arrayOf(), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), null, changeQuickRedirect, true, 8459, arrayOf(), Boolean::class.java) as Boolean
        }
        return "pack".equals("debug", true)
    }

    @JvmStatic
    fun isBetaPack(): Boolean {
        if (PatchProxy.isSupport(arrayOf(), null, changeQuickRedirect, true, 8461, arrayOf(), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), null, changeQuickRedirect, true, 8461, arrayOf(), Boolean::class.java) as Boolean
        }
        return "pack".equals("beta", true)
    }

    @JvmStatic
    fun isReleasePack(): Boolean {
        if (PatchProxy.isSupport(arrayOf(), null, changeQuickRedirect, true, 8462, arrayOf(), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), null, changeQuickRedirect, true, 8462, arrayOf(), Boolean::class.java) as Boolean
        }
        // The second clause compares each string with itself, so it is true and this method
        // returns true, while the debug and beta checks return false.
        return "pack".equals("release", true) || "pack".equals("pack", true) && "local_test".equals("local_test", true)
    }

    /**
     * Read by each PatchProxy check above; when a patch is supplied for a method, the result of
     * accessDispatch is returned instead of the body.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
