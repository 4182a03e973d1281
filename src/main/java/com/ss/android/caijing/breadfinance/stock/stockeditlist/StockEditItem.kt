/*
 * Holds one editable row: a stock brief plus its checked and pinned flags.
 */
package com.ss.android.caijing.breadfinance.stock.stockeditlist

import com.ss.android.caijing.breadapi.bean.StockBrief

class StockEditItem {
    var stockBrief: StockBrief = StockBrief()
    var checked = false
    var pinned = false
}
