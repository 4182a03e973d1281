/*
 * View contract for UgcPostPresenter: MessageView plus a callback for a published post.
 */
package com.ss.android.caijing.breadfinance.pgc.post

import com.ss.android.caijing.breadapi.response.pgc.UGCPostResponse
import com.ss.android.caijing.breadfinance.base.MessageView

interface UgcPostView : MessageView {

    fun onPostSuccess(data: UGCPostResponse)
}
