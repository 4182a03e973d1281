package com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview;

/**
 * A layout manager that reports unconsumed scroll to an OverScrollListener; null stops it.
 */
public interface ScrollListenerHolder {
    void setOverScrollListener(OverScrollListener listener);
}
