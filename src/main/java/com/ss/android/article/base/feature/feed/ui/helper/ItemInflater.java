package com.ss.android.article.base.feature.feed.ui.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates an item layout with the container's layout params, without adding it to the container.
 */
public class ItemInflater {
    public static View inflate(ViewGroup container, int layoutRes) {
        return LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false);
    }
}
