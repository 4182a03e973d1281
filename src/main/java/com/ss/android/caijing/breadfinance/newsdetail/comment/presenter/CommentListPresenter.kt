/*
 * Loads a paged comment list for a stock or a news item and passes each page to a CommentListView.
 * loadComments checks the id for the chosen type, builds parameters from the common set plus the
 * current offset and count, and registers the call through addCall. The callback replaces or
 * appends the view's list according to loadMore. It then stores the server's offset and has_more,
 * so the next loadMore request continues after the last page.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.presenter

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentListResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.common.util.NetworkUtils2

/**
 * 评论列表加载及分页
 */
class CommentListPresenter(context: Context) : CallTrackingPresenter<CommentListView>(context) {

    /**
     * Paging cursor sent as offset: reset to 0 for a fresh load, then replaced by the offset the
     * server returns. Example: the first load sends 0, the server returns 20, and the next
     * loadMore sends 20.
     */
    private var offset = 0
    /**
     * Read by callers to decide whether to request another page; it starts true and changes only
     * when a response carries data.
     */
    var hasMore = true

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

    }

    /**
     * 加载评论列表
     *
     * @param type 评论列表类型 0 股票 1 新闻
     * @param count 请求条数
     * @param stockCode 股票代码
     * @param groupId 新闻Id
     * @param loadMore 是否加载更多，否则从头加载
     */
    fun loadComments(type: Int, count: Int, stockCode: String, groupId: String, loadMore: Boolean, commentId: String?) {

        // When PatchProxy reports a redirect for this method, the arguments go to accessDispatch
        // instead, with loadMore packed as byte 1 or 0, and the body below is skipped.
        if (PatchProxy.isSupport(arrayOf(type, count, stockCode, groupId, (if (loadMore) 1 else 0).toByte(), commentId), this, patchRedirect, false, 5031, arrayOf(Int::class.java, Int::class.java, String::class.java, String::class.java, Boolean::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(type, count, stockCode, groupId, (if (loadMore) 1 else 0).toByte(), commentId), this, patchRedirect, false, 5031, arrayOf(Int::class.java, Int::class.java, String::class.java, String::class.java, Boolean::class.java, String::class.java), Void.TYPE)
            return
        }

        // Type 0 (stock) needs a stock code and type 1 (news) needs a group id; without it the
        // request is dropped silently, and other type values pass unchecked.
        if (type == 0 && stockCode.isEmpty()) {
            return
        }
        if (type == 1 && groupId.isEmpty()) {
            return
        }

        if (!loadMore)
            offset = 0

        val params = CommonRequestParams.getCommonParams(context)
        // Both code and group_id are always sent, one of them possibly empty, while comment_id is
        // added only when it is non-empty.
        params["code"] = stockCode
        params["group_id"] = groupId
        params["comment_type"] = type.toString()
        params["offset"] = offset.toString()
        params["count"] = count.toString()
        if (!commentId.isNullOrEmpty())
            params["comment_id"] = commentId

        val call = BreadApiRequests.getCommentList(params, object : com.bytedance.retrofit2.Callback<SimpleApiResponse<CommentListResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<CommentListResponse>>, response: SsResponse<SimpleApiResponse<CommentListResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 5032, arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 5032, arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)
                    return
                }
                // Results that arrive after the view detached are ignored, leaving offset and
                // hasMore as they were.
                if (!isViewAttached) return

                val listData = response.body().data

                // Null data leaves the view, offset and hasMore unchanged; loadMore, captured from
                // this call, chooses append or replace.
                listData?.let {
                    if (loadMore) {
                        attachedView?.appendComments(it.comments, it.total_count, it.has_more, it.offset)
                    } else {
                        attachedView?.showComments(it.comments, it.total_count, it.has_more, it.offset)
                    }

                    offset = it.offset
                    hasMore = it.has_more
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<CommentListResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, patchRedirect, false, 5033, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, patchRedirect, false, 5033, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                if (!isViewAttached) return
                // A failure is shown as a network error when no connection is available, and
                // otherwise as a general load error.
                if (!NetworkUtils2.isNetworkAvailable(context.applicationContext))
                    attachedView?.showNetworkError()
                else
                    attachedView?.showLoadError()
            }
        })

        addCall(call)
    }
}
