/*
 * Base for Hong Kong configs. It sets three-decimal price and change formats and the Asia/Shanghai
 * time zone. It overrides two open properties so that callers see a market tag and the code "HK".
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fields

/**
 * 港股字段配置基类
 */
open class HKBaseConfig : PortfolioConfig() {
    private val configName: String = "港股"
    private val showLimit: Boolean = true
    private val category: String = "港股"
    private val daysPerRange: Int = 2
    private val timeZoneId: String = "Asia/Shanghai"
    private val supportsMinuteChart: Boolean = true
    private val minuteCount: Int = 331
    private val priceFormat: String = "0.000"
    private val changeFormat: String = "0.000"
    private val showTurnover: Boolean = true

    /**
     * Unlike the private fields, hasMarketTag and marketCode override PortfolioConfig's open
     * properties, so reading them through a PortfolioConfig reference gives true and "HK".
     */
    override val hasMarketTag: Boolean = true

    override val marketCode: String = "HK"

    private val decimalDigits: Int = 3
    private val numberFormat: String = "0.000"
    private val showAmplitude: Boolean = true
}
