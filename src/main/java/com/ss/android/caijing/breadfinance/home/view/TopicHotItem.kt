/*
 * Wraps a HomeSectionCard as a feed row. It always reports TOPIC_HOT, always builds a
 * SectionCardViewHolder over the topic-hot layout, and on bind passes the card to bindSection.
 * Because createViewHolder never varies its holder class, the cast in bindViewHolder holds for any
 * holder this item created itself. Each override first defers to PatchProxy when patchRedirect
 * covers it.
 */
package com.ss.android.caijing.breadfinance.home.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.home.HomeSectionCard
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.SectionCardViewHolder

class TopicHotItem(content: HomeSectionCard) : BaseItem<HomeSectionCard>(content) {
    /**
     * The type is constant and does not depend on the card's content, so all TopicHotItem rows
     * share one view type and can recycle each other's holders.
     */
    override fun getViewType(): Int {
        if (PatchProxy.isSupport(emptyArray(), this, patchRedirect, false, 3683, emptyArray<Class<*>>(), Integer.TYPE)) {
            return ((PatchProxy.accessDispatch(emptyArray(), this, patchRedirect, false, 3683, emptyArray<Class<*>>(), Integer.TYPE)) as Int).toInt()
        }
        return Article.ViewType.TOPIC_HOT.type
    }

    /**
     * The viewType argument is not read; the layout and holder class are fixed, which is what the
     * cast in bindViewHolder depends on.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (PatchProxy.isSupport(arrayOf(parent, viewType), this, patchRedirect, false, 3684, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), ItemViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(parent, viewType), this, patchRedirect, false, 3684, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), ItemViewHolder::class.java) as ItemViewHolder
        }
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_topic_hot, parent, false)
        return SectionCardViewHolder(view)
    }

    override fun bindViewHolder(holder: ItemViewHolder?, position: Int) {
        if (PatchProxy.isSupport(arrayOf(holder, position), this, patchRedirect, false, 3685, arrayOf<Class<*>>(ItemViewHolder::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(holder, position), this, patchRedirect, false, 3685, arrayOf<Class<*>>(ItemViewHolder::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        super.bindViewHolder(holder, position)
        // Binding is skipped when there is no data. Past this point the holder must be a
        // SectionCardViewHolder; a null holder or any other type throws at the cast.
        if (mData == null) {
            return
        }

        (holder as SectionCardViewHolder).bindSection(mData)
    }

    /**
     * Static patchRedirect shared by every TopicHotItem instance.
     */
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

}
