/*
 * Picks the display config for a quote from its type string and, for A-shares, its code. The
 * object builds one instance of each config at initialization. getConfig then hands out those same
 * shared instances, so equal inputs always return the identical object. It asks StockCodeChecker
 * about the type in a fixed order, and any type that no check accepts falls back to the A-share
 * stock config.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fields

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object PortfolioConfigProvider {

    /**
     * Patch hook. When PatchProxy finds a patch for getConfig, its result is returned and the
     * lookup below is skipped.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val aShareStockConfig: AShareStockConfig = AShareStockConfig()
    private val aShareStockListConfig: AShareStockListConfig = AShareStockListConfig()
    private val bShareStockConfig: BShareStockConfig = BShareStockConfig()
    private val aShareIndexConfig: AShareIndexConfig = AShareIndexConfig()
    private val aShareBoardConfig: AShareBoardConfig = AShareBoardConfig()
    private val aShareFundConfig: AShareFundConfig = AShareFundConfig()
    /**
     * Declared as StockFieldConfig but returned as a PortfolioConfig, so that type must extend
     * PortfolioConfig.
     */
    private val usDefaultConfig: StockFieldConfig = StockFieldConfig()
    private val usIndexConfig: USIndexConfig = USIndexConfig()
    private val usEtfConfig: USEtfConfig = USEtfConfig()
    private val usForexConfig: USForexConfig = USForexConfig()
    private val usPreferredConfig: USPreferredConfig = USPreferredConfig()
    private val hkStockConfig: HKStockConfig = HKStockConfig()
    private val hkIndexConfig: HKIndexConfig = HKIndexConfig()

    /**
     * 获取配置
     */
    @Suppress("ComplexMethod", "ReturnCount")
    fun getConfig(code: String, type: String): PortfolioConfig {
        // The patch result is cast to PortfolioConfig before it is returned.
        if (PatchProxy.isSupport(arrayOf<Any?>(code, type), this, changeQuickRedirect, false, 7148, arrayOf<Class<*>>(String::class.java, String::class.java), PortfolioConfig::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(code, type), this, changeQuickRedirect, false, 7148, arrayOf<Class<*>>(String::class.java, String::class.java), PortfolioConfig::class.java) as PortfolioConfig
        }
        // The first matching branch wins. ("sh600000", "1") gives aShareIndexConfig, and
        // ("sh900001", "2") gives bShareStockConfig because the code starts with sh9. ("sz000001",
        // "2") gives aShareStockConfig, ("X", "53") gives usPreferredConfig, ("X", "7") gives
        // usForexConfig, and ("X", "9") gives aShareStockConfig. The inner else only ever sees
        // "2", since isAShareType accepts just four values.
        return when {
            // A股
            StockCodeChecker.isAShareType(type) -> when (type) {
                "1" -> aShareIndexConfig
                "1111" -> aShareBoardConfig
                "4" -> aShareFundConfig
                else -> if (StockCodeChecker.isIndexCode(code)) {
                    bShareStockConfig
                } else {
                    aShareStockConfig
                }
            }

            // 美股
            StockCodeChecker.isUsType(type) -> when (type) {
                "51" -> usIndexConfig
                "52", "54" -> usEtfConfig
                "53" -> usPreferredConfig
                else -> usDefaultConfig
            }

            // 美股汇率
            StockCodeChecker.isHkStockType(type) ->
                usForexConfig

            // 港股
            StockCodeChecker.isHkType(type) -> when (type) {
                "61" -> hkIndexConfig
                "6" -> hkStockConfig
                else -> hkStockConfig
            }

            // 默认使用A股个股配置
            else -> aShareStockConfig
        }
    }
}
