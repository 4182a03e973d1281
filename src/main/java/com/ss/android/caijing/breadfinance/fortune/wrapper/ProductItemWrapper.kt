/*
 * Fills one inflated product row with profit, profit type, instruction text and up to three labels
 * with dividers between them. It also adds a throttled click that logs the row, registers the
 * product ids and opens the product URL. ProductListWrapper creates one wrapper per row and passes
 * the row's zero-based index, which is sent as the click position. The bottom divider is set
 * separately through setDividerVisible, so the list can hide it on its last row.
 */
package com.ss.android.caijing.breadfinance.fortune.wrapper

import android.view.View
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.fortune.Product
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.finance.ProductRegistry
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.DinTypefaceLoader
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.R

class ProductItemWrapper(view: View, private val position: Int) : ViewVisibilityController(view) {

    private val yearProfitView: TextView
    private val descView: TextView
    private val periodView: TextView
    private val label1View: TextView
    private val label2View: TextView
    private val label3View: TextView
    private val labelDivider1: View
    private val labelDivider2: View
    private val bottomDivider: View

    init {
        yearProfitView = view.findViewById(R.id.tv_year_profit)
        descView = view.findViewById(R.id.tv_desc)
        periodView = view.findViewById(R.id.tv_period)
        label1View = view.findViewById(R.id.tv_label1)
        label2View = view.findViewById(R.id.tv_label2)
        label3View = view.findViewById(R.id.tv_label3)
        labelDivider1 = view.findViewById(R.id.label_divider1)
        labelDivider2 = view.findViewById(R.id.label_divider2)
        bottomDivider = view.findViewById(R.id.divider_bottom)

        // The profit typeface is set once at construction, not on every bind.
        yearProfitView.typeface = DinTypefaceLoader.loadTypeface(context)
    }

    fun bindProduct(product: Product) {
        yearProfitView.text = product.profit
        descView.text = product.profit_type
        periodView.text = product.instruction
        // The label count decides which views show, and the dividers shown are always one fewer
        // than the labels shown. For example, two labels show label1, divider1 and label2, and
        // hide label3 and divider2.
        when (product.labels.size) {
            0 -> {
                label1View.visibility = View.GONE
                label2View.visibility = View.GONE
                label3View.visibility = View.GONE
                labelDivider1.visibility = View.GONE
                labelDivider2.visibility = View.GONE
            }
            1 -> {
                label1View.text = product.labels[0]
                label1View.visibility = View.VISIBLE
                label2View.visibility = View.GONE
                label3View.visibility = View.GONE
                labelDivider1.visibility = View.GONE
                labelDivider2.visibility = View.GONE
            }
            2 -> {
                label1View.text = product.labels[0]
                label2View.text = product.labels[1]
                label1View.visibility = View.VISIBLE
                label2View.visibility = View.VISIBLE
                label3View.visibility = View.GONE
                labelDivider1.visibility = View.VISIBLE
                labelDivider2.visibility = View.GONE
            }
            else -> {
                // Three or more labels: only the first three are displayed and the rest are
                // dropped.
                label1View.text = product.labels[0]
                label2View.text = product.labels[1]
                label3View.text = product.labels[2]
                label1View.visibility = View.VISIBLE
                label2View.visibility = View.VISIBLE
                label3View.visibility = View.VISIBLE
                labelDivider1.visibility = View.VISIBLE
                labelDivider2.visibility = View.VISIBLE
            }
        }
        // Replaced on each bind. On click, tracking and ProductRegistry registration both run
        // before the URL is opened.
        this.view.setThrottledClickListener(block = {
            trackItemClick(product.title, position)
            ProductRegistry.register(product.product_id, product.merchant_id, product.merchant_app_id)
            RouteLauncher.openUrl(context, product.url)
        })
    }

    fun setDividerVisible(visible: Boolean) {
        if (visible) {
            bottomDivider.visibility = View.VISIBLE
        } else {
            bottomDivider.visibility = View.GONE
        }
    }

    /**
     * Sends the item title with its position as a string. The position is the row index from the
     * constructor, for example "0" for the first row.
     */
    private fun trackItemClick(name: String, position: Int) {
        DeviceIdUtils.sendEvent("jingxuanlicai_list_item_click",
                "item_name" to name,
                "position" to position.toString()
        )
    }
}
