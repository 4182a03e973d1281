/*
 * Shared base for individual A-share configs. AShareStockConfig, AShareFundConfig and
 * BShareStockConfig build on it. It fixes which quote fields and detail tabs an A-share stock
 * shows, and keeps a power multiplier map. Every field is private, so a subclass that declares a
 * field with the same name gets a second, separate field.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fields

/**
 * A股个股类基础配置
 */
open class AShareConfig : AShareBaseConfig() {
    private val configName: String = "A股_个股"
    private val supportsMinuteChart: Boolean = true
    private val minuteCount: Int = 241
    /**
     * This showLimit is a separate private field from the one in AShareBaseConfig; it does not
     * override it.
     */
    private val showLimit: Boolean = true
    private val showTurnoverRate: Boolean = true
    private val showFloatShares: Boolean = true
    private val showPe: Boolean = true
    private val showTotalShares: Boolean = true
    private val showVolumeRatio: Boolean = true
    /**
     * Maps key 3 to 1.5f. PortfolioConfig's own private map holds 3 to 1.0f, and both maps exist
     * on every instance.
     */
    private val powerMultiplier: HashMap<Int, Float> = hashMapOf(Pair(3, 1.5f))
    private val showMarketValue: Boolean = true
    private val showBidRatio: Boolean = true

    /**
     * The 21 keys are kept in the order written. AShareStockListConfig declares another list with
     * the same 21 keys in a different order.
     */
    private val stockFields: List<String> = listOf(
        "HIGH",                     // 最高价
        "VOLUME",                   // 成交量
        "TURNOVER_RATE",            // 换手率
        "LOW",                      // 最低价
        "TURNOVER",                 // 成交额
        "VOLUME_RATIO",             // 量比
        "OPEN",                     // 开盘价
        "LIMIT_UP",                 // 涨停价
        "AMPLITUDE",                // 振幅
        "PRE_CLOSE",                // 昨收
        "LIMIT_DOWN",               // 跌停价
        "FLOAT_SHARES",             // 流通股数
        "PE",                       // 市盈率
        "BID_RATIO",                // 内外盘比
        "TOTAL_SHARES",             // 总股本
        "PE_TTM",                   // 市盈率ttm
        "PB",                       // 市净率
        "CIRCULATION_MARKET_VALUE", // 流通市值
        "PE_STA",                   // 市盈率(静)
        "EPS_1",                    // 每股收益(1)
        "MARKET_VALUE"              // 总市值
    )

    /**
     * Seven tab keys. BShareStockConfig declares its own five-tab list, which sits beside this one
     * instead of replacing it.
     */
    private val tabNames: List<String> = listOf(
        "dynamic",
        "announcement",
        "capital",
        "f10",
        "operation",
        "comment",
        "finance"
    )

    private val showEps: Boolean = true
}
