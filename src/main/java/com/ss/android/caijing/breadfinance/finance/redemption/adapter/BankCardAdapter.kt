/*
 * Shows a list of RedeemWithdrawMethod entries as bank-card rows and reports row clicks to an
 * optional ActionListener. onCreateViewHolder inflates item_bank_card into a BankCardViewHolder
 * that is given the listener current at creation time. bindData then forwards each item with its
 * position to that holder's bind. So setActionListener has to be called before rows are created:
 * holders made earlier keep the old or null listener, and their clicks do nothing.
 */
package com.ss.android.caijing.breadfinance.finance.redemption.adapter

import android.content.Context
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.redemption.RedeemWithdrawMethod
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseRecyclerAdapter
import com.ss.android.caijing.breadfinance.base.ItemViewHolder

class BankCardAdapter(private val context: Context) : BaseRecyclerAdapter<RedeemWithdrawMethod, ItemViewHolder>(context) {

    /**
     * Receives the adapter position that was captured when the clicked row was last bound.
     */
    interface ActionListener {
        fun onPositionClick(position: Int)
    }

    private var actionListener: ActionListener? = null

    fun setActionListener(actionListener: ActionListener) {
        if (PatchProxy.isSupport(arrayOf<Any>(actionListener), this, changeQuickRedirect, false, 3389, arrayOf<Class<*>>(ActionListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(actionListener), this, changeQuickRedirect, false, 3389, arrayOf<Class<*>>(ActionListener::class.java), Void.TYPE)
            return
        }
        this.actionListener = actionListener
    }

    override fun bindData(holder: ItemViewHolder, position: Int, item: RedeemWithdrawMethod) {
        if (PatchProxy.isSupport(arrayOf(holder, Integer.valueOf(position), item), this, changeQuickRedirect, false, 3390, arrayOf(ItemViewHolder::class.java, Integer.TYPE, RedeemWithdrawMethod::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(holder, Integer.valueOf(position), item), this, changeQuickRedirect, false, 3390, arrayOf(ItemViewHolder::class.java, Integer.TYPE, RedeemWithdrawMethod::class.java), Void.TYPE)
            return
        }
        // Holders of any other ItemViewHolder type are left unbound.
        if (holder is BankCardViewHolder) {
            holder.bind(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (PatchProxy.isSupport(arrayOf(parent, Integer.valueOf(viewType)), this, changeQuickRedirect, false, 3391, arrayOf(ViewGroup::class.java, Integer.TYPE), ItemViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(parent, Integer.valueOf(viewType)), this, changeQuickRedirect, false, 3391, arrayOf(ViewGroup::class.java, Integer.TYPE), ItemViewHolder::class.java) as ItemViewHolder
        }
        // attachToRoot is false, so parent only supplies layout parameters and the RecyclerView
        // attaches the row itself.
        val view = inflater.inflate(R.layout.item_bank_card, parent, false)
        return BankCardViewHolder(view, actionListener)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
