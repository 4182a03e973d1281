/*
 * Orders StockBrief items by change rate. A suspended stock is keyed by its state string instead.
 * Numeric keys come before non-numeric ones, and the order argument picks the direction of the
 * numeric order.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio

import android.content.Context
import com.ss.android.caijing.breadapi.bean.StockBrief
import com.ss.android.caijing.breadfinance.isNumeric
import com.ss.android.caijing.breadfinance.parseFloatOrZero
import java.util.Comparator

class StockBriefComparator(
    order: Int,
    private val context: Context
) : Comparator<StockBrief> {

    private var sortOrder = 0

    init {
        // Any value other than 1 becomes -1.
        sortOrder = if (order == 1) 1 else -1
    }

    override fun compare(stockBrief1: StockBrief, stockBrief2: StockBrief): Int {
        return compareBriefs(stockBrief1, stockBrief2)
    }

    fun compareBriefs(stockBrief1: StockBrief, stockBrief2: StockBrief): Int {
        if (stockBrief1 == stockBrief2) {
            return 0
        }

        // The percent sign is stripped, so "2.5%" becomes "2.5" before the numeric check and
        // parsing.
        val rate1 = if (StockStatusHelper.isSuspended(stockBrief1.state, context)) stockBrief1.state else stockBrief1.changeRateRmPlus().replace("%", "")
        val rate2 = if (StockStatusHelper.isSuspended(stockBrief2.state, context)) stockBrief2.state else stockBrief2.changeRateRmPlus().replace("%", "")
        return compareRates(rate1, rate2)
    }

    private fun compareRates(rate1: String, rate2: String): Int {
        if (rate1 == rate2) {
            return 0
        }

        val validity = compareValidity(rate1, rate2)

        if (validity != 0) {
            return validity
        }

        // With sortOrder 1, comparing "3.1" with "-0.5" returns 1, so 3.1 sorts later (ascending).
        // With -1 it sorts first (descending).
        return if (parseFloatOrZero(rate1) > parseFloatOrZero(rate2)) {
            sortOrder
        } else {
            0 - sortOrder
        }
    }

    /**
     * Numeric values always come before non-numeric ones, whatever sortOrder is. Two non-numeric
     * strings are compared in reverse lexical order, and two numeric ones return 0 so the caller
     * compares them by value.
     */
    private fun compareValidity(value1: String, value2: String): Int {
        val s1Numeric = value1.isNumeric()
        val s2Numeric = value2.isNumeric()

        return when {
            !s1Numeric && s2Numeric -> {
                1
            }
            s1Numeric && !s2Numeric -> {
                -1
            }
            !s1Numeric && !s2Numeric -> {
                -value1.compareTo(value2)
            }
            else -> {
                0
            }
        }
    }
}
