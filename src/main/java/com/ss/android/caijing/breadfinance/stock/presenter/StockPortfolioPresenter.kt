/*
 * Drives a GuideStockView for a stock portfolio screen: each load method builds request
 * parameters, starts one network request through FinanceApiOperator or StockPortfolioManager, and
 * passes results or errors to whatever getMvpView returns when the callback runs. As a
 * PollingPresenter it refreshes quotations on each onPollTick, which calls loadIndexQuotes and
 * then loadCodeQuotes. The tick only fetches those codes too once setCodeList has been given a
 * non-empty list. loadGuideStocks keeps a growing cache of guide stocks between calls and sends
 * their codes and types back with the next request. The four portfolio edit methods share one
 * failure filter and redraw the list from the returned group content.
 */
package com.ss.android.caijing.breadfinance.stock.presenter

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.bean.StockBrief
import com.ss.android.caijing.breadapi.bean.StockGroupContent
import com.ss.android.caijing.breadapi.network.ApiError
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.feeds.PortfolioNewsResponse
import com.ss.android.caijing.breadapi.response.portfoliogroup.StockGroupListResponse
import com.ss.android.caijing.breadapi.response.quotation.QuotationsResponse
import com.ss.android.caijing.breadapi.response.stockguide.GuideStock
import com.ss.android.caijing.breadapi.response.stockguide.GuideStockResponse
import com.ss.android.caijing.breadfinance.base.PollingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.stock.guide.GuideStockView
import com.ss.android.caijing.breadfinance.stock.portfolio.StockPortfolioManager
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import com.ss.android.common.util.NetworkUtils2

/**
 * 自选股票列表Presenter
 */
class StockPortfolioPresenter(context: Context) : PollingPresenter<SimpleApiResponse<QuotationsResponse>, GuideStockView>(context) {

    //推荐股票搜索轮询参数，首次拉取一般返回10条数据
    private var codes = ""
    /**
     * codes, types and talkIds are rewritten only by a non-empty loadGuideStocks response, each as
     * the cached guide stocks' values joined with "|" in cache order.
     */
    private var types = ""
    private var talkIds = ""
    /**
     * Guide stocks kept across loadGuideStocks calls; a new response either replaces it or is
     * appended after dropping one code.
     */
    private var guideStocks = ArrayList<GuideStock>()
    /**
     * Overwritten with the position argument on every loadGuideStocks call.
     */
    private var recommendPosition = 0  //从什么位置开始拉取推荐股票数据

    /**
     * Null or empty makes loadCodeQuotes, and so each poll tick, skip the code quotation request.
     */
    private var codeList: List<String>? = null

    /**
     * Only stores the list; the join happens later in loadCodeQuotes, so a new list takes effect
     * from the next call or tick.
     */
    fun setCodeList(codeList: List<String>?) {
        this.codeList = codeList

    }

    // 加载指数数据
    fun loadIndexQuotes() {
        // When PatchProxy.isSupport reports a redirect for this method, the call goes through
        // accessDispatch and the body below is skipped; every method here starts with the same
        // guard.
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 7242, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 7242, arrayOf<Class<*>>(), Void.TYPE);
            return
        }
        // Responses with null data are dropped, and onFailure does nothing, so a failed index
        // refresh leaves the view as it was until the next tick.
        val callback = object : Callback<SimpleApiResponse<QuotationsResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<QuotationsResponse>>, response: v<SimpleApiResponse<QuotationsResponse>>) {
                val resp = response.e()
                val quotationsResponse = resp?.data
                if (quotationsResponse != null) {
                    val view = getMvpView()
                    view?.showStockBriefs(quotationsResponse.list as ArrayList<StockBrief>)
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<QuotationsResponse>>, t: Throwable) {
            }
        }

        val params = CommonRequestParams.getVersionParams()
        val body = HashMap<String, String>()
        // The three codes go as one "|"-separated value, the same format loadCodeQuotes builds
        // from codeList.
        body.put("code", "sh000001|sz399001|sz399006")
        val call = FinanceApiOperator.fetchQuotations(params, body, callback)
        addCall(call)
    }

    fun loadCodeQuotes() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 7243, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 7243, arrayOf<Class<*>>(), Void.TYPE);
            return
        }
        // With no list or an empty one, no request is sent at all.
        if (codeList != null && !codeList!!.isEmpty()) {
            // Joins with "|" and no trailing separator: ["a","b","c"] gives "a|", then "a|b|",
            // then "a|b|c". This local codes shadows the field of the same name.
            var index = 0
            var codes = ""
            for (code in codeList!!) {
                codes += if (index != codeList!!.size - 1) "$code|" else code
                index++
            }
            val callback = object : Callback<SimpleApiResponse<QuotationsResponse>> {
                override fun onResponse(call: Call<SimpleApiResponse<QuotationsResponse>>, response: v<SimpleApiResponse<QuotationsResponse>>) {
                    val resp = response.e()
                    val quotationsResponse = resp?.data
                    if (quotationsResponse != null) {
                        val view = getMvpView()
                        if (view != null) {
                            // Results go to showRecommendedStocks rather than showStockBriefs;
                            // failures are ignored, as in the index request.
                            view.showRecommendedStocks(quotationsResponse.list)
                        }
                    }
                }

                override fun onFailure(call: Call<SimpleApiResponse<QuotationsResponse>>, t: Throwable) {
                }
            }

            val params = CommonRequestParams.getVersionParams()
            val body = HashMap<String, String>()
            body.put("code", codes)

            val call = FinanceApiOperator.fetchQuotations(params, body, callback)
            addCall(call)
        }
    }

    //加载推荐股票搜索接口
    fun loadGuideStocks(count: Int = 10, position: Int = 0, code: String = "", rec_type: String = "", page_type: String = "0") {
        if (PatchProxy.isSupport(arrayOf<Any>(count, position, code, rec_type, page_type), this, patchRedirect, false, 7244, arrayOf<Class<*>>(Int::class.java, Int::class.java, String::class.java, String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(count, position, code, rec_type, page_type), this, patchRedirect, false, 7244, arrayOf<Class<*>>(Int::class.java, Int::class.java, String::class.java, String::class.java, String::class.java), Void.TYPE);
            return
        }
        // Request codes start from the caller's code and rec_type, then each cached guide stock
        // except the one matching code is appended. Example: code "X", rec_type "t" and cache
        // [X/a, Y/b] give codes "X|Y" and types "t|b".
        var codes = code
        var types = rec_type
        recommendPosition = position
        if (!guideStocks.isEmpty()) {
            for (guideStock in guideStocks) {
                if (guideStock.code.equals(code)) {
                    continue
                }
                codes = if (codes.isEmpty()) guideStock.code else codes + "|" + guideStock.code
                types = if (types.isEmpty()) guideStock.type else types + "|" + guideStock.type
            }
        }

        // Unlike the quotation calls, these go as common params built from the context, with count
        // sent as a string.
        val apiParams = CommonRequestParams.getCommonParams(getContext())
        apiParams.put("codes", codes)
        apiParams.put("rec_types", types)
        apiParams.put("count", count.toString())
        apiParams.put("page_type", page_type)
        val call = FinanceApiOperator.fetchGuideStock(apiParams, object : Callback<SimpleApiResponse<GuideStockResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<GuideStockResponse>>, response: v<SimpleApiResponse<GuideStockResponse>>) {
                val body = response.e()
                val guideData = body?.data
                // A null body or an empty stock list leaves both the view and the cache unchanged.
                if (guideData != null && !guideData.stocks.isEmpty()) {
                    val view = getMvpView()
                    if (view != null) {
                        // The view is told before the cache is updated, and receives the code that
                        // started this request.
                        view.showGuideStocks(guideData, code)
                    }
                    // An empty code replaces the whole cache with this response. A non-empty code
                    // drops only the cached stock with that code, and then the new stocks are
                    // appended. Example: cache [X, Y], code "X" and response [Z] give [Y, Z].
                    if (code.isEmpty()) {
                        guideStocks.clear()

                    } else {
                        val filterStocks = ArrayList<GuideStock>()
                        for (guideStock in guideStocks) {
                            if (!guideStock.code.equals(code)) {
                                filterStocks.add(guideStock)
                            }
                        }
                        guideStocks = filterStocks
                    }
                    guideStocks.addAll(guideData.stocks)

                    // All three fields are recomputed from the whole cache so their entries stay
                    // aligned by position. The this@ qualifier is needed because the captured
                    // locals codes and types shadow the fields.
                    this@StockPortfolioPresenter.codes = guideStocks.joinToString("|", transform = {
                        it.code
                    })
                    this@StockPortfolioPresenter.types = guideStocks.joinToString("|", transform = {
                        it.type
                    })
                    talkIds = guideStocks.joinToString("|", transform = {
                        it.talk_id
                    })
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<GuideStockResponse>>, t: Throwable) {
                // Failures report error 2 with an empty message.
                getMvpView()?.showError(2, "")
            }
        })
        addCall(call)

    }

    /**
     * Sends filter, a fixed limit of 20 and end as strings on top of the common params. The view
     * receives only the list, and a null list is ignored.
     */
    fun loadPortfolioNews(end: Long, filter: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(end, filter), this, patchRedirect, false, 7246, arrayOf<Class<*>>(Long::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(end, filter), this, patchRedirect, false, 7246, arrayOf<Class<*>>(Long::class.java, Int::class.java), Void.TYPE);
            return
        }
        val query = CommonRequestParams.getCommonParams(getContext())
        query.put("filter", filter.toString())
        query.put("limit", "20")
        query.put("end", end.toString())

        val callback = object : Callback<SimpleApiResponse<PortfolioNewsResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<PortfolioNewsResponse>>, response: v<SimpleApiResponse<PortfolioNewsResponse>>) {
                val resp = response.e()
                if (resp != null) {
                    val newsResponse = resp.data
                    if (newsResponse != null && newsResponse.list != null) {
                        val view = getMvpView()
                        view?.showPortfolioNews(newsResponse.list!!)
                    }
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<PortfolioNewsResponse>>, t: Throwable) {
                // Failures report error 3 with an empty message.
                getMvpView()?.showError(3, "")
            }
        }

        addCall(FinanceApiOperator.fetchPortfolioNews(query, callback))
    }

    /**
     * Index quotes are requested on every tick, but code quotes only when setCodeList holds a
     * non-empty list. Neither request reports failure to the view.
     */
    override fun onPollTick() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 7247, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 7247, arrayOf<Class<*>>(), Void.TYPE);
            return
        }
        loadIndexQuotes()
        loadCodeQuotes()
    }

    /**
     * Goes through StockPortfolioManager, which returns no call, so nothing is passed to addCall
     * here.
     */
    fun loadPortfolioGroup() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 7245, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 7245, arrayOf<Class<*>>(), Void.TYPE);
            return
        }
        StockPortfolioManager.fetchGroupList(getContext(), object : StockPortfolioManager.GroupListListener {
            override fun onSuccess(data: StockGroupListResponse?) {
                if (data != null) {
                    // The group's pg_id is saved under "key_portfolio_pg_id" before the stocks are
                    // shown; a null response skips both.
                    PreferenceStore.obtain(getContext()).putLong("key_portfolio_pg_id", data.getPg_id())
                    getMvpView()?.showStocks(data.getStocks().getStocks())
                }
            }

            override fun onFailed(t: Throwable) {
                // When offline, the view gets onNetworkUnavailable instead of showError.
                if (!NetworkUtils2.isNetworkAvailable(getContext())) {
                    getMvpView()?.onNetworkUnavailable()
                } else {
                    // Failures while online report error 1.
                    getMvpView()?.showError(1, "")
                }
            }
        })
    }

    /**
     * Calls StockPortfolioManager.topStock on code in group StockPortfolioManager.pid. On success
     * it redraws the whole list, built by buildStockBriefs from the returned content.
     */
    fun loadStockGroup(code: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(code), this, patchRedirect, false, 7248, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(code), this, patchRedirect, false, 7248, arrayOf<Class<*>>(String::class.java), Void.TYPE);
            return
        }
        StockPortfolioManager.topStock(getContext(), code, StockPortfolioManager.pid, object : StockPortfolioManager.StockOperationListener {
            override fun onSuccess(stockGroupContent: StockGroupContent) {
                val briefs = StockPortfolioManager.buildStockBriefs(stockGroupContent)
                getMvpView()?.showStocks(briefs)
            }

            // A failure reaches the view only when desc is true and the network is available. Even
            // then an ApiError with mErrorCode 4 is dropped, and any other error shows -1 with its
            // message, or "" when that is null. The three edit methods below filter failures the
            // same way.
            override fun onFailed(t: Throwable, desc: Boolean) {
                if (desc && NetworkUtils2.isNetworkAvailable(getContext())) {
                    if (t is ApiError) {
                        if ((t as ApiError).mErrorCode == 4) {
                            return
                        }
                    }
                    getMvpView()?.showError(-1, t.message ?: "")
                }
            }
        })
    }

    /**
     * Same flow as loadStockGroup, but through StockPortfolioManager.untopStock.
     */
    fun loadStockGroupContent(code: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(code), this, patchRedirect, false, 7249, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(code), this, patchRedirect, false, 7249, arrayOf<Class<*>>(String::class.java), Void.TYPE);
            return
        }

        StockPortfolioManager.untopStock(getContext(), code, StockPortfolioManager.pid, object : StockPortfolioManager.StockOperationListener {
            override fun onSuccess(stockGroupContent: StockGroupContent) {
                val briefs = StockPortfolioManager.buildStockBriefs(stockGroupContent)
                getMvpView()?.showStocks(briefs)
            }

            override fun onFailed(t: Throwable, desc: Boolean) {
                if (desc && NetworkUtils2.isNetworkAvailable(getContext())) {
                    if (t is ApiError) {
                        if ((t as ApiError).mErrorCode == 4) {
                            return
                        }
                    }
                    getMvpView()?.showError(-1, t.message ?: "")
                }
            }
        })
    }

    /**
     * Sends every code in one deleteStock call, joined in the set's iteration order with "|":
     * {"a","b"} gives "a|b". An empty set still makes the call, with an empty string.
     */
    fun loadStockGroups(codeList: Set<String>) {
        if (PatchProxy.isSupport(arrayOf<Any>(codeList), this, patchRedirect, false, 7250, arrayOf<Class<*>>(Set::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(codeList), this, patchRedirect, false, 7250, arrayOf<Class<*>>(Set::class.java), Void.TYPE);
            return
        }
        var all = ""
        var i = 0
        for (code in codeList) {
            all += if (i != codeList.size - 1) code + "|" else code
            i++
        }
        StockPortfolioManager.deleteStock(getContext(), StockPortfolioManager.pid, all, object : StockPortfolioManager.StockOperationListener {
            override fun onSuccess(stockGroupContent: StockGroupContent) {
                val briefs = StockPortfolioManager.buildStockBriefs(stockGroupContent)
                getMvpView()?.showStocks(briefs)
            }

            override fun onFailed(t: Throwable, desc: Boolean) {
                if (desc && NetworkUtils2.isNetworkAvailable(getContext())) {
                    if (t is ApiError) {
                        if ((t as ApiError).mErrorCode == 4) {
                            return
                        }
                    }
                    getMvpView()?.showError(-1, t.message ?: "")
                }
            }
        })
    }

    /**
     * preferCache true passes a top size of 0. False reads getTop_size from
     * StockPortfolioManager.cachedGroupList and falls back to 0 when that cache or its stocks are
     * null.
     */
    fun loadStockGroupPage(code: String, count: Int, preferCache: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>(code, count, (if (preferCache) 1 else 0).toByte()), this, patchRedirect, false, 7251, arrayOf<Class<*>>(String::class.java, Int::class.java, Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(code, count, (if (preferCache) 1 else 0).toByte()), this, patchRedirect, false, 7251, arrayOf<Class<*>>(String::class.java, Int::class.java, Boolean::class.java), Void.TYPE);
            return
        }
        if (preferCache) {
            loadStockGroupPageWithSize(code, count, 0)
        } else {
            val data = StockPortfolioManager.cachedGroupList
            loadStockGroupPageWithSize(code, count, data?.getStocks()?.getTop_size() ?: 0)
        }
    }

    /**
     * Calls StockPortfolioManager.moveStock with code, count and topSize in group pid. Success and
     * failure are handled as in the other edit methods.
     */
    private fun loadStockGroupPageWithSize(code: String, count: Int, topSize: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(code, count, topSize), this, patchRedirect, false, 7252, arrayOf<Class<*>>(String::class.java, Int::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(code, count, topSize), this, patchRedirect, false, 7252, arrayOf<Class<*>>(String::class.java, Int::class.java, Int::class.java), Void.TYPE);
            return
        }
        StockPortfolioManager.moveStock(getContext(), code, count, topSize, StockPortfolioManager.pid, object : StockPortfolioManager.StockOperationListener {
            override fun onSuccess(stockGroupContent: StockGroupContent) {
                val briefs = StockPortfolioManager.buildStockBriefs(stockGroupContent)
                getMvpView()?.showStocks(briefs)
            }

            override fun onFailed(t: Throwable, desc: Boolean) {
                if (desc && NetworkUtils2.isNetworkAvailable(getContext())) {
                    if (t is ApiError) {
                        if ((t as ApiError).mErrorCode == 4) {
                            return
                        }
                    }
                    getMvpView()?.showError(-1, t.message ?: "")
                }
            }
        })
    }

    companion object {
        /**
         * Handed to every PatchProxy.isSupport and accessDispatch call in this class; it starts as
         * null.
         */
        @JvmField var patchRedirect: ChangeQuickRedirect? = null
    }

}
