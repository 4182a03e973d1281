/*
 * Root of every quote display config. It holds defaults: two-decimal formats, the GMT time zone,
 * six basic fields and two tabs. It also declares the only open members, hasMarketTag and
 * marketCode, which the HK and US bases override.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fields

/**
 * 行情配置基类
 */
open class PortfolioConfig {
    private val configName: String = ""
    private val category: String = ""
    private val supportsMinuteChart: Boolean = true
    private val showVolume: Boolean = true
    private val minuteCount: Int = 241
    private val priceFormat: String = "0.00"
    private val changeFormat: String = "0.00"
    private val timeZoneId: String = "GMT"

    /**
     * Open, so a subclass can replace it; the HK and US bases set it to true.
     */
    open val hasMarketTag: Boolean = false

    /**
     * Empty unless overridden, as HKBaseConfig does with "HK" and USBaseConfig with "US".
     */
    open val marketCode: String = ""

    private val showTurnover: Boolean = true
    private val decimalDigits: Int = 2
    private val numberFormat: String = "0.00"
    private val showAmplitude: Boolean = true
    private val showChange: Boolean = true
    private val powerMultiplier: HashMap<Int, Float> = hashMapOf(Pair(3, 1.0f))
    /**
     * Six default keys. Every subclass list is a separate field, not a replacement.
     */
    private val stockFields: List<String> = listOf("HIGH", "OPEN", "VOLUME", "LOW", "PRE_CLOSE", "TURNOVER")
    private val tabNames: List<String> = listOf("news", "comment")

    companion object
}
