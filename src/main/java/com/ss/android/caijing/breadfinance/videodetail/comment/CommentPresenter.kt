/*
 * Loads one page of comments and the favourite status for a detail page, and reports results to an
 * attached CommentView. fetchCommentList builds the common request parameters plus paging fields
 * and hands the call to addCall. On success it forwards the page to onCommentsRefreshed or
 * onCommentsLoaded, depending on isRefresh, then stores the server's offset and has_more. offset
 * is the state shared between calls: it is read when a request is built and written from each
 * successful reply. fetchFavoriteStatus runs independently and forwards its result to
 * onFavoriteLoaded. Each method except setHasMore first lets a Robust patch take over and return.
 */
package com.ss.android.caijing.breadfinance.videodetail.comment

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.newsdetail.IsFavoriteResponse
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentListResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams

class CommentPresenter(context: Context) : CallTrackingPresenter<CommentView>(context) {
    companion object {
        /**
         * Patch hook shared by the class's PatchProxy checks; the anonymous callbacks below
         * declare their own.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Paging position supplied by the server. It starts at 0, is reset to 0 by a fetch whose
     * isRefresh is false, and is otherwise replaced only by a successful reply that arrives while
     * the view is attached.
     */
    private var offset: Int = 0
    private var hasMore = true

    /**
     * Records the latest has_more flag; the success callback also calls this after each delivered
     * page.
     */
    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun fetchCommentList(commentType: Int, count: Int = 15, code: String = "", groupId: String = "", isRefresh: Boolean = false, commentId: String? = null) {
        // When PatchProxy reports a patch, the same arguments go to accessDispatch and the body
        // below is skipped; the Boolean travels as a byte of 1 or 0.
        if (PatchProxy.isSupport(
                        arrayOf<Any?>(commentType, count, code, groupId, (if (isRefresh) 1 else 0).toByte(), commentId),
                        this, quickRedirect, false, 8743, arrayOf(Integer.TYPE, Integer.TYPE, String::class.java, String::class.java, java.lang.Boolean.TYPE, String::class.java),
                        Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(commentType, count, code, groupId, (if (isRefresh) 1 else 0).toByte(), commentId), this, quickRedirect, false, 8743, arrayOf(Integer.TYPE, Integer.TYPE, String::class.java, String::class.java, java.lang.Boolean.TYPE, String::class.java),
                    Void.TYPE)
            return
        }
        // Comment type 1 needs a group id. Without one the method returns before any request is
        // made, so the view receives no callback at all.
        if (commentType == 1 && groupId.isEmpty()) {
            return
        }
        // Paging starts again from the first comment
        if (!isRefresh) {
            offset = 0
        }
        // count defaults to 15, so a first page asks for offset 0 and 15 items.
        val map = CommonRequestParams.getCommonParams(context)
        map.put("code", code)
        map.put("group_id", groupId)
        map.put("comment_type", commentType.toString())
        map.put("offset", offset.toString())
        map.put("count", count.toString())
        // An empty comment id is treated like null, and the key is left out.
        if (!commentId.isNullOrEmpty()) {
            map.put("comment_id", commentId)
        }
        addCall(FinanceApiOperator.fetchCommentList(map, object : Callback<SimpleApiResponse<CommentListResponse>> {
            // This property shadows the presenter's companion field inside the object, so both
            // callback methods look up patches here.
            var quickRedirect: ChangeQuickRedirect? = null
            override fun onResponse(call: Call<SimpleApiResponse<CommentListResponse>>, response: v<SimpleApiResponse<CommentListResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, quickRedirect, false, 8747, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, quickRedirect, false, 8747, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                // A reply that arrives after the view detaches is dropped, and offset and hasMore
                // are then left unchanged.
                if (isViewAttached) {
                    val data = response.e().data
                    if (data != null) {
                        // isRefresh is captured from the call and picks the view method; both
                        // methods receive the same four values.
                        if (isRefresh) {
                            view?.onCommentsRefreshed(data.comments, data.total_count, data.has_more, data.offset)
                        } else {
                            view?.onCommentsLoaded(data.comments, data.total_count, data.has_more, data.offset)
                        }
                        // offset is taken from the reply rather than advanced locally. For
                        // example, a reply carrying offset 15 makes the next request that keeps
                        // its offset send 15. When data is null, nothing reaches the view and the
                        // paging state stays as it was.
                        offset = data.offset
                        setHasMore(data.has_more)
                    }

                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<CommentListResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, quickRedirect, false, 8748, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, quickRedirect, false, 8748, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                if (isViewAttached) {
                    // The view gets showNetworkError when this check on the context returns false,
                    // and showLoadFailed otherwise.
                    if (!com.ss.android.common.util.e.b(context)) {
                        view?.showNetworkError()
                    } else {
                        view?.showLoadFailed()
                    }

                }
            }
        }))
    }

    fun fetchFavoriteStatus(contentType: Int, groupId: String) {
        if (PatchProxy.isSupport(arrayOf(contentType, groupId), this, quickRedirect, false, 8744, arrayOf(Integer.TYPE, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(contentType, groupId), this, quickRedirect, false, 8744, arrayOf(Integer.TYPE, String::class.java), Void.TYPE)
            return
        }
        val map = CommonRequestParams.getCommonParams(context)
        // The group id is sent as collect_id, and the type is sent as a decimal string.
        map.put("collect_id", groupId)
        map.put("content_type", contentType.toString())
        addCall(FinanceApiOperator.isFavoriteArticle(map, object : Callback<SimpleApiResponse<IsFavoriteResponse>> {
            var quickRedirect: ChangeQuickRedirect? = null
            override fun onResponse(call: Call<SimpleApiResponse<IsFavoriteResponse>>, response: v<SimpleApiResponse<IsFavoriteResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, quickRedirect, false, 8745, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, quickRedirect, false, 8745, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                // Unlike the comment callback, this one does not check isViewAttached and relies
                // only on the nullable view.
                view?.onFavoriteLoaded(response.e().data)
            }

            // Failures are not reported to the view.
            override fun onFailure(call: Call<SimpleApiResponse<IsFavoriteResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, quickRedirect, false, 8746, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, quickRedirect, false, 8746, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }

            }
        }))
    }
}
