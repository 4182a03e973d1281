/*
 * Handles the reply to a delete request sent by StockPortfolioManager.deleteStockByType. On
 * success it updates the manager's cached list, posts a StockListSource with source 1 and the
 * deleted code, and notifies the listener. Failures are filtered by network state and error code
 * before the listener hears of them. Each unpatched path ends with removeCall on the Call held in
 * ref.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.bean.StockGroupContent
import com.ss.android.caijing.breadapi.network.ApiError
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.common.util.NetworkUtils
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * The Call is put into ref only after construction, so ref.element is read lazily inside the
 * handlers.
 */
class DeleteStockCallback(private val context : Context?, private val ref : Ref.ObjectRef<Call<*>?>,
                          private val code : String , private val listener : StockPortfolioManager.StockOperationListener?)
    : Callback<SimpleApiResponse<StockGroupContent>> {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onResponse(call: Call<SimpleApiResponse<StockGroupContent>>,
                            response: SsResponse<SimpleApiResponse<StockGroupContent>>) {
        if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 7028, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 7028, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)
            return
        }

        // A missing context, body or data leaves the cache and listener untouched.
        if(context == null || response.body() == null || response.body()?.data == null){
            StockPortfolioManager.removeCall(ref.element)
            return
        }

        // One try covers the cache update, the event and the listener. If any of them throws, the
        // later steps are skipped, but removeCall below still runs.
        try {
            response.body()?.data?.let{
                StockPortfolioManager.cacheGroupContent(it)
                // 发送删除成功通知
                val listSrc = StockListSource(source = 1, operatedCode = code)
                EventBus.getDefault().post(listSrc)

                listener?.onSuccess(it)
            }
        } catch (e: Exception) { }
        StockPortfolioManager.removeCall(ref.element)
    }

    override fun onFailure(call: Call<SimpleApiResponse<StockGroupContent>>, t: Throwable) {
        if (PatchProxy.isSupport(arrayOf(call, t), this, patchRedirect, false, 7029, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(call, t), this, patchRedirect, false, 7029, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
            return
        }
        if(context == null){
            StockPortfolioManager.removeCall(ref.element)
            return
        }
        if (NetworkUtils.isNetworkAvailable(context)) {
            // 错误码为4时直接返回
            if(t is ApiError && (t as? ApiError)?.mErrorCode == 4){
                StockPortfolioManager.removeCall(ref.element)
                return
            }

            try{
                listener?.onFailed(t)
            }catch(ex : Exception){}

        } else {
            // When offline only the toast is shown; the listener is not told of the failure.
            CenterToast.showToast(context, context.resources.getString(R.string.no_net_tip))
        }

        StockPortfolioManager.removeCall(ref.element)
    }

}
