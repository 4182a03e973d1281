/*
 * Config returned for types "52" and "54", and the parent of the preferred-stock config. It lists
 * six fields and two tabs.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fields

/**
 * 美股ETF配置
 */
open class USEtfConfig : USBaseConfig() {
    private val etfName: String = "美股_ETF"

    /**
     * MARKET_VALUE_2 appears only in this list.
     */
    private val etfFields: List<String> = listOf(
        "HIGH",
        "OPEN",
        "MARKET_VALUE_2",
        "LOW",
        "PRE_CLOSE",
        "TURNOVER"
    )

    private val etfTabs: List<String> = listOf(
        "news",
        "comment"
    )
}
