package com.ss.android.article.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

/**
 * The app's tab host; activities read saved state with its class loader.
 */
public class SSTabHost extends TabHost {
    public SSTabHost(Context context) {
        super(context);
    }

    public SSTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
