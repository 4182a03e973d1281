/*
 * Contract the home screen implements on top of MessageView: callers push the top asset card, the
 * home card list and navigation items to it, and can ask it to refresh the home cards.
 */
package com.ss.android.caijing.breadfinance.home.view

import com.ss.android.caijing.breadapi.response.home.AssetCard
import com.ss.android.caijing.breadapi.response.home.HomeCardsResponse
import com.ss.android.caijing.breadapi.response.home.NavigationItem
import com.ss.android.caijing.breadfinance.base.MessageView

interface HomeView : MessageView {

    companion object {}

    /**
     * 显示顶部卡片（默认无持仓卡片，或者有持仓用户的持仓数据卡片）
     *
     * @param card 卡片
     */
    fun showAssetCard(card: AssetCard)

    fun showHomeCards(response: HomeCardsResponse)

    fun showNavigation(items: List<NavigationItem>, visible: Boolean)

    fun refreshHomeCards()
}
