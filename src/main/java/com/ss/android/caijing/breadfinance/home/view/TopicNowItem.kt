/*
 * Wraps a HomeForumCard as a feed row. getViewType always returns TOPIC_NOW, createViewHolder
 * always inflates the topic-now layout into a FeedTopicNowViewHolder, and bindViewHolder passes
 * the card to bindForumCard. The bind step relies on the holder having come from this
 * createViewHolder, since it casts without checking. Each override runs its own body only when
 * PatchProxy does not take the call through patchRedirect.
 */
package com.ss.android.caijing.breadfinance.home.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.home.HomeForumCard
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.FeedTopicNowViewHolder

class TopicNowItem(content: HomeForumCard) :BaseItem<HomeForumCard>(content) {

    /**
     * The type is constant and independent of the card, so every TopicNowItem row shares one view
     * type and one recycling pool.
     */
    override fun getViewType(): Int {
        if (PatchProxy.isSupport(emptyArray(), this, patchRedirect, false, 3686, emptyArray<Class<*>>(), Integer.TYPE)) {
            return ((PatchProxy.accessDispatch(emptyArray(), this, patchRedirect, false, 3686, emptyArray<Class<*>>(), Integer.TYPE)) as Int).toInt()
        }
        return Article.ViewType.TOPIC_NOW.type
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (PatchProxy.isSupport(arrayOf(parent, viewType), this, patchRedirect, false, 3687, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), ItemViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(parent, viewType), this, patchRedirect, false, 3687, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), ItemViewHolder::class.java) as ItemViewHolder
        }
        // viewType is ignored here; the holder is always a FeedTopicNowViewHolder.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_topic_now, parent, false)
        return FeedTopicNowViewHolder(view)
    }

    override fun bindViewHolder(holder: ItemViewHolder?, position: Int) {
        if (PatchProxy.isSupport(arrayOf(holder, position), this, patchRedirect, false, 3688, arrayOf<Class<*>>(ItemViewHolder::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(holder, position), this, patchRedirect, false, 3688, arrayOf<Class<*>>(ItemViewHolder::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        super.bindViewHolder(holder, position)
        // With no card the method returns before the cast. Otherwise a null holder or one of
        // another class throws at the cast, and mData reaches bindForumCard only after super has
        // run.
        if (mData == null) {
            return
        }

        (holder as FeedTopicNowViewHolder).bindForumCard(mData)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

}
