/*
 * Base for US configs. It sets the America/New_York time zone, three-decimal prices and
 * four-decimal changes, and flags for premarket and after-hours. It overrides the market tag and
 * sets the code to "US".
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fields

/**
 * 市场配置基类（美股）
 */
open class USBaseConfig : PortfolioConfig() {
    private val marketName: String = "美股"
    private val showLimit: Boolean = true
    private val category: String = "美股"
    private val minuteCount: Int = 391
    private val daysPerRange: Int = 1
    private val timeZoneId: String = "America/New_York"
    private val priceFormat: String = "0.000"
    private val changeFormat: String = "0.0000"
    private val showVolume: Boolean = true
    private val showTurnover: Boolean = true

    /**
     * Overrides of PortfolioConfig's open properties, visible through a PortfolioConfig reference;
     * the private fields here are not.
     */
    override val hasMarketTag: Boolean = true

    override val marketCode: String = "US"

    private val supportsMinuteChart: Boolean = true
    private val decimalDigits: Int = 3
    private val numberFormat: String = "0.000"
    private val hasPremarket: Boolean = true
    private val hasAfterhours: Boolean = true
}
