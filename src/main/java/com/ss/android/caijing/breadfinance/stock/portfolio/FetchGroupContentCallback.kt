/*
 * Loads the portfolio's group list together with the current group's stocks and stores them in
 * StockPortfolioManager. The reply becomes cachedGroupList, which later cacheGroupContent calls
 * update in place. pgId and pid are copied into the manager and written to PreferenceStore. The
 * listener then gets the group id, the group list and the stock content, and the tracked Call is
 * removed on each unpatched path.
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
import kotlin.jvm.internal.Ref

/**
 * context is nullable here; a null context makes onResponse skip all updates.
 */
class FetchGroupContentCallback (private val context : Context?, private val ref : Ref.ObjectRef<Call<*>?>, private val listener : StockPortfolioManager.GroupContentListener?) : Callback<SimpleApiResponse<StockGroupListResponse>>{
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
    override fun onResponse(call: Call<SimpleApiResponse<StockGroupListResponse>>, response: SsResponse<SimpleApiResponse<StockGroupListResponse>>) {
        if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 7032, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 7032, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)
            return
        }

        if(context == null || response.body() == null || response.body()?.data == null){
            StockPortfolioManager.removeCall(ref.element)
            return
        }

        // The cache and ids are set before the listener is called, so the listener already sees
        // the new manager state.
        response.body()?.data?.let{
            StockPortfolioManager.cachedGroupList = it
            StockPortfolioManager.pgId = it.getPg_id()
            StockPortfolioManager.pid = it.getStocks().getPid()
            // The stored ids are what the manager reads back on its next initialisation.
            PreferenceStore.obtain(context).putLong("key_portfolio_pg_id", StockPortfolioManager.pgId)
            PreferenceStore.obtain(context).putLong("key_portfolio_pid", StockPortfolioManager.pid)

            try{
                listener?.onSuccess(it.getPg_id(), it.getList(), it.getStocks())
            }catch(ex : Exception){
            }
        }

        StockPortfolioManager.removeCall(ref.element)
    }

    override fun onFailure(call: Call<SimpleApiResponse<StockGroupListResponse>>, t: Throwable) {
        if (PatchProxy.isSupport(arrayOf(call, t), this, patchRedirect, false, 7033, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(call, t), this, patchRedirect, false, 7033, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
            return
        }
        // Failures go straight to the listener, with no network check or toast.
        try{
            listener?.onFailed(t)
        }catch(ex : Exception){
        }

        StockPortfolioManager.removeCall(ref.element)
    }
}
