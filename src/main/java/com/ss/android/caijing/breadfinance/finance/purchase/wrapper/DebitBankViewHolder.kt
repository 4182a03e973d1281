/*
 * Shows the list of supported debit banks with a fixed title and a back button. The title is set
 * once when the holder is created. Each bind call reattaches the adapter, replaces its data and
 * rewires the back button.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.wrapper

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.pay.SupportBankListResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.finance.purchase.adapter.BankInfoAdapter
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager

class DebitBankViewHolder(view: View) : ViewVisibilityController(view) {

    interface DebitBankActionListener {
        fun onBackClicked()
    }

    private val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view) as RecyclerView
    private val backButton: ImageView = view.findViewById(R.id.iv_back) as ImageView
    private val titleText: TextView = view.findViewById(R.id.tv_title) as TextView

    private val adapter = BankInfoAdapter(context)
    private val layoutManager = AntiInconsistencyLinearLayoutManager(context)

    init {
        titleText.text = context.getString(R.string.finance_bind_card_card_list)
    }

    fun bind(data: SupportBankListResponse, actionListener: DebitBankActionListener?) {

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Hands the adapter a fresh ArrayList copy, so later changes to the adapter's list leave
        // the response's list untouched.
        adapter.setData(ArrayList(data.response.debit_banks))

        backButton.setThrottledClickListener {
            actionListener?.onBackClicked()
        }
    }
}
