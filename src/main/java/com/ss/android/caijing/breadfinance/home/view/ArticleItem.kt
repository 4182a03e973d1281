/*
 * Turns one feed Article into a RecyclerView row. getViewType reads the article's view_type,
 * createViewHolder maps that number to a layout and holder class, and bindViewHolder hands the
 * article to the holder. A missing article or a missing view_type yields 4242, which builds a
 * shimmer card. Each method first asks PatchProxy whether the shared patchRedirect covers it. If
 * it does, the method returns the dispatched result instead of running its own body.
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
import com.ss.android.caijing.breadfinance.home.viewholder.ArticleViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.CoverArticleViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.ImageFeedViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.ImageGridViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.LiveFeedViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.NewsFeedViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.ShimmerCardViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.SimpleVideoViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.VideoFeedViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.VideoFeedViewHolder2

class ArticleItem(article: Article?): BaseItem<Article>(article) {

    /**
     * For example, an article whose view_type is LIVE returns LIVE.type, so createViewHolder
     * builds a LiveFeedViewHolder and bindViewHolder later takes its LiveFeedViewHolder branch.
     */
    override fun getViewType(): Int {
        // isSupport and accessDispatch take the same argument list, so the check and the
        // redirected call refer to the same method; the boxed result is cast back to Int.
        if (PatchProxy.isSupport(emptyArray(), this, patchRedirect, false, 3677, emptyArray<Class<*>>(), Integer.TYPE)) {
            return ((PatchProxy.accessDispatch(emptyArray(), this, patchRedirect, false, 3677, emptyArray<Class<*>>(), Integer.TYPE)) as Int).toInt()
        }
        // 4242 marks an item without article data; it is rendered as an empty card
        return mData?.view_type?.type ?: 4242
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (PatchProxy.isSupport(arrayOf(parent, viewType), this, patchRedirect, false, 3678, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), ItemViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(parent, viewType), this, patchRedirect, false, 3678, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), ItemViewHolder::class.java) as ItemViewHolder
        }
        // The branches switch only on the viewType argument, never on mData, and the first equal
        // value wins. 4242 and EMPTY_TYPE_RECOMMEND_FEED share the recommend-empty layout, while
        // EMPTY_TYPE_RECOMMEND_VIDEO uses the video-empty layout.
        if (viewType == 4242) {
           val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_news_feed_recommend_empty, parent, false)
           return ShimmerCardViewHolder(view)
        } else if (viewType == Article.ViewType.EMPTY_TYPE_RECOMMEND_FEED.type) {
           val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_news_feed_recommend_empty, parent, false)
           return ShimmerCardViewHolder(view)
        } else if (viewType == Article.ViewType.EMPTY_TYPE_RECOMMEND_VIDEO.type) {
           val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_news_feed_video_empty, parent, false)
           return ShimmerCardViewHolder(view)
        } else if (viewType == Article.ViewType.MTT_MULTI_PIC_NEWS.type) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_news_feed_multi_pic, parent, false)
            return ImageGridViewHolder(view)
        } else if (viewType == Article.ViewType.MTT_NEWS.type) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_news_feed_single_pic, parent, false)
            return ImageFeedViewHolder(view)
        } else if (viewType == Article.ViewType.VIDEO_NO_AUTHOR.type) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_layout_large_image_video, parent, false)
            return VideoFeedViewHolder2(view)
        } else if (viewType == Article.ViewType.VIDEO_WITH_AUTHOR.type) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_pgc_large_image_video, parent, false)
            return SimpleVideoViewHolder(view)
        } else if (viewType == Article.ViewType.TIGHT_VIDEO.type) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_layout_large_image_tight_video, parent, false)
            return VideoFeedViewHolder(view)
        } else if (viewType == Article.ViewType.TIGHT_ARTICLE.type) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_news_feed_article, parent, false)
            return ArticleViewHolder(view)
        } else if (viewType == Article.ViewType.ARTICLE.type) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_news_pgc_article, parent, false)
            return CoverArticleViewHolder(view)
        }else if (viewType == Article.ViewType.LIVE.type) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_live_room_collected, parent, false)
            return LiveFeedViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_news_feed_article, parent, false)
            return ArticleViewHolder(view)
        }
    }

    /**
     * Binding happens only after super.bindViewHolder has run, and only when mData is present;
     * with no article, the holder keeps whatever its inflated layout shows.
     */
    override fun bindViewHolder(holder: ItemViewHolder?, position: Int) {
        if (PatchProxy.isSupport(arrayOf(holder, position), this, patchRedirect, false, 3679, arrayOf<Class<*>>(ItemViewHolder::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(holder, position), this, patchRedirect, false, 3679, arrayOf<Class<*>>(ItemViewHolder::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        super.bindViewHolder(holder, position)
        if (mData == null) {
            return
        }

        // Only NewsFeedViewHolder and LiveFeedViewHolder instances receive the article and
        // position; a holder of neither type gets nothing beyond the super call.
        if (holder is NewsFeedViewHolder) {
            holder.bind(mData, position)
        }else if(holder is LiveFeedViewHolder) {
            holder.bind(mData, position)
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

}
