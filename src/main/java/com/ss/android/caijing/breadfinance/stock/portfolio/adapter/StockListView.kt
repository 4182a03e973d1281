/*
 * Contract for a stock list: one call that replaces all rows, plus callbacks for clicks, touch
 * state and row binding.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.adapter

import com.ss.android.caijing.breadapi.bean.StockBrief

interface StockListView {
    /**
     * When callers omit calcChange, it defaults to true, so price changes are computed.
     */
    fun notifyFullDataChanged(data: List<StockBrief>, calcChange: Boolean = true)

    interface StockOperatedListener {
        fun onStockClick(stockBrief: StockBrief)
        fun onStockLongClick(position: Int, stockBrief: StockBrief)
    }

    interface TouchStateListener {
        fun onTouchStateChanged(pressed: Boolean)
    }

    interface ItemBoundListener {
        fun onItemBound(position: Int, stockBrief: StockBrief)
    }
}
