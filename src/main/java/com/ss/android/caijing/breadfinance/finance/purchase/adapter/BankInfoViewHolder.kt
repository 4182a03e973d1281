/*
 * Fills one bank row with its display name, its single and daily limits, and its icon loaded
 * through ImageLoader2. Each limit is shown as the raw value divided by 100, unless it is an exact
 * multiple of 1000000, in which case AmountFormatter.formatWan formats it; this is the same rule
 * the card rows use.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.pay.BankInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.utils.AmountFormatter
import com.ss.android.caijing.stock.imageloader.ImageLoader2

class BankInfoViewHolder(view: View) : ItemViewHolder(view) {

    private val iconView = view.findViewById(R.id.iv_icon) as ImageView
    private val bankNameView = view.findViewById(R.id.tv_bank) as TextView
    private val descView = view.findViewById(R.id.tv_desc) as TextView

    fun bindInfo(info: BankInfo, position: Int) {
        bankNameView.text = info.display_name
        // For example, a limit of 123400 shows "1234", while 2000000 goes through formatWan;
        // position is not used.
        val singleLimit = if (info.single_limit.limit % 1000000L != 0L) {
            (info.single_limit.limit / 100).toString()
        } else {
            AmountFormatter.formatWan(info.single_limit.limit)
        }
        val dailyLimit = if (info.daily_limit.limit % 1000000L != 0L) {
            (info.daily_limit.limit / 100).toString()
        } else {
            AmountFormatter.formatWan(info.daily_limit.limit)
        }
        descView.text = context.getString(R.string.finance_bind_card_limit_tips,
                singleLimit, dailyLimit)
        ImageLoader2.getInstance().display(info.icon_url, iconView)
    }
}
