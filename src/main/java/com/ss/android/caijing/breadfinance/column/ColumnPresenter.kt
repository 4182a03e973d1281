/*
 * Issues the two column requests, list pages and column detail, through FinanceApiOperator and
 * passes each outcome to the attached ColumnView. Each fetch starts from the common request
 * parameters for the context, adds its column-specific query keys, and registers the returned call
 * with addCall. Callbacks reach the view through the nullable view property, so results that
 * arrive while no view is attached are dropped. Every method and callback first defers to a Robust
 * patch through quickRedirect.
 */
package com.ss.android.caijing.breadfinance.column

import android.content.Context
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.column.ColumnDetailResponse
import com.ss.android.caijing.breadapi.response.column.ColumnListResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams

class ColumnPresenter(context: Context) : CallTrackingPresenter<ColumnView>(context) {
    companion object {
        @JvmField var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The defaults ask for 20 items from offset 0. ColumnListController passes the server-reported
     * offset and keeps count at 20. All three values are sent as decimal strings, so columnId 42,
     * count 20 and offset 40 become "42", "20" and "40".
     */
    fun fetchColumnList(columnId: Long, count: Int = 20, offset: Int = 0) {
        if (PatchProxy.isSupport(
                arrayOf(columnId, count, offset),
                this,
                quickRedirect,
                false,
                2172,
                arrayOf(Long::class.java, Int::class.java, Int::class.java),
                Void.TYPE
            )
        ) {
            // If a patch claims this method, no request is sent from here.
            PatchProxy.accessDispatch(
                arrayOf(columnId, count, offset),
                this,
                quickRedirect,
                false,
                2172,
                arrayOf(Long::class.java, Int::class.java, Int::class.java),
                Void.TYPE
            )
            return
        } else {
            // The three keys are added to the map getCommonParams returns, on top of the shared
            // parameters.
            val query = CommonRequestParams.getCommonParams(context).apply {
                put("column_id", columnId.toString())
                put("count", count.toString())
                put("offset", offset.toString())
            }
            // The callback object runs later. The call is returned at once and handed to addCall
            // before any response arrives.
            val call = FinanceApiOperator.fetchColumnList(query, object : Callback<SimpleApiResponse<ColumnListResponse>> {
                override fun onResponse(
                    call: Call<SimpleApiResponse<ColumnListResponse>>,
                    response: v<SimpleApiResponse<ColumnListResponse>>
                ) {

                    // The callback's own patch check passes the anonymous callback as the
                    // receiver, not the presenter.
                    if (PatchProxy.isSupport(
                            arrayOf(call, response),
                            this,
                            quickRedirect,
                            false,
                            2176,
                            arrayOf(Call::class.java, v::class.java),
                            Void.TYPE
                        )
                    ) {
                        PatchProxy.accessDispatch(
                            arrayOf(call, response),
                            this,
                            quickRedirect,
                            false,
                            2176,
                            arrayOf(Call::class.java, v::class.java),
                            Void.TYPE
                        )
                        return
                    } else {
                        // Only a non-null e() result reaches showColumnList. Otherwise the view is
                        // told showError(1, "").
                        if (response.e() != null) {
                            // This payload is what ColumnListController merges and appends as the
                            // next page.
                            view?.showColumnList(response.e().data)
                        } else {
                            view?.showError(1, "")
                        }
                    }

                }

                // The outcome depends on NetworkUtils.c. A true result yields showError(1, ""),
                // which ColumnListController handles by clearing isLoading and hiding the loading
                // footer. A false result yields showNoData.
                override fun onFailure(call: Call<SimpleApiResponse<ColumnListResponse>>, t: Throwable) {
                    if (PatchProxy.isSupport(
                            arrayOf(call, t),
                            this,
                            quickRedirect,
                            false,
                            2177,
                            arrayOf(Call::class.java, Throwable::class.java),
                            Void.TYPE
                        )
                    ) {
                        PatchProxy.accessDispatch(
                            arrayOf(call, t),
                            this,
                            quickRedirect,
                            false,
                            2177,
                            arrayOf(Call::class.java, Throwable::class.java),
                            Void.TYPE
                        )
                        return
                    } else {
                        if (NetworkUtils.c(context)) {
                            view?.showError(1, "")
                        } else {
                            view?.showNoData()
                        }
                    }
                }
            })
            addCall(call)
        }
    }


    /**
     * Only column_id is added to the common parameters, with no count or offset, so there is no
     * paging for the detail request.
     */
    fun fetchColumnDetail(columnId: Long) {
        if (PatchProxy.isSupport(
                arrayOf(columnId),
                this,
                quickRedirect,
                false,
                2173,
                arrayOf(Long::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(columnId),
                this,
                quickRedirect,
                false,
                2173,
                arrayOf(Long::class.java),
                Void.TYPE
            )
            return
        } else {
            // Only column_id is added, so the detail query is the common parameters plus this one
            // key.
            val query = CommonRequestParams.getCommonParams(context).apply {
                put("column_id", columnId.toString())
            }
            val call = FinanceApiOperator.fetchColumnDetail(query, object : Callback<SimpleApiResponse<ColumnDetailResponse>> {
                override fun onResponse(
                    call: Call<SimpleApiResponse<ColumnDetailResponse>>,
                    response: v<SimpleApiResponse<ColumnDetailResponse>>
                ) {

                    if (PatchProxy.isSupport(
                            arrayOf(call, response),
                            this,
                            quickRedirect,
                            false,
                            2174,
                            arrayOf(Call::class.java, v::class.java),
                            Void.TYPE
                        )
                    ) {
                        PatchProxy.accessDispatch(
                            arrayOf(call, response),
                            this,
                            quickRedirect,
                            false,
                            2174,
                            arrayOf(Call::class.java, v::class.java),
                            Void.TYPE
                        )
                        return
                    } else {
                        // Unlike the list request, a null result here sends nothing to the view.
                        if (response.e() != null) {
                            view?.showColumnDetail(response.e().data)
                        }
                    }

                }

                override fun onFailure(call: Call<SimpleApiResponse<ColumnDetailResponse>>, t: Throwable) {
                    if (PatchProxy.isSupport(
                            arrayOf(call, t),
                            this,
                            quickRedirect,
                            false,
                            2175,
                            arrayOf(Call::class.java, Throwable::class.java),
                            Void.TYPE
                        )
                    ) {
                        PatchProxy.accessDispatch(
                            arrayOf(call, t),
                            this,
                            quickRedirect,
                            false,
                            2175,
                            arrayOf(Call::class.java, Throwable::class.java),
                            Void.TYPE
                        )
                        return
                    } else {
                        // Failure is mapped the same way as in fetchColumnList: showError(1, "")
                        // when NetworkUtils.c is true, showNoData otherwise.
                        if (NetworkUtils.c(context)) {
                            view?.showError(1, "")
                        } else {
                            view?.showNoData()
                        }
                    }
                }
            })
            // The detail call is registered with addCall just as the list call is.
            addCall(call)
        }
    }
}
