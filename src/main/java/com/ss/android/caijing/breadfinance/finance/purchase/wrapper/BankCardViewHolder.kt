/*
 * Shows the user's bank cards in a list with a back button. Adding a card and choosing one go to
 * the listener passed to the constructor, and back goes to the listener passed to bind. Choosing a
 * card rewrites every card's selected flag so that only that card stays selected, then pushes the
 * list to the adapter again.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.wrapper

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.ss.android.caijing.breadapi.response.pay.BankCard
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.finance.purchase.adapter.BankCardListAdapter
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager

class BankCardViewHolder(view: View, val listener: PurchaseBankCardHolder.CardActionListener?) : ViewVisibilityController(view) {

    interface BankCardActionListener {
        fun onBackClicked()
    }

    private val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view) as RecyclerView
    private val backButton: ImageView = view.findViewById(R.id.iv_back) as ImageView

    private val adapter = BankCardListAdapter(context)
    private val layoutManager = AntiInconsistencyLinearLayoutManager(context)

    /**
     * Every call reattaches the same adapter and layout manager and replaces the adapter's
     * listener, so clicks always act on the latest list.
     */
    fun bind(data: List<BankCard>,
             actionListener: BankCardActionListener?) {

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        adapter.setActionListener(object : BankCardListAdapter.ActionListener {
            override fun onAddClick() {
                listener?.onAddCardClick()
            }

            override fun onItemClick(position: Int) {
                // set selected
                data.forEachIndexed { index, bankCard -> bankCard.is_selected = index == position }
                adapter.setData(data)

                // Runs after the adapter refresh, so the listener gets the card that is already
                // marked selected.
                listener?.onCardSelected(data[position])
            }
        })

        adapter.setData(data)

        backButton.setThrottledClickListener {
            actionListener?.onBackClicked()
        }
    }
}
