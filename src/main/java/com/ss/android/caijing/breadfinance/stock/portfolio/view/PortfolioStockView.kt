/*
 * Contract through which a presenter pushes stock lists to a screen, adding list methods to
 * MessageView.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.view

import com.ss.android.caijing.breadapi.bean.StockBrief
import com.ss.android.caijing.breadfinance.base.MessageView

interface PortfolioStockView : MessageView {

     fun showStockList(stockList:List<StockBrief>)

     fun updateStockList(stockList:List<StockBrief>)
}
