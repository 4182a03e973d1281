/*
 * Declares the callbacks a guide-stock screen implements so callers can push stock lists,
 * portfolio news, recommended stocks, a guide-stock response with a code, stock briefs, and a
 * network-unavailable signal.
 */
package com.ss.android.caijing.breadfinance.stock.guide

import com.ss.android.caijing.breadapi.bean.StockBrief
import com.ss.android.caijing.breadapi.response.feeds.PortfolioNews
import com.ss.android.caijing.breadapi.response.stockguide.GuideStockResponse
import com.ss.android.caijing.breadfinance.base.MessageView

interface GuideStockView : MessageView {

    companion object

    fun showStocks(stocks: List<StockBrief>)

    fun showPortfolioNews(news: List<PortfolioNews>)

    fun showRecommendedStocks(stocks: List<StockBrief>)

    fun showGuideStocks(response: GuideStockResponse, code: String)

    fun showStockBriefs(briefs: ArrayList<StockBrief>)

    fun onNetworkUnavailable()

}
