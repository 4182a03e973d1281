/*
 * A concrete MultiTypeAdapter with no added behavior, so it can be created directly; both
 * constructors only forward their arguments.
 */
package com.ss.android.caijing.breadfinance.feed.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * MultiTypeAdapter 的默认实现
 */

public class SimpleAdapter<C extends BaseItem> extends MultiTypeAdapter<C> {

    public SimpleAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public SimpleAdapter(RecyclerView recyclerView, int animStartPosition){
        super(recyclerView, animStartPosition);
    }
}
