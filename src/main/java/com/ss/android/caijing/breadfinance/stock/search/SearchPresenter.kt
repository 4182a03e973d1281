/*
 * Loads data for the search screen and pushes it to the attached SearchView. search and
 * loadHotStocks each copy the common request parameters, add their own key, start an asynchronous
 * call through FinanceApiOperator, and give the returned call to addCall from
 * CallTrackingPresenter. Results reach the view only while isViewAttached holds and the response
 * carries non-null data. Failures go to one of two showError forms: search uses a code of -1 and
 * picks its message by network state, while hot stocks passes the message alone. Every method and
 * callback is first offered to PatchProxy, using the single changeQuickRedirect field in the
 * companion.
 */
package com.ss.android.caijing.breadfinance.stock.search

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.search.HotStockResponse
import com.ss.android.caijing.breadapi.response.search.SearchResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.stock.search.view.SearchView
import com.ss.android.common.util.NetworkUtils

/**
 * View is bound and released through CallTrackingPresenter, so the callbacks guard with
 * isViewAttached and null-safe view calls.
 */
class SearchPresenter(context: Context) : CallTrackingPresenter<SearchView>(context) {

    /**
     * Public entry that only forwards to doSearch, so any rule on the query lives there.
     */
    fun search(query: String) {
        if (PatchProxy.isSupport(arrayOf(query), this, changeQuickRedirect, false, 7334, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(query), this, changeQuickRedirect, false, 7334, arrayOf(String::class.java), Void.TYPE)
        } else {
            doSearch(query)
        }
    }

    private fun doSearch(searchQuery: String) {
        if (PatchProxy.isSupport(arrayOf(searchQuery), this, changeQuickRedirect, false, 7335, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(searchQuery), this, changeQuickRedirect, false, 7335, arrayOf(String::class.java), Void.TYPE)
        } else {
            // An empty query returns before any request is built, and the view gets no callback,
            // so the previous results stay on screen.
            if (searchQuery.isEmpty()) {
                return
            }
            // The cast lets a query key be added. The params map holds strings only, so the query
            // goes as its own text.
            val apiParams = CommonRequestParams.getCommonParams(context) as MutableMap<String, String>
            apiParams.put("query", "$searchQuery")
            val call = FinanceApiOperator.searchStock(apiParams, object : Callback<SimpleApiResponse<SearchResponse>> {

                override fun onResponse(call: Call<SimpleApiResponse<SearchResponse>>, response: v<SimpleApiResponse<SearchResponse>>) {
                    if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect, false, 7342, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 7342, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    } else {
                        // Replies that arrive after the view detaches are dropped rather than
                        // touching a gone screen.
                        if (!isViewAttached) {
                            return
                        }
                        // If the reply has no data, nothing is shown and no error is raised, so
                        // the view keeps its last state.
                        response.e()?.data?.let {
                            view?.showSearchResult(it)
                        }
                    }
                }

                override fun onFailure(call: Call<SimpleApiResponse<SearchResponse>>, t: Throwable) {
                    if (PatchProxy.isSupport(arrayOf(call, t), this, changeQuickRedirect, false, 7343, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, 7343, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    } else if (NetworkUtils.isNetworkAvailable(context)) {
                        view?.showError(-1, t.message ?: "")
                    } else {
                        view?.showError(-1, context.resources.getString(R.string.no_net_tip))
                    }
                }
            })
            // Handing the call to addCall lets the base presenter track it alongside the other
            // calls it holds.
            addCall(call)
        }
    }

    fun loadHotStocks() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 7336, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 7336, arrayOf(), Void.TYPE)
            return
        }

        val apiParams = CommonRequestParams.getCommonParams(context) as MutableMap<String, String>
        // The limit travels as the string "20" because the parameter map is typed String to
        // String.
        apiParams.put("limit", "20")

        val call = FinanceApiOperator.searchHotStock(apiParams, object : Callback<SimpleApiResponse<HotStockResponse>> {

            override fun onResponse(call: Call<SimpleApiResponse<HotStockResponse>>, response: v<SimpleApiResponse<HotStockResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect, false, 7340, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 7340, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                } else {
                    if (!isViewAttached) {
                        return
                    }

                    val result: HotStockResponse? = response.e()?.data
                    result?.let {
                        view?.showHotStocks(it)
                    }
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<HotStockResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, changeQuickRedirect, false, 7341, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, 7341, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                } else {
                    // Unlike the search failure path, there is no network check and no error code,
                    // and the null-safe view call is the only guard.
                    view?.showError(t.message ?: "")
                }
            }

        })

        addCall(call)
    }

    /**
     * Every PatchProxy check in this class, including the anonymous callbacks that pass their own
     * this, reads this one field.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
