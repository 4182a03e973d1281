// Stands in for the maker's article SDK feed helper (com.ss.android.article.base.feature.feed.view.utils.ItemInflater): inflates a list row for its parent.
package com.ss.android.article.base.feature.feed.view.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemInflater {
    /** The row's layout params come from parent; the row is not attached. */
    public static View inflate(ViewGroup parent, int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }
}
