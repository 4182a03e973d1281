/*
 * Fetches one page of users for a comment id and passes the result to an attached DiggListView.
 * loadDiggList adds comment_id, offset and count to the common request params, then hands them
 * with a callback to FinanceApiOperator.fetchDiggList. It registers the returned call through
 * addCall. Both callbacks return early when no view is attached, and both end with
 * finishLoadingMore.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.digglist.a

import android.content.Context
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.newsdetail.comment.DiggListResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams

class DiggListPresenter(context: Context) : CallTrackingPresenter<DiggListView>(context) {

    /**
     * An offset of 0 marks a first load: success passes offset == 0 as showUsers' reset flag, and
     * failure then picks a full-screen state instead of a message.
     */
    fun loadDiggList(id: Long, offset: Int, count : Int = 15) {

        val options = CommonRequestParams.getCommonParams(context)
        options["comment_id"] = "$id"
        options["offset"] = "$offset"
        options["count"] = "$count"

        val call = FinanceApiOperator.fetchDiggList(options, object : Callback<SimpleApiResponse<DiggListResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<DiggListResponse>>, response: v<SimpleApiResponse<DiggListResponse>>) {
                if (!isViewAttached) return

                val data = response.e().data
                if (data != null) {
                    // Arguments map by position, so data.count goes to the user_count parameter
                    // and data.user_count to real_count.
                    view?.showUsers(data.user_infos,
                            data.count,
                            data.user_count,
                            data.anonymous_count, data.has_more, offset == 0, data.offset)
                }

                // This runs even when data is null, so the view's load-more flag is cleared on every response.
                view?.finishLoadingMore()
            }

            override fun onFailure(call: Call<SimpleApiResponse<DiggListResponse>>, t: Throwable) {
                if (!isViewAttached) return

                if (offset == 0) {
                    // On first-page failure, a true result from NetworkUtils.c(context) shows
                    // loading and a false one shows the offline error; a later page shows the
                    // throwable's message, or "" when there is none.
                    if (NetworkUtils.c(context)) {
                        view?.showLoading()
                    } else {
                        view?.showOfflineError()
                    }
                } else {
                    view?.showErrorMessage(t.message?:"")
                }
                view?.finishLoadingMore()
            }

        })

        addCall(call)
    }
}
