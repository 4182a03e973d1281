package com.android.ttcjpaysdk.ttcjpayview;

import android.app.Dialog;
import android.content.Context;

/**
 * The cashier's dialog; CJPayDialogUtils.createDialog fills in its title, message and buttons.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }
}
