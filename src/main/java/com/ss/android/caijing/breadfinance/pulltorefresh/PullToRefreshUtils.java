/*
 * Converts any ViewGroup.LayoutParams to LinearLayout.LayoutParams, returning the same object when
 * it already is one and otherwise building a new one from its width and height.
 */
package com.ss.android.caijing.breadfinance.pulltorefresh;

import android.view.ViewGroup;
import android.widget.LinearLayout;

public class PullToRefreshUtils {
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
