/*
 * Binds a finance service card: it sets the card's title and passes the first two entries of the
 * card's groups to two icon-card wrappers, with 1 for the left one and 2 for the right one.
 * Entries after the second are not shown.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.view.View
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.home.HomeFinanceServiceCard
import com.ss.android.caijing.breadapi.response.home.IconCardResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder
import com.ss.android.caijing.breadfinance.home.wrapper.IconCardViewHolder
import com.ss.android.caijing.breadfinance.realm.create

class FinanceServiceCardViewHolder(view: View) : ItemViewHolder(view) {
    private val titleView = view.findViewById<View>(R.id.tv_title) as TextView
    private val leftServiceWrapper = IconCardViewHolder(view.findViewById<View>(R.id.layout_finance_service1) as View)
    private val rightServiceWrapper = IconCardViewHolder(view.findViewById<View>(R.id.layout_finance_service2) as View)

    fun bindServices(card: HomeFinanceServiceCard) {
        titleView.text = card.title
        // A missing entry is replaced by an empty default object.
        leftServiceWrapper.bind(card.groups.getOrNull(0) ?: create(IconCardResponse::class), 1)
        // With a single group, getOrNull(1) yields null, and the right slot still binds using the
        // default object.
        rightServiceWrapper.bind(card.groups.getOrNull(1) ?: create(IconCardResponse::class), 2)

    }
}
