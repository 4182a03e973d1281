/*
 * Feed item holding an optional Article; it renders the item_pgc_user_detail_feed_no_content
 * layout in a NoContentViewHolder and always reports view type 1. createViewHolder asks PatchProxy
 * first and inflates the layout only when no patch handles the call.
 */
package com.ss.android.caijing.breadfinance.pgc.pgcdetail.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder

class NoContentItem(data: Article?) : BaseItem<Article>(data) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return if (PatchProxy.isSupport(arrayOf<Any>(parent, viewType), this, changeQuickRedirect, false, 5980, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), ItemViewHolder::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parent, viewType), this, changeQuickRedirect, false, 5980, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), ItemViewHolder::class.java) as ItemViewHolder
        } else {
            // Inflating against parent with attachToRoot false gives the row its parent's layout
            // params but leaves attaching it to the list.
            NoContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pgc_user_detail_feed_no_content, parent, false))
        }
    }

    override fun getViewType(): Int {
        return 1
    }
}
