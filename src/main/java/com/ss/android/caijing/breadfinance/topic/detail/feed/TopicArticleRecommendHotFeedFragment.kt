/*
 * Shows a topic feed whose presenter is a TopicFeedDataSourceFactory. Like the latest feed, it
 * puts each ArticleWrapper received from the event bus at the top of its list. The forum id and
 * name come from the fragment arguments through TopicFeedFragment.
 */
package com.ss.android.caijing.breadfinance.topic.detail.feed

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.home.view.ArticleItem
import com.ss.android.caijing.breadfinance.pgc.post.ArticleWrapper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TopicArticleRecommendHotFeedFragment : TopicFeedFragment() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: BaseState) {
        if (PatchProxy.isSupport(arrayOf(event), this, changeQuickRedirect, false, 7561, arrayOf(BaseState::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this, changeQuickRedirect, false, 7561, arrayOf(BaseState::class.java), Void.TYPE)
        } else {
            super.onMessageEvent(event)
            // After the base handling, events that are not ArticleWrapper stop here. An article is
            // inserted at index 0 and the full list is redrawn; a null adapter skips both steps.
            val postWrapper = event as? ArticleWrapper ?: return
            adapter?.items?.add(0, ArticleItem(postWrapper.post))
            adapter?.notifyDataSetChanged()
        }
    }

    override fun createPresenter(context: Context): TopicArticleConverter {
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 7562, arrayOf(Context::class.java), TopicArticleConverter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 7562, arrayOf(Context::class.java), TopicArticleConverter::class.java) as TopicArticleConverter
        }
        // Built with the same forum id and name as the other topic feeds and returned as a
        // TopicArticleConverter.
        return TopicFeedDataSourceFactory(context, onFirstLoadDone(), refreshIfNeeded())
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
