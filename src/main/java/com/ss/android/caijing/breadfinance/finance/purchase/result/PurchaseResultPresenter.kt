/*
 * Fetches one purchase order's result and routes the outcome to the attached PurchaseResultView.
 * fetchPurchaseResult adds the order id to the common request params, starts the request through
 * FinanceApiOperator and passes the returned call to addCall. A non-null body goes to showResult
 * with its data. A null body, or a failure while NetworkUtils.c returns true, goes to showError(1,
 * ""); other failures go to onNetworkUnavailable. Every view call is skipped when getMvpView
 * returns null.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.result

import android.content.Context
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.purchase.PurchaseOrderResultResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams

class PurchaseResultPresenter(context: Context) : CallTrackingPresenter<PurchaseResultView>(context) {

    fun fetchPurchaseResult(orderId: String) {
        if (PatchProxy.isSupport(arrayOf(orderId), this, changeQuickRedirect, false, 3310, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(orderId), this, changeQuickRedirect, false, 3310, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }

        val query = CommonRequestParams.getCommonParams(context)
        // The order id is sent under "order_no", a different key from the "order_id" used between
        // the activity and the fragment.
        query.put("order_no", orderId)

        val call = FinanceApiOperator.fetchPurchaseResult(query, object : Callback<SimpleApiResponse<PurchaseOrderResultResponse>>{

            override fun onResponse(call: Call<SimpleApiResponse<PurchaseOrderResultResponse>>, response: v<SimpleApiResponse<PurchaseOrderResultResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect, false, 3311, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 3311, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)
                    return
                }

                // A null body is reported to the view as an error.
                if (response.body() != null) {
                    // body() was just checked for null; only its data field is passed to the view.
                    getView(this@PurchaseResultPresenter)?.showResult(response.body().data)
                } else {
                    getView(this@PurchaseResultPresenter)?.showError(1, "")
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<PurchaseOrderResultResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, changeQuickRedirect, false, 3312, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, 3312, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }

                // A failure while NetworkUtils.c returns true becomes error code 1 with an empty
                // message, which the fragment turns into the same retry view as
                // onNetworkUnavailable.
                if (NetworkUtils.c(getContext(this@PurchaseResultPresenter))) {
                    getView(this@PurchaseResultPresenter)?.showError(1, "")
                } else {
                    getView(this@PurchaseResultPresenter)?.onNetworkUnavailable()
                }
            }
        })
        // The call is handed to addCall from CallTrackingPresenter right after it is created.
        addCall(call)
    }

    companion object {

        /**
         * Nullable: each caller uses ?. so a response that arrives with no view attached is
         * dropped.
         */
        fun getView(presenter: PurchaseResultPresenter): com.ss.android.caijing.breadfinance.finance.purchase.result.PurchaseResultView? {
            return presenter.getMvpView()
        }

        fun getContext(presenter: PurchaseResultPresenter): Context {
            return presenter.context
        }
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}
