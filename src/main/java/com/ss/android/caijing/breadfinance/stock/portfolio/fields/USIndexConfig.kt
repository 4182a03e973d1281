/*
 * Config returned for type "51", and the parent of USForexConfig. It uses two-decimal formats and
 * has index fields and three tabs.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fields

/**
 * 美股指数配置
 */
open class USIndexConfig : USBaseConfig() {
    private val indexName: String = "美股_指数"
    private val supportsMinuteChart: Boolean = true
    /**
     * A private field separate from USBaseConfig's "0.000"; both exist on every instance.
     */
    private val priceFormat: String = "0.00"
    private val changeFormat: String = "0.00"

    private val indexFields: List<String> = listOf(
        "HIGH",
        "OPEN",
        "VOLUME",
        "LOW",
        "PRE_CLOSE",
        "TURNOVER"
    )

    private val indexTabs: List<String> = listOf(
        "us_rank",
        "etf",
        "comment"
    )
}
