// Stand-in (scanner part) for com.ss.android.article.base.ui.NightModeTextView: the members the scanner calls.
package com.ss.android.article.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class NightModeTextView extends TextView {
    public NightModeTextView(Context context) {
        super(context);
    }

    public NightModeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextColorRes(int colorRes) {
        setTextColor(getResources().getColorStateList(colorRes));
    }
}
