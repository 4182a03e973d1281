// Stand-in (media chooser part) for com.ss.android.common.list.BaseViewHolder: holds an item's view.
package com.ss.android.common.list;

import android.view.View;

public class BaseViewHolder {
    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
