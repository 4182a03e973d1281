/*
 * Lists the user's bank cards, followed by one add-card row, on top of BaseRecyclerAdapter. The
 * last position is typed as the add row and every other position as a card. onCreateViewHolder
 * builds the matching holder, and bindData fills only card holders. Both kinds of holder receive
 * the current ActionListener when they are created, so setActionListener has to be called before
 * the rows are built.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.adapter

import android.content.Context
import android.view.ViewGroup
import com.ss.android.caijing.breadapi.response.pay.BankCard
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseRecyclerAdapter
import com.ss.android.caijing.breadfinance.base.ItemViewHolder

/**
 * 选择银行卡列表
 */
class BankCardListAdapter(private val context: Context) : BaseRecyclerAdapter<BankCard, ItemViewHolder>(context) {
    private var actionListener: ActionListener? = null

    /**
     * Item类型
     */
    enum class ItemType(val type: Int) {
        BANK_TYPE(0),
        ADD_TYPE(1)
    }

    /**
     * 卡片事件处理
     */
    interface ActionListener {
        fun onItemClick(position: Int)
        fun onAddClick()
    }

    /**
     * Holders copy the listener when they are created, so a listener set later does not reach
     * holders that already exist.
     */
    fun setActionListener(l: ActionListener) {
        actionListener = l
    }

    /**
     * 控制item类型
     */
    override fun getItemViewType(position: Int): Int {
        // With itemCount 3, positions 0 and 1 are cards and position 2 is the add row.
        return when (position) {
            itemCount - 1 -> ItemType.ADD_TYPE.type
            else -> ItemType.BANK_TYPE.type
        }
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            ItemType.BANK_TYPE.type -> BankCardViewHolder(
                    inflater.inflate(R.layout.item_bank_card, parent, false),
                    actionListener)
            ItemType.ADD_TYPE.type -> {
                return AddCardViewHolder(inflater.inflate(R.layout.item_add_bank_card,
                        parent, false),
                        actionListener)
            }
            else -> AddCardViewHolder(inflater.inflate(R.layout.item_add_bank_card,
                    parent, false),
                    actionListener)
        }
    }

    override fun bindData(holder: ItemViewHolder, position: Int, data: BankCard) {
        bindBankCard(holder, position, data)
    }

    private fun bindBankCard(viewHolder: ItemViewHolder, position: Int, card: BankCard) {
        // Add-row holders have nothing to fill, so they are skipped.
        when (viewHolder) {
            is BankCardViewHolder -> {
                viewHolder.bindCard(card, position)
            }
        }
    }
}
