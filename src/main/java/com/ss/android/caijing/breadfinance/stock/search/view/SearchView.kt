/*
 * Screen contract that SearchPresenter drives: hot stocks, search results and a message-only
 * error, with the rest coming from LoadingView2.
 */
package com.ss.android.caijing.breadfinance.stock.search.view

import com.ss.android.caijing.breadapi.response.search.HotStockResponse
import com.ss.android.caijing.breadapi.response.search.SearchResponse
import com.ss.android.caijing.breadfinance.base.LoadingView2

interface SearchView : LoadingView2 {

    fun showHotStocks(response: HotStockResponse)

    fun showSearchResult(response: SearchResponse)

    fun showError(errorMsg: String)
}
