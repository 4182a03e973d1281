/*
 * Rebuilds the product list on each bindProducts call. It clears the container, then for each
 * product inflates a full-width row, binds it through a ProductItemWrapper that carries its index,
 * and appends it. Every row shows its bottom divider except the last.
 */
package com.ss.android.caijing.breadfinance.fortune.wrapper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ss.android.caijing.breadapi.response.fortune.Product
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import org.jetbrains.anko.p

class ProductListWrapper(view: View) : ViewVisibilityController(view) {

    private val productsContainer: LinearLayout

    init {
        productsContainer = view.findViewById(R.id.ll_products)
    }

    fun bindProducts(list: List<Product>) {
        // Clearing first stops repeated binds, such as cached data followed by fetched data, from
        // stacking duplicate rows.
        productsContainer.removeAllViews()
        list.forEachIndexed { index, product ->
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, p.a(context, 76))
            // Inflating with a null parent drops the layout's root params, so the params built
            // above are set explicitly on the next line.
            val layout = LayoutInflater.from(context).inflate(R.layout.item_fortune_product, null)
            layout.layoutParams = params
            val itemWrapper = ProductItemWrapper(layout, index)
            itemWrapper.bindProduct(product)
            productsContainer.addView(layout)
            // With three products, indexes 0 and 1 show the divider and index 2 hides it; an empty
            // list adds no rows.
            if (index == list.size - 1) {
                itemWrapper.setDividerVisible(false)
            } else {
                itemWrapper.setDividerVisible(true)
            }
        }
    }
}
