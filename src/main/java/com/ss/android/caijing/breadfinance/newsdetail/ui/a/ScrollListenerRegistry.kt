/*
 * Declares registering a RecyclerView scroll listener.
 */
package com.ss.android.caijing.breadfinance.newsdetail.ui.a

import android.support.v7.widget.RecyclerView

interface ScrollListenerRegistry {
    fun addScrollListener(listener: RecyclerView.OnScrollListener)
}
