/*
 * Index config returned for type "1", and the parent of AShareBoardConfig. It extends
 * AShareBaseConfig directly, not AShareConfig, so it carries none of the stock fields, tabs or the
 * 1.5f multiplier. Instead it lists index fields, including counts of rising, falling and flat
 * stocks.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fields

/**
 * A股指数配置类
 */
open class AShareIndexConfig : AShareBaseConfig() {
    private val indexName: String = "A股_指数"
    private val indexCategory: String = "指数"
    private val supportsMinuteChart: Boolean = true
    private val showLimit: Boolean = true

    /**
     * Eighteen keys. ASC_LIMIT, ASC, FLAT, DESC_LIMIT and DESC are counts of stocks, not prices.
     */
    private val indexFields: List<String> = listOf(
        "HIGH",                     // 最高价
        "VOLUME",                   // 成交量
        "TURNOVER_RATE",            // 换手率
        "LOW",                      // 最低价
        "TURNOVER",                 // 成交额
        "VOLUME_RATIO",             // 量比
        "OPEN",                     // 开盘价
        "CIRCULATION_MARKET_VALUE", // 流通市值
        "AMPLITUDE",                // 振幅
        "PRE_CLOSE",                // 昨收
        "MARKET_VALUE",             // 总市值
        "BID_RATIO",                // 内外盘比
        "ASC_LIMIT",                // 涨停家数
        "ASC",                      // 上涨家数
        "FLAT",                     // 平盘家数
        "DESC_LIMIT",               // 跌停家数
        "DESC",                     // 下跌家数
        "PE"                        // 市盈率
    )

    /**
     * Two tabs: a ranking list and comments.
     */
    private val indexTabs: List<String> = listOf(
        "rank_list",
        "comment"
    )
}
