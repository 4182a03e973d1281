/*
 * Exercises BankCardListAdapter by hand, with no RecyclerView attached. It feeds three cards,
 * creates and binds a holder for each position, reads the row texts and clicks every row. The
 * ActionListener writes each callback into a list, so one assertion checks both which callbacks
 * fire and their order.
 */
package com.ss.android.caijing.breadfinance.finance.purchase

import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.pay.BankCard
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.finance.purchase.adapter.BankCardListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The bank card choice of the purchase page: usable cards show their limits, others their message. */
@RunWith(RobolectricTestRunner::class)
class BankCardListAdapterTest {
    @Test
    fun cardsShowTheirLimitsAndOnlyUsableOnesCanBeChosen() {
        val context = RuntimeEnvironment.getApplication()
        val taps = mutableListOf<String>()
        val adapter = BankCardListAdapter(context)
        adapter.setActionListener(object : BankCardListAdapter.ActionListener {
            override fun onItemClick(position: Int) { taps.add("card $position") }
            override fun onAddClick() { taps.add("add") }
        })
        // The cards are a usable card with both limits, a card with status "0" and a message, and
        // an empty BankCard, so each kind of card row gets bound.
        adapter.setData(listOf(
                BankCard(status = "1", front_bank_code_name = "招商银行", card_no_mask = "6225********1234", perpay_limit = 5000000L, perday_limit = 2000050L),
                BankCard(status = "0", msg = "该卡暂停使用", front_bank_code_name = "工商银行", card_no_mask = "6222********9876"),
                BankCard()))
        val parent = FrameLayout(context)

        // Each row is built the way a RecyclerView would build it: a holder for the position's
        // view type, which is then bound. The FrameLayout serves only as the parent for inflation.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }
        }

        val usable = rows[0].itemView
        assertEquals("招商银行（1234）", usable.findViewById<TextView>(R.id.tv_bank_card).text.toString())
        // Read in fen, the per-payment limit 5000000 is 50000 yuan and should show as 5万元. The
        // per-day limit 2000050 (20000.50 yuan) should show as plain 20000元.
        assertEquals("单笔限额5万元，单日限额20000元", usable.findViewById<TextView>(R.id.tv_desc).text.toString())
        assertEquals("该卡暂停使用", rows[1].itemView.findViewById<TextView>(R.id.tv_desc).text.toString())
        // Clicking every row should report card 0 once and then one add click. The card with
        // status "0" reports nothing.
        rows.forEach { it.itemView.performClick() }
        assertEquals(listOf("card 0", "add"), taps)
    }
}
