/*
 * Starts screens from route strings, URLs, component names and store package ids. openHost,
 * openWithReturn, openUrl and openRoute hand their string to h.a(...).a() and start the Intent it
 * returns, if any. openUrl then falls back to ReactSchemeRouter and to an ACTION_VIEW intent, and
 * openComponent falls back to openMarket. Intents built here are started only after canResolve
 * finds a matching activity. Every method except isSupported first asks PatchProxy about
 * changeQuickRedirect and, when it takes the call, returns through it.
 */
package com.ss.android.caijing.breadfinance.common.router

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.bytedance.router.h
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.reactnative.ReactSchemeRouter
import com.ss.android.caijing.breadfinance.utils.Logger2

object RouteLauncher {
    /**
     * Returns true for any context, null included; the argument is not read.
     */
    @JvmStatic
    fun isSupported(context: Context?): Boolean {
        return true
    }

    /**
     * Builds the URL from the R.string.scheme resource, a colon, then host, so the default
     * "//native/home" becomes "<scheme>://native/home"; a null context gives an empty scheme.
     */
    @JvmStatic
    fun openHost(context: Context?, host: String = "//native/home") {
        if (PatchProxy.isSupport(arrayOf(context, host), null, changeQuickRedirect, true, 2484, arrayOf(Context::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(context, host), null, changeQuickRedirect, true, 2484, arrayOf(Context::class.java, String::class.java), Void.TYPE)
            return
        }
        if (!RouteLauncher.isSupported(context)) {
            val scheme = context?.resources?.getString(R.string.scheme) ?: ""
            h.a(context, scheme + ":" + host).a()?.let {
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context?.startActivity(it)
            }
        }
    }

    @JvmStatic
    fun openWithReturn(context: Context, intent: Intent, returnDefaultHost: String = "//native/home") {
        if (PatchProxy.isSupport(arrayOf(context, intent, returnDefaultHost), null, changeQuickRedirect, true, 2485, arrayOf(Context::class.java, Intent::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(context, intent, returnDefaultHost), null, changeQuickRedirect, true, 2485, arrayOf(Context::class.java, Intent::class.java, String::class.java), Void.TYPE)
            return
        }
        val returnUrl = intent.data?.getQueryParameter("return")
        val originUrl = intent.data?.toString()

        if (!returnUrl.isNullOrEmpty() && !originUrl.isNullOrEmpty()) {
            h.a(context, returnUrl).a()?.let {
                context.startActivity(it)
            }

            h.a(context, originUrl).a()?.let {
                // Copies the incoming intent's extras onto the routed one, so values passed with
                // the link reach the target screen.
                it.putExtras(intent)
                context.startActivity(it)
            }
        } else if (!originUrl.isNullOrEmpty()) {
            h.a(context, originUrl).a()?.let {
                it.putExtras(intent)
                context.startActivity(it)
            }
        }
    }

    /**
     * True when at least one activity matches under MATCH_DEFAULT_ONLY. A null intent, or any
     * Throwable from the query, gives false; the lookup time in ms is logged.
     */
    @JvmStatic
    fun canResolve(context: Context, intent: Intent?): Boolean {
        if (PatchProxy.isSupport(arrayOf(context, intent), null, changeQuickRedirect, true, 2490, arrayOf(Context::class.java, Intent::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context, intent), null, changeQuickRedirect, true, 2490, arrayOf(Context::class.java, Intent::class.java), Boolean::class.java) as Boolean
        }
        val start = System.currentTimeMillis()
        if (intent == null) {
            return false
        }
        try {
            val infos = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            Logger2.debug("canResolveIntent", (System.currentTimeMillis() - start).toString())
            return infos != null && infos.size > 0
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Tries three routes in turn and stops at the first that works; if none does, nothing starts
     * and no error is raised.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        if (PatchProxy.isSupport(arrayOf(context, url), null, changeQuickRedirect, true, 2491, arrayOf(Context::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(context, url), null, changeQuickRedirect, true, 2491, arrayOf(Context::class.java, String::class.java), Void.TYPE)
            return
        }
        // open by bytedance/Routes
        val intent = h.a(context, url).a()
        if (intent != null) {
            context.startActivity(intent)
        } else {
            // RN 内部的路由
            var success = ReactSchemeRouter.openUrl(context, url)
            val uri = Uri.parse(url)
            if (!success) {
                if ("reactnative" == uri.host) {
                    success = ReactSchemeRouter.openUrl(context, uri.buildUpon().authority("react").build().toString())
                }
            }

            if (!success) {
                // universal link
                val i = Intent(Intent.ACTION_VIEW, uri)
                // Started only when resolvable, so an unknown scheme is dropped instead of
                // throwing ActivityNotFoundException.
                if (canResolve(context, i)) {
                    context.startActivity(i)
                }
            }
        }
    }

    /**
     * Returns true when the explicit component started; otherwise returns openMarket's result, so
     * false means neither the app nor a store page opened.
     */
    @JvmStatic
    fun openComponent(context: Context, packageName: String, className: String): Boolean {
        if (PatchProxy.isSupport(arrayOf(context, packageName, className), null, changeQuickRedirect, true, 2492, arrayOf(Context::class.java, String::class.java, String::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context, packageName, className), null, changeQuickRedirect, true, 2492, arrayOf(Context::class.java, String::class.java, String::class.java), Boolean::class.java) as Boolean
        }
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.component = ComponentName(packageName, className)
        if (RouteLauncher.canResolve(context, intent)) {
            context.startActivity(intent)
            return true
        } else {
            return RouteLauncher.openMarket(context, packageName)
        }
    }

    @JvmStatic
    fun openMarket(context: Context, packageName: String): Boolean {
        if (PatchProxy.isSupport(arrayOf(context, packageName), null, changeQuickRedirect, true, 2493, arrayOf(Context::class.java, String::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context, packageName), null, changeQuickRedirect, true, 2493, arrayOf(Context::class.java, String::class.java), Boolean::class.java) as Boolean
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse("market://details?id=" + packageName)
        return if (RouteLauncher.canResolve(context, intent)) {
            context.startActivity(intent)
            true
        } else {
            false
        }
    }

    fun openRoute(context: Context, route: String) {
        if (PatchProxy.isSupport(arrayOf(context, route), this, changeQuickRedirect, false, 2494, arrayOf(Context::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(context, route), this, changeQuickRedirect, false, 2494, arrayOf(Context::class.java, String::class.java), Void.TYPE)
            return
        }
        h.a(context, route).a()?.let {
            context.startActivity(it)
        }
    }

    /**
     * Passed to the PatchProxy check in every method except isSupported.
     */
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
