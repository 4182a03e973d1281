/*
 * Wraps the adapter given to setAdapter so the grid shows the registered footer views after the
 * adapter's items, one cell each. Footers must be added first, because the wrapper is built when
 * setAdapter is called. With no footers or a null adapter, the adapter goes to the grid unchanged.
 */
package com.bytedance.mediachooser.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid that shows footer views after its items, each as the last cell.
 */
public class GridViewWithHeaderAndFooter extends GridView {
    private final List<View> footers = new ArrayList<>();

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** To be called before setAdapter. */
    public void addFooterView(View view) {
        footers.add(view);
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        if (footers.isEmpty() || adapter == null) {
            super.setAdapter(adapter);
            return;
        }
        final BaseAdapter wrapper = new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount() + footers.size();
            }

            @Override
            public Object getItem(int position) {
                return position < adapter.getCount() ? adapter.getItem(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getItemViewType(int position) {
                // Footer positions report IGNORE_ITEM_VIEW_TYPE, so the grid does not recycle a
                // footer view or pass one back as convertView for an item.
                return position < adapter.getCount() ? adapter.getItemViewType(position) : IGNORE_ITEM_VIEW_TYPE;
            }

            @Override
            public int getViewTypeCount() {
                return adapter.getViewTypeCount();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                int count = adapter.getCount();
                // Positions past the items map to footers. With 10 items and 1 footer the count is
                // 11, and position 10 returns footers.get(0), the same view instance each time.
                return position < count ? adapter.getView(position, convertView, parent) : footers.get(position - count);
            }
        };
        // Changes to the wrapped adapter are forwarded, so notifying it also refreshes the grid
        // through the wrapper.
        adapter.registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                wrapper.notifyDataSetChanged();
            }
        });
        super.setAdapter(wrapper);
    }
}
