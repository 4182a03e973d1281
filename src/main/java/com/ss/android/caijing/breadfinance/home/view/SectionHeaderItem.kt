/*
 * Supplies a fixed section-header row to the feed adapter. Each instance reports
 * FEED_SECTION_HEADER, inflates the section-header layout into a FeedPlaceholderViewHolder, and
 * binds nothing of its own, so the title held as mData is never written into the view by this
 * class.
 */
package com.ss.android.caijing.breadfinance.home.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.FeedPlaceholderViewHolder

class SectionHeaderItem(title: String = "") : BaseItem<String>(title) {

    override fun getViewType(): Int {
        if (PatchProxy.isSupport(emptyArray(), this, patchRedirect, false, 3680, emptyArray<Class<*>>(), Integer.TYPE)) {
            return ((PatchProxy.accessDispatch(emptyArray(), this, patchRedirect, false, 3680, emptyArray<Class<*>>(), Integer.TYPE)) as Int).toInt()
        }
        return Article.ViewType.FEED_SECTION_HEADER.type;
    }

    /**
     * The viewType argument is not read, so this method returns the same layout and holder class
     * whatever type the adapter asks for.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (PatchProxy.isSupport(arrayOf(parent, viewType), this, patchRedirect, false, 3681, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), ItemViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(parent, viewType), this, patchRedirect, false, 3681, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), ItemViewHolder::class.java) as ItemViewHolder
        }
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_news_feed_section_header, parent, false)
        return FeedPlaceholderViewHolder(view)
    }

    /**
     * Apart from the PatchProxy redirect, only super.bindViewHolder acts on the holder; the mData
     * check returns with no further work after it.
     */
    override fun bindViewHolder(holder: ItemViewHolder?, position: Int) {
        if (PatchProxy.isSupport(arrayOf(holder, position), this, patchRedirect, false, 3682, arrayOf<Class<*>>(ItemViewHolder::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(holder, position), this, patchRedirect, false, 3682, arrayOf<Class<*>>(ItemViewHolder::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        super.bindViewHolder(holder, position)
        if (mData == null) {
            return
        }
    }

    /**
     * Static patchRedirect, shared by every SectionHeaderItem, that all three overrides hand to
     * PatchProxy before running their own bodies.
     */
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

}
