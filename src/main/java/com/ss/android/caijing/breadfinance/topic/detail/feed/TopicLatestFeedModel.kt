/*
 * Presenter for the latest topic feed shown by TopicArticleLatestFeedFragment. Its only override
 * creates the PageList loader: a TopicLatestFeedApi bound to the forum id and name this model was
 * constructed with.
 */
package com.ss.android.caijing.breadfinance.topic.detail.feed

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse
import com.ss.android.caijing.breadfinance.feed.pagelist2.PageList

class TopicLatestFeedModel(context: Context, forumId: Long, forumName: String?) : TopicArticleConverter(context, forumId, forumName) {
    override fun createLoader(): PageList<SimpleApiResponse<FeedListResponse>, Article> {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 7568, arrayOf(), PageList::class.java)) {
            return PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 7568, arrayOf(), PageList::class.java) as PageList<SimpleApiResponse<FeedListResponse>, Article>
        } else {
            // Passes "topic" as the category together with the stored context, id and name, so the
            // loader asks for the same forum the fragment arguments named.
            return TopicLatestFeedApi(getContext(), "topic", getForumId(), getForumName())
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
