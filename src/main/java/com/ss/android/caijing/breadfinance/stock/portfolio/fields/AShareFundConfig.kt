/*
 * Fund config returned for type "4". It builds on AShareConfig, adds net value and premium
 * display, and has its own field and tab lists.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fields

/**
 * A股基金配置类
 */
class AShareFundConfig : AShareConfig() {
    private val fundName: String = "A股_基金"
    private val fundCategory: String = "基金"
    private val showNav: Boolean = true
    private val showPremium: Boolean = true

    /**
     * 净值显示格式
     */
    private val navFormat: String = "0.000"

    /**
     * 净值小数位数
     */
    private val decimalPlaces: Int = 3

    /**
     * Fifteen keys. PREMIUM_RATE, NET_WEIGHT and TOTAL_NET_WEIGHT appear in no other list here.
     */
    private val fundFields: List<String> = listOf(
        "HIGH",               // 最高价
        "VOLUME",             // 成交量
        "TURNOVER_RATE",      // 换手率
        "LOW",                // 最低价
        "TURNOVER",           // 成交额
        "VOLUME_RATIO",       // 量比
        "OPEN",               // 开盘价
        "LIMIT_UP",           // 涨停价
        "AMPLITUDE",          // 振幅
        "PRE_CLOSE",          // 昨收
        "LIMIT_DOWN",         // 跌停价
        "BID_RATIO",          // 内外盘比
        "PREMIUM_RATE",       // 折溢价率
        "NET_WEIGHT",         // 当前净重
        "TOTAL_NET_WEIGHT"    // 期末总净重
    )

    /**
     * Only two tabs, far fewer than the seven declared in AShareConfig.
     */
    private val fundTabs: List<String> = listOf(
        "announcement",
        "comment"
    )
}
