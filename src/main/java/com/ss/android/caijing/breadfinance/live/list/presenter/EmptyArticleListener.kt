/*
 * A singleton article listener that takes a LiveListArticleResponse and does nothing with it.
 */
package com.ss.android.caijing.breadfinance.live.list.presenter

import com.ss.android.caijing.breadapi.response.live.LiveListArticleResponse

object EmptyArticleListener: (LiveListArticleResponse) -> Unit {
    override fun invoke(response: LiveListArticleResponse) {

    }

}
