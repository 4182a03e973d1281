/*
 * Fetches a redemption order's result and reports it to the attached RedemptionResultView.
 * fetchRedemptionResult adds order_no to the common request params, starts the request through
 * FinanceApiOperator with a callback, and hands the returned call to addCall. The callback sends a
 * body's data to onOrderResult and a missing body to showError(1, ""). A failure goes to showError
 * or showNetworkError depending on NetworkUtils.c. Every delivery goes through getMvpView()?., so
 * when the view is null the result is dropped.
 */
package com.ss.android.caijing.breadfinance.finance.redemption.result

import android.content.Context
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.redemption.RedemptionOrderResultResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams

class RedemptionResultPresenter(context: Context)
    : CallTrackingPresenter<RedemptionResultView>(context) {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    fun fetchRedemptionResult(orderId: String) {
        if (PatchProxy.isSupport(arrayOf(orderId), this, quickRedirect, false, 3410, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(orderId), this, quickRedirect, false, 3410, arrayOf(String::class.java), Void.TYPE)
        } else {
            val context = getContext()
            // apply returns its receiver, so params holds the common params plus order_no set to
            // the given order id.
            val params = CommonRequestParams.getCommonParams(context).apply {
                put("order_no", orderId)
            }
            val call = FinanceApiOperator.fetchRedemptionResult(params, object : Callback<SimpleApiResponse<RedemptionOrderResultResponse>> {
                override fun onResponse(call: Call<SimpleApiResponse<RedemptionOrderResultResponse>>, response: v<SimpleApiResponse<RedemptionOrderResultResponse>>) {
                    if (PatchProxy.isSupport(arrayOf(call, response), this, quickRedirect, false, 3411, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(call, response), this, quickRedirect, false, 3411, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    } else {
                        // A response without a body is reported to the view as an error.
                        if (response.body() != null) {
                            // Only the data field of the body reaches the view; the other parts of
                            // SimpleApiResponse are not inspected here.
                            getMvpView()?.onOrderResult(response.body().data)
                        } else {
                            getMvpView()?.showError(1, "")
                        }
                    }
                }

                override fun onFailure(call: Call<SimpleApiResponse<RedemptionOrderResultResponse>>, t: Throwable) {
                    if (PatchProxy.isSupport(arrayOf(call, t), this, quickRedirect, false, 3412, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(call, t), this, quickRedirect, false, 3412, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    } else {
                        // When NetworkUtils.c returns true, the failure goes to showError(1, ""),
                        // otherwise to showNetworkError. In RedemptionResultFragment both paths
                        // end in the same error view with a retry.
                        if (NetworkUtils.c(getContext())) {
                            getMvpView()?.showError(1, "")
                        } else {
                            getMvpView()?.showNetworkError()
                        }
                    }
                }
            })
            addCall(call)
        }
    }
}
