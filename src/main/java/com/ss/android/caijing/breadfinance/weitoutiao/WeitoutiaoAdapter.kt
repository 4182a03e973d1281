/*
 * Shows a comment list whose first row is the article itself. Position 0 reports view type 88.
 * That type builds one of three feed holders, picked by the article's view type, and wraps it in a
 * WeitoutiaoItemHolder. Every later position is shifted by getHeaderCount() and handed to the
 * comment manager for its type, holder and binding. The newest header holder is kept in
 * currentHolder so updateView can release it before the base refresh. Each method first asks
 * PatchProxy whether a patch is registered for its id; if so, it returns the patch's result
 * instead of running its own body.
 */
package com.ss.android.caijing.breadfinance.weitoutiao

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.home.viewholder.ArticleViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.ImageFeedViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.ImageGridViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.NewsFeedViewHolder
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter.ContentViewHolder
import com.ss.android.caijing.breadfinance.videodetail.comment.BaseCommentAdapter

class WeitoutiaoAdapter (context: Context,
                              article: Article,
                              private val dataCenter: DataCenter) :
    BaseCommentAdapter(context, article) {

    /**
     * Set by createArticleHolder each time a header holder is built, so a later header replaces an
     * earlier one and only the last is released in updateView; it stays null until a header is
     * created.
     */
    private var currentHolder: NewsFeedViewHolder? = null

    override fun getItemViewType(position: Int): Int {
        // Comment rows are looked up with the header rows removed: with a header count of 1,
        // position 3 asks the comment manager for its item 2.
        return if (PatchProxy.isSupport(arrayOf(position), this, patchRedirect, false, 8915, arrayOf(Int::class.javaPrimitiveType!!), Int::class.javaPrimitiveType!!)) {
            PatchProxy.accessDispatch(arrayOf(position), this, patchRedirect, false, 8915, arrayOf(Int::class.javaPrimitiveType!!), Int::class.javaPrimitiveType!!) as Int
        } else when {
            // 88 marks the article header shown at position 0
            position == 0 -> 88
            else -> getCommentManager().getItemViewType(position - getHeaderCount())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (PatchProxy.isSupport(
                arrayOf(parent, viewType),
                this,
                patchRedirect,
                false,
                8916,
                arrayOf(ViewGroup::class.java, Int::class.javaPrimitiveType!!),
                ItemViewHolder::class.java
            )
        ) {
            return PatchProxy.accessDispatch(
                arrayOf(parent, viewType),
                this,
                patchRedirect,
                false,
                8916,
                arrayOf(ViewGroup::class.java, Int::class.javaPrimitiveType!!),
                ItemViewHolder::class.java
            ) as ItemViewHolder
        } else
            return when {
                viewType == 88 -> {
                    // The wrapped holder's layout is chosen from the article's own view_type, not
                    // from parent, and 88 here must stay equal to the value getItemViewType
                    // returns for position 0.
                    WeitoutiaoItemHolder(createArticleHolder(getArticle().view_type.type), dataCenter)
                }
                else -> getCommentManager().onCreateViewHolder(
                    parent,
                    viewType
                ) as ItemViewHolder
            }
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int
    ) {
        if (PatchProxy.isSupport(
                arrayOf(holder, position),
                this,
                patchRedirect,
                false,
                8917,
                arrayOf(ItemViewHolder::class.java, Int::class.javaPrimitiveType!!),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(holder, position),
                this,
                patchRedirect,
                false,
                8917,
                arrayOf(ItemViewHolder::class.java, Int::class.javaPrimitiveType!!),
                Void.TYPE
            )
        } else {
            when {
                // Both checks are needed: a holder at position 0 that is not a
                // WeitoutiaoItemHolder falls through, and a holder of any other unknown type is
                // left unbound.
                getItemViewType(position) == 88 && holder is WeitoutiaoItemHolder -> holder.bind(
                    getArticle(),
                    dataCenter,
                    position
                )
                // The shift by getHeaderCount() mirrors getItemViewType, so the type and the data
                // for a row come from the same comment index.
                holder is ContentViewHolder -> getCommentManager().onBindViewHolder(
                    holder,
                    position - getHeaderCount()
                )
            }
        }
    }

    private fun createArticleHolder(i: Int): NewsFeedViewHolder {

        if (PatchProxy.isSupport(arrayOf(i), this, patchRedirect, false, 8918, arrayOf(Int::class.javaPrimitiveType!!), NewsFeedViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(i), this, patchRedirect, false, 8918, arrayOf(Int::class.javaPrimitiveType!!), NewsFeedViewHolder::class.java) as NewsFeedViewHolder
        }

        val newsFeedViewHolder :NewsFeedViewHolder
        // MTT_MULTI_PIC_NEWS gets the picture grid and MTT_NEWS the single-picture layout; every
        // other value, including an unknown one, gets the plain article layout.
        newsFeedViewHolder = when (i) {
            Article.ViewType.MTT_MULTI_PIC_NEWS.type -> {
                ImageGridViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_news_feed_multi_pic, null))
            }
            Article.ViewType.MTT_NEWS.type -> {
                ImageFeedViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_news_feed_single_pic, null))
            }
            else -> {
                ArticleViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_news_feed_article, null))
            }
        }
        // Kept so that updateView can release this exact holder later.
        this.currentHolder = newsFeedViewHolder
        return newsFeedViewHolder
    }

    override fun updateView() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 8919, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 8919, arrayOf(), Void.TYPE)
            return
        }
        // Releasing before super.updateView lets the header holder let go of what it holds before
        // the base adapter refreshes; nothing happens when no header was built.
        currentHolder?.release()
        super.updateView()
    }

    companion object {
        /**
         * Shared by all instances; every PatchProxy check in this class passes it.
         */
        @JvmField var patchRedirect: ChangeQuickRedirect? = null
    }
}
