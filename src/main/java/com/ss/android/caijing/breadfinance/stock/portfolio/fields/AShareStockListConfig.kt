package com.ss.android.caijing.breadfinance.stock.portfolio.fields

/**
 * A股个股配置类，使用另一套字段排列
 */
open class AShareStockListConfig : AShareStockConfig() {
    /**
     * This list has the same 21 keys as AShareConfig.stockFields in another order. The first six
     * match, then PE_TTM and the market values come before OPEN and the limit prices.
     */
    private val stockFields: List<String> = listOf(
        "HIGH",                     // 最高价
        "VOLUME",                   // 成交量
        "TURNOVER_RATE",            // 换手率
        "LOW",                      // 最低价
        "TURNOVER",                 // 成交额
        "VOLUME_RATIO",             // 量比
        "PE_TTM",                   // 市盈率ttm
        "CIRCULATION_MARKET_VALUE", // 流通市值
        "MARKET_VALUE",             // 总市值
        "PE",                       // 市盈率
        "FLOAT_SHARES",             // 流通股数
        "TOTAL_SHARES",             // 总股本
        "PE_STA",                   // 市盈率(静)
        "PB",                       // 市净率
        "EPS_1",                    // 每股收益(1)
        "OPEN",                     // 开盘价
        "LIMIT_UP",                 // 涨停价
        "AMPLITUDE",                // 振幅
        "PRE_CLOSE",                // 昨收
        "LIMIT_DOWN",               // 跌停价
        "BID_RATIO"                 // 内外盘比
    )
}
