/*
 * Classifies stock code strings. isBkCode tests a case-insensitive "bk" prefix, and the three
 * group checks match a code against fixed sets of exact strings. The group checks are static for
 * Java callers and accept null, which matches no set.
 */
package com.ss.android.caijing.breadfinance.stock

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object StockCodeChecker {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun isBkCode(code: String): Boolean {
        if (PatchProxy.isSupport(arrayOf(code), this, changeQuickRedirect, false, 6930, arrayOf(String::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf(code), this, changeQuickRedirect, false, 6930, arrayOf(String::class.java), Boolean::class.javaPrimitiveType) as Boolean
        }

        // Lowercasing first makes "BK0001" and "bk0001" both match. A null code cannot reach here
        // because the parameter is non-null.
        return code.toLowerCase().startsWith("bk");
    }

    @JvmStatic fun isCodeGroupOne(code: String?): Boolean {

        // In this static form, the patch call passes no instance and flags the method as static,
        // unlike isBkCode.
        if (PatchProxy.isSupport(arrayOf<Any?>(code), null, changeQuickRedirect, true, 6934, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(code), null, changeQuickRedirect, true, 6934, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType) as Boolean;
        }
        // This is exact string equality: "1" matches, but "01" or " 1" do not, and null returns
        // false.
        return (code == "2" || code == "1" || code == "4" || code == "1111");
    }

    @JvmStatic fun isCodeGroupFive(code: String?): Boolean {


        if (PatchProxy.isSupport(arrayOf<Any?>(code), null, changeQuickRedirect, true, 6935, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(code), null, changeQuickRedirect, true, 6935, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType) as Boolean;
        }
        // Only these five exact values match, so "55" or "5 " return false.
        return (code == "5" || code == "51" || code == "52" || code == "53"  || code == "54" )

    }

    @JvmStatic fun isCodeGroupSix(code: String?): Boolean {

        if (PatchProxy.isSupport(arrayOf<Any?>(code), null, changeQuickRedirect, true, 6936, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(code), null, changeQuickRedirect, true, 6936, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType) as Boolean;
        }
        // Two exact values match, so "62" or "6 " return false.
        return (code == "6" || code == "61")
    }
}
