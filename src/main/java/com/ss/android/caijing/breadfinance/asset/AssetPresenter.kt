/*
 * Loads the user's asset total for an AssetView in two steps: fetchAsset first shows any MyAsset
 * stored in Realm, then requests a fresh total through FinanceApiOperator. A successful response
 * with data is shown and replaces the stored copy, so the next call starts from it. A failed
 * request shows an error only when no stored asset was found. The started call is passed to
 * addCall.
 */
package com.ss.android.caijing.breadfinance.asset

import android.content.Context
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.asset.MyAsset
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.realm.MainThreadRealmExecutor
import com.ss.android.caijing.breadfinance.realm.RealmQueryBuilder
import com.ss.android.caijing.breadfinance.realm.callback.RealmCallback
import io.realm.Realm

class AssetPresenter(context: Context) : CallTrackingPresenter<AssetView>(context) {
    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    /**
     * The cache read must come before the request, because the failure callback uses its flag to
     * decide whether to show an error.
     */
    fun fetchAsset(){
        if (PatchProxy.isSupport(arrayOf(), this, redirect, false, 1785, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, redirect, false, 1785, arrayOf(), Void.TYPE)
            return
        }
        val pair = loadCachedAsset()
        val cached = pair.first
        val asset = pair.second
        val requestParams = CommonRequestParams.getCommonParams(context)
        val call = FinanceApiOperator.fetchAssetTotal(requestParams, object : Callback<SimpleApiResponse<MyAsset>> {

            override fun onResponse(call: Call<SimpleApiResponse<MyAsset>>, response: v<SimpleApiResponse<MyAsset>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, redirect, false, 1787, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, redirect, false, 1787, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                val body = response.e()
                val assetBody = body.data
                // If data is null, the view keeps whatever it shows, cached or nothing, and the
                // cache stays unchanged.
                if(assetBody != null){
                    getView()?.showAsset(assetBody)
                    // Replace the cached asset with the fresh one
                    MainThreadRealmExecutor.getInstance().deleteAll(MyAsset::class.java)
                    // Deleting before copying leaves a single MyAsset, so the findFirst query in
                    // loadCachedAsset reads this one next time.
                    MainThreadRealmExecutor.getInstance().copyToRealm(assetBody)
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<MyAsset>>, throwable: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, throwable), this, redirect, false, 1788, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, throwable), this, redirect, false, 1788, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                // When a cached asset is already on screen, the failure is left silent so it does
                // not replace the stored figures with an error.
                if(!cached){
                    getView()?.showAssetError()
                }
            }
        })
        addCall(call)
    }

    /**
     * Returns whether a stored asset was found, paired with a detached copy of it; when none is
     * found, the pair is false and a new empty MyAsset.
     */
    private fun loadCachedAsset(): Pair<Boolean, MyAsset> {
        if (PatchProxy.isSupport(arrayOf(), this, redirect, false, 1786, arrayOf(), Pair::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, redirect, false, 1786, arrayOf(), Pair::class.java) as Pair<Boolean, MyAsset>
        }
        // This default is returned unless onResult finds a stored asset and sets result before the
        // return below.
        var result: Pair<Boolean, MyAsset> = false to MyAsset()
        MainThreadRealmExecutor.getInstance().executeTransaction(RealmQueryBuilder(MyAsset::class.java).findFirst(), object : RealmCallback<MyAsset> {
            override fun onResult(realm: Realm?, asset: MyAsset?) {
                if (PatchProxy.isSupport(arrayOf(realm, asset), this, redirect, false, 1789, arrayOf(Realm::class.java, MyAsset::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(realm, asset), this, redirect, false, 1789, arrayOf(Realm::class.java, MyAsset::class.java), Void.TYPE)
                    return
                }
                if(asset != null && realm != null){
                    // copyFromRealm gives an unmanaged copy whose fields stay readable after the
                    // Realm instance closes, which the view and the returned pair rely on.
                    val copyAsset = realm.copyFromRealm(asset)
                    if(copyAsset != null){
                        // The cached asset is shown right away, before the network response
                        // arrives.
                        getView()?.showAsset(copyAsset)
                        result = true to copyAsset
                    }
                }
            }
        })
        return result
    }
}
