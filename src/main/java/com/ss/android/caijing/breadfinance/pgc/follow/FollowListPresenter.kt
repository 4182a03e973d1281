/*
 * Fetches a user's follow list one page at a time and hands the result to a FollowListView.
 * loadFollowList starts from the shared common request parameters, adds the target user, the
 * cursor and a fixed page size, and sends them through BreadApiRequests. The callback sends data
 * to showFollowList, while both null data and network failure go to showError with code -1. Each
 * call is registered with the base presenter through addCall.
 */
package com.ss.android.caijing.breadfinance.pgc.follow

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.pgc.FollowListResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams

class FollowListPresenter(context: Context) : CallTrackingPresenter<FollowListView>(context) {

    /**
     * Fetches the page that starts at cursor for targetUid; the result reaches the view
     * asynchronously rather than being returned.
     */
    fun loadFollowList(cursor: Long, targetUid: String) {
        // When patchRedirect supplies a patch for this method id, the call goes to the patch and
        // the body below is skipped; the same check guards each method here.
        if (PatchProxy.isSupport(arrayOf<Any?>(cursor, targetUid), this, patchRedirect, false, 5911, arrayOf<Class<*>>(java.lang.Long.TYPE, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(cursor, targetUid), this, patchRedirect, false, 5911, arrayOf<Class<*>>(java.lang.Long.TYPE, String::class.java), Void.TYPE)
            return
        }

        // The map returned by getCommonParams is cast to a mutable map so the request keys can be
        // written into it.
        val map = CommonRequestParams.getCommonParams(context) as MutableMap<String, String>
        map["target_uid"] = targetUid
        map["cursor"] = cursor.toString()
        // Page size is fixed at 20 entries per request.
        map["count"] = "20"
        val call = BreadApiRequests.getFollowList(map,
                object : Callback<SimpleApiResponse<FollowListResponse>> {
                    override fun onResponse(call: Call<SimpleApiResponse<FollowListResponse>>, response: v<SimpleApiResponse<FollowListResponse>>) {
                        if (PatchProxy.isSupport(arrayOf<Any?>(call, response), this, patchRedirect, false, 5912, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf<Any?>(call, response), this, patchRedirect, false, 5912, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)
                            return
                        }
                        // A response with null data is reported to the view as an error with
                        // code -1.
                        val data = response.e()?.data
                        if (data == null) {
                            view?.showError(-1, "")
                            return
                        }
                        // The view receives the cursor this request was sent with, together with
                        // the data.
                        view?.showFollowList(data, cursor)
                    }

                    override fun onFailure(call: Call<SimpleApiResponse<FollowListResponse>>, t: Throwable) {
                        if (PatchProxy.isSupport(arrayOf<Any?>(call, t), this, patchRedirect, false, 5913, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf<Any?>(call, t), this, patchRedirect, false, 5913, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                            return
                        }
                        // A failure without a message is reported with an empty string.
                        view?.showError(-1, t.message ?: "")
                    }

                })
        addCall(call)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
