/*
 * Screen contract that receives one group's digg status, on top of MessageView.
 */
package com.ss.android.caijing.breadfinance.weitoutiao

import com.ss.android.caijing.breadapi.response.newsdetail.ArticleDiggStatusResponse
import com.ss.android.caijing.breadfinance.base.MessageView

interface WeitoutiaoDetailView : MessageView{

    /**
     * groupId echoes the id that was passed to fetchDiggStatus.
     */
    fun onDiggStatusLoaded(groupId:String,articleDiggStatusResponse: ArticleDiggStatusResponse)
}
