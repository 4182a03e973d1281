/*
 * Config returned for type "7". It builds on the US index config and adds four-decimal rate and
 * change formats and its own minute count.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fields

/**
 * 美股汇率配置类
 */
class USForexConfig : USIndexConfig() {
    private val usForexName: String = "美股_汇率"

    /**
     * 美股汇率分钟数
     */
    private val forexMinuteCount: Int = 1441

    private val forexRateFormat: String = "0.0000"
    private val forexChangeFormat: String = "0.0000"

    private val usForexTabs: List<String> = listOf(
        "news",
        "comment"
    )
}
