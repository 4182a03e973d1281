/*
 * Binds a shared list of search results to rows and turns taps into OnStockClickListener calls.
 * Every row uses the same layout. The adapter's fixed viewType is passed to each bind and to each
 * row or add callback. A tap on the add button goes to onPortfolioStockClick or onAddStockClick,
 * depending on the item's isIs_portfolio flag. The listener is read only when a tap happens, so
 * setListener may be called before or after rows are bound.
 */
package com.ss.android.caijing.breadfinance.stock.search.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.search.SearchResultBean
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.stock.search.OnStockClickListener
import com.ss.android.caijing.breadfinance.uiwidgets.ThrottledClickListener

/**
 * viewType is a mode chosen when the adapter is built and is the same for every row. It is not
 * RecyclerView's per-item view type. stockList is held by reference, so getItemCount and binding
 * always see its current contents.
 */
class SearchResultAdapter(mContext: Context, val viewType: Int, private val stockList: ArrayList<SearchResultBean>)
    : RecyclerView.Adapter<SearchStockViewHolder>() {

    private val inflater = LayoutInflater.from(mContext)
    /**
     * Stays null until setListener runs, and taps arriving before then are ignored through the
     * null-safe calls.
     */
    private var listener: OnStockClickListener? = null

    /**
     * This viewType parameter hides the property and is unused here, because every row inflates
     * item_search_stock.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchStockViewHolder {
        return if (PatchProxy.isSupport(arrayOf(parent, viewType), this, changeQuickRedirect, false, 7349, arrayOf(ViewGroup::class.java, Integer.TYPE), SearchStockViewHolder::class.java)) {
            PatchProxy.accessDispatch(arrayOf(parent, viewType), this, changeQuickRedirect, false, 7349, arrayOf(ViewGroup::class.java, Integer.TYPE), SearchStockViewHolder::class.java) as SearchStockViewHolder
        } else {
            SearchStockViewHolder(inflater.inflate(R.layout.item_search_stock, parent, false))
        }
    }

    override fun onBindViewHolder(holder: SearchStockViewHolder, position: Int) {
        if (PatchProxy.isSupport(arrayOf(holder, position), this, changeQuickRedirect, false, 7350, arrayOf(SearchStockViewHolder::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(holder, position), this, changeQuickRedirect, false, 7350, arrayOf(SearchStockViewHolder::class.java, Integer.TYPE), Void.TYPE)
        } else {
            // The item is looked up at bind time and captured by both click handlers. A recycled
            // holder therefore reports the item it was last bound to, not its earlier one.
            val stockItem = stockList[position]
            holder.bind(stockItem, viewType)
            // A new throttled listener is set on every bind, replacing the one from the holder's
            // earlier item.
            holder.itemView.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 7353, arrayOf(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 7353, arrayOf(View::class.java), Void.TYPE)
                    } else {
                        listener?.onStockItemClick(stockItem, viewType)
                    }
                }
            })
            holder.addView.setThrottledClickListener {
                // Example: an item with isIs_portfolio true raises onPortfolioStockClick without
                // viewType; false raises onAddStockClick with it.
                if (stockItem.isIs_portfolio) {
                    listener?.onPortfolioStockClick(stockItem)
                } else {
                    listener?.onAddStockClick(stockItem, viewType)
                }
            }
        }
    }

    fun setListener(listener: OnStockClickListener) {
        if (PatchProxy.isSupport(arrayOf(listener), this, changeQuickRedirect, false, 7351, arrayOf(OnStockClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(listener), this, changeQuickRedirect, false, 7351, arrayOf(OnStockClickListener::class.java), Void.TYPE)
        } else {
            this.listener = listener
        }
    }

    override fun getItemCount(): Int {
        return if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 7352, arrayOf(), Integer.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 7352, arrayOf(), Integer.TYPE) as Int
        } else {
            // The count comes straight from the shared list, so the owner must change that list
            // and notify the adapter for the rows to update.
            stockList.size
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
