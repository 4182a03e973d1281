/*
 * Loads a sub-column's detail for a ColumnDetailView. loadDetail adds the id to the common request
 * parameters and starts the request through FinanceApiOperator with an anonymous callback. It then
 * passes the returned call to addCall from CallTrackingPresenter. The callback either hands the
 * response data to the view's bindData or picks one of two error displays, and every view call is
 * skipped while the view is null.
 */
package com.ss.android.caijing.breadfinance.column.detail

import android.content.Context
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.column.SubColumnDetailResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams

class ColumnDetailPresenter(context: Context) : CallTrackingPresenter<ColumnDetailView>(context) {


    fun loadDetail(subColumnId: Long) {
        if (PatchProxy.isSupport(arrayOf(subColumnId), this, Companion.patchRedirect, false, 2210, arrayOf<Class<*>>(Long::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(subColumnId), this, Companion.patchRedirect, false, 2210, arrayOf<Class<*>>(Long::class.java), Void.TYPE)
            return
        }
        // The common parameters are cast to a mutable map so the id can be added as a string
        // entry.
        val params = CommonRequestParams.getCommonParams(context) as MutableMap<String, String>
        params.put("sub_column_id", subColumnId.toString())

        val call = FinanceApiOperator.fetchSubColumnDetail(params, object : Callback<SimpleApiResponse<SubColumnDetailResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<SubColumnDetailResponse>>, response: v<SimpleApiResponse<SubColumnDetailResponse>>) {
                // Same PatchProxy guard as loadDetail, under its own index.
                if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 2211, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 2211, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                // A response without a body ends here with nothing shown, neither data nor error.
                if (response.body() != null) {
                    view?.bindData(response.body().data)
                }

            }

            override fun onFailure(call: Call<SimpleApiResponse<SubColumnDetailResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, patchRedirect, false, 2212, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, patchRedirect, false, 2212, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                // When NetworkUtils.c(context) returns true, the failure goes to showError with
                // code 1 and an empty message; otherwise showNetworkError is used.
                if (NetworkUtils.c(context)) {
                    view?.showError(1, "")
                } else {
                    view?.showNetworkError()
                }
            }
        })
        // The call object is registered through addCall only after fetchSubColumnDetail has
        // returned it.
        addCall(call)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
