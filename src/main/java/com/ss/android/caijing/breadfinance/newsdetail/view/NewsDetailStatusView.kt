/*
 * Declares the callbacks that receive a news page's favorite, article and digg status responses;
 * the digg callback also carries its digType string. As a MessageView it inherits that type's
 * members too.
 */
package com.ss.android.caijing.breadfinance.newsdetail.view

import com.ss.android.caijing.breadapi.response.newsdetail.ArticleDiggStatusResponse
import com.ss.android.caijing.breadapi.response.newsdetail.IsFavoriteResponse
import com.ss.android.caijing.breadfinance.base.MessageView
import com.ss.android.caijing.stock.api.response.newsdetail.ArticleStatusResponse

interface NewsDetailStatusView : MessageView {

    companion object
    
    fun showFavoriteStatus(favorite: IsFavoriteResponse)
    fun showArticleStatus(status: ArticleStatusResponse)
    fun showDiggStatus(digType: String, digStatus: ArticleDiggStatusResponse)
}
