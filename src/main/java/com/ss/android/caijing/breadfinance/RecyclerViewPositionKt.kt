/*
 * Scroll helpers for a RecyclerView with a LinearLayoutManager that report newly reached edge
 * positions and compute which items are really on screen. Every visibility check writes into one
 * shared Rect through getGlobalVisibleRect, so its contents only mean something right after a
 * check. With any other layout manager, the observers register nothing and the range is -1..-1.
 */
package com.ss.android.caijing.breadfinance

import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

// Shared scratch rect for visibility checks
private val visibleRectCache = Rect()

/**
 * Returns the same instance every time, and the next visibility check overwrites its contents.
 */
val visibleRect: Rect
    get() = visibleRectCache

// Reports each new last visible position while scrolling down, once its view is actually on screen
fun RecyclerView.observeLastVisibleItem(listener: (Int) -> Unit) {
    val manager = layoutManager as? LinearLayoutManager ?: return

    // Starts from the current position, so the item already showing when the listener is added is
    // not reported.
    var lastFiredPosition = manager.findLastVisibleItemPosition()
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Upward scrolls are skipped without touching the stored position, so later downward
            // scrolls still compare against the last reported one.
            if (dy < 0) {
                return
            }

            val lastVisiblePosition = manager.findLastVisibleItemPosition()
            if (lastVisiblePosition != lastFiredPosition) {
                val lastViewItem = manager.findViewByPosition(lastVisiblePosition)
                // A view can be laid out yet clipped off screen, and the position is stored only
                // when reported, so a clipped item is tried again on later scrolls.
                if (lastViewItem?.getGlobalVisibleRect(visibleRect) == true) {
                    listener.invoke(lastVisiblePosition)
                    lastFiredPosition = lastVisiblePosition
                }
            }
        }
    })
}

// Reports each new first visible position while scrolling up, once its view is actually on screen
fun RecyclerView.observeFirstVisibleItem(listener: (Int) -> Unit) {
    val manager = layoutManager as? LinearLayoutManager ?: return

    var lastFiredPosition = manager.findFirstVisibleItemPosition()
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // This mirrors the downward observer: dy > 0 means scrolling down, so only dy <= 0
            // goes on.
            if (dy > 0) {
                return
            }

            val firstVisiblePosition = manager.findFirstVisibleItemPosition()
            if (firstVisiblePosition != lastFiredPosition) {
                val firstVisibleItem = manager.findViewByPosition(firstVisiblePosition)
                if (firstVisibleItem?.getGlobalVisibleRect(visibleRect) == true) {
                    listener.invoke(firstVisiblePosition)
                    lastFiredPosition = firstVisiblePosition
                }
            }
        }
    })
}

// Range of positions whose views are on screen, or -1..-1 if none
val RecyclerView.visibleItemRange: IntRange
    get() {
        val manager = layoutManager as? LinearLayoutManager ?: return IntRange(-1, -1)
        var firstVisiblePosition = -1
        var lastVisiblePosition = -1
        (manager.findFirstVisibleItemPosition()..manager.findLastVisibleItemPosition()).forEach { position ->
            val item = manager.findViewByPosition(position) ?: return@forEach
            // Example: positions 3..7 are laid out but 3 is clipped, giving 4..7; if none is on
            // screen, both ends stay -1.
            if (item.getGlobalVisibleRect(visibleRect)) {
                if (firstVisiblePosition == -1) {
                    firstVisiblePosition = position
                }
                lastVisiblePosition = position
            }
        }

        return IntRange(firstVisiblePosition, lastVisiblePosition)
    }
