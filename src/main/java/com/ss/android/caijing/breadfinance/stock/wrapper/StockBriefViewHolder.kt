/*
 * Fills one small stock tile with a StockBrief's name, current price, change and change rate, and
 * colours it by direction. The three numeric views get the DIN typeface once, when the holder is
 * created, so bind only sets text, colours, the background and the click handler. A leading minus
 * on change_rate picks the colours of the name, price and rate and the tile background. The change
 * amount is coloured separately, from its parsed numeric value. Tapping the tile passes the brief
 * to StockPortfolioManager.openStockDetail.
 */
package com.ss.android.caijing.breadfinance.stock.wrapper

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.bean.StockBrief
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.parseFloatOrZero
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.stock.portfolio.StockPortfolioManager
import com.ss.android.caijing.breadfinance.utils.DinTypefaceLoader

/**
 * desc 股票视图的ViewHolder
 */
class StockBriefViewHolder(view: View) : ViewVisibilityController(view) {
    private val nameView: TextView = view.findViewById(R.id.tv_name) as TextView
    private val indexView: TextView = view.findViewById(R.id.tv_index) as TextView
    private val changeView: TextView = view.findViewById(R.id.tv_change) as TextView
    private val changeRatioView: TextView = view.findViewById(R.id.tv_change_ratio) as TextView

    /**
     * Runs once per holder, so bind never has to reset the typeface.
     */
    init {
        //设置自定义字体
        indexView.typeface = DinTypefaceLoader.loadTypeface(view.context)
        changeView.typeface = DinTypefaceLoader.loadTypeface(view.context)
        changeRatioView.typeface = DinTypefaceLoader.loadTypeface(view.context)
    }

    fun bind(brief: StockBrief) {
        if (PatchProxy.isSupport(arrayOf(brief), this, changeQuickRedirect, false, 7470, arrayOf(StockBrief::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(brief), this, changeQuickRedirect, false, 7470, arrayOf(StockBrief::class.java), Void.TYPE);
            return;
        }
        nameView.text = brief.name
        changeRatioView.text = brief.change_rate
        indexView.text = brief.cur_price
        // Direction is judged only by a leading minus on change_rate: "-1.20%" takes the
        // decreasing branch, while "0.00%", "+1.20%" or an empty string all take the increasing
        // branch.
        if (brief.change_rate.startsWith("-")) {
            changeRatioView.setTextColor(ContextCompat.getColor(getContext(), R.color.index_value_decreasing))
            nameView.setTextColor(ContextCompat.getColor(getContext(), R.color.index_value_decreasing))
            indexView.setTextColor(ContextCompat.getColor(getContext(), R.color.index_value_decreasing))
            // Both branches set all three text colours and the background, so a rebound view never
            // keeps the previous stock's styling.
            view.setBackgroundResource(R.drawable.bg_roundrect_xxsmall_decreasing)
        } else {
            changeRatioView.setTextColor(ContextCompat.getColor(getContext(), R.color.index_value_increasing))
            nameView.setTextColor(ContextCompat.getColor(getContext(), R.color.index_value_increasing))
            indexView.setTextColor(ContextCompat.getColor(getContext(), R.color.index_value_increasing))
            view.setBackgroundResource(R.drawable.bg_roundrect_xxsmall_increasing)
        }
        // changeView is coloured by its own parsed value, not by change_rate's sign, so it can
        // differ from the rest of the tile: change "0.00" with change_rate "-0.01%" gets the
        // neutral colour on a decreasing tile.
        setChangeText(changeView, brief.change)

        //设置跳转
        view.setThrottledClickListener {
            if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 7472, arrayOf(View::class.java), Void.TYPE)){
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 7472, arrayOf(View::class.java), Void.TYPE);
                return@setThrottledClickListener;
            }
            StockPortfolioManager.openStockDetail(brief, getContext())
        }
    }

    /**
     * The text is shown as given and parsed with parseFloatOrZero: a positive value such as
     * "+0.35" gets the increasing colour, a negative one such as "-0.35" the decreasing colour,
     * and zero the neutral title colour.
     */
    private fun setChangeText(view: TextView, s: String) {
        if (PatchProxy.isSupport(arrayOf(view, s), this, changeQuickRedirect, false, 7471, arrayOf(TextView::class.java, String::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(view, s), this, changeQuickRedirect, false, 7471, arrayOf(TextView::class.java, String::class.java), Void.TYPE);
            return;
        }
        view.text = s
        val change = parseFloatOrZero(s)
        when {
            change > 0 -> view.setTextColor(ContextCompat.getColor(getContext(), R.color.index_value_increasing))
            change < 0 -> view.setTextColor(ContextCompat.getColor(getContext(), R.color.index_value_decreasing))
            else -> view.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title))
        }
    }


    /**
     * Read by the PatchProxy guards in bind, setChangeText and the click lambda.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
