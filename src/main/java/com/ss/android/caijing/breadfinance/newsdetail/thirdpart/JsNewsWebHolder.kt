/*
 * Loads a news page through a JS bridge. Each loadPage call cleans the previous bridge, resets the
 * protocol and creates a new bridge for StaticModule. It then installs a page-finished client that
 * injects the bridge script and logs load time, and routes prompt messages to the bridge. The
 * callbacks read the jsBridge field when they run, so after a reload they use the newest bridge.
 */
package com.ss.android.caijing.breadfinance.newsdetail.thirdpart

import android.content.pm.ApplicationInfo
import android.os.Build
import android.view.View
import android.webkit.WebView
import com.apkfuns.jsbridge.JsBridge
import com.ss.android.caijing.breadfinance.common.webview.JsPromptCallback
import com.ss.android.caijing.breadfinance.common.webview.PromptResultAdapter
import com.ss.android.caijing.breadfinance.newsdetail.module.StaticModule
import com.ss.android.caijing.breadfinance.common.webview.RouterWebViewClient as PageLoadClient
import com.ss.android.caijing.breadfinance.utils.JsBridgeHelper
import com.ss.android.caijing.breadfinance.utils.Logger2
import com.ss.android.caijing.breadfinance.utils.WebViewUtils

class JsNewsWebHolder(view: View, url: String, groupId: String, private val commentCountView: Int? = null) : BaseNewsWebHolder(view, url, groupId) {

    /**
     * Stays null until the first loadPage call and is replaced on each later one.
     */
    private var jsBridge: JsBridge? = null

    override fun loadPage(url: String) {
        // The page-finished callback resets this after logging, so each log measures from the
        // previous finish. For example, loading at 1000 and finishing at 1800 logs 800, and time
        // becomes 1800.
        var time = System.currentTimeMillis()
        jsBridge?.clean()
        JsBridgeHelper.resetProtocol()
        jsBridge = JsBridge.loadModule(StaticModule::class.java)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                (customWebView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        customWebView.setWebViewClient(object : PageLoadClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // The bridge script is injected before the superclass handling and
                // onPageLoadFinish run.
                jsBridge?.injectJs(customWebView)
                super.onPageFinished(view, url)
                customWebView.onPageLoadFinish()
                Logger2.info("NewsWebView", "page load time:  " + (System.currentTimeMillis() - time))
                time = System.currentTimeMillis()
            }
        })
        // Forward JS prompt calls to the bridge
        customWebView.setPromptResult(object : JsPromptCallback {
            override fun handlePrompt(message: String, result: PromptResultAdapter) {
                jsBridge?.callJsPrompt(message, result)
            }
        })

        WebViewUtils.appendUserAgent(customWebView.settings)

        // Cookies are synced before loadUrl, so the request can carry them.
        WebViewUtils.syncCookies(url)
        customWebView.loadUrl(url)
    }

    override fun destroyWebView() {
        // Only the bridge is released. Because super is not called, the web view itself is not
        // destroyed here.
        jsBridge?.release()
    }
}
