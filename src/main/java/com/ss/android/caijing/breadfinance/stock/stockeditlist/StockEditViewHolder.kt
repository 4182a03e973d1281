/*
 * Open RecyclerView holder base that edit-list holders can extend.
 */
package com.ss.android.caijing.breadfinance.stock.stockeditlist

import android.support.v7.widget.RecyclerView
import android.view.View

open class StockEditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
