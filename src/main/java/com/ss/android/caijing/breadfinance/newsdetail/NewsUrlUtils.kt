/*
 * Reads values from article URLs: one query parameter as text, a numeric article type, and whether
 * a URL lacks an http prefix. Parse failures are swallowed, and the caller's fallback or an empty
 * string is returned instead of an exception.
 */
package com.ss.android.caijing.breadfinance.newsdetail

import android.net.Uri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * @Description 文章地址工具类
 */
object NewsUrlUtils {

    fun getUrlParam(url: String?, paramName: String?): String {
        if (PatchProxy.isSupport(arrayOf(url, paramName), this, changeQuickRedirect, false, 4578, arrayOf(String::class.java, String::class.java), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(url, paramName), this, changeQuickRedirect, false, 4578, arrayOf(String::class.java, String::class.java), String::class.java) as String
        }
        var result = ""
        // A null or empty url or name returns the empty string at once. A missing parameter or a
        // parse exception also leaves it empty, so a caller cannot tell those cases from a
        // parameter that is present but empty.
        if (url.isNullOrEmpty()|| paramName.isNullOrEmpty())
            return result

        try {
            val uri = Uri.parse(url)
            uri.getQueryParameter(paramName)?.let { result = it }
        } catch (e: Exception) {
        }
        return result
    }

    @JvmStatic
    fun getArticleType(articleTypeUrl: String?, articleDefaultType: Int): Int {
        if (PatchProxy.isSupport(arrayOf(articleTypeUrl, articleDefaultType), null, changeQuickRedirect, true, 4579, arrayOf(String::class.java, Int::class.java), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(articleTypeUrl, articleDefaultType), null, changeQuickRedirect, true, 4579, arrayOf(String::class.java, Int::class.java), Int::class.java) as Int
        }
        // A numeric article_type takes priority. Only when it is absent or empty is the named
        // articleType matched case-insensitively; for example, articleType=News gives 1 and
        // articleType=research gives 200.
        var result = articleDefaultType

        try {
            val uri = Uri.parse(articleTypeUrl)
            val articleTypeStr = uri.getQueryParameter("article_type")
            if (articleTypeStr.isNullOrEmpty()) {
                // An unlisted name, or no articleType at all, keeps the default passed in.
                result = when (uri.getQueryParameter("articleType")?.toLowerCase()) {
                    "news".toLowerCase() -> 1
                    "announcement".toLowerCase() -> 100
                    "weitoutiao".toLowerCase() -> 3
                    "communication".toLowerCase() -> 201

                    "research".toLowerCase() -> 200
                    else -> result
                }
            } else {
                // A non-numeric value such as article_type=abc throws here before the assignment,
                // so the catch leaves articleDefaultType as the result.
                result = Integer.parseInt(articleTypeStr)
            }
        } catch (e: Exception) {
        }

        return result
    }

    /**
     * 是否为非网络url
     */
    fun isNonHttpUrl(url: String): Boolean {
        if (PatchProxy.isSupport(arrayOf(url), this, changeQuickRedirect, false, 4580, arrayOf(String::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(url), this, changeQuickRedirect, false, 4580, arrayOf(String::class.java), Boolean::class.java) as Boolean
        }
        // This is a case-sensitive prefix test. A URL beginning with HTTP in capitals counts as
        // non-http, and anything beginning with lowercase http, https included, counts as http.
        return !(url.startsWith("https") || url.startsWith("http"))
    }

    @JvmStatic
    var changeQuickRedirect: ChangeQuickRedirect?=null

}
