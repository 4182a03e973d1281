/*
 * Binds the two buttons of the stock-list footer: add opens SearchActivity with the current
 * portfolio pid, and see more opens PortfolioStockActivity.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.wrapper

import android.view.View
import android.widget.TextView
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.stock.portfolio.StockPortfolioManager
import com.ss.android.caijing.breadfinance.stock.portfolio.activity.PortfolioStockActivity
import com.ss.android.caijing.breadfinance.stock.search.SearchActivity

class StockListFooterHolder(parent: View) : ViewVisibilityController(parent) {
    private val addButton = parent.findViewById(R.id.tv_add) as TextView
    private val seeMoreButton = parent.findViewById(R.id.tv_see_more) as TextView

    init {
        addButton.setThrottledClickListener {
            // StockPortfolioManager.pid is read at click time, so the intent carries the pid
            // current when the button is tapped.
            getContext().startActivity(SearchActivity.newIntent(getContext(), portfolioPid = StockPortfolioManager.pid))
        }
        seeMoreButton.setThrottledClickListener {
            getContext().startActivity(PortfolioStockActivity.createIntent(getContext()))
        }
    }
}
