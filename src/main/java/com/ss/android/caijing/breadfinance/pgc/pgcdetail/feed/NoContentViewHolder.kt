/*
 * Plain view holder for the no-content row, adding nothing to ItemViewHolder.
 */
package com.ss.android.caijing.breadfinance.pgc.pgcdetail.feed

import android.view.View
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder

class NoContentViewHolder(itemView: View) : ItemViewHolder(itemView)
