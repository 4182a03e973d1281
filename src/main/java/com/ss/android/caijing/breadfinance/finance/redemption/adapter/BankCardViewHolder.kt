/*
 * Fills one bank-card row from a RedeemWithdrawMethod and turns taps on the row into a position
 * callback. The child views are looked up once at construction. Each time the holder is reused,
 * bind rewrites their content and replaces the row's click listener.
 */
package com.ss.android.caijing.breadfinance.finance.redemption.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.redemption.RedeemWithdrawMethod
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.stock.imageloader.ImageLoader2

class BankCardViewHolder(view: View, private val actionListener: BankCardAdapter.ActionListener?) : ItemViewHolder(view) {
    /**
     * The inflated layout must contain these ids with these view types; otherwise the casts throw
     * while the holder is being constructed.
     */
    private val iconView = view.findViewById(R.id.iv_icon) as ImageView
    private val nameView = view.findViewById(R.id.tv_bank_card) as TextView
    private val descView = view.findViewById(R.id.tv_desc) as TextView
    private val selectedView = view.findViewById(R.id.iv_selected) as ImageView

    fun bind(bank: RedeemWithdrawMethod, position: Int) {
        if (PatchProxy.isSupport(arrayOf(bank, Integer.valueOf(position)), this, changeQuickRedirect, false, 3392, arrayOf(RedeemWithdrawMethod::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bank, Integer.valueOf(position)), this, changeQuickRedirect, false, 3392, arrayOf(RedeemWithdrawMethod::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        nameView.text = context.getString(R.string.finance_redemption_card_format, bank.name)
        descView.text = bank.explain
        // GONE rather than INVISIBLE, so rows that are not selected reserve no space for the
        // indicator.
        selectedView.visibility = if (bank.is_selected) View.VISIBLE else View.GONE
        // Setting the listener on every bind replaces the previous one, so a click reports the
        // position from the latest bind; if items move without a rebind, that position is stale.
        itemView.setThrottledClickListener { v ->
            if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 3393, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 3393, arrayOf(View::class.java), Void.TYPE)
                return@setThrottledClickListener
            }
            actionListener?.onPositionClick(position)
        }
        ImageLoader2.getInstance().display(bank.icon_url, iconView)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
