/*
 * Default config for individual A-shares. It repeats four settings from AShareConfig, each as its
 * own private field.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fields

/**
 * A股个股配置类
 */
open class AShareStockConfig : AShareConfig() {
    private val configName: String = "A股_个股"
    private val supportsMinuteChart: Boolean = true
    private val showLimit: Boolean = true
    private val showTurnoverRate: Boolean = true
}
