/*
 * Private defaults for a USBaseConfig subclass: a market label, five visibility flags that all
 * start true, an ordered list of eighteen indicator keys and a list of five tab keys.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fields

open class StockFieldConfig : USBaseConfig() {

    private var marketName: String="美股_个股"

    private var priceVisible: Boolean = true

    private var changeVisible: Boolean = true

    private var volumeVisible: Boolean = true

    private var turnoverVisible: Boolean = true

    private var marketValueVisible: Boolean = true

    /**
     * Keys are kept in the order listed here, and every field is private, so only this class can
     * reassign the lists.
     */
    private var indicatorKeys: List<String> = listOf(
            "HIGH","VOLUME","MARKET_VALUE_2","LOW","TURNOVER","PE_TTM","OPEN","HIGH_52","AMPLITUDE","PRE_CLOSE",
            "LOW_52","TOTAL_SHARES","PE","TURNOVER_RATE","EPS_2","PE_STA","PB","DIVIDEND"
            )

    private var tabKeys:List<String> = listOf("news", "us_brief_intro", "us_analysis", "us_finance", "comment")

}
