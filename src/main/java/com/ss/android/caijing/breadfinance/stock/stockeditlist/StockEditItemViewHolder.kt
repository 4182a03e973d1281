/*
 * Fills one stock row from a StockEditItem: the name, the symbol, the checkbox state, and a pinned
 * look. The checkbox, move-to-top icon and drag icon are exposed through getters for callers to
 * attach handlers, and this class sets no listeners itself.
 */
package com.ss.android.caijing.breadfinance.stock.stockeditlist

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadfinance.R

class StockEditItemViewHolder(itemView: View) : StockEditViewHolder(itemView) {

    private val nameView = itemView.findViewById<View>(R.id.tv_stock_name) as TextView
    private val codeView = itemView.findViewById<View>(R.id.tv_stock_code) as TextView
    private val checkBox = itemView.findViewById<View>(R.id.cb_selected) as CheckBox
    private val topIcon = itemView.findViewById<View>(R.id.iv_action_move_to_top) as ImageView
    private val dragIcon = itemView.findViewById<View>(R.id.iv_action_drag) as ImageView

    fun getCheckBox(): CheckBox = checkBox
    fun getTopIcon(): ImageView = topIcon
    fun getDragIcon(): ImageView = dragIcon

    /**
     * Both branches set both the background and the icon, so a reused view never keeps the
     * previous row's pinned look. Pinned rows are light gray with the active top icon; other rows
     * are white with the inactive icon.
     */
    fun bind(stockBriefEditModel: StockEditItem) {
        nameView.text = stockBriefEditModel.stockBrief.name
        codeView.text = stockBriefEditModel.stockBrief.symbol
        checkBox.isChecked = stockBriefEditModel.checked
        if (stockBriefEditModel.pinned) {
            itemView.setBackgroundResource(R.color.bg_light_gray_f7f8fb)
            topIcon.setImageResource(R.drawable.icon_top_active)
        } else {
            itemView.setBackgroundResource(R.color.white)
            topIcon.setImageResource(R.drawable.icon_top_inactive)
        }
    }

}
