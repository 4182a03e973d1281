package com.android.ttcjpaysdk.ttcjpayview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The cashier's text field (the SMS code typed in directly); the page tints its cursor.
 */
public class TTCJPayEditText extends EditText {

    public TTCJPayEditText(Context context) {
        super(context);
    }

    public TTCJPayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
