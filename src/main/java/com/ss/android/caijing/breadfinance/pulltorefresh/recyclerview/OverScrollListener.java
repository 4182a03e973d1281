package com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview;

/**
 * Hears the scroll distance a list could not consume because it is already at an end. Negative
 * values are past the start, positive past the end.
 */
public interface OverScrollListener {
    void onScrollVerticalOverflow(int overScroll);

    void onScrollHorizontalOverflow(int overScroll);
}
