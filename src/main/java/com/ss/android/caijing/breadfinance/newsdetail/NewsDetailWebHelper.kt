/*
 * Injects JavaScript into a WebView showing a news detail page, and keeps a small record in
 * preferences of article group ids marked as having dead links. Every public method first asks
 * PatchProxy whether changeQuickRedirect redirects it. If so, the call goes to
 * PatchProxy.accessDispatch and the body below is skipped. One script is added by inserting a
 * script tag that points at a remote URL, while two others are read from app assets and run as
 * javascript: URLs. addDeadLinkGroupId and containsDeadLinkGroupId share one preference string of
 * "|"-joined ids, capped at 20 entries.
 */
package com.ss.android.caijing.breadfinance.newsdetail

import android.content.Context
import android.os.Build
import android.webkit.WebView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.utils.PreferenceStore

object NewsDetailWebHelper {
    /**
     * Public and mutable; each method passes it to PatchProxy.isSupport to decide whether its own
     * body runs.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun injectAntiInjectScript(webView: WebView) {
        if (PatchProxy.isSupport(arrayOf<Any>(webView), this, changeQuickRedirect, false, 4645, arrayOf<Class<*>>(WebView::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(webView), this, changeQuickRedirect, false, 4645, arrayOf<Class<*>>(WebView::class.java), Void.TYPE)
            return
        }
        // The current time in milliseconds is appended as the query, so each injection requests a
        // distinct URL and a copy cached under an earlier URL is not reused.
        var js = "https://static.example/pure_resource/js/antiInject.js?"
        js += System.currentTimeMillis()
        val stringBuilder = StringBuilder()
        stringBuilder.append("var scriptElement = document.createElement('script');")
        stringBuilder.append("scriptElement.setAttribute(\"type\", \"text/javascript\");")
        stringBuilder.append("scriptElement.setAttribute(\"src\", \"$js\");")
        // The tag is appended to the first body element, so the page must already have a body when
        // this snippet runs.
        stringBuilder.append("var targetElement = document.getElementsByTagName('${"body"}')[0];")
        stringBuilder.append("targetElement.appendChild(scriptElement);")
        // evaluateJavascript is available from KitKat on and is called here with no result
        // callback; older versions run the same text as a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(stringBuilder.toString(), null)
        } else {
            webView.loadUrl("javascript:$stringBuilder")
        }
    }

    fun injectEvaluateHeightScript(webView: WebView, context: Context) {
        if (PatchProxy.isSupport(arrayOf(webView, context), this, changeQuickRedirect, false, 4646, arrayOf(WebView::class.java, Context::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(webView, context), this, changeQuickRedirect, false, 4646, arrayOf(WebView::class.java, Context::class.java), Void.TYPE)
            return
        }
        val resources = context.resources
        val assets = resources.assets
        // Any Throwable, such as a missing asset, is printed and swallowed, so the page simply
        // gets no height script and the caller is not told.
        try {
            val open = assets.open("js/evaluateheight.js")
            if (open != null) {
                val buffer = ByteArray(open.available())
                open.read(buffer)
                open.close()
                val scriptString = String(buffer)
                webView.loadUrl("javascript:${scriptString}")
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun injectDeadLinkDetectScript(webView: WebView, context: Context) {
        if (PatchProxy.isSupport(arrayOf(webView, context), this, changeQuickRedirect, false, 4647, arrayOf(WebView::class.java, Context::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(webView, context), this, changeQuickRedirect, false, 4647, arrayOf(WebView::class.java, Context::class.java), Void.TYPE)
            return
        }
        val resources = context.resources
        val assets = resources.assets
        // This is the same asset-loading path as injectEvaluateHeightScript; on any failure the
        // page is left without the script.
        try {
            val open = assets.open("js/deadlinkdetect.js")
            if (open != null) {
                val ba = ByteArray(open.available())
                open.read(ba)
                open.close()
                val scriptString = String(ba)
                webView.loadUrl("javascript:${scriptString}")
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    private val MAX_DEAD_LINK_GROUP_ID_COUNT = 20
    /**
     * Ids must not contain this separator, or a stored id would split back into several entries
     * and never match.
     */
    private val KEY_DEAD_LINK_CACHE_GIDS_SPLIT = "|"
    private val KEY_DEAD_LINK_CACHE_GIDS = "key_dead_link_cache_gids"

    // Group ids of articles with dead links are kept as a single "|"-joined preference string.
    fun addDeadLinkGroupId(context: Context, groupId: String) {
        if (PatchProxy.isSupport(arrayOf(context, groupId), this, changeQuickRedirect, false, 4648, arrayOf(Context::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(context, groupId), this, changeQuickRedirect, false, 4648, arrayOf(Context::class.java, String::class.java), Void.TYPE)
            return
        }
        // Any failure while reading or writing the preference is caught and dropped silently.
        try {
            val preferences = PreferenceStore.obtain(context).getString(KEY_DEAD_LINK_CACHE_GIDS, "")
            val idList = ArrayList<String>()
            // An empty preference is skipped because splitting "" yields one empty entry, which
            // would count toward the cap. Example: with "a|b" stored, adding "c" writes "a|b|c".
            if (preferences.isNotEmpty()) {
                idList.addAll(preferences.split(KEY_DEAD_LINK_CACHE_GIDS_SPLIT))
            }
            // Adding an id that is already present writes nothing, so re-adding it does not move
            // it to the newest position.
            if (!idList.contains(groupId)) {
                // With 20 ids already stored, the oldest (first) entry is dropped before the append,
                // so the count stays at 20.
                if (idList.size >= MAX_DEAD_LINK_GROUP_ID_COUNT) {
                    idList.removeAt(0)
                }
                idList.add(groupId)
                val joinedIds = idList.joinToString(KEY_DEAD_LINK_CACHE_GIDS_SPLIT) { it }
                PreferenceStore.obtain(context).putString(KEY_DEAD_LINK_CACHE_GIDS, joinedIds)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Matching is on whole entries, so "12" is not found in "123|45". Returns false for an empty
     * preference or on any exception; a patched dispatch result is cast to Boolean.
     */
    fun containsDeadLinkGroupId(context: Context, groupId: String): Boolean {
        if (PatchProxy.isSupport(arrayOf(context, groupId), this, changeQuickRedirect, false, 4649, arrayOf(Context::class.java, String::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf(context, groupId), this, changeQuickRedirect, false, 4649, arrayOf(Context::class.java, String::class.java), Boolean::class.javaPrimitiveType) as Boolean
        }
        try {
            val preferences = PreferenceStore.obtain(context).getString(KEY_DEAD_LINK_CACHE_GIDS, "")
            return if (preferences.isNotEmpty()) {
                val gids = preferences.split(KEY_DEAD_LINK_CACHE_GIDS_SPLIT)
                gids.contains(groupId)
            } else {
                false
            }
        } catch (e: Exception) {

        }
        return false
    }
}
