/*
 * Rebuilds a vertical list of product rows from a product list. bindProducts clears the container,
 * then inflates one item_finance_product row per product, binds it through ProductItemWrapper and
 * adds it in order. Finally it hides the whole section when the list is empty, and rows are never
 * reused between calls.
 */
package com.ss.android.caijing.breadfinance.finance.home.wrapper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.fortune.Product
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import org.jetbrains.anko.dip

class ProductListWrapper(view: View) : ViewVisibilityController(view) {

    private val productContainer = view.findViewById<View>(R.id.ll_products) as LinearLayout

    fun bindProducts(data: List<Product>) {
        if (PatchProxy.isSupport(arrayOf<Any>(data), this, listPatchRedirect, false, 3218, arrayOf<Class<*>>(List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(data), this, listPatchRedirect, false, 3218, arrayOf<Class<*>>(List::class.java), Void.TYPE)
            return
        }
        // Clearing first keeps a second bind from appending rows after the earlier ones.
        productContainer.removeAllViews()
        for ((index, product) in data.withIndex()) {
            // Every row is full width and a fixed 120dp tall; inflating with a null parent leaves
            // the row without layout params, so they are set by hand.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dip(120))
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_finance_product, null)
            itemView.layoutParams = layoutParams
            val wrapper = ProductItemWrapper(itemView)
            wrapper.bindProduct(product)
            productContainer.addView(itemView)
            // Only the last row drops its bottom divider: with 3 products, rows 0 and 1 show it
            // and row 2 does not, and a one-item list shows none.
            if (index == data.size - 1) {
                wrapper.setBottomDivider(false)
            } else {
                wrapper.setBottomDivider(true)
            }
        }
        // An empty list leaves the container cleared and hides the whole section.
        if (data.isEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    companion object {
        @JvmField
        var listPatchRedirect: ChangeQuickRedirect? = null
    }

}
