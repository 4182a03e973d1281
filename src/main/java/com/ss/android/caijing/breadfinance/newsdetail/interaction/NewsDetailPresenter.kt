/*
 * Turns a news detail URL into a content request and reports the outcome to the attached
 * NewsDetailFollowView. fetchNewsContent reads the article type from the URL and routes it either
 * to loadNewsDetail, which posts to one of three mirrors, or to fetchAnnouncement, which sends
 * query values from the URL as request parameters. fetchFollowAuthInfo is a separate entry point
 * keyed by group id. The mutable baseUrl is shared across loads: each failed detail request moves
 * it one mirror on and retries. Every request's Call is passed to addCall, and each fetch or load
 * method and callback first offers itself to a Robust PatchProxy redirect.
 */
package com.ss.android.caijing.breadfinance.newsdetail.interaction

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.ApiError
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.pgc.FollowAuthInfoResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.newsdetail.NewsUrlUtils
import com.ss.android.caijing.breadfinance.newsdetail.view.NewsDetailFollowView
import org.json.JSONObject

class NewsDetailPresenter(context: Context) : CallTrackingPresenter<NewsDetailFollowView>(context) {

    /**
     * Current mirror for loadNewsDetail. It starts at the first mirror and is advanced by
     * failures, and nothing in this class resets it after a success, so later loads keep using
     * whichever mirror last took over.
     */
    var baseUrl = CONTENT_BASE_URL_1

    /**
     * The three content mirrors, tried in the order 1, 2, 3 by the failure handling in
     * loadNewsDetail.
     */
    companion object {
        private const val CONTENT_BASE_URL_1 = "https://cdn1.example"
        private const val CONTENT_BASE_URL_2 = "https://cdn2.example"
        private const val CONTENT_BASE_URL_3 = "https://cdn3.example"

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    fun fetchNewsContent(url: String) {
        // If PatchProxy reports a patch for this method, the call is dispatched to it and the body
        // below is skipped; the same guard opens each method and callback that follows.
        if (PatchProxy.isSupport(arrayOf<Any>(url), this, patchRedirect, false, 5526, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(url), this, patchRedirect, false, 5526, arrayOf(String::class.java), Void.TYPE)
            return
        }

        Logger.i("TAG", "fetchNewsContent url......" + url)
        try {
            var uri = Uri.parse(url)
            // Any type other than 1, 3 or 100, including the -1 default passed here if it comes
            // back, is handed to showContentNotNeeded as text.
            var articleType = NewsUrlUtils.getArticleType(url, -1)
            when (articleType) {
                1 -> {
                    var groupId = uri.getQueryParameter("groupId")
                    // A missing or empty groupId skips the load, and in that case the view gets no
                    // callback at all.
                    if (!TextUtils.isEmpty(groupId)) {
                        loadNewsDetail(groupId!!, "news", "1")
                    }
                }
                3 -> {
                    var groupId = uri.getQueryParameter("groupId")
                    trackNewsEvent(groupId, "weitoutiao")
                }
                100 -> {
                    // For this type the group id comes from the id parameter, not groupId; if id
                    // is absent the !! throws, the catch below prints the trace, and no request is
                    // made.
                    var groupId = uri.getQueryParameter("id")
                    var annId = uri.getQueryParameter("ann_id")
                    var type = uri.getQueryParameter("type")
                    var code = uri.getQueryParameter("code")
                    fetchAnnouncement(code, groupId!!, annId, "announcement", type)
                }
                else -> {
                    view?.showContentNotNeeded(articleType.toString())
                }
            }
        } catch (e: Exception) {
            // Any exception from parsing or dispatch is only printed; the view is not told.
            e.printStackTrace()
        }
    }

    private fun loadNewsDetail(groupId: String, articleType: String, aggrType: String) {
        if (PatchProxy.isSupport(arrayOf(groupId, articleType, aggrType), this, patchRedirect, false, 5529, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(groupId, articleType, aggrType), this, patchRedirect, false, 5529, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java), Void.TYPE)
            return
        }
        // Captured before the request so the callback can log the elapsed milliseconds.
        var startTime = System.currentTimeMillis()
        // The articleType string is not sent; on success it only tags the content passed to
        // showArticleContent.
        var call = BreadApiRequests.postFormWithBaseUrl(baseUrl, "1", groupId, groupId, aggrType, object : Callback<String> {
            override fun onResponse(call: Call<String>, response: v<String>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 5535, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 5535, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                Logger.i("TAG", "data load time: " + (System.currentTimeMillis() - startTime))
                view?.showArticleContent(response.e(), articleType)
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, patchRedirect, false, 5536, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, patchRedirect, false, 5536, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                // The mirror failover runs only when NetworkUtils.c(context) is true; otherwise
                // the view gets -1 with a network-connection-failure message and no retry.
                // Example: a load fails on mirror 1, so baseUrl becomes mirror 2 and the same
                // arguments are requested again; a second failure moves to mirror 3, and a third
                // reports the error.
                if (NetworkUtils.c(context)) {
                    // Switch to the next mirror and retry; report the error once the last one has failed
                    when (baseUrl) {
                        CONTENT_BASE_URL_1 -> {
                            baseUrl = CONTENT_BASE_URL_2
                            loadNewsDetail(groupId, articleType, aggrType)
                        }
                        CONTENT_BASE_URL_2 -> {
                            baseUrl = CONTENT_BASE_URL_3
                            loadNewsDetail(groupId, articleType, aggrType)
                        }
                        // On the last mirror the error is reported without retrying, which caps a
                        // chain that starts at mirror 1 at three attempts. If baseUrl holds any
                        // value other than the three constants, no branch matches and nothing
                        // reaches the view.
                        CONTENT_BASE_URL_3 -> {
                            if (t is ApiError) {
                                view?.showContentError(t.mErrorCode, t.mErrorTips ?: "")
                            } else {
                                view?.showContentError(-1, "请求失败")
                            }
                        }
                    }
                } else {
                    view?.showContentError(-1, "网络连接失败")
                }
            }
        })
        // Each retry registers its own Call here, so a chain of failures adds up to three
        // registered calls.
        addCall(call)
    }

    fun fetchAnnouncement(code: String, id: String, annId: String, articleType: String, type: String?) {
        if (PatchProxy.isSupport(arrayOf(code, id, annId, articleType, type), this, patchRedirect, false, 5531, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(code, id, annId, articleType, type), this, patchRedirect, false, 5531, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java), Void.TYPE)
            return
        }
        var startTime = System.currentTimeMillis()
        // The common parameters are cast to a mutable map so request-specific keys can be added on
        // top; any of these keys already present is overwritten by put.
        var params = CommonRequestParams.getCommonParams(getContext()) as MutableMap<String, String>
        params.put("code", code)
        params.put("id", id)
        params.put("ann_id", annId)
        // type is optional, and when it is null the key is left out rather than sent empty.
        if (type != null) {
            params.put("type", type)
        }
        // Unlike loadNewsDetail, this request has no mirror failover, so a single failure goes
        // straight to the view.
        var call = BreadApiRequests.getArticleStatusRaw(params, object : Callback<String> {
            override fun onResponse(call: Call<String>, response: v<String>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 5533, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 5533, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                Logger.i("TAG", "data load time: " + (System.currentTimeMillis() - startTime))
                var result = try {
                    JSONObject(response.e())
                } catch (e: Exception) {
                    // A body that is not valid JSON is treated as a failed request and ends the
                    // callback here.
                    view?.showContentError(-1, "请求失败")
                    return
                }
                // optString returns an empty string when html_link is absent. A missing link and
                // an empty one both go to showAnnouncementContent.
                var htmlUrl = result.optJSONObject("data")?.optString("html_link") ?: ""
                // Example: a non-empty html_link sends both response.e() and that link to
                // showAnnouncementPage, while an empty one passes response.e() with the article
                // type to showAnnouncementContent.
                if (TextUtils.isEmpty(htmlUrl)) {
                    view?.showAnnouncementContent(response.e(), articleType)
                } else {
                    view?.showAnnouncementPage(response.e(), htmlUrl)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, patchRedirect, false, 5534, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, patchRedirect, false, 5534, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                // Errors are mapped in order: ApiError keeps its own code and tips,
                // HttpResponseException keeps its HTTP status code and message, and anything else
                // becomes -1 with a generic request-failed message.
                if (t is ApiError) {
                    view?.showContentError(t.mErrorCode, t.mErrorTips ?: "")
                } else if (t is HttpResponseException) {
                    view?.showContentError(t.statusCode, t.message ?: "")
                } else {
                    view?.showContentError(-1, "请求失败")
                }
            }
        })
        addCall(call)
    }

    fun fetchFollowAuthInfo(groupID: String, url: String) {
        if (PatchProxy.isSupport(arrayOf(groupID, url), this, patchRedirect, false, 5532, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(groupID, url), this, patchRedirect, false, 5532, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE)
            return
        }
        try {
            // Types 200 and 201 never request follow info; if getArticleType throws, the exception
            // is swallowed and the request goes ahead.
            var articleType = NewsUrlUtils.getArticleType(url, -1)
            when (articleType) {
                200, 201 -> return
            }
        } catch (e: Exception) {
        }

        // Only group_id is added to the common parameters; url serves just the type check above.
        var params = CommonRequestParams.getCommonParams(getContext()) as MutableMap<String, String>
        params.put("group_id", groupID)
        var call = BreadApiRequests.getFollowAuthInfo(params, object : Callback<SimpleApiResponse<FollowAuthInfoResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<FollowAuthInfoResponse>>, response: v<SimpleApiResponse<FollowAuthInfoResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 5537, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 5537, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                // The data field of response.e() is passed on unchanged.
                view?.showFollowAuthInfo(response.e().data)
            }

            // Failures are ignored, so the view gets neither follow info nor an error.
            override fun onFailure(call: Call<SimpleApiResponse<FollowAuthInfoResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, patchRedirect, false, 5538, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, patchRedirect, false, 5538, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
            }
        })
        addCall(call)
    }

    private fun trackNewsEvent(id: String, type: String) {
    }
}
