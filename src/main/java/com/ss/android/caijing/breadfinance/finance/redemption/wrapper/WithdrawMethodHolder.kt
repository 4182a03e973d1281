/*
 * Shows the list of withdraw methods in a RecyclerView through BankCardAdapter and reports the
 * user's choice. A tapped row marks that method selected in the passed list and passes it to the
 * CardSelectListener. The back button calls the ActionListener passed to bindData.
 */
package com.ss.android.caijing.breadfinance.finance.redemption.wrapper

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.ss.android.caijing.breadapi.response.redemption.RedeemWithdrawMethod
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.finance.redemption.adapter.BankCardAdapter
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager

class WithdrawMethodHolder(view: View, private val selectionListener: RedemptionBankCardHolder.CardSelectListener?) : ViewVisibilityController(view) {

    private val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view) as RecyclerView
    private val backButton: ImageView = view.findViewById(R.id.iv_back) as ImageView
    private val adapter = BankCardAdapter(context)
    private val layoutManager = AntiInconsistencyLinearLayoutManager(context)

    fun getSelectionListener(): RedemptionBankCardHolder.CardSelectListener? = selectionListener
    /**
     * The layout manager, adapter and click handlers are set again on every call; the handlers
     * capture this call's list and listener.
     */
    fun bindData(data: List<RedeemWithdrawMethod>, listener: ActionListener?) {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        adapter.setActionListener(object : BankCardAdapter.ActionListener {
            override fun onPositionClick(position: Int) {
                // Only the clicked method stays selected
                data.forEachIndexed { index, method ->
                    method.is_selected = position == index
                }
                // The list's is_selected flags are changed in place before it is handed back to
                // the adapter, so the caller's list objects hold the new selection too.
                adapter.setData(data)
                getSelectionListener()?.onCardSelected(data[position])
            }
        })
        adapter.setData(data)
        backButton.setThrottledClickListener {
            listener?.onAction()
        }
    }

    /**
     * Called when the back button is clicked, throttled by setThrottledClickListener.
     */
    interface ActionListener {
        fun onAction()
    }
}
