package com.ss.android.caijing.breadfinance.stock.portfolio

import com.ss.android.caijing.breadfinance.event.BaseState

/**
 * Carries a channel type and an optional stock code, which defaults to empty.
 */
class StockListSource(private val sourceType: Int, private val code: String = "") : BaseState() {
    companion object
}
