/*
 * Index config returned for type "61". It narrows the fields to six price and turnover keys and
 * adds two tabs.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fields

/**
 * 港股指数配置类
 */
class HKIndexConfig : HKBaseConfig() {
    private val indexName: String = "港股_指数"
    private val supportsMinuteChart: Boolean = true
    private val showTurnover: Boolean = true

    /**
     * Six keys and no VOLUME, unlike the US index list.
     */
    private val hkIndexFields: List<String> = listOf(
        "HIGH",
        "OPEN",
        "AMPLITUDE",
        "LOW",
        "PRE_CLOSE",
        "TURNOVER"
    )

    private val hkIndexTabs: List<String> = listOf(
        "us_rank",
        "comment"
    )
}
