/*
 * Feed view holder with an empty body, so it behaves exactly like ItemViewHolder for the given
 * item view.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.view.View
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder

class FeedPlaceholderViewHolder(itemView: View) : ItemViewHolder(itemView) {
}
