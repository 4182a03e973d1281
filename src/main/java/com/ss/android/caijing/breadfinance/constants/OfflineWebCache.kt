/*
 * Holds one lazily created instance that sets up a client object and two offline web caches, and
 * answers WebView resource requests from them. Construction runs initGeckoClient and then
 * initOfflineCaches. Each cache is tied to a subdirectory under filesDir/breadGecko/, two URL
 * patterns and a checker. Both steps catch their own exceptions, so any of the three fields can
 * stay null; every public accessor then quietly does nothing or returns null or false. Each method
 * first asks PatchProxy whether it has a replacement for the call; only when it does not does the
 * body below run.
 */
package com.ss.android.caijing.breadfinance.constants

import android.content.Context
import android.text.TextUtils
import android.webkit.WebResourceResponse
import com.bytedance.common.utility.Logger
import com.bytedance.ies.geckoclient.h
import com.bytedance.ies.geckoclient.j
import com.bytedance.ies.weboffline.a_2
import com.bytedance.ies.weboffline.b_2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.BreadApplication
import com.ss.android.caijing.breadfinance.utils.AppUtils
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil
import com.ss.android.common.applog.AppLog
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * The constructor is private, so instances come only from getOrCreateInstance, which refuses to
 * build one while AppLog.p() is empty.
 */
class OfflineWebCache private constructor() {

    /**
     * Stays null when AppLog.p() is empty or the builder chain throws; checkUpdates and
     * stopGeckoClient then do nothing.
     */
    private var geckoClient: h? = null
    /**
     * Null when initOfflineCaches threw before or during its creation; getInbyteResponse then
     * returns null and isInbyteEnabled returns false.
     */
    private var inbyteCache: a_2? = null
    private var geckoCache: a_2? = null

    /**
     * The two steps share no state in the code shown, so a failed client setup does not stop the
     * caches from being built.
     */
    init {
        initGeckoClient()
        initOfflineCaches()
    }

    /**
     * 初始化Gecko客户端
     */
    fun initGeckoClient() {
        // When PatchProxy reports a replacement for this method, accessDispatch runs it and the
        // body is skipped; the same guard opens every method here.
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 3481, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 3481, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // The same AppLog.p() value is passed as the last argument below, so setup is skipped
        // entirely while it is empty.
        if (TextUtils.isEmpty(AppLog.p())) {
            return
        }
        // The first call's result is discarded. The second chain's final a() result becomes
        // geckoClient. That chain receives the listener, a host string, durations of 4000 ms and
        // 10000 ms, and two package names that match the subdirectory names used in
        // initOfflineCaches and the checkers.
        try {
            // 全局初始化Gecko参数
            h.a(
                BreadApplication.getInst(),
                ServerAddressUtil.getOfflineServerAddress(BreadApplication.getAppContext()),
                AppUtils.getChannel(BreadApplication.getInst()),
                AppLog.p()
            )

            // 构建Gecko客户端
            geckoClient = h.a(
                BreadApplication.getInst(),
                getGeckoDirectory(BreadApplication.getInst()),
                "gecko"
            )
                .a(GeckoEventListener())
                .a("api.offline-gecko.example")
                .b(4000L, TimeUnit.MILLISECONDS)
                .a(10000L, TimeUnit.MILLISECONDS)
                .a(com.bytedance.ies.geckoclient.a.a_2("finance_web_inbyte"))
                .a(com.bytedance.ies.geckoclient.a.a_2("finance_web_gecko"))
                .a()
        } catch (e: Exception) {
            // The exception is only printed and geckoClient keeps its previous value, which is
            // null on first construction.
            e.printStackTrace()
        }
    }

    /**
     * 获取Gecko目录
     */
    private fun getGeckoDirectory(context: Context): String {
        if (PatchProxy.isSupport(arrayOf<Any>(context), this, changeQuickRedirect, false, 3482, arrayOf<Class<*>>(Context::class.java), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(context), this, changeQuickRedirect, false, 3482, arrayOf<Class<*>>(Context::class.java), String::class.java) as String
        }
        // The trailing slash matters because createOfflineCache appends the bundle name directly.
        // With filesDir "/files" this gives "/files/breadGecko/", and then
        // "/files/breadGecko/finance_web_inbyte/".
        return context.filesDir.path + "/breadGecko/"
    }

    /**
     * 初始化离线缓存
     */
    private fun initOfflineCaches() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 3483, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 3483, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Both assignments share one try block. If the first throws, geckoCache is never built
        // either; if only the second throws, inbyteCache is already set.
        try {
            // 创建inbyte缓存
            inbyteCache = createOfflineCache(
                "finance_web_inbyte/",
                InbyteBundleChecker()
            )

            // 创建gecko缓存
            geckoCache = createOfflineCache(
                "finance_web_gecko/",
                GeckoBundleChecker()
            )
        } catch (e: Exception) {
            // The exception is only printed; any cache not yet assigned stays null.
            e.printStackTrace()
        }
    }

    /**
     * 创建离线缓存
     */
    private fun createOfflineCache(bundleName: String, checker: b_2): a_2 {
        if (PatchProxy.isSupport(arrayOf<Any>(bundleName, checker), this, changeQuickRedirect, false, 3484, arrayOf<Class<*>>(String::class.java, b_2::class.java), a_2::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(bundleName, checker), this, changeQuickRedirect, false, 3484, arrayOf<Class<*>>(String::class.java, b_2::class.java), a_2::class.java) as a_2
        }
        // Each cache gets its own freshly built pattern list, the given checker and a true flag.
        // The directory is the gecko directory plus the bundle name, so the bundle name must end
        // with a slash.
        return a_2.a(getGeckoDirectory(BreadApplication.getInst()) + bundleName)
            .a(buildUrlPatterns())
            .a(checker)
            .a(true)
    }

    /**
     * 构建URL匹配模式
     */
    private fun buildUrlPatterns(): List<Pattern> {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 3485, arrayOf<Class<*>>(), List::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 3485, arrayOf<Class<*>>(), List::class.java) as List<Pattern>
        }
        // Both patterns go to both caches; a new list is compiled on every createOfflineCache
        // call.
        val patterns: MutableList<Pattern> = ArrayList()
        patterns.add(Pattern.compile(".*static.webpkg.example/public/spage/finance_web_inbyte/"))
        patterns.add(Pattern.compile(".*pages.webpkg.example/public/finance_web_gecko/"))
        return patterns
    }

    /**
     * 检查更新
     */
    fun checkUpdates() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 3486, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 3486, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // An empty array is passed; nothing happens while geckoClient is null.
        geckoClient?.a(arrayOf())
    }

    /**
     * 停止Gecko客户端
     */
    fun stopGeckoClient() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 3487, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 3487, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Nothing happens while geckoClient is null.
        geckoClient?.i()
    }

    /**
     * 设置inbyte是否启用
     */
    fun setInbyteEnabled(enabled: Boolean) {
        // The Boolean is boxed as Byte 1 or 0 for the guard's argument array, while the declared
        // parameter type stays boolean.
        if (PatchProxy.isSupport(arrayOf<Any>(java.lang.Byte.valueOf(if (enabled) 1.toByte() else 0.toByte())), this, changeQuickRedirect, false, 3488, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(java.lang.Byte.valueOf(if (enabled) 1.toByte() else 0.toByte())), this, changeQuickRedirect, false, 3488, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        // Ignored when inbyteCache is null, so isInbyteEnabled keeps returning false in that case.
        inbyteCache?.a(enabled)
    }

    /**
     * 是否启用inbyte
     */
    fun isInbyteEnabled(): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 3489, arrayOf<Class<*>>(), java.lang.Boolean.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 3489, arrayOf<Class<*>>(), java.lang.Boolean.TYPE) as Boolean
        }
        // Falls back to false when the cache was never created.
        return inbyteCache?.a() ?: false
    }

    /**
     * 获取inbyte响应
     */
    fun getInbyteResponse(url: String?): WebResourceResponse? {
        if (PatchProxy.isSupport(arrayOf<Any?>(url), this, changeQuickRedirect, false, 3490, arrayOf<Class<*>>(String::class.java), WebResourceResponse::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(url), this, changeQuickRedirect, false, 3490, arrayOf<Class<*>>(String::class.java), WebResourceResponse::class.java) as WebResourceResponse?
        }
        // Null when inbyteCache is missing. Otherwise the cache's answer for the URL is returned,
        // and the nullable return type tells WebView callers to fall back to normal loading on
        // null.
        return inbyteCache?.b(url)
    }

    /**
     * 获取Gecko响应
     */
    fun getGeckoResponse(url: String?): WebResourceResponse? {
        if (PatchProxy.isSupport(arrayOf<Any?>(url), this, changeQuickRedirect, false, 3491, arrayOf<Class<*>>(String::class.java), WebResourceResponse::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(url), this, changeQuickRedirect, false, 3491, arrayOf<Class<*>>(String::class.java), WebResourceResponse::class.java) as WebResourceResponse?
        }
        // Same contract as getInbyteResponse, but backed by geckoCache.
        return geckoCache?.b(url)
    }

    // Gecko事件监听器
    class GeckoEventListener : j {
        /**
         * Every callback in this listener only logs a fixed event name under the tag "TAG" and
         * changes no state.
         */
        override fun a(list: List<com.bytedance.ies.geckoclient.a.a_2>) {
            if (PatchProxy.isSupport(arrayOf<Any>(list), this, changeQuickRedirect, false, 3498, arrayOf<Class<*>>(List::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(list), this, changeQuickRedirect, false, 3498, arrayOf<Class<*>>(List::class.java), Void.TYPE)
                return
            }
            Logger.i("TAG", "onLocalInfoUpdate...")
        }

        override fun a() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 3499, arrayOf<Class<*>>(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 3499, arrayOf<Class<*>>(), Void.TYPE)
                return
            }
            Logger.i("TAG", "onCheckServerVersionSuccess")
        }

        override fun a(e: Exception) {
            if (PatchProxy.isSupport(arrayOf<Any>(e), this, changeQuickRedirect, false, 3500, arrayOf<Class<*>>(Exception::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(e), this, changeQuickRedirect, false, 3500, arrayOf<Class<*>>(Exception::class.java), Void.TYPE)
                return
            }
            // If the exception has no message, Kotlin string concatenation appends "null".
            Logger.i("TAG", "onCheckServerVersionFail......" + e.message)
        }

        /**
         * The index and package arguments are unused; they appear only in the patch guard's
         * argument array.
         */
        override fun a(i: Int, geckoPackage: com.bytedance.ies.geckoclient.a.a_2) {
            if (PatchProxy.isSupport(arrayOf<Any>(i, geckoPackage), this, changeQuickRedirect, false, 3501, arrayOf<Class<*>>(Integer.TYPE, com.bytedance.ies.geckoclient.a.a_2::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(i, geckoPackage), this, changeQuickRedirect, false, 3501, arrayOf<Class<*>>(Integer.TYPE, com.bytedance.ies.geckoclient.a.a_2::class.java), Void.TYPE)
                return
            }
            Logger.i("TAG", "onDownloadPackageSuccess")
        }

        override fun a(i: Int, geckoPackage: com.bytedance.ies.geckoclient.a.a_2, e: Exception) {
            if (PatchProxy.isSupport(arrayOf<Any>(i, geckoPackage, e), this, changeQuickRedirect, false, 3502, arrayOf<Class<*>>(Integer.TYPE, com.bytedance.ies.geckoclient.a.a_2::class.java, Exception::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(i, geckoPackage, e), this, changeQuickRedirect, false, 3502, arrayOf<Class<*>>(Integer.TYPE, com.bytedance.ies.geckoclient.a.a_2::class.java, Exception::class.java), Void.TYPE)
                return
            }
            Logger.i("TAG", "onDownloadPackageFail")
        }

        override fun b(i: Int, geckoPackage: com.bytedance.ies.geckoclient.a.a_2) {
            if (PatchProxy.isSupport(arrayOf<Any>(i, geckoPackage), this, changeQuickRedirect, false, 3503, arrayOf<Class<*>>(Integer.TYPE, com.bytedance.ies.geckoclient.a.a_2::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(i, geckoPackage), this, changeQuickRedirect, false, 3503, arrayOf<Class<*>>(Integer.TYPE, com.bytedance.ies.geckoclient.a.a_2::class.java), Void.TYPE)
                return
            }
            Logger.i("TAG", "onActivatePackageSuccess")
        }

        override fun b(i: Int, geckoPackage: com.bytedance.ies.geckoclient.a.a_2, e: Exception) {
            if (PatchProxy.isSupport(arrayOf<Any>(i, geckoPackage, e), this, changeQuickRedirect, false, 3504, arrayOf<Class<*>>(Integer.TYPE, com.bytedance.ies.geckoclient.a.a_2::class.java, Exception::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(i, geckoPackage, e), this, changeQuickRedirect, false, 3504, arrayOf<Class<*>>(Integer.TYPE, com.bytedance.ies.geckoclient.a.a_2::class.java, Exception::class.java), Void.TYPE)
                return
            }
            Logger.i("TAG", "onActivatePackageFail")
        }

        companion object {
            /**
             * Each nested class has its own changeQuickRedirect, so a patch set on the outer class
             * does not cover these methods.
             */
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    // Inbyte包检查器
    class InbyteBundleChecker : b_2 {
        /**
         * bundlePath is ignored. The directory is rebuilt from getAppContext().filesDir instead of
         * getGeckoDirectory, so renaming the folder or bundle means editing this string too.
         */
        override fun a(bundlePath: String): Boolean {
            if (PatchProxy.isSupport(arrayOf<Any>(bundlePath), this, changeQuickRedirect, false, 3493, arrayOf<Class<*>>(String::class.java), java.lang.Boolean.TYPE)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(bundlePath), this, changeQuickRedirect, false, 3493, arrayOf<Class<*>>(String::class.java), java.lang.Boolean.TYPE) as Boolean
            }
            return h.a(
                "${BreadApplication.getAppContext().filesDir.path}/breadGecko/finance_web_inbyte/"
            )
        }

        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    // Gecko包检查器
    class GeckoBundleChecker : b_2 {
        /**
         * Like InbyteBundleChecker, this ignores bundlePath and checks a fixed directory, here the
         * gecko bundle's.
         */
        override fun a(bundlePath: String): Boolean {
            if (PatchProxy.isSupport(arrayOf<Any>(bundlePath), this, changeQuickRedirect, false, 3497, arrayOf<Class<*>>(String::class.java), java.lang.Boolean.TYPE)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(bundlePath), this, changeQuickRedirect, false, 3497, arrayOf<Class<*>>(String::class.java), java.lang.Boolean.TYPE) as Boolean
            }
            return h.a(
                "${BreadApplication.getAppContext().filesDir.path}/breadGecko/finance_web_gecko/"
            )
        }

        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
    companion object {
        /**
         * Null means no patch is installed, and every guard falls through to the original body.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Volatile lets the unlocked read in getOrCreateInstance see a fully constructed object
         * once another thread has published it.
         */
        @Volatile
        private var instance: OfflineWebCache? = null

        @JvmStatic
        fun getInstance(): OfflineWebCache? {
            // The guard passes a null target and true for this static method, unlike the instance
            // methods.
            if (PatchProxy.isSupport(arrayOf<Any>(), null, changeQuickRedirect, true, 3492, arrayOf<Class<*>>(), OfflineWebCache::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), null, changeQuickRedirect, true, 3492, arrayOf<Class<*>>(), OfflineWebCache::class.java) as OfflineWebCache?
            }
            // Delegates directly, so callers must handle null while AppLog.p() is still empty.
            return getOrCreateInstance()
        }

        // 双重检查加锁；设备ID为空时不创建实例
        @JvmStatic
        fun getOrCreateInstance(): OfflineWebCache? {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 3496, arrayOf<Class<*>>(), OfflineWebCache::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 3496, arrayOf<Class<*>>(), OfflineWebCache::class.java) as OfflineWebCache?
            }
            // Fast path without the lock. Inside the lock the instance is checked again, so two
            // racing threads build only one. If AppLog.p() is empty, null is returned and nothing
            // is cached, so a later call retries.
            if (peekInstance() == null) {
                synchronized(OfflineWebCache::class) {
                    if (peekInstance() == null && !TextUtils.isEmpty(AppLog.p())) {
                        setInstance(OfflineWebCache())
                    }
                }
            }
            return peekInstance()
        }

        /**
         * A plain read with no creation; callers get null until an instance has been built.
         */
        fun peekInstance(): OfflineWebCache? {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 3494, arrayOf<Class<*>>(), OfflineWebCache::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 3494, arrayOf<Class<*>>(), OfflineWebCache::class.java) as OfflineWebCache?
            }
            return instance
        }

        /**
         * Not synchronized. Passing null clears the instance, so the next getOrCreateInstance
         * constructs a fresh one and reruns both setup steps.
         */
        fun setInstance(offlineWebCache: OfflineWebCache?) {
            if (PatchProxy.isSupport(arrayOf<Any?>(offlineWebCache), this, changeQuickRedirect, false, 3495, arrayOf<Class<*>>(OfflineWebCache::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(offlineWebCache), this, changeQuickRedirect, false, 3495, arrayOf<Class<*>>(OfflineWebCache::class.java), Void.TYPE)
                return
            }
            instance = offlineWebCache
        }
    }
}
