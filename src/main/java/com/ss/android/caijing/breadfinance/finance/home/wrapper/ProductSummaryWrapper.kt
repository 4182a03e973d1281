/*
 * Binds one product into a summary card. The constructor gives the yield ratio the Din typeface.
 * bindProduct fills the yield, yield type and instruction text, installs a click handler that
 * records the product in ProductRegistry and opens its URL, then shows up to three labels. Like
 * the item wrapper it checks the shared summaryPatchRedirect through PatchProxy before each method
 * body, but its labels have no dividers and its description comes from product.instruction.
 */
package com.ss.android.caijing.breadfinance.finance.home.wrapper

import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.fortune.Product
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.finance.ProductRegistry
import com.ss.android.caijing.breadfinance.utils.DinTypefaceLoader

class ProductSummaryWrapper(view: View) : ViewVisibilityController(view) {

    private val descView = view.findViewById<View>(R.id.tv_desc) as TextView
    private val yearProfitRatioView = view.findViewById<View>(R.id.tv_year_profit_ratio) as TextView
    private val yearProfitDescView = view.findViewById<View>(R.id.tv_year_profit_desc) as TextView
    private val buyView = view.findViewById<View>(R.id.tv_buy) as TextView
    private val label1View = view.findViewById<View>(R.id.tv_label1) as TextView
    private val label2View = view.findViewById<View>(R.id.tv_label2) as TextView
    private val label3View = view.findViewById<View>(R.id.tv_label3) as TextView

    init {
        yearProfitRatioView.typeface = DinTypefaceLoader.loadTypeface(context)
    }

    fun bindProduct(product: Product) {
        // When a patch is found the method returns here, so the texts, the click handler and the
        // label block below all skip.
        if (PatchProxy.isSupport(arrayOf<Any>(product), this, summaryPatchRedirect, false, 3222, arrayOf<Class<*>>(Product::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(product), this, summaryPatchRedirect, false, 3222, arrayOf<Class<*>>(Product::class.java), Void.TYPE)
            return
        } else {
            yearProfitRatioView.text = product.profit
            yearProfitDescView.text = product.profit_type
            descView.text = product.instruction
            // The handler captures this product; a click registers its product, merchant and
            // merchant app ids before opening product.url.
            view.setThrottledClickListener {
                // A separate patch check for the click itself, so click handling can be replaced
                // without touching binding.
                if (PatchProxy.isSupport(arrayOf<Any>(it), this, summaryPatchRedirect, false, 3223, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(it), this, summaryPatchRedirect, false, 3223, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                    return@setThrottledClickListener
                }
                ProductRegistry.register(product.product_id, product.merchant_id, product.merchant_app_id)
                RouteLauncher.openUrl(context, product.url)
            }
        }
        // This runs only on the unpatched path, after the else block. For example, four labels
        // take the else branch and show only labels[0] to labels[2], while zero labels hide all
        // three slots and leave their old text in place.
        when (product.labels.size) {
            0 -> {
                label1View.visibility = View.GONE
                label2View.visibility = View.GONE
                label3View.visibility = View.GONE
            }
            1 -> {
                label1View.visibility = View.VISIBLE
                label2View.visibility = View.GONE
                label3View.visibility = View.GONE
                label1View.text = product.labels[0]
            }
            2 -> {
                label1View.visibility = View.VISIBLE
                label2View.visibility = View.VISIBLE
                label3View.visibility = View.GONE
                label1View.text = product.labels[0]
                label2View.text = product.labels[1]
            }
            else -> {
                label1View.visibility = View.VISIBLE
                label2View.visibility = View.VISIBLE
                label3View.visibility = View.VISIBLE
                label1View.text = product.labels[0]
                label2View.text = product.labels[1]
                label3View.text = product.labels[2]
            }
        }
    }

    companion object {
        @JvmField
        var summaryPatchRedirect: ChangeQuickRedirect? = null
    }
}
