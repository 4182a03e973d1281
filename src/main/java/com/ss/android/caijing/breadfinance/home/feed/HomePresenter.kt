/*
 * Fills the home screen's navigation, home-card and asset-card sections, each first from the local
 * Realm cache and then from the server or from preloaded data. Each refresh method builds the
 * common request params, passes an anonymous callback to a FinanceApiOperator fetch, and hands the
 * resulting call to addCall. On success a callback shows the data on the attached view and
 * replaces the cached rows. On failure it reports an error tagged with a section code. The private
 * load*FromDb helpers show the cached rows and return a found flag with a detached copy, which
 * refreshNavigation uses to skip redundant updates.
 */
package com.ss.android.caijing.breadfinance.home.feed

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.SimpleArrayResponse
import com.ss.android.caijing.breadapi.network.FinanceApiConstants
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.home.AssetCard
import com.ss.android.caijing.breadapi.response.home.HomeCardsResponse
import com.ss.android.caijing.breadapi.response.home.NavigationItem
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.common.preload.PreloadManager
import com.ss.android.caijing.breadfinance.home.view.HomeView
import com.ss.android.caijing.breadfinance.realm.MainThreadRealmExecutor
import com.ss.android.caijing.breadfinance.realm.RealmQueryBuilder
import com.ss.android.caijing.breadfinance.realm.callback.RealmCallback
import com.ss.android.caijing.breadfinance.realm.callback.RealmListCallback
import com.ss.android.caijing.breadfinance.utils.BuildTypeUtils
import com.ss.android.common.util.NetworkUtils
import io.realm.Realm

class HomePresenter(context: Context): CallTrackingPresenter<HomeView>(context) {
    companion object {
        /**
         * Every method here, including the anonymous callbacks, first asks PatchProxy about this
         * redirect. When PatchProxy supports the method, the call is dispatched through
         * accessDispatch and the body below it is skipped.
         */
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Sends a fresh home-cards request on every call. noNetwork only decides whether the cached
     * cards are shown first.
     */
    fun refreshHomeCards(noNetwork: Boolean = false) {
        if (PatchProxy.isSupport(arrayOf<Any>((if (noNetwork) 1 else 0).toByte()), this, changeRedirect, false, 3634, arrayOf(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (noNetwork) 1 else 0).toByte()), this, changeRedirect, false, 3634, arrayOf(Boolean::class.java), Void.TYPE)
            return
        }

        if (noNetwork) {
            // The cached cards give the view something to show while offline. The network request
            // below is still sent and fails through onFailure.
            loadHomeCardsFromDb()
        }

        val params = CommonRequestParams.getCommonParams(context)
        val homeCardsCallback = object: Callback<SimpleApiResponse<HomeCardsResponse>> {
            override fun onFailure(call: Call<SimpleApiResponse<HomeCardsResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, changeRedirect, false, 3646, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeRedirect, false, 3646, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }

                // With a connection, the throwable's message is shown, and nothing is shown if
                // that message is null. Without a connection, the localized no_net_tip string is
                // shown instead. 4 is the section code this callback passes to showError.
                if (NetworkUtils.isNetworkAvailable(context)) t.message?.let {
                    view?.showError(4, it)
                }
                else {
                    val noNetTip = context.resources.getString(R.string.no_net_tip)
                    view?.showError(4, noNetTip)
                }
            }

            override fun onResponse(call: Call<SimpleApiResponse<HomeCardsResponse>>, response: v<SimpleApiResponse<HomeCardsResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, changeRedirect, false, 3645, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeRedirect, false, 3645, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }

                // A response whose data is null changes neither the view nor the cache.
                response.e().data?.let { data ->
                    view?.showHomeCards(data)
                    // replace the cached rows with the fresh data
                    MainThreadRealmExecutor.getInstance().deleteAll(HomeCardsResponse::class.java)
                    MainThreadRealmExecutor.getInstance().copyToRealm(data)
                }
            }
        }
        // The call returned by fetchHomeCards is registered with addCall rather than kept here.
        addCall(FinanceApiOperator.fetchHomeCards(params, homeCardsCallback))
    }

    /**
     * The cached list is shown first. After that, either preloaded data or a network response
     * replaces it, but only when the two lists differ.
     */
    fun refreshNavigation() {
        if (PatchProxy.isSupport(arrayOf(), this, changeRedirect, false, 3635, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeRedirect, false, 3635, arrayOf(), Void.TYPE)
            return
        }

        // navDataLoadInfo.second is the cached list, or an empty list when nothing was cached.
        // Both paths below compare against it.
        val navDataLoadInfo = loadNavigationFromDb()

        val navUrl = FinanceApiConstants.FETCH_NAVIGATION_LIST
        // Preloaded data takes priority, and the method returns without a network request whenever
        // preload data exists. For example, if the cache holds [A, B] and the preload holds [A,
        // B], contentEquals finds them equal and nothing is redrawn. If the preload holds [A, C],
        // the cache is replaced and showNavigation is called with false.
        PreloadManager.getPreloadData(navUrl, Array<NavigationItem>::class.java)?.let {
            if (!it.contentEquals(navDataLoadInfo.second.toTypedArray())) {
                MainThreadRealmExecutor.getInstance().deleteAll(NavigationItem::class.java)
                MainThreadRealmExecutor.getInstance().copyAllToRealm(it.toList())
                view?.showNavigation(it.toList(), false)
            }
            // This return leaves the lambda and also the whole method, because let is inline. That
            // is what skips the network fetch below.
            return
        }

        val params = CommonRequestParams.getCommonParams(context)
        val callback = object: Callback<SimpleArrayResponse<NavigationItem>> {

            override fun onFailure(call: Call<SimpleArrayResponse<NavigationItem>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, changeRedirect, false, 3648, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeRedirect, false, 3648, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }

                // Handled the same way as the home-cards failure, but reported with section code
                // 1.
                if (NetworkUtils.isNetworkAvailable(context)) t.message?.let {
                    view?.showError(1, it)
                }
                else {
                    val tip = context.resources.getString(R.string.no_net_tip)
                    view?.showError(1, tip)
                }
            }

            override fun onResponse(call: Call<SimpleArrayResponse<NavigationItem>>, response: v<SimpleArrayResponse<NavigationItem>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, changeRedirect, false, 3647, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeRedirect, false, 3647, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }

                val navList = response.e().data

                // Element-wise comparison keeps an unchanged server list from rewriting the cache
                // or redrawing the view. A null list leaves both as they are.
                if (navList != null && !navList.toTypedArray().contentEquals(navDataLoadInfo.second.toTypedArray())) {
                    MainThreadRealmExecutor.getInstance().deleteAll(NavigationItem::class.java)
                    MainThreadRealmExecutor.getInstance().copyAllToRealm(navList)
                    view?.showNavigation(navList, false)
                }
            }

        }
        addCall(FinanceApiOperator.fetchNavigationList(params, callback))
    }

    /**
     * The cached card is shown first on every call. When noNetwork is true and preloaded data
     * exists, that data replaces the cache and no request is sent.
     */
    fun refreshAssetCard(noNetwork: Boolean = false) {
        if (PatchProxy.isSupport(arrayOf<Any>((if (noNetwork) 1 else 0).toByte()), this, changeRedirect, false, 3636, arrayOf(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (noNetwork) 1 else 0).toByte()), this, changeRedirect, false, 3636, arrayOf(Boolean::class.java), Void.TYPE)
            return
        }

        loadAssetCardFromDb()

        if (noNetwork) {
            // The preload key depends on the build type, in the same way the fetch at the end
            // picks fetchAssetCard for release packs and fetchAssetCardBeta otherwise.
            val preloadUrl = if (BuildTypeUtils.isReleasePack()) "/v1/bk/licai" else "/v0/bk/licai"
            PreloadManager.getPreloadData(preloadUrl, AssetCard::class.java)?.let {
                view?.showAssetCard(it)
                MainThreadRealmExecutor.getInstance().deleteAll(AssetCard::class.java)
                MainThreadRealmExecutor.getInstance().copyToRealm(it)
                // The return leaves refreshAssetCard itself. Without preloaded data, execution
                // falls through to the network request even in the no-network case.
                return
            }
        }

        val params = CommonRequestParams.getCommonParams(context)
        val callback = object: Callback<SimpleApiResponse<AssetCard>> {
            override fun onFailure(call: Call<SimpleApiResponse<AssetCard>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, changeRedirect, false, 3642, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeRedirect, false, 3642, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }

                // Same error handling as the other callbacks, reported with section code 3.
                if (NetworkUtils.isNetworkAvailable(context)) t.message?.let {
                    view?.showError(3, it)
                }
                else {
                    val tip = context.resources.getString(R.string.no_net_tip)
                    view?.showError(3, tip)
                }
            }

            override fun onResponse(call: Call<SimpleApiResponse<AssetCard>>, response: v<SimpleApiResponse<AssetCard>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, changeRedirect, false, 3641, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeRedirect, false, 3641, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }

                // As with the home cards, deleteAll runs before copyToRealm so that only the
                // latest card remains for findFirst.
                response.e().data?.let {
                    view?.showAssetCard(it)
                    MainThreadRealmExecutor.getInstance().deleteAll(AssetCard::class.java)
                    MainThreadRealmExecutor.getInstance().copyToRealm(it)
                }
            }

        }
        // Release packs call fetchAssetCard and every other build calls fetchAssetCardBeta. The
        // callback is the same either way.
        if (BuildTypeUtils.isReleasePack())
            addCall(FinanceApiOperator.fetchAssetCard(params, callback))
        else
            addCall(FinanceApiOperator.fetchAssetCardBeta(params, callback))
    }

    // first is true when cached data was found and shown
    private fun loadNavigationFromDb(): Pair<Boolean, List<NavigationItem>> {
        if (PatchProxy.isSupport(arrayOf(), this, changeRedirect, false, 3638, arrayOf(), Pair::class.java))
            return PatchProxy.accessDispatch(arrayOf(), this, changeRedirect, false, 3638, arrayOf(), Pair::class.java) as Pair<Boolean, List<NavigationItem>>

        // The default covers a missing cache. The returned pair holds the cached list only if the
        // executor calls onResult before executeTransactionWithResult returns, because cachedNav
        // is assigned inside the callback.
        var cachedNav = Pair(false, listOf<NavigationItem>())
        MainThreadRealmExecutor.getInstance().executeTransactionWithResult(RealmQueryBuilder(NavigationItem::class.java).findAll(),
                object: RealmListCallback<NavigationItem> {
                    override fun onResult(realm: Realm?, result: List<NavigationItem>?) {
                        if (PatchProxy.isSupport(arrayOf(realm, result), this, changeRedirect, false, 3653, arrayOf(Realm::class.java, List::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(realm, result), this, changeRedirect, false, 3653, arrayOf(Realm::class.java, List::class.java), Void.TYPE)
                            return
                        }

                        result?.let {
                            // An empty result leaves first false and second empty, so any
                            // non-empty preload or server list counts as changed.
                            if (!it.isEmpty())
                                // copyFromRealm detaches the items from the Realm, so the list can
                                // be kept and compared after the transaction ends.
                                realm?.copyFromRealm(it)?.let { navList ->
                                    view?.showNavigation(navList, true)
                                    cachedNav = Pair(true, navList)
                                }
                        }

                    }
                })

        return cachedNav
    }

    private fun loadHomeCardsFromDb(): Pair<Boolean, HomeCardsResponse> {
        if (PatchProxy.isSupport(arrayOf(), this, changeRedirect, false, 3639, arrayOf(), Pair::class.java))
            return PatchProxy.accessDispatch(arrayOf(), this, changeRedirect, false, 3639, arrayOf(), Pair::class.java) as Pair<Boolean, HomeCardsResponse>

        // A blank HomeCardsResponse with false is returned when no row is cached or the callback
        // has not run by the time of the return.
        var cachedResult = Pair(false, HomeCardsResponse())
        MainThreadRealmExecutor.getInstance().executeTransaction(RealmQueryBuilder(HomeCardsResponse::class.java).findFirst(),
                object: RealmCallback<HomeCardsResponse> {
                    override fun onResult(realm: Realm?, result: HomeCardsResponse?) {
                        if (PatchProxy.isSupport(arrayOf(realm, result), this, changeRedirect, false, 3652, arrayOf(Realm::class.java, HomeCardsResponse::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(realm, result), this, changeRedirect, false, 3652, arrayOf(Realm::class.java, HomeCardsResponse::class.java), Void.TYPE)
                            return
                        }

                        // findFirst reads a single row, which the deleteAll-then-copy steps in
                        // refreshHomeCards keep to at most one.
                        result?.let {
                            realm?.copyFromRealm(it)?.let { cardsResponse ->
                                view?.showHomeCards(cardsResponse)
                                cachedResult = Pair(true, cardsResponse)
                            }
                        }
                    }

                })
        return cachedResult
    }

    private fun loadAssetCardFromDb(): Pair<Boolean, AssetCard> {
        if (PatchProxy.isSupport(arrayOf(), this, changeRedirect, false, 3640, arrayOf(), Pair::class.java))
            return PatchProxy.accessDispatch(arrayOf(), this, changeRedirect, false, 3640, arrayOf(), Pair::class.java) as Pair<Boolean, AssetCard>

        // Follows the same pattern as loadHomeCardsFromDb: a blank AssetCard with false unless
        // onResult finds a cached row.
        var cachedCard = Pair(false, AssetCard())
        MainThreadRealmExecutor.getInstance().executeTransaction(RealmQueryBuilder(AssetCard::class.java).findFirst(),
                object: RealmCallback<AssetCard> {
                    override fun onResult(realm: Realm?, result: AssetCard?) {
                        if (PatchProxy.isSupport(arrayOf(realm, result), this, changeRedirect, false, 3651, arrayOf(Realm::class.java, AssetCard::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(realm, result), this, changeRedirect, false, 3651, arrayOf(Realm::class.java, AssetCard::class.java), Void.TYPE)
                            return
                        }

                        result?.let {
                            // The detached copy is what the view receives, so it stays usable
                            // after the Realm transaction closes.
                            realm?.copyFromRealm(it)?.let { assetCard ->
                                view?.showAssetCard(assetCard)
                                cachedCard = Pair(true, assetCard)
                            }

                        }
                    }

                })
        return cachedCard
    }


}
