/*
 * Runs the comment detail screen: it loads a comment and its replies a page at a time, sends digg
 * requests for a comment, and passes the results to the attached CommentDetailView. Each public
 * method builds the common request params from the context, adds comment_id, starts a request
 * through BreadApiRequests with an anonymous callback, and registers the returned call with
 * addCall. Every callback returns early once isAttached is false. Each method and callback first
 * asks PatchProxy, using the shared redirector and its own id, whether to dispatch elsewhere. If
 * so, it returns without running its body.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.commentdetail.a

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentDetailResponse
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentOperationResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.newsdetail.comment.commentdetail.b.CommentDetailView
import com.ss.android.common.util.NetworkUtils2

class CommentDetailPresenter(context: Context) : CallTrackingPresenter<CommentDetailView>(context) {

    companion object {
        @JvmField
        var redirector: ChangeQuickRedirect? = null
    }

    /**
     *加载评论详情数据
     * @param commentId:评论id
     * @param offset: 加载数据的偏移量（用于分页）
     * @param count: 加载数据的数量
     * */
    fun loadCommentDetail(commentId: Long, offset: Int, count: Int = 10) {
        // When isSupport is true for id 5020 with these three arguments, accessDispatch takes the
        // call and returns. No params are built and no request is sent.
        if (PatchProxy.isSupport(arrayOf(commentId, offset, count), this, redirector, false, 5020, arrayOf(Long::class.java, Int::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(commentId, offset, count), this, redirector, false, 5020, arrayOf(Long::class.java, Int::class.java, Int::class.java), Void.TYPE)
            return
        }
        val params = CommonRequestParams.getCommonParams(context)
        // Every value goes in as a string. For example, commentId 123 and offset 20 with the
        // default count give comment_id=123, offset=20 and count=10.
        params["comment_id"] = commentId.toString()

        params["offset"] = offset.toString()
        params["count"] = count.toString()

        // The callback captures offset. Both outcomes can then tell a first-page request (offset
        // 0) from a later page.
        val call = BreadApiRequests.getCommentDetail(params, object : Callback<SimpleApiResponse<CommentDetailResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<CommentDetailResponse>>, response: v<SimpleApiResponse<CommentDetailResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, redirector, false, 5029, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, redirector, false, 5029, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                // Once the view is detached, nothing reaches it, not even resetLoading.
                if (!isAttached) {
                    return
                }
                // If data is null, nothing is shown but resetLoading still runs below. If the
                // reply block is missing, the view gets count 0, hasMore false and null reply
                // lists. Any request made with offset 0 that returns data passes
                // isFirstLoadSuccess as true.
                response.e().data?.let {
                    val count = it.reply?.count ?: 0
                    val isMore = it.reply?.has_more ?: false
                    view?.showCommentDetail(it.comment, it.reply?.reply_list, it.reply?.top_reply_list, count, isMore, offset == 0, it.next,
                            it.article_card, it.stock_card, it.report_reasons, it.is_admin)
                }
                // This runs after both the data and the null-data paths, so every response that
                // reaches an attached view ends with resetLoading.
                view?.resetLoading()
            }

            override fun onFailure(call: Call<SimpleApiResponse<CommentDetailResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, redirector, false, 5030, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, redirector, false, 5030, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                if (!isAttached) {
                    return
                }

                // A first-page failure never shows the error text. It calls showLoading when
                // NetworkUtils2.b reports true, otherwise showOfflineError. Later pages show the
                // throwable's message, or "" when it is null.
                if (offset == 0) {
                    if (NetworkUtils2.b(context)) {
                        view?.showLoading()
                    } else {
                        view?.showOfflineError()
                    }
                } else {
                    view?.showErrorMessage(t.message ?: "")
                }

                // Both first-page and later-page failures end here. So success and failure finish
                // with the same resetLoading call.
                view?.resetLoading()
            }
        })

        // The call is handed to the CallTrackingPresenter base, just as in the two digg methods.
        addCall(call)
    }

    /**
     * 点赞当前评论
     * @param commentId: 点赞的评论
     * */
    fun diggUpComment(commentId: Long) {
        // Same PatchProxy gate as loadCommentDetail, keyed by id 5022 and the single Long
        // argument.
        if (PatchProxy.isSupport(arrayOf(commentId), this, redirector, false, 5022, arrayOf(Long::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(commentId), this, redirector, false, 5022, arrayOf(Long::class.java), Void.TYPE)
            return
        }
        val params = CommonRequestParams.getCommonParams(context)

        params.put("comment_id", commentId.toString())

        val call = BreadApiRequests.deleteComment(params, object : Callback<SimpleApiResponse<CommentOperationResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<CommentOperationResponse>>, response: v<SimpleApiResponse<CommentOperationResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, redirector, false, 5025, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, redirector, false, 5025, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                if (!isAttached) {
                    return
                }

                // Only a response with non-null data and isApiOk() true reaches the view. The
                // comment id passed on comes from the response body, not from the commentId
                // argument. Any other response produces no view call and no resetLoading.
                response.e().data?.let {
                    if (response.e().isApiOk()) {
                        view?.onDiggResult(true, it.comment_id)
                    }
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<CommentOperationResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, redirector, false, 5026, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, redirector, false, 5026, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                if (!isAttached) {
                    return
                }

            }
        })
        addCall(call)
    }

    /**
     * 取消点赞到当前评论
     * @param commentId: 取消点赞的评论
     * */
    fun diggDownComment(commentId: Long) {
        // Same PatchProxy gate under id 5023.
        if (PatchProxy.isSupport(arrayOf(commentId), this, redirector, false, 5023, arrayOf(Long::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(commentId), this, redirector, false, 5023, arrayOf(Long::class.java), Void.TYPE)
            return
        }
        val params = CommonRequestParams.getCommonParams(context)

        params.put("comment_id", commentId.toString())

        val call = BreadApiRequests.cancelCommentDigg(params, object : Callback<SimpleApiResponse<CommentOperationResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<CommentOperationResponse>>, response: v<SimpleApiResponse<CommentOperationResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, redirector, false, 5027, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, redirector, false, 5027, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                if (!isAttached) {
                    return
                }

                // This mirrors diggUpComment's success path but reports false as isDigg. A
                // response without data, or one where isApiOk() is false, is dropped without
                // telling the view.
                response.e().data?.let {
                    if (response.e().isApiOk()) {
                        view?.onDiggResult(false, it.comment_id)
                    }
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<CommentOperationResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, redirector, false, 5028, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, redirector, false, 5028, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                if (!isAttached) {
                    return
                }
            }
        })
        addCall(call)
    }

    override fun onDestroy() {
        // Under id 5024, a dispatched call skips super.onDestroy entirely. Otherwise the base
        // presenter's teardown runs unchanged.
        if (PatchProxy.isSupport(arrayOf(), this, redirector, false, 5024, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, redirector, false, 5024, arrayOf(), Void.TYPE)
            return
        }
        super.onDestroy()
    }
}
