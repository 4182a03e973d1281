/*
 * Shows a web page in a WebView, loading the url passed in the intent, and wires a JsBridge to it.
 * onInitListeners needs the views found in onInitViews. It sets up the WebView, creates the
 * bridge, syncs cookies and loads the page. Bridge prompts are answered, and the bridge script
 * re-injected, only while the page is on the opened url's host. Back first walks the web history,
 * and onDestroy releases the bridge before destroying the WebView.
 */
package com.ss.android.caijing.breadfinance.common.webview

import android.net.Uri
import android.webkit.WebView
import android.widget.ImageView
import com.apkfuns.jsbridge.JsBridge
import com.apkfuns.jsbridge.module.JBCallback
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.LifecycleActivity
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.JsBridgeHelper
import com.ss.android.caijing.breadfinance.utils.WebViewUtils

class CommonWebViewActivity : LifecycleActivity() {

    private lateinit var ivBackBtn: ImageView

    private lateinit var commonWebView: CommonWebView
    /**
     * Stays empty when there is no intent, and then has no host, so isOpenedHost returns false for
     * every page and the bridge never answers.
     */
    private var url: String = ""
    private var title: String = ""
    /**
     * Stays true only when there is no intent, because initParams defaults a missing extra to
     * false.
     */
    private var showTitle: Boolean = true

    private var jsBridge: JsBridge? = null

    private var loadCallback: JBCallback? = null
    private var messageCallback: JBCallback? = null

    companion object {}

    override fun onInitData() {
        JsBridgeHelper.resetProtocol()
        if (intent != null) {
            initParams()
        }
    }

    override fun onInitViews() {
        ivBackBtn = findViewById(R.id.iv_back_btn) as ImageView
        commonWebView = findViewById(R.id.common_webview) as CommonWebView
    }

    override fun onInitListeners() {
        // Uses commonWebView from onInitViews; if this ran first, the lateinit access would throw.
        initWebView()
        ivBackBtn.setThrottledClickListener {
            onBackPressed()
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_common_webview
    }

    override fun onBackPressed() {
        // Walks back through the page history first; the activity closes only when the WebView has
        // no earlier entry.
        if (commonWebView.canGoBack()) {
            commonWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bridge is released before the WebView it was created for is destroyed.
        jsBridge?.release()
        commonWebView.webView?.destroy()
    }

    private fun initParams() {
        url = getStringParam("url")
        title = getStringParam("title")
        showTitle = getBooleanParam("param_is_show_title", false)
    }

    private fun initWebView() {
        with(WebViewUtils) {
            setupWebView(commonWebView)
            jsBridge = createJsBridge(commonWebView)
            // The bridge answers only a page on the host this screen was opened with.
            val bridgeAnswer = WebViewUtils.JsPromptResultAdapter(jsBridge!!)
            commonWebView.setPromptResult(object : JsPromptCallback {
                override fun handlePrompt(message: String, result: PromptResultAdapter) {
                    // The page's current url is read when each prompt arrives, so a page that has
                    // gone to another host gets its prompt confirmed without reaching the bridge.
                    if (isOpenedHost(commonWebView.webView.url)) {
                        bridgeAnswer.handlePrompt(message, result)
                    } else {
                        result.confirm("")
                    }
                }
            })

            commonWebView.setWebViewClient(object : RouterWebViewClient() {

                /**
                 * 重写 onPageFinished => 页面加载完成后重新注入 JSBridge（只注入打开时所给 url 的 host 上的页面）
                 *
                 * @param view WebView
                 * @param url String
                 */
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Runs after every finished load, so the script is injected again after each
                    // same-host navigation.
                    if (isOpenedHost(url)) {
                        jsBridge?.injectJs(commonWebView)
                    }
                }
            })
        }

        // Runs before loadUrl; any exception is only printed, and the page still loads.
        syncCookies()

        commonWebView.loadUrl(url)
    }

    /** Whether pageUrl is on the host of the url this screen was opened with. */
    private fun isOpenedHost(pageUrl: String?): Boolean {
        val host = Uri.parse(url).host
        // For example, a page on host a gives true when the screen was opened on host a, and a
        // page on host b gives false; a null page url also gives false.
        return !host.isNullOrEmpty() && pageUrl != null && host == Uri.parse(pageUrl).host
    }

    private fun syncCookies() {
        try {
            WebViewUtils.syncCookies(url)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun setLoadCallback(callback: JBCallback) {
        loadCallback = callback
    }

    fun setMessageCallback(callback: JBCallback) {
        messageCallback = callback
    }

    fun setTitle(title: String) {
        if (title.isNotEmpty()) {

        }
    }

}
