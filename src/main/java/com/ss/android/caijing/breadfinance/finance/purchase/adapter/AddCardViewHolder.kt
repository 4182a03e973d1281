/*
 * Row for adding a new card; a throttled click anywhere on the row calls onAddClick on the
 * listener, if one was given.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.adapter

import android.view.View
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.setThrottledClickListener

/**
 * 添加按钮
 */
class AddCardViewHolder(view: View, private val listener: BankCardListAdapter.ActionListener?)
    : ItemViewHolder(view) {

    init {
        itemView.setThrottledClickListener {
            listener?.onAddClick()
        }
    }
}
