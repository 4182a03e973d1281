/*
 * Wraps each StockBrief of a group in a StockEditItem, keeping the group's order; an empty group
 * gives an empty list.
 */
package com.ss.android.caijing.breadfinance.stock.stockeditlist

import com.ss.android.caijing.breadapi.bean.StockGroupContent

object StockDataConverter {

    fun toStockEditItems(stockGroupContent: StockGroupContent): ArrayList<StockEditItem> {
        val list = arrayListOf<StockEditItem>()
        if (stockGroupContent.getStocks().isNotEmpty()) {
            stockGroupContent.getStocks().forEachIndexed { index, stockBrief ->
                val stockEditItem = StockEditItem()
                // The first getTop_size() entries are pinned, so with top size 2, indexes 0 and 1
                // are pinned and index 2 is not.
                if (index < stockGroupContent.getTop_size()) {
                    stockEditItem.pinned = true
                }
                stockEditItem.stockBrief = stockBrief
                list.add(stockEditItem)
            }
        }
        return list
    }
}
