// Stand-in (media chooser part) for com.ss.android.common.list.BaseListAdapter: a list adapter over items whose
// subclasses create holders by view type and bind them.
package com.ss.android.common.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> items = new ArrayList<>();

    protected abstract BaseViewHolder onCreateHolder(int viewType, ViewGroup parent);

    protected abstract void onBindHolder(int position, BaseViewHolder holder);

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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = convertView == null ? null : (BaseViewHolder) convertView.getTag();
        if (holder == null) {
            holder = onCreateHolder(getItemViewType(position), parent);
            holder.itemView.setTag(holder);
        }
        onBindHolder(position, holder);
        return holder.itemView;
    }
}
