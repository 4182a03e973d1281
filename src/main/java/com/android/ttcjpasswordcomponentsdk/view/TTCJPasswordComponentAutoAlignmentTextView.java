package com.android.ttcjpasswordcomponentsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Error tip under the password box: one line is centred, text that wraps is aligned to the start.
 */
public class TTCJPasswordComponentAutoAlignmentTextView extends TextView {

    public TTCJPasswordComponentAutoAlignmentTextView(Context context) {
        super(context);
    }

    public TTCJPasswordComponentAutoAlignmentTextView(Context context, AttributeSet attrs) {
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
