/*
 * Turns an article link into the url its detail page loads, and pulls the host out of a url.
 * buildUrl reads the article_type query parameter of the incoming link. Depending on that type, it
 * copies the link's ids into an API url or into the news_api string resource. Any parse failure or
 * unmatched case gives an empty string.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.news

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.network.FinanceApiConstants
import com.ss.android.caijing.breadfinance.R

object ArticleUrlHelper {
    /**
     * Both methods pass this to PatchProxy; when PatchProxy reports support for the call, its
     * accessDispatch result is returned and the method body is skipped.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun buildUrl(context: Context, url: String?): String {
        if (PatchProxy.isSupport(arrayOf<Any?>(context, url), null, changeQuickRedirect, true, 7198, arrayOf<Class<*>>(Context::class.java, String::class.java), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(context, url), null, changeQuickRedirect, true, 7198, arrayOf<Class<*>>(Context::class.java, String::class.java), String::class.java) as String
        }
        try {
            if (!TextUtils.isEmpty(url)) {
                val uri = Uri.parse(url)
                // A missing or non-numeric article_type makes parseInt throw, and the catch below
                // turns that into "".
                val articleType = Integer.parseInt(uri.getQueryParameter("article_type"))
                when (articleType) {
                    ArticleType.ANNOUNCEMENT -> {
                        val id = uri.getQueryParameter("id")
                        val annId = uri.getQueryParameter("ann_id")
                        val type = uri.getQueryParameter("type")
                        // E.g. ?article_type=100&id=5&ann_id=7 gives
                        // API_URL_PREFIX/v2/stocks/announcement/detail?id=5&ann_id=7; type is
                        // appended only when non-empty.
                        val builder = Uri.parse(FinanceApiConstants.API_URL_PREFIX + "/v2/stocks/announcement/detail").buildUpon()
                        builder.appendQueryParameter("id", id)
                        builder.appendQueryParameter("ann_id", annId)
                        if (!type.isNullOrEmpty()) {
                            builder.appendQueryParameter("type", type)
                        }
                        return builder.toString()
                    }
                    ArticleType.WEITOUTIAO -> {
                        val id = uri.getQueryParameter("groupId")
                        val builder = Uri.parse(FinanceApiConstants.API_URL_PREFIX + "/v1/article/weitoutiao/detail").buildUpon()
                        builder.appendQueryParameter("group_id", id)
                        return builder.toString()
                    }
                    ArticleType.ARTICLE -> {
                        val id = uri.getQueryParameter("groupId")
                        // An empty groupId falls out of the when, so the method returns "".
                        if (!TextUtils.isEmpty(id)) {
                            // The format string receives a fixed host and the same id twice.
                            return context.getString(R.string.news_api, "https://static.example", id, id)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached for an empty url, a type matching no branch, an ARTICLE link without groupId, or
        // after a caught exception.
        return ""
    }

    private object ArticleType {
        const val ANNOUNCEMENT = 100
        const val WEITOUTIAO = 3
        const val ARTICLE = 1
    }

    fun extractHost(url: String): String {
        if (PatchProxy.isSupport(arrayOf(url), this, changeQuickRedirect, false, 7199, arrayOf(String::class.java), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(url), this, changeQuickRedirect, false, 7199, arrayOf(String::class.java), String::class.java) as String
        }
        try {
            if (TextUtils.isEmpty(url)) {
                return ""
            }
            // When the parsed url has no host, getHost returns null and assigning it to a non-null
            // String throws, so the catch returns the input unchanged; an empty input returns ""
            // instead.
            var host: String = Uri.parse(url).getHost()
            return host
        } catch (e: Exception) {
            return url
        }
    }

}
