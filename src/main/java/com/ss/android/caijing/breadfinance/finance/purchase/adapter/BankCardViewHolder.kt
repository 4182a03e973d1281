/*
 * Fills one card row with the bank icon, front_bank_code_name with the last four characters of the
 * masked number, and either the card's limits or its status message. A card whose status is not
 * "1" is greyed out and cannot be chosen; otherwise a click reports the bound position to the
 * ActionListener. Every bind sets alpha, colors, text and the click action in both branches, so a
 * recycled row keeps nothing from its earlier card.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.pay.BankCard
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.AmountFormatter
import com.ss.android.caijing.stock.imageloader.ImageLoader2

/**
 * 银行卡列表 Item，用于展示用户的银行卡列表
 */
class BankCardViewHolder(view: View, private val listener: BankCardListAdapter.ActionListener?)
    : ItemViewHolder(view) {

    private val iconView = view.findViewById(R.id.iv_icon) as ImageView
    private val cardNumberView = view.findViewById(R.id.tv_bank_card) as TextView
    private val descView = view.findViewById(R.id.tv_desc) as TextView
    /**
     * Read before any recoloring, so enabled rows can go back to the layout's own text colors.
     */
    private val descDefaultColors = descView.textColors
    private val selectedView = view.findViewById(R.id.iv_selected) as ImageView

    fun bindCard(card: BankCard, position: Int) {
        selectedView.visibility = if (card.is_selected) View.VISIBLE else View.GONE
        ImageLoader2.getInstance().display(card.icon_url, iconView)
        cardNumberView.text = context.getString(R.string.finance_purchase_card_format,
                card.front_bank_code_name,
                if (card.card_no_mask.length > 4) {
                    card.card_no_mask.substring(card.card_no_mask.length - 4, card.card_no_mask.length)
                } else {
                    ""
                })
        if (card.status != "1") {
            iconView.alpha = .3f
            cardNumberView.setTextColor(ContextCompat.getColor(context, R.color.color_gray))
            descView.setTextColor(ContextCompat.getColor(context, R.color.color_gray))
            descView.text = card.msg
            // Replaces the row's click action with one that does nothing, so it no longer calls
            // onItemClick.
            itemView.setThrottledClickListener {}
        } else {
            iconView.alpha = 1f
            cardNumberView.setTextColor(ContextCompat.getColor(context, R.color.text_title))
            descView.setTextColor(descDefaultColors)
            // For example, 250000 leaves a remainder of 250000 and shows "2500"; 5000000 divides
            // evenly and goes through formatWan.
            val singleLimit = if (card.perpay_limit % 1000000L != 0L) {
                (card.perpay_limit / 100).toString()
            } else {
                AmountFormatter.formatWan(card.perpay_limit)
            }
            val dailyLimit = if (card.perday_limit % 1000000L != 0L) {
                (card.perday_limit / 100).toString()
            } else {
                AmountFormatter.formatWan(card.perday_limit)
            }
            descView.text = context.getString(R.string.finance_bind_card_limit_tips, singleLimit, dailyLimit)
            itemView.setThrottledClickListener {
                listener?.onItemClick(position)
            }
        }
    }
}
