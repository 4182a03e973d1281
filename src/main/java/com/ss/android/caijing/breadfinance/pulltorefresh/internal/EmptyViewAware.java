package com.ss.android.caijing.breadfinance.pulltorefresh.internal;

import android.view.View;

/**
 * A refreshable view that shows its own empty view; null clears it.
 */
public interface EmptyViewAware {
    void setEmptyViewInternal(View emptyView);
}
