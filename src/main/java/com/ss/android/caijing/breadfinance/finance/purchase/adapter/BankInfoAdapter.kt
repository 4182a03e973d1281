/*
 * Shows the banks that can be bound, with a single view type and one item layout per entry.
 * bindData hands each BankInfo and its position straight to BankInfoViewHolder.bindInfo, which
 * does all the formatting.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.adapter

import android.content.Context
import android.view.ViewGroup
import com.ss.android.caijing.breadapi.response.pay.BankInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseRecyclerAdapter

/**
 * 展示可以绑定支持的银行列表
 */
class BankInfoAdapter(private val context: Context) : BaseRecyclerAdapter<BankInfo, BankInfoViewHolder>(context) {

    /**
     * 创建 ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankInfoViewHolder {
        // Every row uses item_bank, so viewType is not looked at.
        return BankInfoViewHolder(inflater.inflate(R.layout.item_bank, parent, false))
    }

    override fun bindData(holder: BankInfoViewHolder, position: Int, data: BankInfo) {
        bindBankInfo(holder, position, data)
    }

    /**
     * 绑定银行卡信息
     */
    private fun bindBankInfo(viewHolder: BankInfoViewHolder, position: Int, info: BankInfo) {
        viewHolder.bindInfo(info, position)
    }
}
