// Stands in for the maker's feed view helper ViewInflater: inflates a layout for a parent without attaching it.
package com.ss.android.article.base.feature.feed.view.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewInflater {
    public static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
