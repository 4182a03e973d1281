/*
 * Base for the A-share configs: it fixes the market name and the Asia/Shanghai time zone, and
 * shows limit, volume and turnover.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fields

/**
 * A股业务
 */
open class AShareBaseConfig : PortfolioConfig() {
    private val marketName: String = "A股"
    private val showLimit: Boolean = true
    private val exchangeTimeZone: String = "Asia/Shanghai"
    private val showVolume: Boolean = true
    private val showTurnover: Boolean = true
}
