/*
 * Drives the bank card row of the purchase page and the bottom sheet used to pick a card.
 * bindPayInfo decides what the row shows, caches the card list through updateCardList, and wires
 * clicks either to showCardDialog or to the listener's add-card callback. bindCard redraws the row
 * for a single card. showCardDialog builds a fresh sheet from the cached list each time and keeps
 * the latest dialog so that dismissDialog can close it. The sheet only lists cards cached by an
 * earlier bindPayInfo call.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.wrapper

import android.support.constraint.ConstraintLayout
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.pay.BankCard
import com.ss.android.caijing.breadapi.response.pay.UserPayInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.AmountFormatter
import com.ss.android.caijing.stock.imageloader.ImageLoader2
import org.jetbrains.anko.p

/**
 * Purchase 交易页
银行卡部分
 *
 */

class PurchaseBankCardHolder(view: View, val actionListener: CardActionListener) :
        ViewVisibilityController(view) {
    private val bankCardText: TextView = view.findViewById(R.id.tv_bank_card) as TextView
    private val bankIconView: ImageView = view.findViewById(R.id.iv_bank_icon) as ImageView
    private val descText: TextView = view.findViewById(R.id.tv_desc) as TextView

    /**
     * Cards shown in the selection sheet: the pay info's cards followed by one empty BankCard
     * entry.
     */
    private var cardList: MutableList<BankCard> = mutableListOf()

    /**
     * Holds only the most recently shown sheet, so dismissDialog closes just that one.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Shows the card's bank name, the last four characters of its mask (for example "****1234"
     * gives "1234"; a mask of four or fewer characters gives ""), its two limits and its icon.
     */
    fun bindCard(card: BankCard) {
        bankCardText.text = context.getString(R.string.finance_purchase_card_format,
                card.front_bank_code_name,
                if (card.card_no_mask.length > 4) card.card_no_mask.substring(card.card_no_mask.length - 4, card.card_no_mask.length) else "")

        // A limit divisible by 1000000 goes through formatWan. Any other limit is divided by 100
        // with integer division, so 123456 becomes "1234".
        val perpayLimit = if (card.perpay_limit % 1000000 == 0L)
            AmountFormatter.formatWan(card.perpay_limit)
        else (card.perpay_limit / 100).toString()

        val perdayLimit = if (card.perday_limit % 1000000 == 0L)
            AmountFormatter.formatWan(card.perday_limit)
        else (card.perday_limit / 100).toString()

        descText.text = context.getString(R.string.finance_bind_card_limit_tips, perpayLimit, perdayLimit)
        ImageLoader2.getInstance().display(card.icon_url, bankIconView)
    }

    fun dismissDialog() {
        bottomSheetDialog?.dismiss()
    }

    /**
     * Picks among three states: at least one card with status "1", no such card but a card with
     * card_type "1", or neither.
     */
    fun bindPayInfo(userPayInfo: UserPayInfo) {

        val activeCards = userPayInfo.paytype_info.quick_pay.cards.filter {
            it.status == "1"
        }

        if (activeCards.isEmpty()) {
            // With no card of status "1", falls back to the first card whose card_type is "1" and
            // shows it greyed out with that card's own msg.
            val currentCard = userPayInfo.paytype_info.quick_pay.cards.firstOrNull {
                it.card_type == "1"
            }
            if (currentCard != null) {
                descText.visibility = View.VISIBLE
                bankCardText.text = context.getString(R.string.finance_purchase_card_format,
                        currentCard.front_bank_code_name,
                        if (currentCard.card_no_mask.length > 4) currentCard.card_no_mask.substring(currentCard.card_no_mask.length - 4, currentCard.card_no_mask.length) else "")
                descText.text = currentCard.msg
                // A later bind into the active state resets the icon alpha to 1f, but it does not
                // reset descText's grey colour.
                bankIconView.alpha = 0.3f
                bankCardText.setTextColor(ContextCompat.getColor(context, R.color.color_gray))
                descText.setTextColor(ContextCompat.getColor(context, R.color.color_gray))
                updateCardList(userPayInfo.paytype_info.quick_pay.cards)
                bankCardText.setThrottledClickListener {
                    showCardDialog()
                }
                getView().setThrottledClickListener {
                    showCardDialog()
                }
            } else {
                // With no usable card at all, the row becomes an add-card prompt, and only
                // bankCardText's click is replaced here.
                bankCardText.text = context.getString(R.string.finance_purchase_no_bank_card)
                bankCardText.setTextColor(ContextCompat.getColor(context, R.color.text_ignore))
                descText.visibility = View.GONE
                bankCardText.setThrottledClickListener {
                    actionListener.onAddCardClick()
                }
            }

        } else {
            bankCardText.setThrottledClickListener {
                showCardDialog()
            }
            updateCardList(userPayInfo.paytype_info.quick_pay.cards)
            descText.visibility = View.VISIBLE
            bankIconView.alpha = 1f
            // Only the first card of status "1" is shown, and updateCardList marks it as selected
            // only if it is also first in the full list.
            activeCards[0].let {
                val perpayLimit = if (it.perpay_limit % 1000000 == 0L)
                    AmountFormatter.formatWan(it.perpay_limit)
                else (it.perpay_limit / 100).toString()

                val perdayLimit = if (it.perday_limit % 1000000 == 0L)
                    AmountFormatter.formatWan(it.perday_limit)
                else (it.perday_limit / 100).toString()

                descText.text = context.getString(R.string.finance_bind_card_limit_tips, perpayLimit, perdayLimit)

                bankCardText.text = context.getString(R.string.finance_purchase_card_format,
                        it.front_bank_code_name,
                        if (it.card_no_mask.length > 4) it.card_no_mask.substring(it.card_no_mask.length - 4, it.card_no_mask.length) else "")
                bankCardText.setTextColor(ContextCompat.getColor(context, R.color.text_title))
                ImageLoader2.getInstance().display(activeCards[0].icon_url, bankIconView)
                getView().setThrottledClickListener {
                    showCardDialog()
                }
            }
        }
    }

    /**
     * Inflates a new sheet on every call, and the sheet shows whatever cardList holds at that
     * moment.
     */
    fun showCardDialog() {
        val sheetView = LayoutInflater.from(context).inflate(R.layout.layout_finance_purchase_select_bank_cards, null)
        sheetView.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, p.a(context, 470))
        BankCardViewHolder(sheetView, actionListener).bind(cardList, object : BankCardViewHolder.BankCardActionListener {
            override fun onBackClicked() {
                dismissDialog()
            }
        })
        bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
        bottomSheetDialog?.setContentView(sheetView)
        bottomSheetDialog?.setCancelable(true)
        bottomSheetDialog?.setCanceledOnTouchOutside(true)
        bottomSheetDialog?.show()

        // The sheet container is looked up after show(), and its peek height is set to the same
        // p.a(context, 470) value as the layout height.
        val dialogView = bottomSheetDialog?.window?.findViewById(R.id.design_bottom_sheet) as View?
        val behavior = BottomSheetBehavior.from(dialogView)
        behavior.peekHeight = p.a(context, 470)

    }

    /**
     * Sets is_selected on the caller's BankCard objects, which are the same objects placed in
     * cardList. Only index 0 can become selected, and only when its status is "1".
     */
    private fun updateCardList(list: List<BankCard>) {
        cardList.clear()
        if (cardList.size <= 1) {
            cardList.addAll(list)
            // Appends an empty BankCard after the real cards, so cardList always has one more
            // entry than the input list.
            cardList.add(BankCard())
            list.forEachIndexed { index: Int, card: BankCard ->
                card.is_selected = index == 0 && card.status == "1"
            }
        }
    }

    /**
     * Callbacks into the host. This holder calls onAddCardClick itself, and it hands the listener
     * to BankCardViewHolder.
     */
    interface CardActionListener {
        fun onCardSelected(card: BankCard)
        fun onAddCardClick()
    }
}
