/*
 * Holds the inflated empty-state view and binds no data to it.
 */
package com.ss.android.caijing.breadfinance.column.detail.feed

import android.view.View
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder

class NoContentViewHolder : ItemViewHolder {
    constructor(itemView: View) : super(itemView) {
    }
}
