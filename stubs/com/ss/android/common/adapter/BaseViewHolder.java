// Stands in for the maker's adapter SDK list-item holder.
package com.ss.android.common.adapter;

import android.view.View;

public class BaseViewHolder {
    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
