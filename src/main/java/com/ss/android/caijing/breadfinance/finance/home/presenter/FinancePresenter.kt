/*
 * Loads finance home data for FinanceView from two sources: a network request through
 * FinanceApiOperator and a Realm cache read through RealmWorkExecutor. Results go back only
 * through the view's updateFinanceHome and showError. The two companion error codes separate a
 * network failure from a missing or stale cache. cacheFinanceResponse stamps a response with the
 * current time before storing it, and loadCachedFinance uses that stamp to reject entries that are
 * a day old or older.
 */
package com.ss.android.caijing.breadfinance.finance.home.presenter

import android.content.Context
import android.text.format.DateUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.fortune.FinanceResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.finance.home.view.FinanceView
import com.ss.android.caijing.breadfinance.realm.RealmQueryBuilder
import com.ss.android.caijing.breadfinance.realm.RealmWorkExecutor
import com.ss.android.caijing.breadfinance.realm.callback.CacheCallback

class FinancePresenter(context: Context) : CallTrackingPresenter<FinanceView>(context) {
    fun fetchFinanceHome() {
        val query = CommonRequestParams.getCommonParams(getContext())
        val call = FinanceApiOperator.fetchFinanceHome(query, object : Callback<SimpleApiResponse<FinanceResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<FinanceResponse>>, response: SsResponse<SimpleApiResponse<FinanceResponse>>) {
                // Drops the result if the view detached while the request was in flight.
                if (!isViewAttached) {
                    return
                }
                val financeResponse = response.body().data
                // Only a non-null payload in an API-ok response reaches the view. Anything else is
                // reported to the view as an error, the same as a failed request.
                if (financeResponse != null && response.body().isApiOk()) {
                    // fromCache takes its default of false, so the view passes this response back
                    // to cacheFinanceResponse.
                    view?.updateFinanceHome(financeResponse)
                } else {
                    view?.showError(ERROR_PULL_FINANCE_HOME_DATA, "")
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<FinanceResponse>>, t: Throwable) {
                view?.showError(ERROR_PULL_FINANCE_HOME_DATA, "")
            }
        })
        // Passes the pending call to the base presenter's addCall.
        addCall(call)
    }

    fun cacheFinanceResponse(data: FinanceResponse) {
        // Sets the timestamp on the passed object itself before saving it; loadCachedFinance
        // measures cache age from this value.
        data.timestamp = System.currentTimeMillis()
        RealmWorkExecutor.getInstance().executeTransactions(null, data)
    }

    fun loadCachedFinance() {
        // Only the first stored FinanceResponse is read.
        val builder = RealmQueryBuilder(FinanceResponse::class.java).findFirst()
        RealmWorkExecutor.getInstance().executeWithCallback(builder, object : CacheCallback<FinanceResponse?> {
            override fun onResult(result: FinanceResponse?) {
                // Cached data older than a day counts as missing
                if (result == null || System.currentTimeMillis() - result.timestamp >= DateUtils.DAY_IN_MILLIS) {
                    // Example: an entry stored 86,400,000 ms ago equals DateUtils.DAY_IN_MILLIS
                    // and fails the >= test, while one stored 86,399,999 ms ago is shown.
                    view?.showError(ERROR_PULL_FINANCE_HOME_DATA_FROM_NET, "")
                    return
                }
                view?.updateFinanceHome(result, true)
            }

            override fun onError(errorCode: Int, e: Throwable?) {
                // A failed cache read uses the same code as a miss, so the view handles both the
                // same way.
                view?.showError(ERROR_PULL_FINANCE_HOME_DATA_FROM_NET, "")
            }
        })
    }

    companion object {
        // Error codes passed to the view's showError
        const val ERROR_PULL_FINANCE_HOME_DATA = 1000
        /**
         * Used for cache misses, stale entries and failed cache reads, not for network errors.
         */
        const val ERROR_PULL_FINANCE_HOME_DATA_FROM_NET = 1001
    }
}
