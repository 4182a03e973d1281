// Stands in for the maker's list SDK item holder.
package com.ss.android.common.list;

import android.view.View;

public class BaseViewHolder {
    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
