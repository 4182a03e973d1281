/*
 * Wraps either a DiggItemView or the tip TextView for DiggListAdapter.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.digglist.b

import android.view.View
import com.ss.android.caijing.breadfinance.base.ItemViewHolder

class DiggViewHolder(itemView: View) : ItemViewHolder(itemView)
