/*
 * Handles the reply to StockPortfolioManager.moveStock. A non-empty reply goes through
 * publishGroupContent with source 2, which refreshes the cached list and posts a change event, and
 * the listener is then notified. Failures are passed to the listener unchanged. Each unpatched
 * path removes the tracked Call from the manager.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.bean.StockGroupContent
import kotlin.jvm.internal.Ref

/**
 * ref receives the Call only after this object is created, so it is read when the reply arrives.
 */
class MoveStockCallback(private val ref : Ref.ObjectRef<Call<*>?>,
                        private val listener : StockPortfolioManager.StockOperationListener?)
    : Callback<SimpleApiResponse<StockGroupContent>>{
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
    override fun onResponse(call: Call<SimpleApiResponse<StockGroupContent>>, response: SsResponse<SimpleApiResponse<StockGroupContent>>) {
        if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 7034, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 7034, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)
            return
        }

        // An empty body or missing data gives the listener neither success nor failure.
        if(response.body() == null || response.body()?.data == null){
            StockPortfolioManager.removeCall(ref.element)
            return
        }

        // publishGroupContent and onSuccess share one try, so if publishing throws the listener is
        // not told.
        response.body()?.data?.let {
            try{
                StockPortfolioManager.publishGroupContent(it, 2)
                listener?.onSuccess(it)
            }catch(ex : Exception){
            }
        }
        StockPortfolioManager.removeCall(ref.element)
    }

    // 移动股票失败
    override fun onFailure(call: Call<SimpleApiResponse<StockGroupContent>>, t: Throwable) {
        if (PatchProxy.isSupport(arrayOf(call, t), this, patchRedirect, false, 7035, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(call, t), this, patchRedirect, false, 7035, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
            return
        }

        // onFailed is called with its default showErrTips of true.
        try{
            listener?.onFailed(t)
        }catch(ex : Exception){
        }

        StockPortfolioManager.removeCall(ref.element)
    }

}
