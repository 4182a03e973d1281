/*
 * Wraps one row view for the reply list and, when that view has no layout params yet, gives it
 * full parent width and content height.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter2

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

class CommentViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    init {
        if (itemView.layoutParams == null) {
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
