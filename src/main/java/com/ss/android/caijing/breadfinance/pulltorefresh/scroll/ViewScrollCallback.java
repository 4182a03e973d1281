package com.ss.android.caijing.breadfinance.pulltorefresh.scroll;

/**
 * Hears the pull container's scroll position changes.
 */
public interface ViewScrollCallback {
    void onViewScrollChanged(int l, int t, int oldl, int oldt);
}
