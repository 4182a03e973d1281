/*
 * Loads one topic's detail for a forum id and type, sending them with the common version params.
 * The request is passed to addCall from the base presenter. Both callbacks stop early when
 * getContext() returns null, and otherwise forward the result or error to the attached view, if
 * any.
 */
package com.ss.android.caijing.breadfinance.topic.detail

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.topic.TopicDetailResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams

class TopicDetailPresenter(context: Context) : CallTrackingPresenter<TopicDetailView>(context) {

    fun loadTopicDetail(forumId: Long, type: Int) {
        val params = CommonRequestParams.getVersionParams().apply {
            put("forum_id", forumId.toString())
            put("type", type.toString())
        }

        addCall(BreadApiRequests.getTopicDetail(params, object : Callback<SimpleApiResponse<TopicDetailResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<TopicDetailResponse>>, response: v<SimpleApiResponse<TopicDetailResponse>>) {
                getContext() ?: return

                // When the response has no data, nothing is shown, not even an error.
                response.e().data?.let { getMvpView()?.showTopicDetail(it) }
            }

            override fun onFailure(call: Call<SimpleApiResponse<TopicDetailResponse>>, t: Throwable) {
                getContext() ?: return

                // A throwable without a message is reported as an empty string.
                getMvpView()?.showError(t.message ?: "")
            }
        }))
    }
}
