/*
 * A RecyclerView adapter over a list of mixed items, each of which supplies its view type, builds
 * its holder and binds its data. RecyclerView's create, bind and recycle callbacks are cast to
 * ItemViewHolder and routed through createItemViewHolder, bindViewHolder and recycleViewHolder,
 * which hand off to the item concerned. When setItems replaces a non-empty list, it remembers the
 * old list's last index. The first new row after that index then fades in when bound, provided it
 * is at or past animStartPosition.
 */
package com.ss.android.caijing.breadfinance.feed.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类是 RecyclerView.Adapter 的实现，流程为：
 *   1.持有各个异构的 Item（每个都 extend 了 BaseItem）
 *   2.负责管理创建holder 绑定数据
 */

public abstract class MultiTypeAdapter<C extends BaseItem> extends RecyclerView.Adapter {
    public static ChangeQuickRedirect quickRedirect;

    protected List<C> items = new ArrayList<>();

    /**
     * A value of -1 means no fade is pending; otherwise it is the last index of the list that
     * setItems replaced. It resets to -1 after one fade.
     */
    private int pendingAnimPosition = -1;
    /**
     * Rows below this index never fade; the default is 10 unless the second constructor overrides
     * it.
     */
    private int animStartPosition = 10;
    protected RecyclerView recyclerView;
    public MultiTypeAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public MultiTypeAdapter(RecyclerView recyclerView, int animStartPosition){
        this.recyclerView = recyclerView;
        this.animStartPosition = animStartPosition;
    }

    public void setItems(List<C> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, quickRedirect, false, 2887, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, quickRedirect, false, 2887, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Example: if the old list had 20 items, this becomes 19, so row 20 fades on its first
        // bind. An empty old list leaves any earlier pending value unchanged.
        if (this.items.size() > 0) {
            pendingAnimPosition = this.items.size() - 1;
        }
        this.items.clear();
        // Element references are copied into the adapter's own list, so later changes to the
        // caller's list don't show here; a null or empty argument leaves the adapter empty.
        addItems(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy; edits to it reach the view only after a notify
     * call.
     */
    public List<C> getItems() {
        return items;
    }

    /**
     * 创建 ViewHolder
     */
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        //根据指定的 viewType 选择创建什么样的 view
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, quickRedirect, false, 2888, new Class[]{ViewGroup.class, Integer.TYPE}, ItemViewHolder.class)) {
            return (ItemViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, quickRedirect, false, 2888, new Class[]{ViewGroup.class, Integer.TYPE}, ItemViewHolder.class);
        }
        // Uses the first item whose view type matches to build the holder. Every requested view
        // type must therefore belong to an item currently in the list, or this throws.
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            if (viewType == items.get(i).getViewType()) {
                return  items.get(i).createViewHolder(parent, viewType);
            }
        }
        throw new RuntimeException("wrong viewType");
    }

    /**
     * 绑定数据
     */
    public void bindViewHolder(ItemViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, quickRedirect, false, 2889, new Class[]{ItemViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, quickRedirect, false, 2889, new Class[]{ItemViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        //调用具体Item的绑定方法 绑定数据到具体的view上
        items.get(position).bindViewHolder(holder, position);
        // Trace with animStartPosition 10 and pendingAnimPosition 19: only position 20 fades. With
        // pending 5, row 6 is below 10, so nothing fades and the pending value stays.
        if (position >= animStartPosition && pendingAnimPosition != -1 && position == pendingAnimPosition + 1) {
            Animation fadeAnim = AnimationUtils.loadAnimation(holder.getContext(), R.anim.recycler_load_first);
            holder.itemView.startAnimation(fadeAnim);
            pendingAnimPosition = -1;
        }
    }

    /**
     * 释放指定ViewHolder的数据
     */
    public void recycleViewHolder(ItemViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, quickRedirect, false, 2890, new Class[]{ItemViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, quickRedirect, false, 2890, new Class[]{ItemViewHolder.class}, Void.TYPE);
            return;
        }
        // This calls the base onViewRecycled directly, because this class's override calls back
        // into this method and would loop.
        super.onViewRecycled(holder);
        holder.recycle();
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2891, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2891, new Class[0], Integer.TYPE);
        }
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, quickRedirect, false, 2892, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, quickRedirect, false, 2892, new Class[]{Integer.TYPE}, Integer.TYPE);
        }
        //获取指定position 的 item 的 viewtype
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from createItemViewHolder; any other ViewHolder type
        // throws ClassCastException.
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleViewHolder((ItemViewHolder) holder);
    }

    /**
     * Appends without notifying. Callers other than setItems must call a notify method themselves.
     */
    public void addItems(List<C> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, quickRedirect, false, 2896, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, quickRedirect, false, 2896, new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (items == null || items.size() == 0) {
            return;
        }
        this.items.addAll(items);
    }

    public void clearItems() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2906, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2906, new Class[0], Void.TYPE);
            return;
        }
        this.items.clear();
        //通知recyclerView进行更新
        notifyDataSetChanged();
    }

}
