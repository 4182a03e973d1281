/*
 * Shows up to three agreement links from a purchase response next to an agree checkbox, and lets
 * the purchase screen ask whether the user has agreed. The caller sets a listener through
 * setCallback and then calls bindAgreements. Every tick or untick of the checkbox calls that
 * listener so the screen can re-check its input state, and isAgreed reads the box directly.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.wrapper

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.purchase.PurchaseProductResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.finance.purchase.PurchaseFragment
import com.ss.android.caijing.breadfinance.reactnative.ReactNativeRouterHandler
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import kotlin.math.min

class AgreementHolder(view: View) : ViewVisibilityController(view) {
    private val checkBox = view.findViewById(R.id.checkbox) as CheckBox

    private val agreementView1 = view.findViewById(R.id.tv_agreement1) as TextView

    private val agreementView2 = view.findViewById(R.id.tv_agreement2) as TextView

    private val agreementView3 = view.findViewById(R.id.tv_agreement3) as TextView

    /**
     * Fixed slots in screen order; their count caps how many agreements can be shown.
     */
    private val agreementViews = listOf<TextView>(agreementView1, agreementView2, agreementView3)

    private var callback: PurchaseFragment.InputStateListener? = null

    fun setCallback(callback: PurchaseFragment.InputStateListener?) {
        this.callback = callback
    }

    fun bindAgreements(response: PurchaseProductResponse) {

        // Set again on every bind, replacing the earlier listener; the callback field is read only
        // when the box changes, so a callback set after binding is still notified.
        checkBox.setOnCheckedChangeListener { _, _ ->
            callback?.onStateChanged()
        }

        // Agreements past the three slots are dropped, and slots past the list length keep
        // whatever text and visibility they already had.
        val count = min(response.agreement_list.size, agreementViews.size)
        for (i in 0 until count) {
            agreementViews[i].text = response.agreement_list[i].name
            agreementViews[i].setThrottledClickListener {
                val reactNativeRouterHandler = ReactNativeRouterHandler()
                // Uses the slot's own index i to read the url from the response captured at bind
                // time.
                reactNativeRouterHandler.openUrl(context, response.agreement_list[i].url)
            }
            agreementViews[i].visibility = View.VISIBLE
        }
    }

    fun isAgreed(): Boolean {
        return checkBox.isChecked
    }
}
