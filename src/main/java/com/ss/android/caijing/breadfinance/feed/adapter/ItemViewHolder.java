/*
 * A feed view holder that keeps its root view and the item currently bound to it as its delegate.
 * When MultiTypeAdapter recycles the holder, recycle forwards the call to that delegate once.
 */
package com.ss.android.caijing.breadfinance.feed.adapter;

import android.util.SparseArray;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.base.BaseViewHolder;

/**
 * 该类代表了每个 Item 的 ViewHolder
 * 持有根 view，并在回收时通知对应的 ItemDelegate
 */

public class ItemViewHolder extends BaseViewHolder {
    private SparseArray<View> views = new SparseArray<>();
    private View rootView;
    /**
     * Set by BaseItem.bindViewHolder; it is null before the first bind and again after each
     * recycle.
     */
    private ItemDelegate delegate;

    public static ChangeQuickRedirect quickRedirect;

    public ItemViewHolder(View view) {
        super(view);
        rootView = view;
    }

    /**
     * 初始化 viewHolder 与 delegate 代理，主要是viewHolder找到item后的onRecycle接口
     * @param delegate ItemDelegate
     */
    public void setDelegate(ItemDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * 回收 holder
     */
    public void recycle() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2908, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2908, new Class[0], Void.TYPE);
            return;
        }
        // Clearing the delegate after the callback means a second recycle without a new bind does
        // nothing, so onRecycle runs at most once per bind.
        if (delegate != null) {
            delegate.onRecycle(this);
            delegate = null;
        }
    }
}
