/*
 * Presents header views, the wrapped adapter's rows and footer views to a RecyclerView as one
 * list. Each method splits an outer position by the header count and the wrapped item count into a
 * header index, an inner position passed to the wrapped adapter, or a footer index. A header or
 * footer view type carries its list index as an offset from a base, so onCreateViewHolder can turn
 * the type back into the view to hold. The header and footer lists are held by reference, so their
 * current sizes are read on every call.
 */
package com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Wraps an adapter so its rows come after the header views and before the footer views. Header
 * and footer rows get view types below any the wrapped adapter uses; notifications from the
 * wrapped adapter are passed on shifted by the header count.
 */
class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header types count up from this base by header index, and footer types count up from
     * MIN_VALUE / 2 by footer index, so the two ranges stay apart while there are fewer than 2^30
     * headers; a wrapped type inside either range would be taken for a header or footer by
     * onCreateViewHolder.
     */
    private static final int HEADER_TYPE_BASE = Integer.MIN_VALUE;
    private static final int FOOTER_TYPE_BASE = Integer.MIN_VALUE / 2;

    private final List<ExtendRecyclerView.ViewInfo> headers;
    private final List<ExtendRecyclerView.ViewInfo> footers;
    private final RecyclerView.Adapter adapter;

    HeaderFooterAdapter(List<ExtendRecyclerView.ViewInfo> headers, List<ExtendRecyclerView.ViewInfo> footers, RecyclerView.Adapter adapter) {
        this.headers = headers;
        this.footers = footers;
        this.adapter = adapter;
        if (adapter != null) {
            // Positions are moved past the headers using the header count at the time of the
            // notification, so with 2 headers an insert at inner position 0 is sent on as an
            // insert at 2; moves and full changes are sent on as a full data set change.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + HeaderFooterAdapter.this.headers.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + HeaderFooterAdapter.this.headers.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + HeaderFooterAdapter.this.headers.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + HeaderFooterAdapter.this.headers.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }
    }

    RecyclerView.Adapter getWrappedAdapter() {
        return adapter;
    }

    private int wrappedCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    public int getItemCount() {
        return headers.size() + wrappedCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER_TYPE_BASE + position;
        }
        // With 2 headers, 5 wrapped rows and 1 footer, position 1 gives HEADER_TYPE_BASE + 1,
        // position 4 asks the wrapped adapter for the type of row 2, and position 7 gives inner 5,
        // so FOOTER_TYPE_BASE + 0.
        int inner = position - headers.size();
        if (inner < wrappedCount()) {
            return adapter.getItemViewType(inner);
        }
        return FOOTER_TYPE_BASE + (inner - wrappedCount());
    }

    @Override
    public long getItemId(int position) {
        int inner = position - headers.size();
        if (inner >= 0 && inner < wrappedCount()) {
            return adapter.getItemId(inner);
        }
        // Header and footer rows have no stable id.
        return RecyclerView.NO_ID;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Subtracting the base undoes getItemViewType and gives the index into the header or
        // footer list.
        if (viewType >= HEADER_TYPE_BASE && viewType < HEADER_TYPE_BASE + headers.size()) {
            return new FixedViewHolder(headers.get(viewType - HEADER_TYPE_BASE).view);
        }
        if (viewType >= FOOTER_TYPE_BASE && viewType < FOOTER_TYPE_BASE + footers.size()) {
            return new FixedViewHolder(footers.get(viewType - FOOTER_TYPE_BASE).view);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int inner = position - headers.size();
        // Header and footer rows are not bound, because their holders already carry the fixed
        // view.
        if (inner >= 0 && inner < wrappedCount()) {
            adapter.onBindViewHolder(holder, inner);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int inner = position - headers.size();
        if (inner >= 0 && inner < wrappedCount()) {
            adapter.onBindViewHolder(holder, inner, payloads);
        }
    }

    /** Holds a header or footer view, which is never recycled into another row. */
    static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
            setIsRecyclable(false);
        }
    }
}
