/*
 * Adapts a feed NewsFeedViewHolder so it can sit in the comment adapter as an ItemViewHolder,
 * reusing the wrapped holder's itemView as its own. Binding first sets the data center as the
 * wrapped holder's extra store and then binds the article at the given position.
 */
package com.ss.android.caijing.breadfinance.weitoutiao

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.home.viewholder.NewsFeedViewHolder

class WeitoutiaoItemHolder(private val item: NewsFeedViewHolder, private val dataCenter: DataCenter) :
    ItemViewHolder(item.itemView) {

    /**
     * The dataCenter argument is the one that gets passed on, and setExtraStore runs first so the
     * store is in place before the wrapped bind runs; position is boxed with Integer.valueOf for
     * the patch check.
     */
    fun bind(data: Article, dataCenter: DataCenter, position: Int) {
        if (PatchProxy.isSupport(
                arrayOf(data, dataCenter, Integer.valueOf(position)),
                this,
                patchRedirect,
                false,
                8949,
                arrayOf(Article::class.java, DataCenter::class.java, Int::class.javaPrimitiveType!!),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(data, dataCenter, Integer.valueOf(position)),
                this,
                patchRedirect,
                false,
                8949,
                arrayOf(Article::class.java, DataCenter::class.java, Int::class.javaPrimitiveType!!),
                Void.TYPE
            )
        } else {
            this.item.setExtraStore(dataCenter)
            this.item.bind(data, position)
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
