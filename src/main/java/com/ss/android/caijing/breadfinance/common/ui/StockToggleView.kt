/*
 * Shows a stock's add/remove state on a view in one of three styles picked by style. Styles 1 and
 * 2 set a background drawable. Style 3, the default, sets text, colour and background on a
 * TextView. The value is true when the stock counts as added. A tap handled by
 * ScaleTouchController flips only the appearance.
 */
package com.ss.android.caijing.breadfinance.common.ui

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R

class StockToggleView(viewStockAddOrDelete: View, private val style: Int = 3) :
        ScaleTouchController<Boolean>(viewStockAddOrDelete) {

    private val stockView = viewStockAddOrDelete

    override fun applyState(isAdded: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>((if (isAdded) 1 else 0).toByte()), this, changeQuickRedirect, false, 2496, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (isAdded) 1 else 0).toByte()), this, changeQuickRedirect, false, 2496, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)
            return
        }
        updateAppearance(isAdded)
    }

    /**
     * Shows the opposite of the stored value without changing it, so getValue keeps the old state
     * until setValue is called; before the first setValue it does nothing.
     */
    override fun toggle() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 2495, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 2495, arrayOf(), Void.TYPE)
            return
        }
        getValue()?.let { updateAppearance(!it) }
    }

    private fun updateAppearance(isAdded: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>((if (isAdded) 1 else 0).toByte()), this, changeQuickRedirect, false, 2497, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (isAdded) 1 else 0).toByte()), this, changeQuickRedirect, false, 2497, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)
            return
        }
        val context = stockView.context
        // Any style other than 1, 2 or 3 leaves the view unchanged.
        when (style) {
            1 -> {
                // drawable style
                stockView.background = ContextCompat.getDrawable(context,
                        if (isAdded) R.drawable.icon_stock_delete_operation
                        else R.drawable.icon_stock_add_operation)
            }
            2 -> {
                // drawable style
                stockView.background = ContextCompat.getDrawable(context,
                        if (isAdded) R.drawable.icon_stock_delete_operation_red
                        else R.drawable.icon_stock_add_white_plus)
            }
            3 -> {
                // text style
                (stockView as? TextView)?.run {
                    if (isAdded) {
                        setText(R.string.action_delete_stock)
                        setTextColor(ContextCompat.getColor(context, R.color.text_ignore))
                        setBackgroundResource(R.drawable.bg_roundrect_stroke_gray)
                    } else {
                        setText(R.string.action_add_stock)
                        setTextColor(ContextCompat.getColor(context, R.color.white))
                        setBackgroundResource(R.drawable.bg_roundrect_small_red)
                    }
                }
            }
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
