/*
 * Adapts a list of BucketInfo to rows that show each bucket's name and item count, and marks one
 * row by position through the view's selected state. Both setters store their value and notify at
 * once, so the list redraws.
 */
package com.bytedance.mediachooser.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.mediachooser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The album list: each album's name and how many items it holds; the current album is marked.
 */
public class AlbumAdapter extends BaseAdapter {
    private List<AlbumHelper.BucketInfo> buckets = new ArrayList<>();
    /**
     * Starts at 0, so the first row shows as current until a position is set.
     */
    private int selectedPosition;

    /** Keeps the given list, so later changes to it show after notifyDataSetChanged. */
    public void setBucketList(List<AlbumHelper.BucketInfo> buckets) {
        // The reference is kept, not copied. The list must be non-null because getCount reads its
        // size.
        this.buckets = buckets;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return buckets.size();
    }

    @Override
    public AlbumHelper.BucketInfo getItem(int position) {
        return buckets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, so every field is set again below, including the selected
        // state.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.mediachooser_album_item, parent, false);
        AlbumHelper.BucketInfo bucket = getItem(position);
        ((TextView) view.findViewById(R.id.album_name)).setText(bucket.getName());
        ((TextView) view.findViewById(R.id.album_count)).setText(String.valueOf(bucket.getCount()));
        view.setSelected(position == selectedPosition);
        return view;
    }
}
