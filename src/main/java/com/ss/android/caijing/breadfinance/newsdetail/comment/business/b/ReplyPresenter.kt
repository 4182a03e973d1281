/*
 * Sends a reply to a comment through FinanceApiOperator and reports the outcome to the attached
 * ReplyView. The posting flag stops a second send while one is in flight. The callback clears it,
 * and so does the runnable posted on the handler 5000 ms after sending. Each request is registered
 * with addCall.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.business.b

import android.content.Context
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Reply
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.d.ReplyView

class ReplyPresenter(context: Context) : CallTrackingPresenter<ReplyView>(context) {

    /**
     * True from the end of sendReply until a callback or the timeout resets it; while true,
     * sendReply returns at once.
     */
    private var posting = false
    private var timedOut = false

    // Clears the posting state if no response arrives within the delay
    private val timeoutRunnable = Runnable {
        posting = false
        timedOut = false
    }

    fun sendReply(replyContent: String, replyToCommentId: Long, replyToReplyId: Long, replyToUserId: String) {
        if (posting) {
            return
        }
        val query = CommonRequestParams.getParamsWithFingerprint(context)
        val body = hashMapOf<String, String>().apply {
            put("text", replyContent)
            put("reply_to_comment_id", "$replyToCommentId")
        }
        // A user id of "0" or a reply id of 0 is left out, so a reply to the comment itself sends
        // only text and reply_to_comment_id; replyToReplyId 42 adds reply_to_reply_id "42".
        replyToUserId.takeUnless { it == "0" }?.let { body["reply_to_user_id"] = it }
        replyToReplyId.takeUnless { it == 0L }?.let { body["reply_to_reply_id"] = "$it" }

        // Removing any pending runnable first restarts the 5-second window, so an earlier send
        // cannot clear the flag early.
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, 5000L)

        val call = FinanceApiOperator.postReply(query, body, object : Callback<SimpleApiResponse<Reply>> {
            override fun onResponse(call: Call<SimpleApiResponse<Reply>>, response: v<SimpleApiResponse<Reply>>) {
                // After detach, only the flag is reset and nothing is shown.
                if (!isViewAttached) {
                    posting = false
                    return
                }
                // Non-null data counts as success and is handed to the view; null data reports
                // failure with no reply.
                response.e().data?.apply {
                    view?.showReplyResult(true, this)
                } ?: run {
                    view?.showReplyResult(false, null)
                }
                posting = false
            }

            override fun onFailure(call: Call<SimpleApiResponse<Reply>>, t: Throwable) {
                if (!isViewAttached) {
                    posting = false
                    return
                }
                if (!NetworkUtils.c(context)) {
                    view?.showReplyResult(false, null)
                } else {
                    view?.showReplyResult(false, null)
                }
                posting = false
            }
        })
        addCall(call)
        posting = true
    }
}
