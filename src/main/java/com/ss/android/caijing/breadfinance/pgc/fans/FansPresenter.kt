/*
 * Loads one page of a user's fans and reports it to FansView. fetchFans adds target_uid, cursor
 * and a count of 20 to the common request parameters, starts the request through BreadApiRequests
 * and registers the call with addCall. The callback passes the data to showFans along with the
 * cursor that was requested, which the view uses to choose between replacing and appending, while
 * null body data or a failed call goes to showError instead.
 */
package com.ss.android.caijing.breadfinance.pgc.fans

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.pgc.FansListResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams

class FansPresenter(context: Context) : CallTrackingPresenter<FansView>(context) {
    /**
     * cursor 0 asks for the first page; any other value continues from a cursor that an earlier
     * response returned.
     */
    fun fetchFans(cursor: Long, targetUid: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(cursor, targetUid), this, changeQuickRedirect, false, 5863, arrayOf<Class<*>>(Long::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(cursor, targetUid), this, changeQuickRedirect, false, 5863, arrayOf<Class<*>>(Long::class.java, String::class.java), Void.TYPE)
            return
        }
        val params = CommonRequestParams.getCommonParams(context)
        params["target_uid"] = targetUid
        // Sent as decimal text: a cursor of 40L goes out as "40".
        params["cursor"] = cursor.toString()
        params["count"] = "20"

        val call = BreadApiRequests.getFansList(params, object : Callback<SimpleApiResponse<FansListResponse>> {
                 override fun onResponse(call: Call<SimpleApiResponse<FansListResponse>>, response: SsResponse<SimpleApiResponse<FansListResponse>>) {
                     if (PatchProxy.isSupport(arrayOf<Any>(call, response), this, changeQuickRedirect, false, 5864, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)) {
                         PatchProxy.accessDispatch(arrayOf<Any>(call, response), this, changeQuickRedirect, false, 5864, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)
                         return
                     }
                     // Responses arriving after the view has detached are dropped, so no UI is
                     // touched.
                     if (!isViewAttached) {
                         return
                     }

                     // A body with null data is reported to the view as an error with code -1.
                     val data = response.body().data
                     if (data == null) {
                         view?.showError(-1, "")
                         return
                     }
                     // The requested cursor, not data.cursor, is passed so the view can tell a
                     // first page (0) from a later one.
                     view?.showFans(data, cursor)
                 }

                 override fun onFailure(call: Call<SimpleApiResponse<FansListResponse>>, t: Throwable) {
                     if (PatchProxy.isSupport(arrayOf<Any>(call, t), this, changeQuickRedirect, false, 5865, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                         PatchProxy.accessDispatch(arrayOf<Any>(call, t), this, changeQuickRedirect, false, 5865, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                         return
                     }
                     // A null throwable message becomes an empty string; the code is -1, as for
                     // null data.
                     view?.showError(-1, t.message ?: "")

                 }

        })
        // Registers the call with the base presenter.
        addCall(call)
    }

    companion object {

        /**
         * Patch hook read by every PatchProxy check in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
