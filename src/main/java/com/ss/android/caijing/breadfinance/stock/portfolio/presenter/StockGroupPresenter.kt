/*
 * Drives a portfolio stock list view. On each poll tick it reloads the group list through
 * StockPortfolioManager and saves the returned pg_id. It then either shows the stocks as received
 * or re-sorts them by the last chosen sort type. Other calls send single-code, multi-code and
 * paging operations to StockPortfolioManager under its current pid, and their failures reach the
 * view through one shared filter. Every method first offers itself to the Robust patch redirect in
 * changeQuickRedirect and returns early if a patch handles it. The view is nullable, so results
 * that arrive with no view attached are dropped.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.presenter

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.bean.StockBrief
import com.ss.android.caijing.breadapi.bean.StockGroupContent
import com.ss.android.caijing.breadapi.network.ApiError
import com.ss.android.caijing.breadapi.response.portfoliogroup.StockGroupListResponse
import com.ss.android.caijing.breadapi.response.quotation.QuotationsResponse
import com.ss.android.caijing.breadfinance.base.PollingPresenter
import com.ss.android.caijing.breadfinance.stock.portfolio.StockBriefComparator
import com.ss.android.caijing.breadfinance.stock.portfolio.StockPortfolioManager
import com.ss.android.caijing.breadfinance.stock.portfolio.view.PortfolioStockView
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import com.ss.android.common.util.NetworkUtils2
import java.util.ArrayList
import java.util.Collections

class StockGroupPresenter(context: Context) : PollingPresenter<SimpleApiResponse<QuotationsResponse>, PortfolioStockView>(context) {

    /**
     * Last sort type passed to sortStocks. A value of 0 shows the server order, and loadStockGroup
     * reads this field so each refresh keeps the chosen ordering.
     */
    var sortType: Int = 0

    fun loadStockGroup() {
        // Robust guard: if a patch supports the id 7212 passed here, the patched body runs and the
        // original is skipped. Every method below repeats this guard with its own id.
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 7212, arrayOfNulls<Class<*>>(0 as Int), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 7212, arrayOfNulls<Class<*>>(0 as Int), Void.TYPE)
            return
        }
        // The call is asynchronous, so results arrive only in the listener and the caller gets
        // nothing back.
        StockPortfolioManager.fetchGroupList(context, object : StockPortfolioManager.GroupListListener {
            override fun onSuccess(response: StockGroupListResponse?) {
                if (PatchProxy.isSupport(arrayOf(response), this, changeQuickRedirect, false, 7222, arrayOf<Class<*>>(StockGroupListResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(response), this, changeQuickRedirect, false, 7222, arrayOf<Class<*>>(StockGroupListResponse::class.java), Void.TYPE)
                    return
                }
                // A null response is ignored, so the view keeps whatever list it already had.
                if (response != null) {
                    // The group id is stored under key_portfolio_pg_id before any view call, so it
                    // is saved even when no view is attached.
                    PreferenceStore.obtain(context).putLong("key_portfolio_pg_id", response.getPg_id())
                    // With sortType 0 the list goes straight to showStockList; with any other
                    // stored type, sortStocks reorders it and reports through updateStockList
                    // instead.
                    if (sortType == 0) {
                        view?.showStockList(response.getStocks().getStocks());
                    } else {
                        sortStocks(sortType, response.getStocks().getStocks())
                    }
                }

            }

            override fun onFailed(error: Throwable) {
                if (PatchProxy.isSupport(arrayOf<Any>(error), this, changeQuickRedirect, false, 7223, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(error), this, changeQuickRedirect, false, 7223, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE)
                    return
                }
                // Group-load failures always report code 1 with an empty message, unlike the -1
                // used by the stock operations below.
                view?.showError(1, "")
            }

        })
    }

    /**
     * Records sortType first so later refreshes reuse it, then sorts a copy of the list; a null
     * list produces an empty list sent to the view.
     */
    fun sortStocks(sortType:Int, list: List<StockBrief>?) {
        if (PatchProxy.isSupport(arrayOf(sortType, list), this, changeQuickRedirect, false, 7213, arrayOf<Class<*>>(Int::class.java, List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(sortType, list), this, changeQuickRedirect, false, 7213, arrayOf<Class<*>>(Int::class.java, List::class.java), Void.TYPE)
            return
        }
        this.sortType=sortType
        // Copying leaves the caller's list untouched and gives Collections.sort a mutable list to
        // work on.
        val stocks = ArrayList<StockBrief>()
        if (list != null)
            stocks.addAll(list)
        // Only -1 and 1 sort, and both pass the type to StockBriefComparator. With 0 or any other
        // value, the copy goes through in its original order.
        when (sortType) {
            -1 -> {
                Collections.sort(stocks, StockBriefComparator(sortType,context))
            }

            1 -> {
                Collections.sort(stocks, StockBriefComparator(sortType,context))
            }
        }

        // With no attached view the sorted list is dropped, like the view?. calls elsewhere.
        view?.updateStockList(stocks)
    }

    /**
     * Each polling tick calls loadStockGroup, so the list and the saved pg_id refresh at the
     * poller's rate.
     */
    override fun onPollTick() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 7214, arrayOfNulls<Class<*>>(0 as Int), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 7214, arrayOfNulls<Class<*>>(0 as Int), Void.TYPE)
            return
        }
        loadStockGroup()
    }


    /**
     * Sends the code to StockPortfolioManager.topStock for the group in StockPortfolioManager.pid;
     * only a failure leads to any action here.
     */
    fun addStock(code: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(code), this, changeQuickRedirect, false, 7215, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(code), this, changeQuickRedirect, false, 7215, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        StockPortfolioManager.topStock(context, code, StockPortfolioManager.pid, object : StockPortfolioManager.StockOperationListener {
            override fun onSuccess(content: StockGroupContent) {
                if (PatchProxy.isSupport(arrayOf(content), this, changeQuickRedirect, false, 7226, arrayOf<Class<*>>(StockGroupContent::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(content), this, changeQuickRedirect, false, 7226, arrayOf<Class<*>>(StockGroupContent::class.java), Void.TYPE)
                    return
                }

            }

            override fun onFailed(e: Throwable, isToast: Boolean) {
                if (PatchProxy.isSupport(arrayOf<Any>(e, if (isToast) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 7227, arrayOf<Class<*>>(Throwable::class.java, Boolean::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(e, if (isToast) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 7227, arrayOf<Class<*>>(Throwable::class.java, Boolean::class.java), Void.TYPE)
                    return
                }
                // The error stays silent unless the manager asks for a toast and the network is
                // available, so offline errors never reach the view.
                if (!isToast || !NetworkUtils2.isNetworkAvailable(context))
                    return

                // An ApiError with mErrorCode 4 is suppressed. Any other error, including
                // exceptions that are not ApiError, is shown with code -1 and its message, or an
                // empty string when the message is null.
                if (!(e is ApiError) || e.mErrorCode != 4)
                    view?.showError(-1, e.message ?: "")
            }
        })
    }

    /**
     * Follows the same flow as addStock, but calls untopStock, and filters failures the same way.
     */
    fun removeStock(code: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(code), this, changeQuickRedirect, false, 7216, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(code), this, changeQuickRedirect, false, 7216, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        StockPortfolioManager.untopStock(context, code, StockPortfolioManager.pid, object : StockPortfolioManager.StockOperationListener {
            override fun onSuccess(content: StockGroupContent) {
                if (PatchProxy.isSupport(arrayOf(content), this, changeQuickRedirect, false, 7228, arrayOf<Class<*>>(StockGroupContent::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(content), this, changeQuickRedirect, false, 7228, arrayOf<Class<*>>(StockGroupContent::class.java), Void.TYPE)
                    return
                }

            }

            override fun onFailed(e: Throwable, isToast: Boolean) {
                if (PatchProxy.isSupport(arrayOf<Any>(e, if (isToast) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 7229, arrayOf<Class<*>>(Throwable::class.java, Boolean::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(e, if (isToast) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 7229, arrayOf<Class<*>>(Throwable::class.java, Boolean::class.java), Void.TYPE)
                    return
                }
                if (!isToast || !NetworkUtils2.isNetworkAvailable(context))
                    return

                if (!(e is ApiError) || e.mErrorCode != 4)
                    view?.showError(-1, e.message ?: "")
            }
        })
    }

    /**
     * Joins the set into one string and passes it to StockPortfolioManager.deleteStock for the
     * current pid, with the same failure filtering as the single-code calls.
     */
    fun addStocks(codeList: Set<String>) {
        if (PatchProxy.isSupport(arrayOf<Any>(codeList), this, changeQuickRedirect, false, 7217, arrayOf<Class<*>>(Set::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(codeList), this, changeQuickRedirect, false, 7217, arrayOf<Class<*>>(Set::class.java), Void.TYPE)
            return
        }
        // codes joined with '|'
        var codes = ""
        var index: Int = 0;
        for (code in codeList) {
            // Every code except the last gets a trailing '|'. For {"A","B","C"} the string grows
            // from A| to A|B| to A|B|C. An empty set sends an empty string, and the set's
            // iteration order decides the order of the codes.
            codes = "$codes${if (index != codeList.size - 1) "$code|" else code}"
            index++
        }
        StockPortfolioManager.deleteStock(context, StockPortfolioManager.pid, codes, object : StockPortfolioManager.StockOperationListener {
            override fun onSuccess(content: StockGroupContent) {
                if (PatchProxy.isSupport(arrayOf(content), this, changeQuickRedirect, false, 7220, arrayOf<Class<*>>(StockGroupContent::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(content), this, changeQuickRedirect, false, 7220, arrayOf<Class<*>>(StockGroupContent::class.java), Void.TYPE)
                    return
                }

            }

            override fun onFailed(e: Throwable, isToast: Boolean) {
                if (PatchProxy.isSupport(arrayOf<Any>(e, if (isToast) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 7221, arrayOf<Class<*>>(Throwable::class.java, Boolean::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(e, if (isToast) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 7221, arrayOf<Class<*>>(Throwable::class.java, Boolean::class.java), Void.TYPE)
                    return
                }
                if (!isToast || !NetworkUtils2.isNetworkAvailable(context))
                    return

                if (!(e is ApiError) || e.mErrorCode != 4)
                    view?.showError(-1, e.message ?: "")
            }
        })
    }

    /**
     * Chooses the count handed to fetchStockPage: 0 when second is true, otherwise the top_size of
     * StockPortfolioManager.cachedGroupList.
     */
    fun loadStockPage(code: String, page: Int, second: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>(code, page, if (second) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 7218, arrayOf<Class<*>>(String::class.java, Int::class.java, Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(code, page, if (second) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 7218, arrayOf<Class<*>>(String::class.java, Int::class.java, Boolean::class.java), Void.TYPE)
            return
        }
        if (second) {
            fetchStockPage(code, page, 0)
        } else {
            // Any null link in the chain gives 0. For example, a cached top_size of 3 passes 3,
            // and with nothing cached the count is 0.
            val count = StockPortfolioManager.cachedGroupList?.getStocks()?.getTop_size() ?: 0
            fetchStockPage(code, page, count)
        }
    }


    /**
     * Passes code, page and count unchanged to StockPortfolioManager.moveStock for the current
     * pid. Only failures come back to the view, through the same toast, network and code-4 filter.
     */
    private fun fetchStockPage(code: String, page: Int, count: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(code, page, count), this, changeQuickRedirect, false, 7219, arrayOf<Class<*>>(String::class.java, Int::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(code, page, count), this, changeQuickRedirect, false, 7219, arrayOf<Class<*>>(String::class.java, Int::class.java, Int::class.java), Void.TYPE)
            return
        }
        StockPortfolioManager.moveStock(context, code, page, count, StockPortfolioManager.pid, object : StockPortfolioManager.StockOperationListener {
            override fun onSuccess(content: StockGroupContent) {
                if (PatchProxy.isSupport(arrayOf(content), this, changeQuickRedirect, false, 7224, arrayOf<Class<*>>(StockGroupContent::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(content), this, changeQuickRedirect, false, 7224, arrayOf<Class<*>>(StockGroupContent::class.java), Void.TYPE)
                    return
                }

            }

            override fun onFailed(e: Throwable, isToast: Boolean) {
                if (PatchProxy.isSupport(arrayOf<Any>(e, if (isToast) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 7225, arrayOf<Class<*>>(Throwable::class.java, Boolean::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(e, if (isToast) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 7225, arrayOf<Class<*>>(Throwable::class.java, Boolean::class.java), Void.TYPE)
                    return
                }
                if (!isToast || !NetworkUtils2.isNetworkAvailable(context))
                    return

                if (!(e is ApiError) || e.mErrorCode != 4)
                    view?.showError(-1, e.message ?: "")
            }
        })
    }

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }
}
