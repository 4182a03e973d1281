/*
 * State holding a source type code and an optional operated stock code, which defaults to empty.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio

import com.ss.android.caijing.breadfinance.event.BaseState

class StockListSource(private val source: Int, private val operatedCode: String = "") : BaseState() {
    companion object
}
