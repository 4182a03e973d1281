/*
 * Submits a new comment for a stock or news item and reports the outcome to a CommentPostView. A
 * submitting flag blocks repeated calls to postComment. It is set once the request is registered
 * and cleared by whichever comes first: the success callback, the failure callback, or
 * submitTimeout, which runs 5000 ms later on the base class handler. Post fields are built apart
 * from the fingerprinted common parameters, and both are passed to BreadApiRequests.postComment.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.presenter

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.newsdetail.comment.PostCommentResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.common.util.NetworkUtils2

/**
 * 评论发表
 */
class CommentPostPresenter(context: Context) : CallTrackingPresenter<CommentPostView>(context) {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

    }

    /**
     * 提交后有waitting时长，防止用户重复提交、更多提交机会
     */
    private var submitting = false

    /**
     * Delayed task that clears submitting five seconds after a post, even if that request has not
     * answered yet.
     */
    private val submitTimeout = object : Runnable {
        override fun run() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 5037, arrayOf<Class<*>>(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 5037, arrayOf<Class<*>>(), Void.TYPE)
                return
            }
            submitting = false
        }
    }

    /**
     * 发表评论
     *
     * @param content 评论内容
     * @param stockCode 股票代码
     * @param groupId 新闻ID
     * @param type 评论类型
     */
    fun postComment(content: String, stockCode: String = "", groupId: String = "", type: Int = 1) {
        if (PatchProxy.isSupport(arrayOf(content, stockCode, groupId, type), this, patchRedirect, false, 5034, arrayOf(String::class.java, String::class.java, String::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(content, stockCode, groupId, type), this, patchRedirect, false, 5034, arrayOf(String::class.java, String::class.java, String::class.java, Int::class.java), Void.TYPE)
            return
        }
        // While a post is pending or its timeout window is still open, further calls do nothing.
        if (submitting) return

        val commonParams = CommonRequestParams.getParamsWithFingerprint(context)
        val postParams = HashMap<String, String>()
        postParams["text"] = content
        postParams["type"] = type.toString()

        // Type 0 attaches the stock code, types 1 and 2 attach the group id, and any other type
        // sends only text and type. The defaults give a news comment with empty ids.
        if (type == 0) {
            postParams["code"] = stockCode
        } else if (type == 1 || type == 2) {
            postParams["group_id"] = groupId
        }
        // Removing the task first keeps a single pending timeout, so each accepted post restarts
        // the five-second window.
        handler.removeCallbacks(submitTimeout)
        handler.postDelayed(submitTimeout, 5000)

        val call = BreadApiRequests.postComment(commonParams, postParams, object : com.bytedance.retrofit2.Callback<SimpleApiResponse<PostCommentResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<PostCommentResponse>>, response: SsResponse<SimpleApiResponse<PostCommentResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 5035, arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 5035, arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)
                    return
                }
                // On success the server data goes to the view, if one is attached, and then
                // further posts are unlocked.
                attachedView?.showPostSuccess(response.body().data)
                submitting = false
            }

            override fun onFailure(call: Call<SimpleApiResponse<PostCommentResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, patchRedirect, false, 5036, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, patchRedirect, false, 5036, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                // A throwable without a message is reported to the view as an empty reason.
                attachedView?.showPostError(t.message ?: "")

                submitting = false
                NetworkUtils2.isNetworkAvailable(context)
            }
        })
        addCall(call)
        submitting = true
    }

}
