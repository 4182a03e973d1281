/*
 * Holder for the empty-feed row; it binds nothing beyond what the base holder does.
 */
package com.ss.android.caijing.breadfinance.topic.detail.feed

import android.view.View
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder

class TopicEmptyViewHolder(itemView: View) : ItemViewHolder(itemView)
