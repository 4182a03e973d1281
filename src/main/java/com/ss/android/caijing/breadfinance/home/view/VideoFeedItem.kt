/*
 * Turns a video Article into a feed row. getViewType takes the article's view_type, falling back
 * to VIDEO_NO_AUTHOR, and createViewHolder picks one of three layouts from the viewType it is
 * given. VIDEO_NO_AUTHOR, VIDEO_WITH_AUTHOR and any unmatched type all get a VideoFeedViewHolder2,
 * while TIGHT_VIDEO gets a VideoFeedViewHolder. bindViewHolder passes the article only to a
 * VideoFeedViewHolder2, after super has run and any PatchProxy redirect has been ruled out.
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
import com.ss.android.caijing.breadfinance.home.viewholder.VideoFeedViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.VideoFeedViewHolder2

class VideoFeedItem (content: Article) : BaseItem<Article>(content) {

    override fun getViewType(): Int {
        if (PatchProxy.isSupport(emptyArray(), this, patchRedirect, false, 3692, emptyArray<Class<*>>(), Integer.TYPE)) {
            return ((PatchProxy.accessDispatch(emptyArray(), this, patchRedirect, false, 3692, emptyArray<Class<*>>(), Integer.TYPE)) as Int).toInt()
        }
        // A missing article or view_type resolves to VIDEO_NO_AUTHOR, which createViewHolder maps
        // to the large-image video layout.
        return mData?.view_type?.type ?: Article.ViewType.VIDEO_NO_AUTHOR.type
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (PatchProxy.isSupport(arrayOf(parent, viewType), this, patchRedirect, false, 3693, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), ItemViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(parent, viewType), this, patchRedirect, false, 3693, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), ItemViewHolder::class.java) as ItemViewHolder
        }
        // The first matching branch wins. Unlike ArticleItem, VIDEO_WITH_AUTHOR is paired here
        // with VideoFeedViewHolder2 rather than SimpleVideoViewHolder, though it keeps the same
        // item_pgc_large_image_video layout.
        return when {
            viewType == Article.ViewType.VIDEO_NO_AUTHOR.type -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_layout_large_image_video, parent, false)
                VideoFeedViewHolder2(view)
            }
            viewType == Article.ViewType.VIDEO_WITH_AUTHOR.type -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_pgc_large_image_video, parent, false)
                VideoFeedViewHolder2(view)
            }
            viewType == Article.ViewType.TIGHT_VIDEO.type -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_layout_large_image_tight_video, parent, false)
                VideoFeedViewHolder(view)
            }
            else -> {
                // Unmatched types reuse the VIDEO_NO_AUTHOR layout and holder.
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_layout_large_image_video, parent, false)
                VideoFeedViewHolder2(view)
            }
        }
    }

    override fun bindViewHolder(holder: ItemViewHolder, position: Int) {
        if (PatchProxy.isSupport(arrayOf(holder, position), this, patchRedirect, false, 3694, arrayOf<Class<*>>(ItemViewHolder::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(holder, position), this, patchRedirect, false, 3694, arrayOf<Class<*>>(ItemViewHolder::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        super.bindViewHolder(holder, position)
        // There is no mData check here, so mData is passed to bind as it is, and a
        // VideoFeedViewHolder built for TIGHT_VIDEO receives nothing beyond the super call.
        if (holder is VideoFeedViewHolder2)
            holder.bind(mData, position)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
