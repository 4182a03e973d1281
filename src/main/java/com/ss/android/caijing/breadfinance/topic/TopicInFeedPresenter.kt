/*
 * Requests the in-feed topic list and reports the outcome through an optional listener rather than
 * through the attached view. fetchTopicInFeed builds version parameters plus offset, count and
 * type, and starts the request with an anonymous callback. It then hands the Call to addCall from
 * the CallTrackingPresenter base. Both callbacks stop without notifying anyone when g() is null.
 * listener is read when a callback fires, not when the request starts, so replacing it changes who
 * hears results that are still pending.
 */
package com.ss.android.caijing.breadfinance.topic

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.topic.TopicListInFeedResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.base.MessageView
import com.ss.android.caijing.breadfinance.common.CommonRequestParams

class TopicInFeedPresenter(context: Context) : CallTrackingPresenter<MessageView>(context) {

    companion object {
        // Robust hot-patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * While this is null, results and errors are dropped silently through the safe calls in the
     * callbacks.
     */
    var listener: TopicInFeedListener? = null;

    /**
     * offset arrives as a String here, unlike the Long offset in TopicListPresenter. All three
     * values are sent as strings, so count 10 goes out as "10".
     */
    fun fetchTopicInFeed(offset: String, count: Int, type: Int) {

        // When PatchProxy.isSupport reports a redirect for this method, accessDispatch runs in its
        // place and the rest of the body is skipped. The same guard opens every method below.
        if (PatchProxy.isSupport(arrayOf(offset, count, type), this, changeQuickRedirect, false, 7489, arrayOf(String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(offset, count, type), this, changeQuickRedirect, false, 7489, arrayOf(String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }

        val params = CommonRequestParams.getVersionParams()
        params["offset"] = offset
        params["count"] = count.toString()
        params["type"] = type.toString()

        val call = BreadApiRequests.getTopicListInFeed(params, object : Callback<SimpleApiResponse<TopicListInFeedResponse>> {
            override fun onFailure(call: Call<SimpleApiResponse<TopicListInFeedResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, changeQuickRedirect, false, 7491, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, 7491, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                // The Throwable is not passed on, so a listener cannot tell one failure from
                // another.
                if (g() == null) return
                listener?.onError()
            }

            override fun onResponse(call: Call<SimpleApiResponse<TopicListInFeedResponse>>, response: v<SimpleApiResponse<TopicListInFeedResponse>>) {

                if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect, false, 7490, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 7490, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                if (g() == null) return
                // A response whose data is null triggers neither onSuccess nor onError, so in that
                // case the listener hears nothing at all.
                val data = response.e().data
                data?.also {
                    listener?.onSuccess(it)
                }
            }
        })
        addCall(call)
    }

    /**
     * onSuccess only ever receives non-null data, because of the also block above. onError carries
     * no detail.
     */
    interface TopicInFeedListener {
        fun onSuccess(data: TopicListInFeedResponse)
        fun onError()
    }
}
