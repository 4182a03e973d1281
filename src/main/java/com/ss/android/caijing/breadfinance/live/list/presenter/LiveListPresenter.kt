/*
 * Loads the live list and single live articles through FinanceApiOperator. Each query starts from
 * the common request parameters and then gets its own call-specific keys. Every Call that is
 * created is passed to addCall. List results reach the view as showLiveList, or as showError with
 * code 1 on any failure. Article results go only to the caller's listener.
 */
package com.ss.android.caijing.breadfinance.live.list.presenter

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.live.LiveListArticleResponse
import com.ss.android.caijing.breadapi.response.live.LiveListResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.live.list.view.LiveListView

class LiveListPresenter(context: Context): CallTrackingPresenter<LiveListView>(context) {

    /**
     * cursor and limit are sent as decimal strings, so the defaults put cursor=0 and limit=20 into
     * the query.
     */
    fun loadLiveList(cursor: Long = 0, limit: Int = 20){
        // The common params are cast to MutableMap and written to directly, so the request keys
        // are added into that same map.
        val query = CommonRequestParams.getCommonParams(g()) as MutableMap<String, String>
        query["cursor"] = cursor.toString()
        query["limit"] = limit.toString()

        val call = FinanceApiOperator.fetchLiveList(query, object : Callback<SimpleApiResponse<LiveListResponse>>{
            override fun onFailure(call: Call<SimpleApiResponse<LiveListResponse>>, t: Throwable) {
                if (!h()){
                    return
                }
                // A null throwable message is sent as an empty string, with the same error code 1
                // used for a bad response below.
                i()?.showError(1, t.message ?: "")
            }

            override fun onResponse(call: Call<SimpleApiResponse<LiveListResponse>>, response: SsResponse<SimpleApiResponse<LiveListResponse>>) {
                if (!h()){
                    return
                }

                val data = response.body().data
                // Missing data and a body whose isApiOk is false are treated alike and shown as
                // error 1 with an empty message.
                if (data == null || !response.body().isApiOk){
                    i()?.showError(1, "")
                    return
                }

                i()?.showLiveList(data)
            }
        })
        addCall(call)
    }

    /**
     * successListener is called only when the body has data and isApiOk is true. On any failure
     * nothing is invoked, so a caller that needs no result can pass EmptyArticleListener.
     */
    fun loadArticle(groupId: String, successListener: (LiveListArticleResponse) -> Unit){
        val query = CommonRequestParams.getCommonParams(g()) as MutableMap<String, String>
        query["group_id"] = groupId
        val articleCall = FinanceApiOperator.fetchLiveListArticle(query, object : Callback<SimpleApiResponse<LiveListArticleResponse>>{
            override fun onResponse(call: Call<SimpleApiResponse<LiveListArticleResponse>>, response: SsResponse<SimpleApiResponse<LiveListArticleResponse>>) {
                val data = response.body().data
                if (data == null || !response.body().isApiOk){
                    //TODO 失败
                    return
                }
                successListener(data)
            }

            override fun onFailure(call: Call<SimpleApiResponse<LiveListArticleResponse>>, t: Throwable) {
                if (!h()){
                    return
                }
                //TODO 失败
            }
        })

        addCall(articleCall)
    }
}
