package com.android.ttcjpaysdk.ttcjpayview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Error tip of the pay pages: one line is centred, text that wraps is aligned to the start.
 */
public class TTCJPayAutoAlignmentTextView extends TextView {

    public TTCJPayAutoAlignmentTextView(Context context) {
        super(context);
    }

    public TTCJPayAutoAlignmentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int gravity = getLineCount() > 1 ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER;
        if (getGravity() != gravity) {
            setGravity(gravity);
        }
    }
}
