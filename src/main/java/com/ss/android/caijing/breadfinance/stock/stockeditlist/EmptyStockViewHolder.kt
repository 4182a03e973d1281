/*
 * Adds nothing to StockEditViewHolder; only its distinct type sets it apart.
 */
package com.ss.android.caijing.breadfinance.stock.stockeditlist

import android.view.View

class EmptyStockViewHolder(itemView: View) : StockEditViewHolder(itemView)
