/*
 * Answers two row-level questions for stock lists: whether a state string marks a halted or
 * delisted stock, and how a market tag view looks for a given code and type.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio

import android.content.Context
import android.widget.TextView

import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.stock.portfolio.fields.HKBaseConfig
import com.ss.android.caijing.breadfinance.stock.portfolio.fields.PortfolioConfigProvider
import com.ss.android.caijing.breadfinance.stock.portfolio.fields.USBaseConfig

object StockStatusHelper {

    /**
     * Uses exact equality against six localized resource strings, so a state with different
     * wording or case, or an empty state, returns false.
     */
    fun isSuspended(state: String, context: Context): Boolean {
        return state == context.getString(R.string.suspension) ||
                state == context.getString(R.string.temporary_suspension) ||
                state == context.getString(R.string.listing_suspension) ||
                state == context.getString(R.string.delist) ||
                state == context.getString(R.string.unlisted) ||
                state == context.getString(R.string.deleted)
    }

    /**
     * US and HK configs get their own rounded tag backgrounds; any other config clears the
     * background with resource 0, so a recycled view drops an old tag color.
     */
    fun bindStatusTag(textView: TextView, code: String, type: String) {
        val config = PortfolioConfigProvider.getConfig(code, type)
        textView.text = config.marketCode
        when (config) {
            is USBaseConfig -> textView.setBackgroundResource(R.drawable.bg_roundrect_us_tag)
            is HKBaseConfig -> textView.setBackgroundResource(R.drawable.bg_roundrect_hk_tag)
            else -> textView.setBackgroundResource(0)
        }
    }
}
