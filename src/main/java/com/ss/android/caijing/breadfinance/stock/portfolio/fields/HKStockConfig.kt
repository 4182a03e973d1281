/*
 * Stock config returned for type "6", and for any other type that isHkType accepts. It adds its
 * own show flags, field list and tabs.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fields

/**
 * 港股个股配置类
 */
class HKStockConfig : HKBaseConfig() {
    private val stockName: String = "港股_个股"
    private val showTurnoverRate: Boolean = true
    private val showFloatShares: Boolean = true
    private val showMarketValue: Boolean = true
    private val showPe: Boolean = true
    private val showEps: Boolean = true
    private val showDividend: Boolean = true

    /**
     * Twenty-one keys, including 52-week high and low, HK_SHARES, HK_VALUE, TRADE_UNIT and
     * DIVIDEND.
     */
    private val hkStockFields: List<String> = listOf(
        "HIGH",
        "VOLUME",
        "MARKET_VALUE",
        "LOW",
        "TURNOVER",
        "PE_TTM",
        "OPEN",
        "HIGH_52",
        "PE",
        "PRE_CLOSE",
        "LOW_52",
        "PE_STA",
        "TOTAL_SHARES",
        "HK_SHARES",
        "HK_VALUE",
        "AMPLITUDE",
        "TURNOVER_RATE",
        "EPS_2",
        "TRADE_UNIT",
        "PB",
        "DIVIDEND"
    )

    // 港股个股tab页
    private val hkStockTabs: List<String> = listOf(
        "news",
        "announcement",
        "hk_brief_intro",
        "hk_finance",
        "comment"
    )
}
