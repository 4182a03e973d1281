/*
 * Supplies the hot-ordered topic feed: its presenter is a TopicHotFeedModel built from the forum
 * id and name that TopicFeedFragment reads out of the fragment arguments.
 */
package com.ss.android.caijing.breadfinance.topic.detail.feed

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TopicArticleHotFeedFragment : TopicFeedFragment() {

    override fun createPresenter(context: Context): TopicArticleConverter {
        // When PatchProxy reports a patch for this method, the patched result is returned and the
        // body below is skipped.
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 7552, arrayOf(Context::class.java), TopicArticleConverter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 7552, arrayOf(Context::class.java), TopicArticleConverter::class.java) as TopicArticleConverter
        }
        return TopicHotFeedModel(context, onFirstLoadDone(), refreshIfNeeded())
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
 }
