/*
 * Loads a page of topics for a TopicListView presenter. fetchTopicList builds common parameters
 * from g() plus offset, count and type, and starts the request with an anonymous callback. It then
 * registers the Call through addCall from the CallTrackingPresenter base. onTopicListLoaded is
 * called on i() only when h() is true, the body has data and isApiOk() holds. Failures, and
 * responses missing any of these conditions, produce no callback, so callers must not wait for
 * one.
 */
package com.ss.android.caijing.breadfinance.topic.list

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.topic.TopicListResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.topic.TopicType
import com.ss.android.caijing.breadfinance.topic.list2.TopicListView

class TopicListPresenter(context: Context) : CallTrackingPresenter<TopicListView>(context) {

    companion object {
        // Robust hot-patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * With the defaults, fetchTopicList() sends offset "0", count "20" and type "0" (NORMAL).
     */
    fun fetchTopicList(offset: Long = 0, type: Int = TopicType.NORMAL.type, count: Int = 20) {
        // A patched method is dispatched through PatchProxy and skips the body, as in each guarded
        // method below.
        if (PatchProxy.isSupport(arrayOf(offset, type, count), this, changeQuickRedirect, false, 7621, arrayOf(Long::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(offset, type, count), this, changeQuickRedirect, false, 7621, arrayOf(Long::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE);
            return
        }

        // Unlike TopicInFeedPresenter, the base map comes from getCommonParams(g()) rather than
        // from getVersionParams.
        val params = CommonRequestParams.getCommonParams(g())
        params["offset"] = offset.toString()
        params["count"] = count.toString()
        params["type"] = type.toString()

        val call = BreadApiRequests.getTopicList(params, object : Callback<SimpleApiResponse<TopicListResponse>> {
            override fun onFailure(call: Call<SimpleApiResponse<TopicListResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, changeQuickRedirect, false, 7623, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, 7623, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE);
                    return
                }
                if (!h()) return
            }

            override fun onResponse(call: Call<SimpleApiResponse<TopicListResponse>>, response: v<SimpleApiResponse<TopicListResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect, false, 7622, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 7622, arrayOf(Call::class.java, v::class.java), Void.TYPE);
                    return
                }
                if (!h()) return
                // Data is null-checked first and isApiOk() is checked on the same body afterwards.
                // Non-null data that comes with a failed API status is therefore dropped.
                response.e().data?.also {
                    if (response.e().isApiOk()) {
                        i()?.onTopicListLoaded(it)
                    }
                }
            }
        })
        addCall(call)
    }
}
