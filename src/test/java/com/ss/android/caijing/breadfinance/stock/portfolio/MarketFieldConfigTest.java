/*
 * Checks how PortfolioConfigProvider maps a stock code and a market type string to the field
 * config for a row, and checks the two StockCodeChecker objects in their own right. Most cases
 * turn on the type string alone, but the A-share versus B-share split turns on the code as well.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ss.android.caijing.breadfinance.stock.StockCodeChecker;
import com.ss.android.caijing.breadfinance.stock.portfolio.fields.AShareBoardConfig;
import com.ss.android.caijing.breadfinance.stock.portfolio.fields.AShareFundConfig;
import com.ss.android.caijing.breadfinance.stock.portfolio.fields.AShareIndexConfig;
import com.ss.android.caijing.breadfinance.stock.portfolio.fields.AShareStockConfig;
import com.ss.android.caijing.breadfinance.stock.portfolio.fields.BShareStockConfig;
import com.ss.android.caijing.breadfinance.stock.portfolio.fields.HKIndexConfig;
import com.ss.android.caijing.breadfinance.stock.portfolio.fields.HKStockConfig;
import com.ss.android.caijing.breadfinance.stock.portfolio.fields.PortfolioConfig;
import com.ss.android.caijing.breadfinance.stock.portfolio.fields.PortfolioConfigProvider;
import com.ss.android.caijing.breadfinance.stock.portfolio.fields.StockFieldConfig;
import com.ss.android.caijing.breadfinance.stock.portfolio.fields.USEtfConfig;
import com.ss.android.caijing.breadfinance.stock.portfolio.fields.USForexConfig;
import com.ss.android.caijing.breadfinance.stock.portfolio.fields.USIndexConfig;
import com.ss.android.caijing.breadfinance.stock.portfolio.fields.USPreferredConfig;

import org.junit.Test;

/** Which quote fields a stock shows: the config its market type picks, and the code checkers behind it. */
public class MarketFieldConfigTest {

    /**
     * Every case goes through the one shared provider INSTANCE, with the code first and the type
     * second.
     */
    private static PortfolioConfig config(String code, String type) {
        return PortfolioConfigProvider.INSTANCE.getConfig(code, type);
    }

    @Test
    public void eachMarketTypeGetsItsConfig() {
        assertTrue(config("sh600519", "2") instanceof AShareStockConfig);
        // Type 2 alone does not decide the config. sh900901 and sz200002 carry type 2 like
        // sh600519 yet get the B-share config, so the code takes part.
        assertTrue(config("sh900901", "2") instanceof BShareStockConfig);
        assertTrue(config("sz200002", "2") instanceof BShareStockConfig);
        assertTrue(config("sh000001", "1") instanceof AShareIndexConfig);
        // A bk code with type 1111 gets the board config. The same "1111" counts as code group one
        // in the checks below.
        assertTrue(config("bk0001", "1111") instanceof AShareBoardConfig);
        assertTrue(config("sh510050", "4") instanceof AShareFundConfig);
        assertTrue(config("usAAPL", "5") instanceof StockFieldConfig);
        assertTrue(config(".DJI", "51") instanceof USIndexConfig);
        // Types 52 and 54 both lead to the ETF config.
        assertTrue(config("usSPY", "52") instanceof USEtfConfig);
        assertTrue(config("usSPY", "54") instanceof USEtfConfig);
        assertTrue(config("usPFD", "53") instanceof USPreferredConfig);
        assertTrue(config("USDCNY", "7") instanceof USForexConfig);
        assertTrue(config("hk00700", "6") instanceof HKStockConfig);
        assertTrue(config("hkHSI", "61") instanceof HKIndexConfig);
        // an unknown or padded type falls back to the A-share stock config, the same shared instance
        assertSame(config("x", ""), config("y", " 2"));
        assertTrue(config("x", "") instanceof AShareStockConfig);
    }

    @Test
    public void onlyUsAndHkConfigsCarryAMarketTag() {
        // Tag and market code go together. The type 5 config has a tag, forex type 7 reports "US"
        // and HK index type 61 reports "HK", while the A-share configs have no tag and an empty
        // market code.
        assertTrue(config("usAAPL", "5").getHasMarketTag());
        assertEquals("US", config("USDCNY", "7").getMarketCode());
        assertEquals("HK", config("hkHSI", "61").getMarketCode());
        assertFalse(config("sh600519", "2").getHasMarketTag());
        assertEquals("", config("sh000001", "1").getMarketCode());
    }

    @Test
    public void codeCheckersMatchExactlyAndIndexPrefixesByCase() {
        StockCodeChecker checker = StockCodeChecker.INSTANCE;
        // isBkCode accepts the upper-case BK0475.
        assertTrue(checker.isBkCode("BK0475"));
        assertFalse(checker.isBkCode("sh600519"));
        // The group checks compare the whole type string: "1111" is in group one but "01" is not,
        // and null gives false instead of throwing.
        assertTrue(StockCodeChecker.isCodeGroupOne("1111"));
        assertFalse(StockCodeChecker.isCodeGroupOne("01"));
        assertFalse(StockCodeChecker.isCodeGroupOne(null));
        assertTrue(StockCodeChecker.isCodeGroupFive("54"));
        assertFalse(StockCodeChecker.isCodeGroupFive("55"));
        assertTrue(StockCodeChecker.isCodeGroupSix("61"));
        assertFalse(StockCodeChecker.isCodeGroupSix("7"));

        // A second StockCodeChecker from the fields package, with rules of its own; the full name
        // keeps it apart from the one imported above.
        com.ss.android.caijing.breadfinance.stock.portfolio.fields.StockCodeChecker fields =
                com.ss.android.caijing.breadfinance.stock.portfolio.fields.StockCodeChecker.INSTANCE;
        // isIndexCode is case-sensitive: the same digits with an upper-case SH prefix fail.
        assertTrue(fields.isIndexCode("sh912345"));
        assertFalse(fields.isIndexCode("SH912345"));
        // isHkStockType and isHkType answer differently for "7": the first accepts it and the
        // second does not, so the two cannot stand in for each other.
        assertTrue(fields.isHkStockType("7"));
        assertFalse(com.ss.android.caijing.breadfinance.stock.portfolio.fields.StockCodeChecker.isHkType("7"));
    }
}
