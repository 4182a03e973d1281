/*
 * Asks the server for the digg status of one article group and hands the reply to the attached
 * WeitoutiaoDetailView. fetchDiggStatus merges the common request params with a JSON body field
 * and posts both through BreadApiRequests. It then registers the returned call with addCall from
 * CallTrackingPresenter. Only a reply that carries data reaches the view, keyed by the same group
 * id the caller passed; failures are dropped without telling the view.
 */
package com.ss.android.caijing.breadfinance.weitoutiao

import android.content.Context
import com.bytedance.retrofit2.b_2
import com.bytedance.retrofit2.e
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.newsdetail.ArticleDiggStatusResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap

class WeitoutiaoDetailPresenter(context: Context) : CallTrackingPresenter<WeitoutiaoDetailView>(context) {

    /**
     * groupType defaults to the MTT article type, so callers of this content kind pass only the
     * id.
     */
    fun fetchDiggStatus(groupID: String, groupType: Int = Article.ArticleType.ARTICLE_TYPE_MTT.type) {
        if (PatchProxy.isSupport(arrayOf(groupID, groupType), this, patchRedirect, false, 8951, arrayOf(String::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(groupID, groupType), this, patchRedirect, false, 8951, arrayOf(String::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)
            return
        }

        // The common params are sent as the first map and the group info as the second; both are
        // built before any network work starts.
        val commonParamsMap = CommonRequestParams.getCommonParams(context)
        val params = HashMap<String, String>()
        try {
            val jsonObject = JSONObject()
            // toLong throws on a non-numeric id; the catch below then sends nothing. For id "123" the
            // body param "group_infos" holds the string
            // {"group_infos":[{"group_id":123,"group_type":T}]}, where T is groupType.
            jsonObject.put("group_id", groupID.toLong())
            jsonObject.put("group_type", groupType)
            val jsonArray = JSONArray()
            jsonArray.put(jsonObject)
            params.put("group_infos", JSONObject().put("group_infos", jsonArray).toString())
        } catch (e: Exception) {
            // A non-numeric group id sends no request.
            return
        }

        val call = BreadApiRequests.postArticleDiggCount(commonParamsMap, params, object : e<SimpleApiResponse<ArticleDiggStatusResponse>> {
            override fun onResponse(call: b_2<SimpleApiResponse<ArticleDiggStatusResponse>>, response: v<SimpleApiResponse<ArticleDiggStatusResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 8952, arrayOf(b_2::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 8952, arrayOf(b_2::class.java, v::class.java), Void.TYPE)
                    return
                }
                // The body data and the view may each be null; in either case the method ends
                // quietly, so onDiggStatusLoaded never receives null.
                response.e()?.data?.let { getView()?.onDiggStatusLoaded(groupID, it) }
            }

            // A failure is not retried and the view is not told.
            override fun onFailure(call: b_2<SimpleApiResponse<ArticleDiggStatusResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, patchRedirect, false, 8953, arrayOf(b_2::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, patchRedirect, false, 8953, arrayOf(b_2::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
            }
        })
        // Handing the call to addCall lets the presenter track it together with its other calls.
        addCall(call)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
