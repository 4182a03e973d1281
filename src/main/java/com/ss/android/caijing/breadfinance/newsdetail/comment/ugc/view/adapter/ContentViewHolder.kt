/*
 * Holds one list item's content view and its two optional dividers, each looked up by id in the
 * item view. The constructor gives the item full-width, wrap-content layout params when it has
 * none. hideDividers collapses both dividers unless PatchProxy takes the call.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ItemViewHolder

class ContentViewHolder(itemView: View) : ItemViewHolder(itemView) {

    /**
     * Declared non-null, so an item layout without v_content_view makes construction throw.
     */
    val contentView: View = itemView.findViewById(R.id.v_content_view)

    private var thinDivider: View? = itemView.findViewById(R.id.v_thin_divider)
    private var wideDivider: View? = itemView.findViewById(R.id.v_wide_divider)

    init {
        // Existing params, such as those from inflating with a parent, are kept; only a missing
        // set is filled in.
        if (itemView.layoutParams == null) {
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            itemView.layoutParams = lp
        }
    }

    fun hideDividers() {
        if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5270,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5270,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
            return
        }
        // GONE also frees the dividers' space, and a divider missing from the layout is skipped.
        thinDivider?.visibility = View.GONE
        wideDivider?.visibility = View.GONE
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? =
            null

    }


}
