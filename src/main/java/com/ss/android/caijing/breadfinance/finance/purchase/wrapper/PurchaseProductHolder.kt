/*
 * Fills the product section of the purchase page from a PurchaseProductResponse: the product name,
 * the remaining stock formatted by AmountFormatter.formatWan with RoundingMode.DOWN, and a
 * trade-rule label that opens its URL through RouteLauncher.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.wrapper

import android.view.View
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.purchase.PurchaseProductResponse
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.AmountFormatter
import com.ss.android.caijing.breadfinance.utils.DinTypefaceLoader
import java.math.RoundingMode

/**
 * Purchase 交易页
产品信息部分
 *
 */

class PurchaseProductHolder(view: View) : ViewVisibilityController(view) {
    private val tradeRulesText: TextView = view.findViewById(R.id.tv_trade_rules) as TextView
    private val productNameText: TextView = view.findViewById(R.id.tv_product_name) as TextView
    private val remainAmountText: TextView = view.findViewById(R.id.tv_remain_amount) as TextView

    init {
        // The typeface is set once at construction, so repeated binds keep it.
        remainAmountText.typeface = DinTypefaceLoader.loadTypeface(context)
    }

    fun bindProduct(data: PurchaseProductResponse) {
        productNameText.text = data.product_info.product_name
        remainAmountText.text = AmountFormatter.formatWan(data.product_info.stock, true, true, RoundingMode.DOWN)
        tradeRulesText.text = data.trade_rule.name
        // Each bind replaces the listener, so a click opens the url of the most recently bound
        // response.
        tradeRulesText.setThrottledClickListener {
            RouteLauncher.openUrl(context, data.trade_rule.url)
        }
    }
}
