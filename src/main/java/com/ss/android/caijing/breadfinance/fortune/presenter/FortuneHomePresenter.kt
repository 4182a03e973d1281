/*
 * Loads the fortune home screen data for a FortuneView, either from the network or from a local
 * Realm cache. fetchHomeData sends a request built from the common params and passes the body's
 * data to the view only when the data is present and the API reports success. It then registers
 * the call through the base presenter's addCall. loadCachedData reads the first stored
 * FortuneResponse and shows it only while it is younger than a day. That age is measured from the
 * timestamp saveResponse writes just before storing a response.
 */
package com.ss.android.caijing.breadfinance.fortune.presenter

import android.content.Context
import android.text.format.DateUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.fortune.FortuneResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.fortune.view.FortuneView
import com.ss.android.caijing.breadfinance.realm.RealmQueryBuilder
import com.ss.android.caijing.breadfinance.realm.RealmWorkExecutor
import com.ss.android.caijing.breadfinance.realm.callback.CacheCallback

class FortuneHomePresenter(context: Context) : CallTrackingPresenter<FortuneView>(context) {

    /**
     * When a replacement is registered for a method's index, each method below forwards the call
     * to it and skips its own body.
     */
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Returns without waiting; the result arrives later on the callback.
     */
    public fun fetchHomeData() {
        if (PatchProxy.isSupport(emptyArray(), this, patchRedirect, false, 3464, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, patchRedirect, false, 3464, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // The query parameters are rebuilt from the context on every call.
        val query = CommonRequestParams.getCommonParams(context)
        val call = FinanceApiOperator.fetchFortuneHome(query,
            object : Callback<SimpleApiResponse<FortuneResponse>> {
                override fun onResponse(
                    call: Call<SimpleApiResponse<FortuneResponse>>,
                    response: SsResponse<SimpleApiResponse<FortuneResponse>>
                ) {
                    if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 3467, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 3467, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)
                        return
                    }
                    // A response that arrives after the view has detached is dropped without
                    // touching the view.
                    if (!isViewAttached) {
                        return
                    }
                    // The view is updated only when data is non-null and isApiOk is true;
                    // otherwise the view keeps what it already shows.
                    response.body().let {
                        if (it.data != null && it.isApiOk) {
                            // The network path calls the single-argument update, while the cache
                            // path passes true as a second argument.
                            view?.updateFortuneHome(it.data!!)
                        }
                    }
                }

                override fun onFailure(call: Call<SimpleApiResponse<FortuneResponse>>, t: Throwable) {
                    if (PatchProxy.isSupport(arrayOf(call, t), this, patchRedirect, false, 3468, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(call, t), this, patchRedirect, false, 3468, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                        return
                    }
                    if (!isViewAttached) {
                        return
                    }
                }
            })
        // The call is handed to the base presenter's tracking via addCall.
        addCall(call)
    }

    /**
     * The saved timestamp is the local time at the moment of saving, not a time from the server.
     * For example, a response saved at 09:00 is still shown by loadCachedData until 09:00 the next
     * day.
     */
    fun saveResponse(response: FortuneResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, patchRedirect, false, 3465, arrayOf<Class<*>>(FortuneResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, patchRedirect, false, 3465, arrayOf<Class<*>>(FortuneResponse::class.java), Void.TYPE)
            return
        }
        response.timestamp = System.currentTimeMillis()
        // Written through the shared RealmWorkExecutor instance in one transaction call.
        RealmWorkExecutor.getInstance().executeTransactions(null, response)
    }


    fun loadCachedData() {
        if (PatchProxy.isSupport(emptyArray(), this, patchRedirect, false, 3466, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, patchRedirect, false, 3466, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Only the first stored FortuneResponse is read, so any further stored rows are never
        // considered here.
        RealmWorkExecutor.getInstance()
            .executeWithCallback(RealmQueryBuilder(FortuneResponse::class.java).findFirst(), object : CacheCallback<FortuneResponse?> {
                override fun onResult(response: FortuneResponse?) {
                    if (PatchProxy.isSupport(arrayOf(response), this, patchRedirect, false, 3469, arrayOf<Class<*>>(FortuneResponse::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(response), this, patchRedirect, false, 3469, arrayOf<Class<*>>(FortuneResponse::class.java), Void.TYPE)
                        return
                    }
                    // A null result means nothing is cached, and the view is left unchanged.
                    val realmResult = response ?: return
                    // The cached data is only shown while it is less than a day old
                    if (System.currentTimeMillis() - realmResult.timestamp < DateUtils.DAY_IN_MILLIS) {
                        // Worked example: a response read 23 hours after saving is 82,800,000 ms
                        // old, which is below 86,400,000, so it is shown. At 25 hours it is
                        // skipped. There is no attachment check here; the update relies on view
                        // being null once the view has detached.
                        view?.updateFortuneHome(realmResult, true)
                    }
                }

                // A failed cache read leaves the view unchanged.
                override fun onError(code: Int, e: Throwable?) {
                }

            })
    }


}
