/*
 * Prepares WebViews for the app's pages. syncCookies writes session, install, app and device
 * identifiers, plus any account token cookies, into the shared CookieManager for a URL, under a
 * domain derived from its host. appendUserAgent and appendUserAgentWithNews extend the user agent
 * with the app name, version and fixed tags. setupWebView applies the first of these after
 * optionally enabling remote debugging. createJsBridge loads a JsBridge module and routes the
 * WebView's prompt calls to it through JsPromptResultAdapter. Each method first checks PatchProxy
 * via patchRedirect and returns as soon as a bound patch has handled the call.
 */
package com.ss.android.caijing.breadfinance.utils

import android.content.pm.ApplicationInfo
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.apkfuns.jsbridge.JsBridge
import com.apkfuns.jsbridge.common.IPromptResult
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.account.token.TokenCookieProvider
import com.ss.android.caijing.breadfinance.BreadApplication
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.common.jsbridge.JSBridgeModule
import com.ss.android.caijing.breadfinance.common.webview.CommonWebView
import com.ss.android.caijing.breadfinance.common.webview.JsPromptCallback
import com.ss.android.caijing.breadfinance.common.webview.PromptResultAdapter
import com.ss.android.common.applog.AppLog
import java.net.URI
import java.util.Locale

/**
 * 描述：同步cookie并设置UA
 */
object WebViewUtils {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun syncCookies(url: String) {
        val patchRedirect = patchRedirect
        // Unlike the other methods, this check passes null and true instead of this and false, in
        // line with the static method that @JvmStatic exposes.
        if (PatchProxy.isSupport(
                arrayOf<Any>(url),
                null,
                patchRedirect,
                true,
                8649,
                arrayOf<Class<*>>(String::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(url),
                null,
                patchRedirect,
                true,
                8649,
                arrayOf<Class<*>>(String::class.java),
                Void.TYPE
            )
            return
        }
        try {
            // A malformed URL throws here, and a URL with no host leaves uri.host null, so
            // endsWith throws. Both cases end in the catch below with no cookie written.
            val uri = URI(url)
            // Hosts under service.example get the leading-dot parent domain, so a.service.example
            // and b.service.example share these cookies. Any other host gets cookies scoped to
            // itself only.
            val domain =
                if (uri.host.endsWith(".service.example")) ".service.example" else uri.host
            val cookieManager = CookieManager.getInstance()
            // Turns on cookie acceptance before any cookie is written. This setting applies to the
            // single CookieManager instance the whole app uses.
            cookieManager.setAcceptCookie(true)
            val context = BreadApplication.getInst().applicationContext
            // Each cookie uses path=/ on the chosen domain, so it reaches every page there. Values
            // are joined as plain strings with no escaping.
            cookieManager.setCookie(
                url,
                "sid_tt=" + AccountManager.from(context).getSessionId() + ";path=/;domain=" + domain
            )
            cookieManager.setCookie(
                url,
                "install_id=" + AppLog.getInstallId() + ";path=/;domain=" + domain
            )
            cookieManager.setCookie(
                url,
                "app_id=" + AppLog.getAppId() + ";path=/;domain=" + domain
            )
            cookieManager.setCookie(
                url,
                "device_id=" + AppLog.getDeviceId() + ";path=/;domain=" + domain
            )

            // sync account token cookies for this url
            val cookies = TokenCookieProvider.getCookies(url)
            // A null map skips the token cookies, and the four fixed cookies above stay written.
            if (cookies != null) {
                for (key in cookies.keys) {
                    // Keys are lowercased with Locale.US, so the cookie name does not change with
                    // the device language. A key that lowercases to sid_tt or another fixed name
                    // replaces that cookie, since the domain and path are the same.
                    cookieManager.setCookie(
                        url, key.toLowerCase(Locale.US) + '=' + cookies[key].toString() + ";path=/;domain=" + domain
                    )
                }
            }

        } catch (t: Throwable) {
            // Any failure is only logged and the method returns normally. Cookies written before
            // the failure remain set.
            t.printStackTrace()
        }
    }

    fun appendUserAgent(webSettings: WebSettings) {
        val patchRedirect = patchRedirect
        if (PatchProxy.isSupport(
                arrayOf<Any>(webSettings),
                this,
                patchRedirect,
                false,
                8650,
                arrayOf<Class<*>>(WebSettings::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(webSettings), this, patchRedirect, false, 8650,
                arrayOf<Class<*>>(WebSettings::class.java), Void.TYPE
            )
            return
        }
        // Appends rather than replaces, so each call adds the suffix again; apply it once per
        // WebSettings.
        webSettings.userAgentString =
            webSettings.userAgentString + " CaijingFinance" + "/" + AppUtils.getVersionName() +
                    " JsSdk/1 NetType/wifi"
    }

    fun appendUserAgentWithNews(webSettings: WebSettings) {
        val patchRedirect = patchRedirect
        if (PatchProxy.isSupport(
                arrayOf<Any>(webSettings),
                this,
                patchRedirect,
                false,
                8651,
                arrayOf<Class<*>>(WebSettings::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(webSettings), this,
                patchRedirect, false, 8651, arrayOf<Class<*>>(WebSettings::class.java), Void.TYPE
            )
            return
        }
        // Adds the same suffix as appendUserAgent followed by a NewsArticle/6.0.0 tag. Calling
        // both methods stacks both suffixes.
        webSettings.userAgentString = webSettings.userAgentString + " CaijingFinance" + "/" +
                AppUtils.getVersionName() + " JsSdk/1 NetType/wifi" + " NewsArticle" + "/6.0.0"
    }

    fun setupWebView(webView: CommonWebView) {
        val patchRedirect = patchRedirect
        if (PatchProxy.isSupport(
                arrayOf<Any>(webView),
                this,
                patchRedirect,
                false,
                8652,
                arrayOf(CommonWebView::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(webView),
                this,
                patchRedirect,
                false,
                8652,
                arrayOf(CommonWebView::class.java),
                Void.TYPE
            )
            return
        }
        // setWebContentsDebuggingEnabled exists only from KitKat on, and the flag check limits it
        // to debuggable builds. The setting is static, so it covers every WebView in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                (webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // Only the plain suffix is added here, not the NewsArticle one.
        appendUserAgent(webView.settings)
    }

    fun createJsBridge(webView: CommonWebView): JsBridge {
        val patchRedirect = patchRedirect
        if (PatchProxy.isSupport(
                arrayOf<Any>(webView),
                this,
                patchRedirect,
                false,
                8653,
                arrayOf(CommonWebView::class.java),
                JsBridge::class.java
            )
        ) {
            return PatchProxy.accessDispatch(
                arrayOf<Any>(webView),
                this,
                patchRedirect,
                false,
                8653,
                arrayOf(CommonWebView::class.java),
                JsBridge::class.java
            ) as JsBridge
        }
        // Runs on every bridge creation, before the module is loaded.
        JsBridgeHelper.resetProtocol()
        val bridge: JsBridge = JsBridge.loadModule(JSBridgeModule::class.java)
        // From here on, the WebView hands its JavaScript prompts to the adapter, which forwards
        // them to this bridge. The caller gets back the same bridge.
        webView.setPromptResult(JsPromptResultAdapter(bridge))
        return bridge
    }

    /**
     * Adapts the WebView's JsPromptCallback to JsBridge and holds one bridge for its whole
     * lifetime.
     */
    class JsPromptResultAdapter(private val bridge: JsBridge) : JsPromptCallback {
        companion object {
            /**
             * The nested class has its own patch hook, separate from the outer object's.
             */
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun handlePrompt(message: String, result: PromptResultAdapter) {
            val patchRedirect = patchRedirect
            if (PatchProxy.isSupport(
                    arrayOf<Any>(message, result),
                    this,
                    patchRedirect,
                    false,
                    8654,
                    arrayOf(
                        String::class.java,
                        PromptResultAdapter::class.java
                    ),
                    Void.TYPE
                )
            ) {
                PatchProxy.accessDispatch(
                    arrayOf<Any>(message, result),
                    this,
                    patchRedirect,
                    false,
                    8654,
                    arrayOf(
                        String::class.java,
                        PromptResultAdapter::class.java
                    ),
                    Void.TYPE
                )
                return
            }
            // Requires result to also implement IPromptResult; any other PromptResultAdapter fails
            // this cast with ClassCastException.
            bridge.callJsPrompt(message, result as IPromptResult)
        }

    }
}
