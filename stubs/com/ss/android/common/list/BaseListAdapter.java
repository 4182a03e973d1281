// Stands in for the maker's list SDK adapter over a list of items (holders by view type).
package com.ss.android.common.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> items = new ArrayList<>();

    public List<T> getImageList() {
        return items;
    }

    public void setImageList(List<T> list) {
        items = list != null ? list : new ArrayList<T>();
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

    protected abstract BaseViewHolder onCreateHolder(int viewType, ViewGroup parent);

    protected abstract void onBindHolder(int position, BaseViewHolder holder);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof BaseViewHolder) {
            holder = (BaseViewHolder) convertView.getTag();
        } else {
            holder = onCreateHolder(getItemViewType(position), parent);
            holder.itemView.setTag(holder);
        }
        onBindHolder(position, holder);
        return holder.itemView;
    }
}
