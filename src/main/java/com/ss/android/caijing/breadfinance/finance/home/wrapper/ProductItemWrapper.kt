/*
 * Binds one financial product to a list row. The constructor looks up the row's child views once
 * and gives the yield text the Din typeface. bindProduct fills the title, yield, yield type and
 * period, toggles the sold-out and nav markers, shows up to three labels with dividers between
 * them, and installs a click handler. setBottomDivider toggles the row's bottom line. Each public
 * method first asks the Robust PatchProxy, through the shared itemPatchRedirect, whether a patch
 * replaces it; if so, it runs the patch and returns.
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

class ProductItemWrapper(view: View) : ViewVisibilityController(view) {

    /**
     * Each view is resolved once at construction, so every id must exist in the inflated layout or
     * the cast throws when the wrapper is built.
     */
    private val titleView = view.findViewById<View>(R.id.tv_title) as TextView
    private val yearProfitView = view.findViewById<View>(R.id.tv_year_profit) as TextView
    private val descView = view.findViewById<View>(R.id.tv_desc) as TextView
    private val periodView = view.findViewById<View>(R.id.tv_period) as TextView
    private val navView = view.findViewById<View>(R.id.tv_nav) as TextView
    private val soldOutView = view.findViewById<View>(R.id.iv_sold_out) as View
    private val label1View = view.findViewById<View>(R.id.tv_label1) as TextView
    private val label2View = view.findViewById<View>(R.id.tv_label2) as TextView
    private val label3View = view.findViewById<View>(R.id.tv_label3) as TextView
    private val labelDivider1 = view.findViewById<View>(R.id.label_divider1) as View
    private val labelDivider2 = view.findViewById<View>(R.id.label_divider2) as View
    private val bottomDivider = view.findViewById<View>(R.id.divider_bottom) as View

    init {
        // The typeface is set once here, so later binds only change the text.
        yearProfitView.typeface = DinTypefaceLoader.loadTypeface(context)
    }

    fun bindProduct(product: Product) {
        // If PatchProxy.isSupport reports a patch for this method, accessDispatch runs it with the
        // product and all of the normal binding below is skipped.
        if (PatchProxy.isSupport(arrayOf<Any>(product), this, itemPatchRedirect, false, 3219, arrayOf<Class<*>>(Product::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(product), this, itemPatchRedirect, false, 3219, arrayOf<Class<*>>(Product::class.java), Void.TYPE)
            return
        }
        titleView.text = product.title
        yearProfitView.text = product.profit
        descView.text = product.profit_type
        periodView.text = product.period
        // GONE rather than INVISIBLE lets a hidden marker give up its layout space; both branches
        // set a value, so binding again overwrites the state left by an earlier product.
        soldOutView.visibility = if (product.is_sold_out) View.VISIBLE else View.GONE
        navView.visibility = if (product.is_nav) View.VISIBLE else View.GONE
        // The label count picks how many of the three slots show, with one divider between each
        // adjacent visible pair; for example labels [a, b] show label1=a and label2=b with only
        // divider1. Counts above three fall into else and show just the first three, and hidden
        // labels keep their old text.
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
        // The lambda captures this product, so a click records its product, merchant and merchant
        // app ids in ProductRegistry and then opens product.url.
        view.setThrottledClickListener {
            // The click body has its own patch check, so a patch can replace click handling
            // separately from binding.
            if (PatchProxy.isSupport(arrayOf<Any>(it), this, itemPatchRedirect, false, 3221, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(it), this, itemPatchRedirect, false, 3221, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                return@setThrottledClickListener
            }
            ProductRegistry.register(product.product_id, product.merchant_id, product.merchant_app_id)
            RouteLauncher.openUrl(context, product.url)
        }
    }

    fun setBottomDivider(state: Boolean) {
        // The Boolean reaches PatchProxy boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(arrayOf<Any>((if (state) 1 else 0).toByte()), this, itemPatchRedirect, false, 3220, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (state) 1 else 0).toByte()), this, itemPatchRedirect, false, 3220, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)
            return
        } else {
            if (state) {
                bottomDivider.visibility = View.VISIBLE
            } else {
                bottomDivider.visibility = View.GONE
            }
        }
    }

    companion object {
        @JvmField
        var itemPatchRedirect: ChangeQuickRedirect? = null
    }
}
