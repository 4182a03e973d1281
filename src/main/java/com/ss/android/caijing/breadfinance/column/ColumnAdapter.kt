/*
 * Feeds a RecyclerView with a mixed list of Article, ColumnInfo and ColumnCard objects and picks
 * one of three row layouts for each item. getItemViewType checks the runtime class of
 * datas[position] and returns a type constant. onCreateViewHolder inflates the layout and holder
 * that match that constant. bindData then pairs the holder with the data by type check before
 * binding. Each method first offers the call to a Robust patch through quickRedirect, and runs its
 * own body only when no patch takes it.
 */
package com.ss.android.caijing.breadfinance.column

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.column.ColumnCard
import com.ss.android.caijing.breadapi.response.column.ColumnInfo
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseRecyclerAdapter
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.ArticleViewHolder
import com.ss.android.caijing.breadfinance.utils.EnterFrom

/**
 * The element type is Any because rows of three unrelated classes share one list, and
 * enableAnimation = true is passed on to the base adapter.
 */
class ColumnAdapter(context: Context) : BaseRecyclerAdapter<Any, ItemViewHolder>(context, enableAnimation = true) {

    companion object {
        /**
         * When this holds a patch object, PatchProxy can send the methods below to it instead of
         * their local bodies.
         */
        @JvmField var quickRedirect: ChangeQuickRedirect? = null

        /**
         * getItemViewType and onCreateViewHolder share these constants. They must stay in step,
         * because the type one returns selects the layout in the other.
         */
        const val ITEM_VIEW_TYPE_ARTICLE = 1
        const val ITEM_VIEW_TYPE_COLUMN_GROUP = 2
        const val ITEM_VIEW_TYPE_CARD = 3
    }

    override fun bindData(holder: ItemViewHolder, position: Int, data: Any) {
        // If a patch claims this method, the patched version runs and the local binding below is
        // skipped.
        if (PatchProxy.isSupport(
                arrayOf(holder, position, data),
                this,
                quickRedirect,
                false,
                2169,
                arrayOf(ItemViewHolder::class.java, Int::class.java, Any::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(holder, position, data),
                this,
                quickRedirect,
                false,
                2169,
                arrayOf(ItemViewHolder::class.java, Int::class.java, Any::class.java),
                Void.TYPE
            )
            return
        } else {
            // Binding happens only when holder and data match as a pair. A mismatched pair, such
            // as an ArticleViewHolder given a ColumnInfo, falls through every branch and the row
            // is not rebound.
            if (holder is ArticleViewHolder && data is Article) {
                // Each article is marked with EnterFrom.COLUMN before binding, so
                // ArticleViewHolder.bind sees the column as its source.
                data.enter_from = EnterFrom.COLUMN
                holder.bind(data, position)
            } else if (holder is ColumnGroupViewHolder && data is ColumnInfo) {
                holder.bind(data)
            } else if (holder is ColumnCardViewHolder && data is ColumnCard) {
                holder.bind(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (PatchProxy.isSupport(
                arrayOf(parent, viewType),
                this,
                quickRedirect,
                false,
                2170,
                arrayOf(ViewGroup::class.java, Int::class.java),
                ItemViewHolder::class.java
            )
        ) {
            return PatchProxy.accessDispatch(
                arrayOf(parent, viewType),
                this,
                quickRedirect,
                false,
                2170,
                arrayOf(ViewGroup::class.java, Int::class.java),
                ItemViewHolder::class.java
            ) as ItemViewHolder
        } else {
            val view: View
            // The view is always inflated with attachToRoot false, because RecyclerView attaches
            // the row itself.
            return when (viewType) {
                ITEM_VIEW_TYPE_ARTICLE -> {
                    view = inflater.inflate(R.layout.item_column_feed_cell, parent, false)
                    ArticleViewHolder(view)
                }
                ITEM_VIEW_TYPE_COLUMN_GROUP -> {
                    view = inflater.inflate(R.layout.item_column_group, parent, false)
                    ColumnGroupViewHolder(view)
                }
                ITEM_VIEW_TYPE_CARD -> {
                    // Cards use the image cell layout rather than the feed cell used for articles.
                    view = inflater.inflate(R.layout.item_column_image_cell, parent, false)
                    ColumnCardViewHolder(view)
                }
                else -> {
                    // Any unknown view type falls back to the article layout, so it still gets a
                    // holder instead of throwing.
                    view = inflater.inflate(R.layout.item_column_feed_cell, parent, false)
                    ArticleViewHolder(view)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (PatchProxy.isSupport(
                arrayOf(position),
                this,
                quickRedirect,
                false,
                2171,
                arrayOf(Int::class.java),
                Int::class.java
            )
        ) {
            return PatchProxy.accessDispatch(
                arrayOf(position),
                this,
                quickRedirect,
                false,
                2171,
                arrayOf(Int::class.java),
                Int::class.java
            ) as Int
        } else {
            // Anything that is neither an Article nor a ColumnCard counts as a column group.
            // ColumnInfo is never tested directly and relies on being this else case. For example,
            // a list [ColumnCard, ColumnInfo, Article] maps to types 3, 2, 1.
            val data = datas[position]
            return when (data) {
                is Article -> ITEM_VIEW_TYPE_ARTICLE
                is ColumnCard -> ITEM_VIEW_TYPE_CARD
                else -> ITEM_VIEW_TYPE_COLUMN_GROUP
            }
        }

    }
}
