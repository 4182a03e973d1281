/*
 * Holds a placeholder card whose shimmer animation starts as soon as the holder is created and
 * runs until stopShimmer is called.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.view.View
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder
import com.ss.android.caijing.breadfinance.uiwidgets.shimmer.ShimmerFrameLayout

class ShimmerCardViewHolder(itemView: View) : ItemViewHolder(itemView) {
    private val shimmerView = itemView.findViewById<View>(R.id.shimmer_view_container) as ShimmerFrameLayout

    init {
        shimmerView.startShimmer()
    }

    fun stopShimmer() {
        shimmerView.stopShimmer()
    }
}
