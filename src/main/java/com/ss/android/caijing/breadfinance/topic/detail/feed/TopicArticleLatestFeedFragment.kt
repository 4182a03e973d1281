/*
 * Shows a topic's latest-first feed built on TopicLatestFeedModel, and adds two behaviours to
 * TopicFeedFragment. Articles that arrive on the event bus as ArticleWrapper are put at the top of
 * the list straight away. A load error whose ApiError details mention "offline" calls
 * topicOfflineListener before the usual error display.
 */
package com.ss.android.caijing.breadfinance.topic.detail.feed

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.network.ApiError
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.home.view.ArticleItem
import com.ss.android.caijing.breadfinance.pgc.post.ArticleWrapper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TopicArticleLatestFeedFragment : TopicFeedFragment() {
    // Called when a load fails because the topic has gone offline
    var topicOfflineListener: () -> Unit = {}
        set(value) {
            // Even assignment goes through PatchProxy, so a patch can take over the setter;
            // otherwise the backing field is stored.
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 7556, arrayOf(Function0::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 7556, arrayOf(Function0::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    /**
     * EventBus delivers this on the main thread, which the adapter change below needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: BaseState) {
        if (PatchProxy.isSupport(arrayOf(event), this, changeQuickRedirect, false, 7555, arrayOf(BaseState::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this, changeQuickRedirect, false, 7555, arrayOf(BaseState::class.java), Void.TYPE)
        } else {
            super.onMessageEvent(event)
            // Events that are not ArticleWrapper stop here after the base handling. A new post
            // goes in at index 0 so it shows first, and then the whole list is redrawn. With a
            // null adapter, both steps are skipped.
            val postWrapper = event as? ArticleWrapper ?: return
            adapter?.items?.add(0, ArticleItem(postWrapper.post))
            adapter?.notifyDataSetChanged()
        }
    }

    override fun createPresenter(context: Context): TopicArticleConverter {
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 7557, arrayOf(Context::class.java), TopicArticleConverter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 7557, arrayOf(Context::class.java), TopicArticleConverter::class.java) as TopicArticleConverter
        }
        // The forum id and name reach the model through onFirstLoadDone and refreshIfNeeded.
        return TopicLatestFeedModel(context, onFirstLoadDone(), refreshIfNeeded())
    }

    override fun showLoadError(isRefresh: Boolean, error: Throwable?, isEmptyView: Boolean) {
        // The two booleans are handed to PatchProxy as bytes, 1 for true and 0 for false. For
        // example, isRefresh=true and isEmptyView=false give 1 and 0.
        if (PatchProxy.isSupport(arrayOf<Any?>((if (isRefresh) 1 else 0).toByte(), error, (if (isEmptyView) 1 else 0).toByte()), this, changeQuickRedirect, false, 7558, arrayOf(java.lang.Boolean.TYPE, Throwable::class.java, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (isRefresh) 1 else 0).toByte(), error, (if (isEmptyView) 1 else 0).toByte()), this, changeQuickRedirect, false, 7558, arrayOf(java.lang.Boolean.TYPE, Throwable::class.java, java.lang.Boolean.TYPE), Void.TYPE)
        } else {
            val err = error as? ApiError
            // Only an ApiError whose mDetailTips contains "offline" triggers the listener; null
            // tips fail the == true test.
            if (err != null && err.mDetailTips?.contains("offline") == true) {
                topicOfflineListener()
            }
            // The base error display runs for every error, after the listener when it fired.
            super.showLoadError(isRefresh, error, isEmptyView)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
