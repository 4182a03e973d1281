/*
 * Shows how a purchase's matured funds will be handled on a card row and, when the product allows
 * delay, lets the user change that choice in a bottom sheet. A click inflates the sheet and passes
 * the current returnType and a listener to RedeemMethodHolder. The listener writes the picked type
 * back into returnType, updates the label and closes the dialog. getReturnTypeCode later turns the
 * stored type into a short code.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.wrapper

import android.support.constraint.ConstraintLayout
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.purchase.PurchaseProductResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.isVisible
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import org.jetbrains.anko.dip

class PurchaseReturnCardViewHolder(view: View) : ViewVisibilityController(view) {
    /**
     * Starts as RETURN_TO_CARD and survives across dialog openings, so each new sheet receives the
     * last choice made.
     */
    private var returnType: ReturnType = ReturnType.RETURN_TO_CARD
    private val returnToCardView: TextView = view.findViewById(R.id.tv_return_to_card) as TextView
    private val selectCardView: ImageView = view.findViewById(R.id.iv_select_card) as ImageView
    /**
     * Replaced on every click; the listener's callbacks dismiss whichever dialog is current.
     */
    private var dialog: BottomSheetDialog? = null

    fun bindData(data: PurchaseProductResponse) {
        // When can_delay is false this branch sets no click listener, so the row offers no choice.
        if (data.product_info.can_delay) {
            returnToCardView.text = context.getString(R.string.finance_purchase_return_to_card)
            selectCardView.visibility = View.VISIBLE
            view.setThrottledClickListener {
                val contentView = LayoutInflater.from(context).inflate(R.layout.layout_finance_purchase_matured_bottom, null)
                val realHeight = context.dip(470)
                // -1 is MATCH_PARENT for the width; the height is fixed at 470dp.
                val layoutParams = ConstraintLayout.LayoutParams(-1, realHeight)
                val holder = RedeemMethodHolder(contentView, returnType,
                        object : PurchaseWrapperListener {
                            override fun onClose() {
                                dialog?.dismiss()
                            }

                            override fun onReturn(type: ReturnType) {
                                // Picking the type already stored does nothing, and the sheet
                                // stays open.
                                if (returnType != type) {
                                    returnType = type
                                    when (type) {
                                        ReturnType.AUTO_BUY -> {
                                            returnToCardView.text = context.getString(R.string.finance_purchase_auto_buy_brief)
                                        }
                                        ReturnType.RETURN_TO_CARD -> {
                                            returnToCardView.text = context.getString(R.string.finance_purchase_return_to_card)
                                        }
                                    }
                                    // The label changes at once, and the dismiss is posted to run
                                    // 80 ms later on the row's view.
                                    view.postDelayed({
                                        dialog?.dismiss()
                                    }, 80L)
                                }
                            }
                        })
                contentView.layoutParams = layoutParams
                holder.bindData(data)
                // show() must run before the design_bottom_sheet lookup below, because that view
                // exists only once the dialog's content is in place.
                dialog = BottomSheetDialog(context, R.style.BottomSheetDialog).apply {
                    setContentView(contentView)
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    show()
                }

                val bottomSheetBehavior = BottomSheetBehavior.from(dialog?.window?.findViewById(R.id.design_bottom_sheet))
                // The peek height matches the content height, so the collapsed sheet shows all
                // 470dp.
                bottomSheetBehavior.setPeekHeight(context.dip(470))
            }
        } else {
            selectCardView.visibility = View.GONE
            returnToCardView.text = context.getString(R.string.finance_purchase_return_to_card)
        }

    }

    // Empty when the view is hidden
    fun getReturnTypeCode(): String {
        // A visible row that was never changed still yields "RDM", because any type other than
        // AUTO_BUY falls to the else branch.
        return if (view.isVisible) {
            when (returnType) {
                ReturnType.AUTO_BUY -> {
                    "NEXT"
                }
                else -> {
                    "RDM"
                }
            }
        } else {
            ""
        }
    }
}
