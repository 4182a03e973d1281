/*
 * Handles the reply to StockPortfolioManager.fetchGroupList. The first top_size stocks are flagged
 * as pinned before the response is cached as cachedGroupList. pgId and pid are copied into the
 * manager and saved to PreferenceStore, and the listener receives the whole response. Unlike the
 * other callbacks in this package, it holds no ref and makes no removeCall.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.response.portfoliogroup.StockGroupListResponse
import com.ss.android.caijing.breadfinance.utils.PreferenceStore

/**
 * context is non-null here because fetchGroupList requires it.
 */
class FetchGroupListCallback (private val context : Context, private val listener : StockPortfolioManager.GroupListListener?) : Callback<SimpleApiResponse<StockGroupListResponse>>{
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
    override fun onResponse(call: Call<SimpleApiResponse<StockGroupListResponse>>, response: SsResponse<SimpleApiResponse<StockGroupListResponse>>) {
        if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 7030, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 7030, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)
            return
        }
        // With a null body or data nothing happens, and the listener is not called at all.
        response.body()?.data?.let {
            StockPortfolioManager.pgId = it.getPg_id()
            StockPortfolioManager.pid = it.getStocks().getPid()
            // 标识top
            for(i in 0 until it.getStocks().getTop_size()){
                if(i < it.getStocks().getStocks().size){
                    it.getStocks().getStocks()[i]?.isTop = true
                }
            }

            StockPortfolioManager.cachedGroupList = it
            // Persisting both ids lets the manager restore them when it is next initialised.
            PreferenceStore.obtain(context).putLong("key_portfolio_pg_id", StockPortfolioManager.pgId)
            PreferenceStore.obtain(context).putLong("key_portfolio_pid", StockPortfolioManager.pid)

            listener?.onSuccess(it)
        }
    }

    override fun onFailure(call: Call<SimpleApiResponse<StockGroupListResponse>>, t: Throwable) {
        if (PatchProxy.isSupport(arrayOf(call, t), this, patchRedirect, false, 7031, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(call, t), this, patchRedirect, false, 7031, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
            return
        }
        // Listener exceptions are not caught here, unlike in the other callbacks.
        listener?.onFailed(t)
    }
}
