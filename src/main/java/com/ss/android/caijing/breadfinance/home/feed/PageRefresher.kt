package com.ss.android.caijing.breadfinance.home.feed

/**
 * Whether the home news feed is in a user's refresh; the feed's presenter clears it when a refresh
 * ends.
 */
object PageRefresher {
    @Volatile
    private var refreshing = false

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }
}
