/*
 * Board config that PortfolioConfigProvider returns for type "1111". It extends the index config
 * and adds sort keys and its own tab list.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fields

/**
 * A股板块配置类
 */
class AShareBoardConfig : AShareIndexConfig() {
    private val name: String = "A股_板块"
    private val category: String = "板块"
    /**
     * Fifteen sort keys kept in the order written. ASC, DESC and FLAT are also among the index
     * fields it inherits.
     */
    private val sortFieldList: List<String> = listOf(
        "ASC",
        "DESC",
        "FLAT",
        "VOLUME",
        "TURNOVER",
        "TURNOVER_RATE",
        "HIGH",
        "LOW",
        "VOLUME_RATIO",
        "OPEN",
        "PRE_CLOSE",
        "AMPLITUDE",
        "PE",
        "MARKET_VALUE",
        "CIRCULATION_MARKET_VALUE"
    )
    private val tabNames: List<String> = listOf(
        "board_rank_list",
        "news",
        "capital",
        "comment"
    )
}
