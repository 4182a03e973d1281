/*
 * Specialises the feed detail comment view for video pages by supplying a VideoCommentAdapter, so
 * the comment list gains the video info header. createAdapter delegates to createVideoAdapter,
 * which builds the adapter from the inherited article and dataCenter; the groupId argument does
 * not reach the adapter.
 */
package com.ss.android.caijing.breadfinance.videodetail.comment

import android.content.Context
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.datacenter.DataCenter

class VideoCommentPresenter(view: View, article: Article, dataCenter: DataCenter) : FeedDetailCommentView(view, article, dataCenter) {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun createAdapter(context: Context, groupId: String): BaseCommentAdapter {
        return createVideoAdapter(context, groupId)
    }

    fun createVideoAdapter(context: Context, groupId: String): VideoCommentAdapter {
        // If a patch is present, the adapter comes from accessDispatch instead.
        return if (PatchProxy.isSupport(arrayOf(context, groupId), this, quickRedirect, false, 8753, arrayOf(Context::class.java, String::class.java), VideoCommentAdapter::class.java)) {
            PatchProxy.accessDispatch(arrayOf(context, groupId), this, quickRedirect, false, 8753, arrayOf(Context::class.java, String::class.java), VideoCommentAdapter::class.java) as VideoCommentAdapter
        } else VideoCommentAdapter(context, article, dataCenter)
    }
}
