/*
 * Sends delete, digg and undigg requests for comments, replies and articles through
 * FinanceApiOperator and reports the outcomes to the attached CommentActionView. Every public
 * method first offers itself to PatchProxy with the shared patchRedirect. It then builds request
 * maps from CommonRequestParams, adds ids, and passes an anonymous Callback that captures the
 * method's arguments. Each Callback repeats the PatchProxy check. All callbacks except the two in
 * diggArticle drop the result when hasView() is false. The returned Call goes to the inherited
 * addCall, and the presenter keeps no other state of its own.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.business.b

import android.content.Context
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.ApiError
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentOperationResponse
import com.ss.android.caijing.breadapi.response.newsdetail.comment.ReplyOperationResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.d.CommentActionView

/**
 * The Context goes to CallTrackingPresenter and is read back through getContext() when request
 * parameters are built and inside the failure handlers.
 */
class CommentOperationPresenter(context: Context) : CallTrackingPresenter<CommentActionView>(context) {
    fun deleteComment(commentId: Long) {
        // When PatchProxy.isSupport reports a replacement for this entry point, accessDispatch
        // runs it with the same arguments and the body below is skipped. Every method and callback
        // in the class passes its own distinct number along with its parameter types.
        if (PatchProxy.isSupport(arrayOf(commentId), this, patchRedirect, false, 4895, arrayOf(java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(commentId), this, patchRedirect, false, 4895, arrayOf(java.lang.Long.TYPE), Void.TYPE)
            return
        }
        // Common parameters form the query map, and the id goes into a separate body map, so
        // comment_id travels in the request body here.
        var queryParams: HashMap<String, String> = CommonRequestParams.getCommonParams(getContext())
        var bodyParams: HashMap<String,String> = HashMap()
        bodyParams.put("comment_id", commentId.toString())
        // The callback captures commentId, so the empty-data and failure paths can still name the
        // comment the request was for.
        var callback  = object : Callback<SimpleApiResponse<CommentOperationResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<CommentOperationResponse>>, response: v<SimpleApiResponse<CommentOperationResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 4902, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 4902, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                // A result that arrives after the view has gone is dropped before the body is
                // read.
                if (!hasView()) {
                    return
                }
                // With data present, success follows isApiOk() and the id is the comment_id the
                // server returned. Without data, the caller's id is reported as failed. For
                // example, deleteComment(42) answered with null data gives showPraiseResult(false,
                // 42).
                if (response.body().data != null) {
                    getView()?.showPraiseResult(response.body().isApiOk(), response.body().data!!.comment_id)
                } else {
                    getView()?.showPraiseResult(false, commentId)
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<CommentOperationResponse>>, throwable: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, throwable), this, patchRedirect, false, 4903, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, throwable), this, patchRedirect, false, 4903, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                if (!hasView()) {
                    return
                }
                // An ApiError whose mErrorCode is 4 ends here without any view call, so the view
                // keeps its current state. Any other throwable reports a failure.
                if (throwable is ApiError && throwable.mErrorCode == 4) {
                    return
                }
                if (!NetworkUtils.c(getContext())) {
                    getView()?.showPraiseResult(false, commentId)
                } else {
                    getView()?.showPraiseResult(false, commentId)
                }
            }

        }
        // FinanceApiOperator.deleteComment takes both maps and the callback and returns the Call.
        // The callback object is the only route by which the result reaches the view.
        var call: Call<SimpleApiResponse<CommentOperationResponse>> = FinanceApiOperator.deleteComment(queryParams, bodyParams, callback)
        addCall(call)
    }

    /**
     * Only comment_id is put in the body map. replyId is never sent and is used only to label the
     * results given to the view.
     */
    fun deleteReply(replyId: Long, commentId: Long) {
        if (PatchProxy.isSupport(arrayOf(replyId, commentId), this, patchRedirect, false, 4896, arrayOf(java.lang.Long.TYPE, java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(replyId, commentId), this, patchRedirect, false, 4896, arrayOf(java.lang.Long.TYPE, java.lang.Long.TYPE), Void.TYPE)
            return
        }
        var queryParams: HashMap<String, String> = CommonRequestParams.getCommonParams(getContext())
        var bodyParams: HashMap<String,String> = HashMap()
        bodyParams.put("comment_id", commentId.toString())
        var callback  = object : Callback<SimpleApiResponse<CommentOperationResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<CommentOperationResponse>>, response: v<SimpleApiResponse<CommentOperationResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 4906, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 4906, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                if (!hasView()) {
                    return
                }
                // The pattern is the same as in deleteComment: on success the server's comment_id
                // is paired with the captured replyId, and with null data both ids come from the
                // caller.
                if (response.body().data != null) {
                    getView()?.showPraiseReplyResult(response.body().isApiOk(), response.body().data!!.comment_id, replyId)
                } else {
                    getView()?.showPraiseReplyResult(false, commentId, replyId)
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<CommentOperationResponse>>, throwable: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, throwable), this, patchRedirect, false, 4907, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, throwable), this, patchRedirect, false, 4907, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                if (!hasView()) {
                    return
                }
                if (throwable is ApiError && throwable.mErrorCode == 4) {
                    return
                }
                if (!NetworkUtils.c(getContext())) {
                    getView()?.showPraiseReplyResult(false, commentId, replyId)
                } else {
                    getView()?.showPraiseReplyResult(false, commentId, replyId)
                }
            }
        }
        // This goes through the same FinanceApiOperator.deleteComment request as deleteComment, so
        // the two methods differ only in how they report back to the view.
        var call: Call<SimpleApiResponse<CommentOperationResponse>> = FinanceApiOperator.deleteComment(queryParams, bodyParams, callback)
        addCall(call)
    }

    /**
     * The parameter order is (commentId, replyId), the reverse of deleteReply. Both ids go into
     * the body map, and the response is typed as ReplyOperationResponse.
     */
    fun deleteCommentReply(commentId: Long, replyId: Long) {
        if (PatchProxy.isSupport(arrayOf(commentId, replyId), this, patchRedirect, false, 4897, arrayOf(java.lang.Long.TYPE, java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(commentId, replyId), this, patchRedirect, false, 4897, arrayOf(java.lang.Long.TYPE, java.lang.Long.TYPE), Void.TYPE)
            return
        }
        var queryParams: HashMap<String, String> = CommonRequestParams.getCommonParams(getContext())
        var bodyParams: HashMap<String,String> = HashMap()
        bodyParams.put("comment_id", commentId.toString())
        bodyParams.put("reply_id", replyId.toString())
        var callback = object : Callback<SimpleApiResponse<ReplyOperationResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<ReplyOperationResponse>>, response: v<SimpleApiResponse<ReplyOperationResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 4904, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 4904, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                if (!hasView()) {
                    return
                }
                // The view receives (ok, replyId, commentId), the reverse of this method's
                // parameter order. The reply id comes from the server when data exists, and
                // commentId always comes from the caller.
                var replyData: ReplyOperationResponse? = response.body().data
                if (replyData != null) {
                    getView()?.showDeleteReplyResult(response.body().isApiOk(), replyData!!.reply_id, commentId)
                } else {
                    getView()?.showDeleteReplyResult(false, replyId ,commentId)
                }

            }

            override fun onFailure(call: Call<SimpleApiResponse<ReplyOperationResponse>>, throwable: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, throwable), this, patchRedirect, false, 4905, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, throwable), this, patchRedirect, false, 4905, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                if (!hasView()) {
                    return
                }
                // The same code-4 rule applies as for comment deletion: such an ApiError is
                // swallowed without any view call.
                if (throwable is ApiError && throwable.mErrorCode == 4) {
                    return
                }
                if (!NetworkUtils.c(getContext())) {
                    getView()?.showDeleteReplyResult(false, replyId, commentId)
                } else {
                    getView()?.showDeleteReplyResult(false, replyId, commentId)
                }

            }

        }

        // The reply deletion endpoint returns a Call typed to ReplyOperationResponse, matching the
        // callback above.
        var call: Call<SimpleApiResponse<ReplyOperationResponse>> = FinanceApiOperator.deleteReply(queryParams, bodyParams, callback)
        addCall(call)
    }

    /**
     * Unlike the delete methods, comment_id is added to the query map and no body map is built.
     */
    fun diggComment(commentId: Long) {
        if (PatchProxy.isSupport(arrayOf(commentId), this, patchRedirect, false, 4898, arrayOf(java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(commentId), this, patchRedirect, false, 4898, arrayOf(java.lang.Long.TYPE), Void.TYPE)
            return
        }
        var queryParams: HashMap<String, String> = CommonRequestParams.getCommonParams(getContext())
        queryParams.put("comment_id", commentId.toString())
        var call: Call<SimpleApiResponse<CommentOperationResponse>>  = FinanceApiOperator.diggLikeComment(queryParams, object: Callback<SimpleApiResponse<CommentOperationResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<CommentOperationResponse>>, response: v<SimpleApiResponse<CommentOperationResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 4908, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 4908, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                if (!hasView()) {
                    return
                }

                var replyData: CommentOperationResponse? = response.body().data
                // The view is notified only when data is non-null and isApiOk() holds, and then
                // always with true. An empty or unsuccessful response, like a failure, leaves the
                // view unchanged.
                if (replyData != null && response.body().isApiOk()) {
                    getView()?.showDeleteResult(true, replyData!!.comment_id)
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<CommentOperationResponse>>, throwable: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, throwable), this, patchRedirect, false, 4909, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, throwable), this, patchRedirect, false, 4909, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                // After the patch and view checks nothing else happens, so a failed digg produces
                // no view call.
                if (!hasView()) {
                    return
                }
            }
        })
        addCall(call)
    }

    /**
     * This mirrors diggComment but calls FinanceApiOperator.diggUnlikeComment and uses a different
     * pair of PatchProxy numbers.
     */
    fun undiggComment(commentId: Long) {
        if (PatchProxy.isSupport(arrayOf(commentId), this, patchRedirect, false, 4899, arrayOf(java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(commentId), this, patchRedirect, false, 4899, arrayOf(java.lang.Long.TYPE), Void.TYPE)
            return
        }
        var queryParams: HashMap<String, String> = CommonRequestParams.getCommonParams(getContext())
        queryParams.put("comment_id", commentId.toString())
        var call: Call<SimpleApiResponse<CommentOperationResponse>>  = FinanceApiOperator.diggUnlikeComment(queryParams, object: Callback<SimpleApiResponse<CommentOperationResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<CommentOperationResponse>>, response: v<SimpleApiResponse<CommentOperationResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 4914, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 4914, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                if (!hasView()) {
                    return
                }
                var replyData: CommentOperationResponse? = response.body().data
                if (replyData != null && response.body().isApiOk()) {
                    // This is the same view method that diggComment uses, with false instead of
                    // true, so that flag is the only thing distinguishing the two results.
                    getView()?.showDeleteResult(false, replyData!!.comment_id)
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<CommentOperationResponse>>, throwable: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, throwable), this, patchRedirect, false, 4915, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, throwable), this, patchRedirect, false, 4915, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                if (!hasView()) {
                    return
                }
            }
        })
        addCall(call)
    }

    /**
     * 设置回复点赞点踩
     *
     * @param commentId 评论ID
     * @param replyId 回复ID
     * @param isDigg 是否为点赞
     */
    fun setReplyDigg(commentId: Long, replyId: Long, isDigg: Boolean) {
        // The Boolean reaches PatchProxy as a byte, 1 for true and 0 for false, while the type
        // array still declares Boolean.TYPE.
        if (PatchProxy.isSupport(arrayOf(commentId, replyId, (if (isDigg) 1 else 0).toByte()), this, patchRedirect, false, 4900, arrayOf(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(commentId, replyId, (if (isDigg) 1 else 0).toByte()), this, patchRedirect, false, 4900, arrayOf(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Boolean.TYPE), Void.TYPE)
            return
        }

        // All three values go into the query map alongside the common parameters, and no body map
        // is used.
        var queryParams: HashMap<String, String> = CommonRequestParams.getCommonParams(getContext())
        queryParams.put("comment_id", commentId.toString())
        queryParams.put("reply_id",replyId.toString())
        // action_type can only be "1" (isDigg true) or "3" (isDigg false).
        if (isDigg) {
            queryParams.put("action_type","1")
        } else {
            queryParams.put("action_type","3")
        }

        var call: Call<SimpleApiResponse<ReplyOperationResponse>> = FinanceApiOperator.diggReply(queryParams, object: Callback<SimpleApiResponse<ReplyOperationResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<ReplyOperationResponse>>, response: v<SimpleApiResponse<ReplyOperationResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 4910, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 4910, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                if (!hasView()) {
                    return
                }
                var replyData: ReplyOperationResponse? = response.body().data
                if (replyData != null && response.body().isApiOk()) {
                    // isDigg is taken from the request, not the response. The reply id comes from
                    // the server data and commentId from the caller. An empty or unsuccessful
                    // response produces no view call.
                    getView()?.showReportReplyResult(isDigg, replyData!!.reply_id, commentId)
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<ReplyOperationResponse>>, throwable: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, throwable), this, patchRedirect, false, 4911, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, throwable), this, patchRedirect, false, 4911, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                // Failures are silent beyond these checks, as in the comment digg methods.
                if (!hasView()) {
                    return
                }
            }
        })
        addCall(call)
    }

    /**
     * 顶踩文章
     *
     * @param isDigg 是否为点赞
     * @param groupId 文章id
     * @param articleType 文章类型
     */
    fun diggArticle(isDigg: Boolean, groupId: Long, articleType: Int) {
        // As in setReplyDigg, isDigg is passed as the byte 1 or 0, and articleType is boxed with
        // Integer.valueOf.
        if (PatchProxy.isSupport(arrayOf((if (isDigg) 1 else 0).toByte(), groupId, Integer.valueOf(articleType)), this, patchRedirect, false, 4901, arrayOf(java.lang.Boolean.TYPE, java.lang.Long.TYPE, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf((if (isDigg) 1 else 0).toByte(), groupId, Integer.valueOf(articleType)), this, patchRedirect, false, 4901, arrayOf(java.lang.Boolean.TYPE, java.lang.Long.TYPE, Integer.TYPE), Void.TYPE)
            return
        }
        // This is the only method that starts from getParamsWithFingerprint instead of
        // getCommonParams. Its flag key is action with values "1" or "0", unlike setReplyDigg's
        // action_type.
        var queryParams = CommonRequestParams.getParamsWithFingerprint(getContext())
        if (isDigg) {
            queryParams.put("action", "1")
        } else {
            queryParams.put("action", "0")
        }
        // group_type defaults to "0" and is overwritten with "2" only when articleType is 3. For
        // example, articleType 3 sends group_type=2 and article_type=3, while articleType 1 sends
        // group_type=0 and article_type=1.
        queryParams.put("group_type","0")
        if (articleType == 3) {
            queryParams.put("group_type","2")
        }
        queryParams.put("article_type", articleType.toString())
        queryParams.put("group_id", groupId.toString())

        var call: Call<SimpleApiResponse<String>> = FinanceApiOperator.diggArticle(queryParams, object: Callback<SimpleApiResponse<String>> {
            override fun onResponse(call: Call<SimpleApiResponse<String>>, response: v<SimpleApiResponse<String>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 4912, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 4912, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                // The view is called only when data is exactly the string "success"; null or any
                // other text is ignored. This callback has no hasView() check, so the ?. on
                // getView() alone decides whether a call happens.
                if (!(response.body().data == null || response.body().data !="success")) {
                    getView()?.showReportResult(isDigg, groupId)
                }

            }

            // Apart from the PatchProxy check, failures are ignored here, and no hasView() check
            // or view call follows.
            override fun onFailure(call: Call<SimpleApiResponse<String>>, throwable: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, throwable), this, patchRedirect, false, 4913, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, throwable), this, patchRedirect, false, 4913, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
            }
        })

        // The Call is typed to a String payload, unlike the other methods' response objects, and
        // is handed to addCall like the rest.
        addCall(call)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

}
