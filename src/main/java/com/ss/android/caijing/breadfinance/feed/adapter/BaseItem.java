/*
 * Base for a feed item that holds its data and, on bind, registers itself as the holder's
 * delegate. This is how ItemViewHolder.recycle later reaches the item's onRecycle.
 */
package com.ss.android.caijing.breadfinance.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 该类代表每个 item
 * 持有 data 数据，并在绑定时把自己设置为 holder 的 delegate
 */

public abstract class BaseItem<T> implements ItemDelegate{
    public static ChangeQuickRedirect quickRedirect;
    public T mData;

    public BaseItem(T data) {
        this.mData = data;
    }

    /**
     * Subclasses that override this must still call it, or ItemViewHolder.recycle will have no
     * delegate to call back into.
     */
    public void bindViewHolder(ItemViewHolder holder, int position) {
        // When PatchProxy.isSupport reports a redirect for this method, the call goes to
        // accessDispatch and the local body is skipped.
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, quickRedirect, false, 2907, new Class[]{ItemViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, quickRedirect, false, 2907, new Class[]{ItemViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // 初始化 itemViewHolder 当前代理
        holder.setDelegate(this);
    }

    /**
     * The default does nothing; override it to release what the item put into the holder.
     */
    @Override
    public void onRecycle(ItemViewHolder holder) {
    }
}
