package com.ss.android.caijing.breadfinance.event

open class BaseState {
    companion object {
        /** Set when a refresh is started by the network coming back rather than by the user. */
        @JvmStatic
        var refreshMarked: Boolean = false
            private set

        @JvmStatic
        fun markRefresh() {
            refreshMarked = true
        }
    }
}
