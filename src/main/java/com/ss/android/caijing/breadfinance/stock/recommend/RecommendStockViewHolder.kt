/*
 * Holds the views of one recommended-stock row and fills them from a GuideStock. bind writes
 * change rate, price, name and reason, colors price and change by the sign of change_rate, and
 * sets the add view from is_portfolio. hideDivider and showDivider let the adapter mark the last
 * row, and the add view and two layouts are public so the adapter can attach click listeners.
 */
package com.ss.android.caijing.breadfinance.stock.recommend

import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.stockguide.GuideStock
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.common.ui.StockToggleView

public class RecommendStockViewHolder(view: View) : ItemViewHolder(view) {


    public val addStockView: TextView
    public val changeLayout: LinearLayout
    public val stockInfoLayout: LinearLayout
    private val changeView: TextView
    private val priceView: TextView

    private var portfolioToggle: StockToggleView? = null
    private val dividerView: View


    /**
     * All lookups run once per holder, so the layout must contain every id used here or the casts
     * fail when the holder is created.
     */
    init {
        addStockView = view.findViewById(R.id.tv_add_stock) as TextView
        changeLayout = view.findViewById(R.id.ll_change) as LinearLayout
        stockInfoLayout = view.findViewById(R.id.ll_stock_info) as LinearLayout
        changeView = view.findViewById(R.id.tv_change) as TextView
        priceView = view.findViewById(R.id.tv_price) as TextView
        dividerView = view.findViewById(R.id.v_item_recommend_divider)
    }


    public fun bind(guideStock: GuideStock) {
        if (PatchProxy.isSupport(arrayOf(guideStock), this, changeQuickRedirect, false, 7285, arrayOf(GuideStock::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(guideStock), this, changeQuickRedirect, false, 7285, arrayOf(GuideStock::class.java), Void.TYPE);
            return;
        }


        changeView.setText(guideStock.change_rate);
        priceView.setText(guideStock.price);
        setText2(R.id.tv_stock_name, guideStock.name)
        // Both branches write tv_stock_desc, so a recycled row never keeps the reason of the stock
        // it showed before.
        if (!TextUtils.isEmpty(guideStock.reason)) {
            setText2(R.id.tv_stock_desc, guideStock.reason)
        } else {
            setText2(R.id.tv_stock_desc, "")
        }
        // Only a leading minus picks the decreasing color. "-1.25%" is decreasing, while "1.25%"
        // or "+0.80%" use the increasing color.
        if (guideStock.change_rate.startsWith("-")) {
            changeView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.index_value_decreasing))
            priceView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.index_value_decreasing))
        } else {
            changeView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.index_value_increasing))
            priceView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.index_value_increasing))
        }
        // A new toggle is built on each bind and replaces the one from the previous bind.
        portfolioToggle = StockToggleView(addStockView, 3)
        portfolioToggle?.setValue(guideStock.is_portfolio)
        // A stock already in the portfolio gets a disabled add view, so that view does not deliver
        // the adapter's add click.
        addStockView.setEnabled(!guideStock.is_portfolio)
    }

    public fun hideDivider() {

        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 7286, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 7286, arrayOf(), Void.TYPE);
            return;
        }
        dividerView.setVisibility(View.GONE)
    }

    public fun showDivider() {

        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 7287, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 7287, arrayOf(), Void.TYPE);
            return;
        }
        dividerView.setVisibility(View.VISIBLE)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
