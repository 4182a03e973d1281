package com.ss.android.caijing.breadfinance.pulltorefresh;

import android.view.ViewGroup;
import android.widget.LinearLayout;

public class PullToRefreshUtils {
    /**
     * Hears the refreshable view's scroll position changes.
     */
    public interface ViewScrollCallback {
        void onViewScrollChanged(int l, int t, int oldl, int oldt);
    }

    /** The same size as LinearLayout params; null stays null. */
    public static LinearLayout.LayoutParams toLinearLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp == null) {
            return null;
        }
        if (lp instanceof LinearLayout.LayoutParams) {
            return (LinearLayout.LayoutParams) lp;
        }
        return new LinearLayout.LayoutParams(lp);
    }
}
