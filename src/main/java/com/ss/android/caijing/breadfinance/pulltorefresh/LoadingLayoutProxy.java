package com.ss.android.caijing.breadfinance.pulltorefresh;

import android.graphics.drawable.Drawable;

import com.ss.android.caijing.breadfinance.pulltorefresh.a.LoadingLayout;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Passes label and drawable changes to every loading layout it holds.
 */
public class LoadingLayoutProxy {
    private final Set<LoadingLayout> layouts = new LinkedHashSet<>();

    /** Adds a layout; null is ignored and a layout is held once. */
    public void addLayout(LoadingLayout layout) {
        if (layout != null) {
            layouts.add(layout);
        }
    }

    public void setLastUpdatedLabel(CharSequence label) {
        for (LoadingLayout layout : layouts) {
            layout.setLastUpdatedLabel(label);
        }
    }

    public void setLoadingDrawable(Drawable drawable) {
        for (LoadingLayout layout : layouts) {
            layout.setLoadingDrawable(drawable);
        }
    }
}
