/*
 * Config returned for type "53". It inherits the ETF fields and tabs and adds only a name and a
 * limit flag.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fields

/**
 * 美股优先股配置
 */
open class USPreferredConfig : USEtfConfig() {
    private val usPreferredName: String = "美股_优先股"
    private val showLimit: Boolean = true
}
