/*
 * Supplies WeitoutiaoAdapter as the adapter of the feed-detail comment view, so that comment list
 * gets the article header row in front of the comments.
 */
package com.ss.android.caijing.breadfinance.weitoutiao

import android.content.Context
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.videodetail.comment.FeedDetailCommentView

class WeitoutiaoAdapterFactory(view:View,article: Article, dataCenter: DataCenter):FeedDetailCommentView(view,article, dataCenter) {

    /**
     * groupId is not used; the adapter is built from the article and data center that the base
     * view was given, read through articleParam and dataCenter.
     */
    override fun createAdapter(context: Context, groupId: String): WeitoutiaoAdapter {
        return if (PatchProxy.isSupport(arrayOf(context, groupId), this, patchRedirect, false, 8920, arrayOf(Context::class.java, String::class.java), WeitoutiaoAdapter::class.java)) {
            PatchProxy.accessDispatch(arrayOf(context, groupId), this, patchRedirect, false, 8920, arrayOf(Context::class.java, String::class.java), WeitoutiaoAdapter::class.java) as WeitoutiaoAdapter
        } else WeitoutiaoAdapter(context, articleParam, dataCenter)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
