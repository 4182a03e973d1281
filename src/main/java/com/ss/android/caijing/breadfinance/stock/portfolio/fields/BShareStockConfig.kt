/*
 * Config returned for type "2" codes that start with sh9 or sz2. It adds its own name and a
 * five-tab list to AShareConfig.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fields

/**
 * B股个股配置类
 */
class BShareStockConfig : AShareConfig() {
    private val configName: String = "B股_个股"
    private val tabNames: List<String> = listOf(
        "news",
        "announcement",
        "capital",
        "f10",
        "comment"
    )
}
