// Stands in for the maker's adapter SDK list adapter: holders made and bound per position.
package com.ss.android.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> mediaList = new ArrayList<>();
    protected int clickedPosition = -1;

    public void setMediaList(List<T> list) {
        mediaList = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /** Remembers the last clicked position. */
    public void onItemClicked(int position) {
        clickedPosition = position;
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < mediaList.size() ? mediaList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    protected abstract BaseViewHolder createHolder(int position, ViewGroup parent);

    protected abstract void bindHolder(int position, BaseViewHolder holder);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof BaseViewHolder) {
            holder = (BaseViewHolder) convertView.getTag();
        } else {
            holder = createHolder(position, parent);
            holder.itemView.setTag(holder);
        }
        bindHolder(position, holder);
        return holder.itemView;
    }
}
