/*
 * Fetches the digg status of one article group and hands it to the attached VideoDetailView.
 * requestDiggStatus builds the common query parameters from the context and wraps the group id and
 * type into a JSON form field. It then posts this through BreadApiRequests and registers the call
 * with addCall. Only a response whose e() holds non-null data reaches showDiggStatus, paired with
 * the caller's original groupID string.
 */
package com.ss.android.caijing.breadfinance.videodetail.a

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.newsdetail.ArticleDiggStatusResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.videodetail.b.VideoDetailView
import org.json.JSONArray
import org.json.JSONObject

class DiggStatusRequest(context: Context) : CallTrackingPresenter<VideoDetailView>(context) {

    /**
     * groupType defaults to the video article type, so callers only pass it for other kinds of
     * article.
     */
    fun requestDiggStatus(groupID: String, groupType: Int = Article.ArticleType.ARTICLE_TYPE_VIDEO.type) {
        val commonQueryMap = CommonRequestParams.getCommonParams(
                getContext())
        val map = HashMap<String, String>()
        try {
            val jsonArray = JSONArray()
            val singleArray = JSONObject()
            // A groupID that is not a decimal long makes parseLong throw. The catch then returns
            // without sending the request.
            singleArray.put("group_id", java.lang.Long.parseLong(groupID))
            singleArray.put("group_type", groupType)
            jsonArray.put(singleArray)
            // For groupID "123" and groupType 2, the form value is the string
            // {"group_infos":[{"group_id":123,"group_type":2}]}, stored under the key group_infos.
            map.put("group_infos", JSONObject().put("group_infos", jsonArray).toString())
        } catch (e: Exception) {
            return
        }

        addCall(BreadApiRequests.postArticleDiggCount(commonQueryMap, map,
                object : Callback<SimpleApiResponse<ArticleDiggStatusResponse>> {
                    // Failures are ignored, so the view is never told that the request failed.
                    override fun onFailure(call: Call<SimpleApiResponse<ArticleDiggStatusResponse>>,
                                           t: Throwable) {

                    }

                    override fun onResponse(call: Call<SimpleApiResponse<ArticleDiggStatusResponse>>,
                                            response: v<SimpleApiResponse<ArticleDiggStatusResponse>>) {
                        // A null body, null data or no attached view each end the callback without
                        // calling showDiggStatus.
                        response.e()?.data?.let { getMvpView()?.showDiggStatus(groupID, it) }
                    }
                }))
    }

}
