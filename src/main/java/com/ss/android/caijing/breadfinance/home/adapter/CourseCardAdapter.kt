/*
 * Supplies course cards to a RecyclerView: every position reports the same view type, so
 * onCreateViewHolder always inflates the course-card layout into a VideoCardViewHolder, and
 * bindData sets each card's margins before handing an Article to that holder. Each method first
 * checks PatchProxy and, when a patch takes the call, returns its result instead of running the
 * body.
 */
package com.ss.android.caijing.breadfinance.home.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseRecyclerAdapter
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.VideoCardViewHolder
import org.jetbrains.anko.p

class CourseCardAdapter(private val context: Context) : BaseRecyclerAdapter<Any, ItemViewHolder>(context, arrayListOf(), true) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * The only view type; getItemViewType returns it for every position, so onCreateViewHolder
         * never looks at viewType.
         */
        private const val TYPE_VIDEO = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (PatchProxy.isSupport(arrayOf(parent, viewType), this, changeQuickRedirect, false, 3509,
                        arrayOf(ViewGroup::class.java, Int::class.java), ItemViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(parent, viewType), this, changeQuickRedirect, false, 3509,
                    arrayOf(ViewGroup::class.java, Int::class.java), ItemViewHolder::class.java) as ItemViewHolder
        }

        // inflater comes from BaseRecyclerAdapter; inflating against parent without attaching
        // gives the view layout params generated by the RecyclerView, which is what bindData casts
        // to RecyclerView.LayoutParams.
        val view = inflater.inflate(R.layout.item_homepage_course_card, parent, false)
        return VideoCardViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_VIDEO
    }

    override fun bindData(holder: ItemViewHolder, position: Int, data: Any) {
        if (PatchProxy.isSupport(arrayOf(holder, position, data), this, changeQuickRedirect,
                        false, 3508, arrayOf(ItemViewHolder::class.java, Int::class.java, Any::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(holder, position, data), this, changeQuickRedirect,
                    false, 3508, arrayOf(ItemViewHolder::class.java, Int::class.java, Any::class.java), Void.TYPE)
            return
        }

        // Data that is not an Article, or a holder of another type, is left unbound. Margins are
        // set on every bind because holders are recycled: a card first shown at position 0 would
        // keep its extra left margin if a later bind did not set it back to 0, so only position 0
        // gets p.a(context, 15) on its left.
        if (holder is VideoCardViewHolder && data is Article) {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).leftMargin = if (position == 0) p.a(context, 15) else 0
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).rightMargin = p.a(context, 10)
            holder.bindArticle(data, position)
        }
    }
}
