/*
 * Classifies market type strings and stock codes for PortfolioConfigProvider.getConfig. Each type
 * check is an exact string match against a fixed set, so spaces, leading zeros or null all give
 * false. The code checks test lowercase prefixes only. Every method first lets PatchProxy route
 * the call to a registered patch through changeQuickRedirect, and runs its own body only when no
 * patch is found.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fields

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 股票代码检测工具类
 * 用于检测股票代码的格式和类型
 */
object StockCodeChecker {

    /**
     * Shared patch hook for every method in this object.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 判断是否是A股类型
     */
    @JvmStatic
    fun isAShareType(type: String?): Boolean {
        // The static methods pass null as the target and true as the static flag. The instance
        // methods further down pass this and false.
        if (PatchProxy.isSupport(arrayOf<Any?>(type), null, changeQuickRedirect, true, 7125, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(type), null, changeQuickRedirect, true, 7125, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType) as Boolean
        }
        // True only for "2", "1", "4" and "1111"; "11", "01" and null all give false.
        return when (type) {
            "2",  // A股个股
            "1",  // A股指数
            "4",  // A股基金
            "1111" -> true  // A股板块
            else -> false
        }
    }

    /**
     * 判断是否是美股类型
     */
    @JvmStatic
    fun isUsType(type: String?): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(type), null, changeQuickRedirect, true, 7126, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(type), null, changeQuickRedirect, true, 7126, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType) as Boolean
        }
        // True for "5" and the four subtypes "51" to "54". "7" is not in this set; isHkStockType
        // handles it.
        return when (type) {
            "5",  // 美股
            "51",  // 美股指数
            "52",  // 美股ETF
            "53",  // 美股优先股
            "54" -> true  // 美股ETF
            else -> false
        }
    }

    /**
     * 判断是否是港股类型
     */
    @JvmStatic
    fun isHkType(type: String?): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(type), null, changeQuickRedirect, true, 7127, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(type), null, changeQuickRedirect, true, 7127, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType) as Boolean
        }
        // Accepts only "6" and "61". getConfig maps "61" to HKIndexConfig and the other accepted
        // type to HKStockConfig.
        return when (type) {
            "6",  // 港股个股
            "61" -> true  // 港股指数
            else -> false
        }
    }

    /**
     * 判断是否是美股汇率类型
     */
    fun isHkStockType(type: String?): Boolean {
        // Not @JvmStatic, so Java callers reach it through StockCodeChecker.INSTANCE. It is true
        // only for "7", which getConfig maps to USForexConfig. Writing the literal first gives
        // false for null without a null check.
        if (PatchProxy.isSupport(arrayOf<Any?>(type), this, changeQuickRedirect, false, 7134, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(type), this, changeQuickRedirect, false, 7134, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType) as Boolean
        }
        return "7" == type
    }

    fun isIndexCode(code: String): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(code), this, changeQuickRedirect, false, 7136, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(code), this, changeQuickRedirect, false, 7136, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType) as Boolean
        }
        // Short-circuits: "sh900001" is decided by isShanghaiIndex alone, "sz200002" needs both
        // checks, and "sh600000" gives false.
        return isShanghaiIndex(code) || isShenzhenIndex(code)
    }

    /**
     * 代码是否以 sh9 开头
     */
    fun isShanghaiIndex(code: String): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(code), this, changeQuickRedirect, false, 7137, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(code), this, changeQuickRedirect, false, 7137, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType) as Boolean
        }
        // Case-sensitive prefix test: "sh9" alone is true, while "SH900001" and "" are false.
        if (code.startsWith("sh9")) {
            return true
        }
        return false
    }

    /**
     * 代码是否以 sz2 开头
     */
    fun isShenzhenIndex(code: String): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(code), this, changeQuickRedirect, false, 7138, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(code), this, changeQuickRedirect, false, 7138, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType) as Boolean
        }
        // Same rule with the prefix "sz2": "sz200002" is true and "sz000001" is false.
        if (code.startsWith("sz2")) {
            return true
        }
        return false
    }
}
