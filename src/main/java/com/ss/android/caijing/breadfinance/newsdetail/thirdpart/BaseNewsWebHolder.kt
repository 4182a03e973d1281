/*
 * Wraps the CustomWebView found in the item view and drives it. init sets the group id, takes
 * focus and allows mixed content, then passes the stored url to the subclass's loadPage. The other
 * methods forward back navigation, height changes, author info and cookie sync to that web view.
 */
package com.ss.android.caijing.breadfinance.newsdetail.thirdpart

import android.os.Build
import android.view.View
import android.webkit.WebSettings
import com.bytedance.common.utility.Logger
import com.ss.android.caijing.breadapi.response.pgc.FollowAuthInfoResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.newsdetail.view.CustomWebView
import com.ss.android.caijing.breadfinance.utils.WebViewUtils

abstract class BaseNewsWebHolder(view: View, private val url: String, val groupId: String) : ItemViewHolder(view) {

    val customWebView: CustomWebView = view.findViewById<View>(R.id.webview) as CustomWebView

    fun init() {
        customWebView.setGroupId(groupId)
        customWebView.requestFocus()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This setting exists only from API 21, so older versions keep their default. A null
            // webView skips it.
            customWebView.webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        loadPage(url)
    }

    abstract fun loadPage(url: String)

    fun loadUrl(url: String) {
        customWebView.loadUrl(url)
    }

    fun setAuthInfo(response: FollowAuthInfoResponse) {
        customWebView.setAuthInfoContent(response)
        // The new content is stored before reinjecting, so the page gets this response rather than
        // the previous one.
        customWebView.reinjectAuthorInfo()
    }

    open fun canGoBack(): Boolean {
        return customWebView.canGoBack()
    }

    fun goBack() {
        customWebView.goBack()
    }

    open fun updateWebViewHeight(height: Int) {
        Logger.i("TAG", "webview height: $height")
        customWebView.setWebViewHeight(height)
    }

    fun syncCookies() {
        // Always uses the constructor url, even after loadUrl has opened a different address.
        WebViewUtils.syncCookies(url)
    }

    open fun destroyWebView() {
        // A null webView is skipped. JsNewsWebHolder overrides this and does not call super.
        customWebView.webView?.destroy()
    }
}
