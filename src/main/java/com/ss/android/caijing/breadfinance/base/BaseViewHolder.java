package com.ss.android.caijing.breadfinance.base;

import android.view.View;

/**
 * The app's base holder: an ItemViewHolder, with its context and cached view lookups.
 */
public class BaseViewHolder extends ItemViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
