// Stands in for the maker's adapter SDK wrapper that puts header views before a list adapter's items.
package com.ss.android.common.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HeaderWrapperAdapter extends BaseAdapter {
    private final ListAdapter inner;
    private final List<View> headers = new ArrayList<>();

    public HeaderWrapperAdapter(ListAdapter inner) {
        this.inner = inner;
        inner.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return headers.size();
    }

    @Override
    public int getCount() {
        return headers.size() + inner.getCount();
    }

    @Override
    public Object getItem(int position) {
        return position < headers.size() ? headers.get(position) : inner.getItem(position - headers.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return inner.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are never recycled into items.
        return position < headers.size() ? IGNORE_ITEM_VIEW_TYPE : inner.getItemViewType(position - headers.size());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < headers.size()) {
            return headers.get(position);
        }
        return inner.getView(position - headers.size(), convertView, parent);
    }
}
