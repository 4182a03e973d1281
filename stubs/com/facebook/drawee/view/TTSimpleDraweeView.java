// Stands in for the maker's Fresco fork drawee view: a plain SimpleDraweeView.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;

public class TTSimpleDraweeView extends SimpleDraweeView {
    public TTSimpleDraweeView(Context context) {
        super(context);
    }

    public TTSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
