/*
 * Fills one search-result row from a SearchResultBean. bind picks the name text from the view
 * type, shows the symbol, and shows a coloured label badge only when the label and colour are both
 * present and the colour parses. It then gives the item's isIs_portfolio flag to a StockToggleView
 * that wraps the add button. addView is exposed so the adapter can attach its add or portfolio
 * click handler.
 */
package com.ss.android.caijing.breadfinance.stock.search.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.search.SearchResultBean
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.common.ui.StockToggleView
import org.jetbrains.anko.backgroundDrawable

class SearchStockViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val nameView: TextView = view.findViewById(R.id.tv_stock_name)
    private val codeView: TextView = view.findViewById(R.id.tv_stock_code)
    /**
     * Public so SearchResultAdapter can set the click handler; its displayed state is driven
     * through addStockHelper.
     */
    val addView: TextView = view.findViewById(R.id.tv_add_stock)
    private val typeIconView: TextView = view.findViewById(R.id.iv_stock_type_icon)
    /**
     * Built once per holder around addView, so later binds only pass it a new value.
     */
    private val addStockHelper = StockToggleView(addView)

    fun bind(item: SearchResultBean, viewType: Int) {
        if (PatchProxy.isSupport(arrayOf(item, viewType), this, changeQuickRedirect, false, 7347, arrayOf(SearchResultBean::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(item, viewType), this, changeQuickRedirect, false, 7347, arrayOf(SearchResultBean::class.java, Int::class.java), Void.TYPE)
        } else {
            // Only viewType 0 prefers displayName. For example, with viewType 0 and displayName
            // "", name is shown; with viewType 1, name is shown even if displayName is set.
            if (viewType == 0) {
                if (item.displayName == null || item.displayName.isEmpty()) {
                    nameView.text = item.name
                } else {
                    nameView.text = item.displayName
                }
            } else {
                nameView.text = item.name
            }
            codeView.text = item.symbol

            // The badge needs both a non-empty label and a non-empty labelColor; if either is
            // missing, it is hidden.
            if (item.label == null || item.label.isEmpty() || item.labelColor == null
                    || item.labelColor?.isEmpty() as Boolean) {
                typeIconView.visibility = View.GONE
            } else {
                typeIconView.visibility = View.VISIBLE
                // mutate gives this row its own drawable state, so setting the colour does not
                // tint other views that use bg_stock_type.
                val iconBg = typeIconView.resources.getDrawable(R.drawable.bg_stock_type).mutate() as GradientDrawable
                try {
                    // parseColor throws on an unknown colour string. Because it runs first, a bad
                    // colour hides the badge before its background or text is changed.
                    iconBg.setColor(Color.parseColor(item.labelColor))
                    typeIconView.backgroundDrawable = iconBg
                    typeIconView.text = item.label
                } catch (ex: Exception) {
                    typeIconView.visibility = View.GONE
                }
            }

            // Runs on every bind, so a recycled row never keeps the previous item's add state.
            addStockHelper.setValue(item.isIs_portfolio)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
