/*
 * Turns the server's reply to an add-stock request into cache updates, events and UI feedback. The
 * request comes from StockPortfolioManager.addStockToGroup. On success the manager's cached list
 * is refreshed and a StockListSource with source 0 and the added code is posted. The listener is
 * told next, and a login dialog may follow. On failure a login dialog, a toast or a no-network
 * toast is chosen, and the listener learns whether it still has to show an error. Each unpatched
 * exit ends by dropping its Call from the manager's pending list.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio

import android.content.Context
import android.text.TextUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.bean.StockGroupContent
import com.ss.android.caijing.breadapi.network.ApiError
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.login.LoginDialog
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.utils.EnterFrom
import com.ss.android.common.util.NetworkUtils
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * ref is filled by the manager only after this callback is built, so it is read when a reply
 * arrives; if it is still null, removeCall does nothing.
 */
class AddStockCallback(private val context : Context?, private val ref : Ref.ObjectRef<Call<*>?>,
                       private val code : String , private val listener : StockPortfolioManager.StockOperationListener?)
    : Callback<SimpleApiResponse<StockGroupContent>>{
    /**
     * When patchRedirect is set and PatchProxy.isSupport accepts a method, the body after that
     * check is skipped, including removeCall.
     */
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    // 添加股票成功
    override fun onResponse(call: Call<SimpleApiResponse<StockGroupContent>>, response: SsResponse<SimpleApiResponse<StockGroupContent>>) {
        if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 7026, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 7026, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)
            return
        }
        // A missing context, body or data is a silent no-op: no cache change, no event and no
        // listener call, only the Call is dropped.
        if(context == null || response.body() == null || response.body()?.data == null){
            StockPortfolioManager.removeCall(ref.element)
            return
        }

        response.body()?.data?.let{
            StockPortfolioManager.cacheGroupContent(it)
            // 发送添加成功通知
            val listSrc = StockListSource(source = 0, operatedCode = code)
            EventBus.getDefault().post(listSrc)

            // Listener exceptions are swallowed so the wording check and removeCall still run.
            try{
                listener?.onSuccess(it)
            }catch(ex : Exception){
            }
            // A non-empty wording opens the login dialog with that text, after the listener has
            // already been told of success.
            if(!TextUtils.isEmpty(it.wording)){
                LoginDialog.showLogin(context, it.wording, EnterFrom.PORTFOLIO)
            }
        }

        StockPortfolioManager.removeCall(ref.element)
    }

    override fun onFailure(call: Call<SimpleApiResponse<StockGroupContent>>, t: Throwable) {
        if (PatchProxy.isSupport(arrayOf(call, t), this, patchRedirect, false, 7027, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(call, t), this, patchRedirect, false, 7027, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
            return
        }
        if(context == null){
            StockPortfolioManager.removeCall(ref.element)
            return
        }
        // showTips false tells the listener this callback has already shown feedback; true asks it
        // to show its own.
        if (NetworkUtils.isNetworkAvailable(context)) {
            var showTips = true
            // Error code 8 with a non-empty tip shows a fixed login string, not the tip. Code 8
            // with an empty tip shows nothing here and keeps showTips true.
            if(t is ApiError && (t as? ApiError)?.mErrorCode == 8){
                if(!TextUtils.isEmpty((t as ApiError).mErrorTips)){
                    LoginDialog.showLogin(context, context.getString(R.string.register_or_login_to_add_stock), EnterFrom.PORTFOLIO)
                    showTips = false
                }
            }else if(t is ApiError && !TextUtils.isEmpty((t as ApiError).mErrorTips)){
                CenterToast.showToast(context, (t as ApiError).mErrorTips)
                showTips = false
            }

            try{
                listener?.onFailed(t, showTips)
            }catch(ex : Exception){}
        } else {
            // When offline, the toast is shown and onFailed falls back to its default showErrTips
            // of true.
            CenterToast.showToast(context, context.resources.getString(R.string.no_net_tip))
            try{
                listener?.onFailed(t)
            }catch(ex : Exception){}
        }

        StockPortfolioManager.removeCall(ref.element)

    }

}
