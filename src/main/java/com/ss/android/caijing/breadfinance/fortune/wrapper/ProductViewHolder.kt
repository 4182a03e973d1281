/*
 * Fills one product card with a Product's profit, profit type and description, plus a title passed
 * in by the caller. A tap on the card registers the product's ids with ProductRegistry, opens its
 * url through RouteLauncher and sends a click event. The more view opens FinanceActivity. The
 * profit figure gets the typeface from DinTypefaceLoader once, when the holder is made.
 */
package com.ss.android.caijing.breadfinance.fortune.wrapper

import android.view.View
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.fortune.Product
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.finance.ProductRegistry
import com.ss.android.caijing.breadfinance.finance.home.FinanceActivity
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.DinTypefaceLoader

class ProductViewHolder(view: View) : ViewVisibilityController(view) {

    private val titleView: TextView  = view.findViewById(R.id.tv_title)
    private val instructionView: TextView  = view.findViewById(R.id.tv_desc)
    private val profitView: TextView  = view.findViewById(R.id.tv_year_profit_ratio)
    private val profitTypeView: TextView  = view.findViewById(R.id.tv_year_profit_desc)
    private val buyView: TextView  = view.findViewById(R.id.tv_buy)
    private val moreView: View = view.findViewById(R.id.view_more)

    init {
        profitView.typeface = DinTypefaceLoader.loadTypeface(context)
    }

    /**
     * The shown title comes from the title argument, but the tracked click event uses data.title,
     * so the two can differ.
     */
    fun bind(data: Product, title: String) {
        titleView.text = title
        profitView.text = data.profit
        profitTypeView.text = data.profit_type
        instructionView.text = data.instruction

        view.setThrottledClickListener {
            ProductRegistry.register(data.product_id, data.merchant_id, data.merchant_app_id)
            RouteLauncher.openUrl(context, data.url)
            trackItemClick(data.title)
        }

        moreView.setThrottledClickListener {
            context.startActivity(FinanceActivity.createIntent(context))
        }

    }

    /**
     * Sends one event per card click, with a single item_name parameter.
     */
    private fun trackItemClick(itemName: String) {
        DeviceIdUtils.sendEvent(
                "jingxuanlicai_list_item_click",
                "item_name" to itemName)
    }
}
