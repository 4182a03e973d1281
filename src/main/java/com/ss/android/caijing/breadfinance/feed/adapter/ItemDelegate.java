package com.ss.android.caijing.breadfinance.feed.adapter;

import android.view.ViewGroup;

/**
 * 该类定义了 Item 与 ItemViewHolder 相关的抽象方法
 */

public interface ItemDelegate {
    /**
     * 返回item的 ViewType
     */
    int getViewType();

    /**
     * 创建 ItemViewHolder
     */
    ItemViewHolder createViewHolder(ViewGroup parent, int viewType);

    /**
     * 释放数据
     */
    void onRecycle(ItemViewHolder holder);
}
