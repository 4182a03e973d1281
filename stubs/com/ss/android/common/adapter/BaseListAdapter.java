// Stand-in (media chooser part) for com.ss.android.common.adapter.BaseListAdapter: a list adapter whose subclasses
// create and bind view holders; a recycled view is reused only for an item of the same view type.
package com.ss.android.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    private static final int TAG_KEY = 0x7f7e0001;
    private final List<T> items = new ArrayList<>();

    public void setMediaList(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected abstract BaseViewHolder createHolder(int position, ViewGroup parent);

    protected abstract void bindHolder(int position, BaseViewHolder holder);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = null;
        int type = getItemViewType(position);
        if (convertView != null && Integer.valueOf(type).equals(convertView.getTag(TAG_KEY))) {
            holder = (BaseViewHolder) convertView.getTag();
        }
        if (holder == null) {
            holder = createHolder(position, parent);
            holder.itemView.setTag(holder);
            holder.itemView.setTag(TAG_KEY, type);
        }
        bindHolder(position, holder);
        return holder.itemView;
    }
}
