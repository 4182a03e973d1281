/*
 * Callbacks for taps on a search result: the whole row, or its add button, split by the stock's
 * isIs_portfolio flag.
 */
package com.ss.android.caijing.breadfinance.stock.search

import com.ss.android.caijing.breadapi.response.search.SearchResultBean

/**
 * 点击事件接口
 */
interface OnStockClickListener {

    fun onStockItemClick(stock: SearchResultBean, viewType: Int)

    fun onAddStockClick(stock: SearchResultBean, viewType: Int)

    fun onPortfolioStockClick(stock: SearchResultBean)
}
