/*
 * Callback for a posted reply; the presenter passes the created Reply on success and null on
 * failure.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.business.d

import com.bytedance.frameworks.base.mvp.e
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Reply

interface ReplyView: e {

    fun showReplyResult(success: Boolean, reply: Reply?)
}
