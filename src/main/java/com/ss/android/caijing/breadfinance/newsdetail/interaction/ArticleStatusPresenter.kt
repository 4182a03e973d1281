/*
 * Fetches three pieces of per-article state for a news detail screen (favorite status, article
 * status and digg status), each through its own asynchronous request, and hands each result to the
 * attached NewsDetailStatusView. The three load methods are independent and may be called in any
 * order. Each one starts from CommonRequestParams.getCommonParams and adds its own keys. It then
 * sends the request through BreadApiRequests with an anonymous callback and passes the returned
 * call to addCall. Every method and callback is guarded by PatchProxy.isSupport with the shared
 * patchRedirect, and the arguments go to accessDispatch when that reports true.
 */
package com.ss.android.caijing.breadfinance.newsdetail.interaction

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.newsdetail.ArticleDiggStatusResponse
import com.ss.android.caijing.breadapi.response.newsdetail.IsFavoriteResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.newsdetail.view.NewsDetailStatusView
import com.ss.android.caijing.breadfinance.utils.Logger2
import com.ss.android.caijing.stock.api.response.newsdetail.ArticleStatusResponse
import org.json.JSONArray
import org.json.JSONObject

/**
 * Callbacks deliver results only when getView() returns a view; if it returns null, the response
 * is dropped without any other effect.
 */
class ArticleStatusPresenter(context: Context) : CallTrackingPresenter<NewsDetailStatusView>(context) {

    /**
     * Requests favorite status for groupId through checkFavoriteArticle, sending
     * collect_id=groupId and content_type as decimal text; for example, contentType 2 is sent as
     * "2".
     */
    fun loadFavoriteStatus(groupId: String, contentType: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(groupId, Integer.valueOf(contentType)), this, patchRedirect, false, 5501, arrayOf<Class<*>>(String::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(groupId, Integer.valueOf(contentType)), this, patchRedirect, false, 5501, arrayOf<Class<*>>(String::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        // The common params are put in the map first, so any key set below would overwrite a
        // common key with the same name.
        val params = CommonRequestParams.getCommonParams(getContext())
        params["collect_id"] = groupId
        params["content_type"] = contentType.toString()
        val call = BreadApiRequests.checkFavoriteArticle(params, object : Callback<SimpleApiResponse<IsFavoriteResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<IsFavoriteResponse>>, response: v<SimpleApiResponse<IsFavoriteResponse>>) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, response), this, patchRedirect, false, 5507, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 5507, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                // The response data goes to showFavoriteStatus as is, with no null check here.
                getView()?.let {
                    it.showFavoriteStatus(response.e().data)
                }
            }

            // A failed favorite lookup is not reported to the view, and nothing follows the guard.
            override fun onFailure(call: Call<SimpleApiResponse<IsFavoriteResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, t), this, patchRedirect, false, 5508, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, patchRedirect, false, 5508, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                }
            }
        })
        addCall(call)
    }

    /**
     * Requests article status through getArticleStatus and sends type=articleType unchanged.
     */
    fun loadArticleStatus(originalId: String, articleType: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(originalId, articleType), this, patchRedirect, false, 5503, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(originalId, articleType), this, patchRedirect, false, 5503, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE)
            return
        }
        val params = CommonRequestParams.getCommonParams(getContext())
        // An empty originalId is sent as "0", so the id key is always present: "" gives id=0 and
        // "123" gives id=123.
        if (originalId.isNotEmpty()) {
            params["id"] = originalId
        } else {
            params["id"] = "0"
        }
        params["type"] = articleType
        val call = BreadApiRequests.getArticleStatus(params, object : Callback<SimpleApiResponse<ArticleStatusResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<ArticleStatusResponse>>, response: v<SimpleApiResponse<ArticleStatusResponse>>) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, response), this, patchRedirect, false, 5511, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 5511, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                // As on the favorite path, the data is passed to showArticleStatus without a null
                // check.
                getView()?.let {
                    it.showArticleStatus(response.e().data)
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<ArticleStatusResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, t), this, patchRedirect, false, 5512, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, patchRedirect, false, 5512, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                // The failure is recorded only in a debug log; a null message is concatenated as
                // the text null.
                Logger2.debug("查询文章接口状态失败" + t.message)
            }
        })
        addCall(call)
    }

    /**
     * Requests digg status for one group, encoding that group as a JSON string in a separate
     * parameter map instead of adding it to params.
     */
    fun loadDiggStatus(groupID: String, groupType: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(groupID, Integer.valueOf(groupType)), this, patchRedirect, false, 5504, arrayOf<Class<*>>(String::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(groupID, Integer.valueOf(groupType)), this, patchRedirect, false, 5504, arrayOf<Class<*>>(String::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        val params = CommonRequestParams.getCommonParams(getContext())
        val articleStatusParams = HashMap<String, String>()
        try {
            val jsonObject = JSONObject()
            // toLong() throws on a non-numeric or empty groupID. The catch then logs it and
            // returns without sending the request.
            jsonObject.put("group_id", groupID.toLong())
            jsonObject.put("group_type", groupType)
            val jsonArray = JSONArray()
            jsonArray.put(jsonObject)
            // For groupID "42" and groupType 1 this yields
            // {"group_infos":[{"group_id":42,"group_type":1}]}, with group_id as a JSON number
            // rather than a string.
            val groupInfoMap = JSONObject().put("group_infos", jsonArray).toString()
            articleStatusParams["group_infos"] = groupInfoMap
        } catch (e: Exception) {
            Logger2.debug("loadDiggStatus invalid groupID: " + e.message)
            return
        }

        val callback = object : Callback<SimpleApiResponse<ArticleDiggStatusResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<ArticleDiggStatusResponse>>, response: v<SimpleApiResponse<ArticleDiggStatusResponse>>) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, response), this, patchRedirect, false, 5505, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 5505, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                getView()?.let {
                    // Unlike the other two loads, this one skips a missing data value. It passes
                    // groupID back along with the data, so the view receives the id the request
                    // was made for.
                    response.e()?.data?.let { data -> it.showDiggStatus(groupID, data) }
                }
            }

            // Digg status failures are not surfaced to the view.
            override fun onFailure(call: Call<SimpleApiResponse<ArticleDiggStatusResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, t), this, patchRedirect, false, 5506, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, patchRedirect, false, 5506, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                }
            }
        }

        // The common params and the group_infos map go to postArticleDiggCount as two separate
        // arguments.
        val call = BreadApiRequests.postArticleDiggCount(params, articleStatusParams, callback)
        addCall(call)
    }

    companion object {
        /**
         * This is the single hook read by every guard in the class, including the guards inside
         * the anonymous callbacks; it starts as null.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
