/*
 * Fills one portfolio list row from a StockBrief: name, code, price, change text, market tag and
 * pin icon. bind is the single entry point. It first sizes the price column by measuring the raw
 * strings, then sets the texts, margins and colored backgrounds, and finally starts or cancels a
 * background color animation. Holders are recycled, so each branch in bind rewrites the view
 * properties an earlier item may have changed. The animator field carries a running animation from
 * one bind to the next. StockStatusHelper supplies the suspension check and the market tag
 * styling.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio

import android.animation.Animator
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.TextPaint
import android.text.TextUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.common.utility.l
import com.ss.android.caijing.breadapi.bean.StockBrief
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.parseFloatOrZero
import com.ss.android.caijing.breadfinance.stock.portfolio.fields.PortfolioConfigProvider
import com.ss.android.caijing.breadfinance.uiwidgets.textview.AutoSizeTextView
import com.ss.android.caijing.breadfinance.uiwidgets.utils.AnimatorUtils
import com.ss.android.caijing.breadfinance.utils.DinTypefaceLoader

import org.jetbrains.anko.p

class StockItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    private val tvName = rootView.findViewById(R.id.tv_stock_name) as AutoSizeTextView
    private val tvCode = rootView.findViewById(R.id.tv_stock_code) as TextView
    private val tvPrice = rootView.findViewById(R.id.tv_stock_price) as TextView
    private val ivSetTop = rootView.findViewById(R.id.iv_set_top) as ImageView
    private val tvTypeIcon = rootView.findViewById(R.id.tv_stock_type_icon) as TextView
    private val tvChange = rootView.findViewById(R.id.tv_stock_change) as TextView

    /**
     * Computed once per holder from its context, so every bind on this row measures against the
     * same budget in adjustPriceWidth.
     */
    private val availableWidth = l.a(rootView.context) - p.a(rootView.context, 160f)
    /**
     * Copies of the views' paints, taken when the holder is built and used only to measure strings
     * before they are shown.
     */
    private val namePaint = TextPaint(tvName.paint)
    private val pricePaint = TextPaint(tvPrice.paint)
    /**
     * Animation started by an earlier bind, kept so that a later bind with no price movement can
     * cancel it on this recycled row.
     */
    private var animator : Animator? = null
    private var position: Int = 0

    init {
        tvName.setAutoSizeParams(true)
        tvPrice.typeface = DinTypefaceLoader.loadTypeface(rootView.context)
        tvChange.typeface = DinTypefaceLoader.loadTypeface(rootView.context)
    }

    fun bind(stockItem: StockBrief, position: Int) {
        this.position = position
        // Runs before the texts are set because it measures the new strings, not what the views
        // currently show.
        adjustPriceWidth(stockItem.name, stockItem.cur_price)
        tvName.text = stockItem.name
        tvCode.text = stockItem.symbol
        tvPrice.text = stockItem.cur_price
        updateChangeBackground(stockItem.change)
        // Each branch writes the name margin because a recycled row may still hold the other
        // branch's value; the pin's own margin is only set while the pin is visible.
        if (stockItem.isTop) {
            ivSetTop.visibility = View.VISIBLE
            (ivSetTop.layoutParams as? LinearLayout.LayoutParams)?.run {
                leftMargin = p.a(itemView.context, 4)
            }
            (tvName.layoutParams as? LinearLayout.LayoutParams)?.run{
                leftMargin = p.a(itemView.context, 2)
            }
        } else {
            ivSetTop.visibility = View.GONE
            (tvName.layoutParams as? LinearLayout.LayoutParams)?.run{
                leftMargin = p.a(itemView.context, 16)
            }
        }

        // A halted or delisted stock shows its state string instead of a rate, while the
        // background chosen above still follows stockItem.change.
        if (StockStatusHelper.isSuspended(stockItem.state, tvChange.context)) {
            tvChange.text = stockItem.state
        } else {
            tvChange.text = stockItem.change_rate
        }


        // A nonzero changeWithPrevious flashes the row from white toward the rise or fall color;
        // resetting it to 0 means rebinding the same item does not replay the flash.
        if (stockItem.changeWithPrevious != 0f) {
            val color = ContextCompat.getColor(itemView.context, R.color.white)
            val endColor = ContextCompat.getColor(itemView.context,
                    if (stockItem.changeWithPrevious > 0) R.color.bg_stock_breath_animation_increase_end else R.color.bg_stock_breath_animation_decrease_end)
            animator = AnimatorUtils.animateBackgroundColor(itemView, color, endColor)
            stockItem.changeWithPrevious = 0f
        } else {
            animator?.cancel()
        }
        itemView.setBackgroundResource(R.drawable.bg_stock_list_item)

        // The config is looked up twice here and once more inside bindStatusTag, which rewrites
        // this same text and also sets the tag background.
        tvTypeIcon.text = PortfolioConfigProvider.getConfig(stockItem.code, stockItem.type).marketCode
        if (PortfolioConfigProvider.getConfig(stockItem.code, stockItem.type).hasMarketTag)
            tvTypeIcon.visibility = View.VISIBLE
        else
            tvTypeIcon.visibility = View.GONE
        StockStatusHelper.bindStatusTag(tvTypeIcon, stockItem.code, stockItem.type)
    }

    private fun updateChangeBackground(changeRate: String) {
        // An empty string skips parsing and counts as 0, which gives the flat background; a value
        // below zero picks the decreasing one.
        val rate = parseChangeRate(changeRate)
        when {
            rate < 0f -> tvChange.setBackgroundResource(R.drawable.bg_stock_status_decreasing)
            rate > 0f -> tvChange.setBackgroundResource(R.drawable.bg_stock_status_increasing)
            else -> tvChange.setBackgroundResource(R.drawable.bg_stock_status_flat)
        }
    }

    private fun parseChangeRate(changeRate: String): Float {
        return if (!TextUtils.isEmpty(changeRate)) changeRate.parseFloatOrZero() else 0f
    }

    // A wide price gets half of the available width when name and price fit together
    private fun adjustPriceWidth(name: String, price: String) {
        // Both widths come from the copied paints, so they can be taken before the new text
        // reaches the views.
        val nameWidth = namePaint.measureText(name)
        val priceWidth = pricePaint.measureText(price)

        val layoutParams = tvPrice.layoutParams
        val minWidth = p.a(tvName.context, 84)
        // With an availableWidth of 600 and a minWidth of 200, a 250-wide name and a 300-wide
        // price sum to 550 and fit; 300 exceeds 200, so the price gets 300. A 400-wide name makes
        // 700, so the price falls back to 200.
        if (nameWidth + priceWidth < availableWidth) {
            if (priceWidth > minWidth) {
                layoutParams.width = availableWidth / 2
            } else {
                layoutParams.width = minWidth
            }
        } else {
            layoutParams.width = minWidth
        }
        // Assigning the params back makes the view lay out again with the new width.
        tvPrice.layoutParams = layoutParams
    }

    /**
     * With a null parent the inflated root comes back unattached and becomes rootView of the new
     * holder.
     */
    companion object {
        /** A row made outside a RecyclerView, for the inline list on the stock tab. */
        fun create(context: Context): StockItemViewHolder =
                StockItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_stock_list, null))
    }

}
