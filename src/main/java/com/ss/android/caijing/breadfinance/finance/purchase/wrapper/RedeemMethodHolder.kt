/*
 * Lets the user pick what happens to the money at maturity: buy again automatically or return it
 * to the bank card. bindData fills the two text lines from the response's due redeem info, marks
 * the option passed to the constructor, and wires both options and the back button. A tap moves
 * the check mark between the two options and reports the choice to the PurchaseWrapperListener,
 * while the back button only calls onClose.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.wrapper

import android.view.View
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.purchase.PurchaseProductResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.setThrottledClickListener

class RedeemMethodHolder(view: View, private val redeemType: ReturnType, private val operationListener: PurchaseWrapperListener) : ViewVisibilityController(view) {

    private val autoBuySelectedView = view.findViewById(R.id.iv_auto_buy_selected) as View
    private val returnToCardSelectedView = view.findViewById(R.id.iv_return_to_card_selected) as View
    private val timeChangeView = view.findViewById(R.id.tv_time_change) as TextView
    private val timeReturnedView = view.findViewById(R.id.tv_time_returned) as TextView
    private val backView = view.findViewById(R.id.iv_back) as View
    private val autoBuyView = view.findViewById(R.id.view_auto_buy) as View
    private val returnToCardView = view.findViewById(R.id.view_return_to_card) as View

    fun bindData(response: PurchaseProductResponse) {
        timeChangeView.text = response.due_redeem_info.can_modify_redeem_method_text
        timeReturnedView.text = response.due_redeem_info.redeem_arrival_text

        // Sets the starting mark; after either branch exactly one of the two selected views is
        // visible.
        when(redeemType) {
            ReturnType.AUTO_BUY -> showAutoBuySelected()
            ReturnType.RETURN_TO_CARD -> showReturnToCardSelected()
        }
        // The mark changes here before the listener is told, so the screen shows the choice
        // whatever the listener does with it.
        autoBuyView.setOnClickListener {
            showAutoBuySelected()
            operationListener.onReturn(ReturnType.AUTO_BUY)
        }
        returnToCardView.setOnClickListener {
            showReturnToCardSelected()
            operationListener.onReturn(ReturnType.RETURN_TO_CARD)
        }
        // Back uses the throttled click helper, unlike the two option rows.
        backView.setThrottledClickListener {
            operationListener.onClose()
        }
    }

    private fun showAutoBuySelected() {
        autoBuySelectedView.visibility = View.VISIBLE
        returnToCardSelectedView.visibility = View.GONE
    }

    private fun showReturnToCardSelected() {
        autoBuySelectedView.visibility = View.GONE
        returnToCardSelectedView.visibility = View.VISIBLE
    }
}
