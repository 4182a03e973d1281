/*
 * Shows at most SHOW_COUNT stocks as rows inside a LinearLayout and forwards row taps to a
 * StockOperatedListener. showStocks rebuilds every row plus a footer and keeps the full list.
 * updateStocks refreshes those rows in place from a list with the same number of entries, and
 * clear drops both. itemViews and the first rows of stocks stay index-aligned, which lets
 * updateStocks rebind row ii for stock ii.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.wrapper

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.bean.StockBrief
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.stock.portfolio.ListRankFieldHeaderView
import com.ss.android.caijing.breadfinance.stock.portfolio.StockItemViewHolder
import com.ss.android.caijing.breadfinance.stock.portfolio.StockPortfolioManager
import com.ss.android.caijing.breadfinance.stock.portfolio.adapter.StockListView.StockOperatedListener
import com.ss.android.caijing.breadfinance.stock.search.SearchActivity

class StockListView(parent: View) : ViewVisibilityController(parent) {

    private val container  = parent.findViewById(R.id.ll_portfolio_container) as LinearLayout
    private val headerView = parent.findViewById(R.id.stock_header_view) as ListRankFieldHeaderView

    /**
     * Full list from the last showStocks, rows beyond SHOW_COUNT included; null before the first
     * call and after clear.
     */
    private var stocks: List<StockBrief>? = null
    /**
     * Passed to every bind; nothing in this class changes it from 0.
     */
    private var sortMode = 0
    private var listener: StockOperatedListener? = null

    private var itemViews = ArrayList<StockItemViewHolder>()

    init {
        headerView.enableSort = false
    }

    fun setListener(listener : StockOperatedListener?) {
        this.listener = listener
    }

    fun getListener(): StockOperatedListener? {
        return listener
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        const val SHOW_COUNT = 10
    }

    fun showStocks(stockList : List<StockBrief>) {
        if (PatchProxy.isSupport(arrayOf(stockList), this, changeQuickRedirect, false, 7230, arrayOf(MutableList::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(stockList), this, changeQuickRedirect, false, 7230, arrayOf(MutableList::class.java), Void.TYPE)
            return
        }
        container.removeAllViews()
        itemViews.clear()
        // Old rows and the footer were removed above, so repeated calls never stack views. E.g. 25
        // stocks give 10 rows plus the see-more footer, 3 stocks give 3 rows plus the add-stock
        // tip, and an empty list gives only the tip.
        val listCount = Math.min(stockList.size, SHOW_COUNT)
        this.stocks = stockList
        for (index in 0..listCount - 1) {
            val holder = StockItemViewHolder.create(getContext())
            holder.bind(stockList[index], sortMode)

            holder.rootView.setOnLongClickListener(object : View.OnLongClickListener {
                private var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun onLongClick(v: View?): Boolean {
                    if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 7234, arrayOf(View::class.java), Boolean::class.java)) {
                        return PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 7234, arrayOf<Class<*>>(View::class.java), Boolean::class.java) as Boolean
                    }

                    // index and stockList are captured per row, so the callback reports this row's
                    // position and the StockBrief from the list passed to showStocks.
                    listener?.let {
                        it.onStockLongClick(index, stockList[index])
                    }
                    // Returning true consumes the long press, so no click is delivered for it.
                    return true
                }
            })
            holder.rootView.setOnClickListener(object : View.OnClickListener {
                private var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun onClick(v: View?) {
                    if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 7235, arrayOf(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 7235, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                        return
                    }

                    listener?.let {
                        it.onStockClick(stockList[index])
                    }
                }
            })
            container.addView(holder.rootView)
            itemViews.add(holder)
        }
        // "see more" footer when the list is full
        if (listCount == SHOW_COUNT) {
            val moreHolderView = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.layout_see_more_portfolio, null)
            val moreStockView = StockListFooterHolder(moreHolderView)
            container.addView(moreStockView.view)
        } else {
            val addPortfolioLayout = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.layout_bottom_add_stock_tip, null)
            addPortfolioLayout.setThrottledClickListener {
                getContext().startActivity(SearchActivity.newIntent(getContext(), portfolioPid = StockPortfolioManager.pid))
            }
            container.addView(addPortfolioLayout)
        }
    }

    fun clear() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 7231, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 7231, arrayOf<Class<*>>(), Void.TYPE)
            return
        }

        container.removeAllViews()
        itemViews.clear()
        // With stocks null, updateStocks does nothing and stockCount reads 0 until showStocks runs
        // again.
        this.stocks = null
    }

    fun updateStocks(stockList: List<StockBrief>) {
        if (PatchProxy.isSupport(arrayOf(stockList), this, changeQuickRedirect, false, 7232, arrayOf(MutableList::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(stockList), this, changeQuickRedirect, false, 7232, arrayOf(MutableList::class.java), Void.TYPE)
            return
        }

        stocks?.let { currentStocks ->
            if (stockList.size != currentStocks.size) return
            val stockListCount = Math.min(currentStocks.size, SHOW_COUNT)
            // Each of the first up-to-10 current stocks is matched by code against the same number
            // of leading new entries, so a reorder within that range still updates the right row.
            // E.g. current [A,B] and new [B2,A2]: A finds A2 at jj=1 and row 0 is rebound. Entries
            // beyond SHOW_COUNT have no row and are not touched.
            for (ii in 0..stockListCount - 1) {
                for (jj in 0..stockListCount - 1) {
                    if (currentStocks[ii].code == stockList[jj].code) {
                        // applyDiff changes the stored StockBrief itself, so the merged data is
                        // what stocks and the row click listeners see afterwards.
                        currentStocks[ii].applyDiff(stockList[jj])
                        itemViews[ii].bind(currentStocks[ii], sortMode)
                        break
                    }
                }
            }

        }
    }

    val stockCount : Int
    get() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 7233, arrayOf<Class<*>>(), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 7233, arrayOf<Class<*>>(), Int::class.java) as Int
        }
        // Counts the whole stored list, not the shown rows: 25 stocks give 25 while only 10 rows
        // exist.
        return stocks?.size ?: 0
    }

}
