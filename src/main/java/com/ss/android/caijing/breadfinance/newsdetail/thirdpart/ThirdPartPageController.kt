/*
 * Loads a third-party article URL in a CustomWebView and switches to touTiaoUrl when that load
 * fails, times out, starts a non-HTTP URL or belongs to a recorded dead-link groupId. loadPage
 * installs a page-load client and a progress listener whose callbacks read and write the shared
 * loadState, thirdPartReady and pageFinished fields. Every switch goes through loadDowngradedPage,
 * which sets loadState to STATE_TOUTIAO_URL so later third-party checks stop firing. A WeakHandler
 * runs a 3000 ms timeout posted by loadThirdPartPage and removed once the page is finished or tall
 * enough. Any other URL gets STATE_OTHER_URL, a loading overlay on the OverlayHost, a capped
 * height and event interception.
 */
package com.ss.android.caijing.breadfinance.newsdetail.thirdpart

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout

import com.apkfuns.jsbridge.JsBridge
import com.apkfuns.jsbridge.common.IPromptResult
import com.bytedance.common.utility.collection.WeakHandler
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.common.webview.JsPromptCallback
import com.ss.android.caijing.breadfinance.common.webview.PromptResultAdapter
import com.ss.android.caijing.breadfinance.newsdetail.NewsDetailWebHelper
import com.ss.android.caijing.breadfinance.newsdetail.NewsUrlUtils
import com.ss.android.caijing.breadfinance.newsdetail.module.StaticModule
import com.ss.android.caijing.breadfinance.newsdetail.module.ThirdPartJsModule
import com.ss.android.caijing.breadfinance.newsdetail.ui.a.OverlayHost
import com.ss.android.caijing.breadfinance.newsdetail.view.CustomWebView
import com.ss.android.caijing.breadfinance.common.webview.RouterWebViewClient as PageLoadClient
import com.ss.android.caijing.breadfinance.uiwidgets.utils.WindowHeightUtils
import com.ss.android.caijing.breadfinance.utils.JsBridgeHelper
import com.ss.android.caijing.breadfinance.utils.Logger2
import com.ss.android.caijing.breadfinance.utils.WebViewUtils

import org.jetbrains.anko.p

/**
 * Fun : 第三方页面加载控制
 */
class ThirdPartPageController(
        view: View,
        val thirdPartUrl: String, groupId: String,
        val touTiaoUrl: String,
        private val topOffset: Int,
        private val bottomOffset: Int,
        val pageContainer: OverlayHost
) : BaseNewsWebHolder(view, thirdPartUrl, groupId), WeakHandler.IHandler {
    private val logTag: String = ThirdPartPageController::class.java.simpleName

    /**
     * In this class the handler only posts and removes timeoutTask, which is why handleMsg can
     * stay empty.
     */
    private val handler = WeakHandler(this)

    /**
     * Inflated without a parent, attached once in init as a centred overlay, and removed in
     * destroyWebView; everything in between only flips its visibility.
     */
    private val loadingView: View = LayoutInflater.from(context).inflate(R.layout.layout_third_part_web_loading_view, null, false)

    /**
     * Set by setOnChangeUrlListener; while null, state changes notify nobody.
     */
    private var urlListener: PageUrlListener? = null

    /**
     * Holds the module for the current page: ThirdPartJsModule for the third-party load,
     * StaticModule after a downgrade. Each load releases the old instance first, and the prompt
     * callbacks read this field at call time, so they reach whichever module is current.
     */
    private var jsBridge: JsBridge? = null

    /**
     * 页面加载状态，用来区分第三方，降级页面
     */
    private var loadState: Int = 0

    /**
     * 第三方页面是否加载完毕、可以正常访问
     */
    private var thirdPartReady: Boolean = false

    /**
     * 页面最终是否加载完毕
     */
    private var pageFinished: Boolean = false

    /**
     * Fires THIRD_PART_URL_TIMEOUT_DELAY ms after loadThirdPartPage and does nothing once the page
     * is finished or loadState has left STATE_THIRD_PART_URL, for example after navigating to
     * another URL.
     */
    private val timeoutTask = Runnable {
        if (pageFinished || loadState != 0) return@Runnable
        customWebView.webView?.stopLoading()
        loadDowngradedPage(touTiaoUrl)
    }

    companion object {
        /**
         * 页面状态，0：加载第三方，1：加载其他，2：加载头条
         */
        const val STATE_THIRD_PART_URL = 0
        /**
         * Used for any URL equal to neither thirdPartUrl nor touTiaoUrl.
         */
        const val STATE_OTHER_URL = 1
        const val STATE_TOUTIAO_URL = 2

        /**
         * 第三方页面加载超时时长
         */
        private const val THIRD_PART_URL_TIMEOUT_DELAY: Long = 3000
    }

    /**
     * Registers the overlay hidden, so updateStateForUrl only has to make it visible.
     */
    init {
        loadingView.visibility = View.GONE
        pageContainer.addOverlay(loadingView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })
    }

    /**
     * The clients are installed before any load starts, so the first page events already reach
     * these handlers. A groupId recorded by fallbackToTouTiao skips the third-party attempt
     * entirely.
     */
    override fun loadPage(url: String) {
        val time = System.currentTimeMillis()

        Logger2.debug(logTag, "start:$time")
        //1、加载用于第三方页面的特殊JsBridge协议
        JsBridgeHelper.resetProtocol("stockJsbridgeAndroid")
        //2、初始化webview
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && ((context?.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        customWebView.setWebViewClient(object : PageLoadClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Logger2.debug(logTag, "finish:$url")
                // Exact string comparison with the constructor URLs, so a redirected or slightly
                // different URL lands in the else branch.
                when (url) {
                    touTiaoUrl -> {
                        loadTouTiaoPageJs()
                    }
                    thirdPartUrl -> {
                        markPageFinished(true)
                    }
                    else -> {
                        if (NewsUrlUtils.isNonHttpUrl(url)) {
                            Logger2.debug(logTag, "finish_invalid_url:$url")
                        } else {
                            showWebView()
                        }
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String, bitmap: Bitmap?) {
                super.onPageStarted(view, url, bitmap)
                Logger2.debug(logTag, "pagestart:$url")
                // A non-HTTP start during the third-party load downgrades; that sets loadState to
                // STATE_TOUTIAO_URL, so the next check returns for this same URL and
                // updateStateForUrl is skipped.
                if (loadState == STATE_THIRD_PART_URL && NewsUrlUtils.isNonHttpUrl(url)) {
                    loadDowngradedPage(touTiaoUrl)
                }
                // On the downgraded page, starts of other URLs are ignored, keeping loadState at
                // STATE_TOUTIAO_URL.
                if (loadState == STATE_TOUTIAO_URL && url != touTiaoUrl) {
                    Logger2.debug(logTag, "invalid page start,url = $url")
                    return
                }
                updateStateForUrl(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return when (url) {
                    "bytedance://domReady" -> {
                        Logger2.debug(logTag, "bytedance://domReady")
                        true
                    }
                    else -> {
                        return super.shouldOverrideUrlLoading(view, url)
                    }
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // From API 21 the failing request URL is compared, so sub-resource errors do not
                // downgrade; before that only the WebView's current URL is known, and the ready
                // and finished flags stop errors after a successful load from downgrading.
                if (loadState == STATE_THIRD_PART_URL) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        if (request.url.toString() == thirdPartUrl) {
                            loadDowngradedPage(touTiaoUrl)
                        }
                    } else {
                        //第三方页面加载期间，头条页面肯定没有在加载，使用WebView判断
                        if (view.url == thirdPartUrl && !thirdPartReady && !pageFinished) {
                            loadDowngradedPage(touTiaoUrl)
                        }
                    }
                }
                // WebResourceError.getDescription exists only from API 23; older versions log the
                // object itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Logger2.debug(logTag, "error${error.description}")
                } else {
                    Logger2.debug(logTag, "error$error")
                }
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Same rule as onReceivedError, applied to HTTP error statuses.
                if (loadState == STATE_THIRD_PART_URL) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        if (request?.url?.toString() == thirdPartUrl) {
                            loadDowngradedPage(touTiaoUrl)
                        }
                    } else {
                        //第三方页面加载期间，头条页面肯定没有在加载，使用WebView判断
                        if (view?.url == thirdPartUrl && !thirdPartReady && !pageFinished) {
                            loadDowngradedPage(touTiaoUrl)
                        }
                    }
                }
            }
        })
        customWebView.setWebChromeClientListener(object : CustomWebView.ProgressListener {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                //加载第三方页面时，进度到达 20 后根据内容高度（ContentHeight）决定提前显示还是降级
                if (newProgress < 20 || loadState != ThirdPartPageController.STATE_THIRD_PART_URL) {
                    if (newProgress >= 20 && loadState == ThirdPartPageController.STATE_OTHER_URL) {
                        customWebView.setWebViewCanInterceptEvent(true)
                    }
                    loadingView.visibility = View.GONE
                    pageContainer.clearOverlay()
                    return
                }
                // Example in the third-party state: progress 60 with contentHeight at or above
                // p.a(context, 20) injects early; 100 below it downgrades; 100 at or above it
                // marks the page finished; 60 below it waits for the next callback.
                val pageHeight = view.contentHeight
                if (newProgress != 100 && pageHeight >= p.a(context, 20)) {
                    Logger2.debug(logTag, "open early:$newProgress")
                    //进度小于 100% 时已有内容，提前注入并显示
                    injectAndCheckContent()
                    return
                }
                //100%的时候还没有加载出内容认为此时是网络超时，降级
                if (newProgress == 100 && pageHeight < p.a(context, 20)) {
                    loadDowngradedPage(touTiaoUrl)
                    return
                }
                if (newProgress == 100) {
                    markPageFinished(false)
                }
            }
        })
        if (NewsDetailWebHelper.containsDeadLinkGroupId(context, groupId)) {
            loadDowngradedPage(touTiaoUrl)
        } else {
            loadThirdPartPage(url)
        }
    }

    /**
     * 根据url，更新状态、显示页面
     */
    private fun updateStateForUrl(url: String) {
        // Runs for every page start that passes onPageStarted's filter, so navigation inside the
        // WebView moves loadState among the three states.
        when (url) {
            thirdPartUrl -> {
                loadState = STATE_THIRD_PART_URL
                customWebView.setWebViewCanInterceptEvent(false)
                urlListener?.onThirdPartUrl()
            }
            touTiaoUrl -> {
                loadState = STATE_TOUTIAO_URL
                customWebView.setWebViewCanInterceptEvent(false)
                urlListener?.onTouTiaoUrl()
            }
            else -> {
                //显示进度条，为显示做准备
                loadingView.visibility = View.VISIBLE
                loadState = STATE_OTHER_URL
                urlListener?.onOtherUrl()
                // Only shrinks: a WebView taller than the computed window height is cut down to
                // it, a shorter one is left alone.
                if (customWebView.height > computeWebViewHeight()) {
                    customWebView.setWebViewHeight(computeWebViewHeight())
                }
            }
        }
    }

    /**
     * 加载第三方文章页面
     */
    private fun loadThirdPartPage(url: String) {
        // Clearing both flags makes the timeout task and the pre-21 error checks treat this as a
        // fresh load; the timer starts before loadUrl.
        loadState = STATE_THIRD_PART_URL
        thirdPartReady = false
        pageFinished = false
        handler.postDelayed(timeoutTask, THIRD_PART_URL_TIMEOUT_DELAY)
        jsBridge?.release()
        jsBridge = JsBridge.loadModule(ThirdPartJsModule::class.java)
        //设置prompt回调监听，交给JsBridge处理
        customWebView.setPromptResult(object : JsPromptCallback {
            override fun handlePrompt(url: String?, promptResult: PromptResultAdapter?) {
                jsBridge?.callJsPrompt(url, promptResult as IPromptResult?)
            }
        })
        val settings = customWebView.settings
        //添加UA
        WebViewUtils.appendUserAgentWithNews(settings)
        //设置最小高度
        customWebView.minimumHeight = computeWebViewHeight()
        //加载Url
        customWebView.loadUrl(url)
    }

    /**
     * Called early from the progress listener and again from markPageFinished.
     */
    private fun injectAndCheckContent() {
        //1、注入三方通信协议
        jsBridge?.injectJs(customWebView)
        //2、注入第三方链接检测脚本
        val webView = customWebView.webView
        NewsDetailWebHelper.injectDeadLinkDetectScript(webView, context)
        //3、通知页面加载完成
        customWebView.onPageLoadFinish()
        //4、内容足够高时取消超时检测
        // The timeout is cancelled only above p.a(context, 100). A shorter page can still be
        // replaced when the 3000 ms timer fires.
        if (webView.contentHeight > p.a(context, 100)) {
            handler.removeCallbacks(timeoutTask)
        }
    }

    private fun markPageFinished(isThirdPartUrl: Boolean) {
        // Both onPageFinished with thirdPartUrl (true) and progress 100 with enough content
        // (false) end here; only the first sets thirdPartReady.
        if (loadState != STATE_THIRD_PART_URL) return
        if (isThirdPartUrl) {
            Logger2.debug(logTag, "thirdparturl")
            thirdPartReady = true
            pageFinished = true
        } else {
            pageFinished = true
            Logger2.debug(logTag, "finish 100:$thirdPartUrl")
        }
        injectAndCheckContent()
        //注入脚本，检测文章高度
        val webView = customWebView.webView
        NewsDetailWebHelper.injectEvaluateHeightScript(webView, context)
        // Removing the timeout here also covers short pages that injectAndCheckContent left on the
        // timer.
        handler.removeCallbacks(timeoutTask)
    }

    /**
     * 当第三方页面加载失败时，降级加载指定页面
     */
    private fun loadDowngradedPage(url: String) {
        Logger2.debug(logTag, "降级")
        // The state changes first, so callbacks arriving during the switch see STATE_TOUTIAO_URL
        // and skip the third-party branches.
        loadState = STATE_TOUTIAO_URL
        handler.removeCallbacks(timeoutTask)
        customWebView.webView?.stopLoading()
        jsBridge?.release()

        jsBridge = JsBridge.loadModule(StaticModule::class.java)
        customWebView.startPageLoad()
        customWebView.setPromptResult(object : JsPromptCallback {
            override fun handlePrompt(url: String?, promptResult: PromptResultAdapter?) {
                jsBridge?.callJsPrompt(url, promptResult as IPromptResult?)
            }
        })
        val settings = customWebView.settings
        //2、添加UA
        WebViewUtils.appendUserAgent(settings)
        //3、同步cookie
        WebViewUtils.syncCookies(url)
        //4、加载url
        customWebView.loadUrl(url)
    }

    /**
     * 切换到头条详情页，并记录该条无法加载第三方页面
     */
    fun fallbackToTouTiao() {
        // Downgrades first, then records groupId so the next loadPage for it goes straight to
        // touTiaoUrl.
        loadDowngradedPage(touTiaoUrl)
        //无法跳转到第三方，记录该条
        NewsDetailWebHelper.addDeadLinkGroupId(context, groupId)
    }

    private fun loadTouTiaoPageJs() {
        // Runs only in STATE_TOUTIAO_URL, which loadDowngradedPage and a page start at touTiaoUrl
        // both set.
        if (loadState != STATE_TOUTIAO_URL) return
        Logger2.debug(logTag, "toutiaourl")
        //1、注入头条JsBridge协议
        jsBridge?.injectJs(customWebView)
        //2、头条页面标识置零
        customWebView.resetLoadFlags()
        //3、修改头条页面标志位
        customWebView.onPageLoadFinish()
    }

    //第三方页面可以正常显示了
    private fun showWebView() {
        // The overlay is cleared for every finished HTTP URL, but height, interception and the
        // anti-jump script apply only in STATE_OTHER_URL.
        loadingView.visibility = View.GONE
        pageContainer.clearOverlay()
        if (loadState != STATE_OTHER_URL) return
        Logger2.debug(logTag, "inner")
        customWebView.setWebViewHeight(computeWebViewHeight())
        //Webview 可以拦截事件了
        customWebView.setWebViewCanInterceptEvent(true)
        customWebView.minimumHeight = 0

        val webView = customWebView.webView
        //注入反跳转脚本
        NewsDetailWebHelper.injectAntiInjectScript(webView)
    }

    private fun computeWebViewHeight(): Int {
        // Casts context to Activity; every caller gets the same value, screen height minus
        // topOffset and bottomOffset.
        return WindowHeightUtils.getFullScreenHeight(context as Activity) - topOffset - bottomOffset
    }

    //第三方页面加载中时，不用更小的高度更新webview大小
    override fun updateWebViewHeight(height: Int) {
        Logger2.debug("zdh", "resize_height:$height")
        // During the third-party load smaller heights are dropped: with a window of 1670, a
        // request for 800 is ignored and 2000 passes on.
        if (loadState == STATE_THIRD_PART_URL && height < computeWebViewHeight()) {
            return
        }
        super.updateWebViewHeight(height)
    }

    /**
     * 销毁相关的缓存、监听等
     */
    override fun destroyWebView() {
        // A null token removes every pending callback, including timeoutTask, so it cannot fire
        // after destruction.
        handler.removeCallbacksAndMessages(null)
        jsBridge?.release()
        pageContainer.removeOverlay(loadingView)
    }

    override fun canGoBack(): Boolean {
        // Only pages in STATE_OTHER_URL can go back. The third-party and touTiaoUrl pages
        // always report false.
        if (loadState != STATE_OTHER_URL) return false
        return super.canGoBack()
    }


    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnChangeUrlListener(onChangeUrlListener: PageUrlListener) {
        this.urlListener = onChangeUrlListener
    }

    override fun handleMsg(msg: Message?) {}

    /**
     * updateStateForUrl calls exactly one of these on each accepted page start, matching the state
     * it sets.
     */
    interface PageUrlListener {
        fun onTouTiaoUrl()

        fun onThirdPartUrl()

        fun onOtherUrl()
    }
}
