/*
 * The builder collects a content view, two cancel options and a cancel listener, and each build()
 * call makes a new CommonDialog from them. Both cancel options default to true, and the
 * one-argument builder uses the dialog style with a layer. The dialog itself adds nothing to
 * Dialog but its constructor.
 */
package com.android.ttcjpasswordcomponentsdk.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.android.ttcjpasswordcomponentsdk.R;

/**
 * Dialog showing the layout its builder is given (title, sub title and two buttons in the pages'
 * common dialog layout).
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class CommonDialogBuilder {
        private final Context context;
        private final int theme;
        private View contentView;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private DialogInterface.OnCancelListener onCancelListener;

        public CommonDialogBuilder(Context context) {
            // Default theme for callers that pass no style.
            this(context, R.style.TT_CJ_Password_Component_Dialog_With_Layer);
        }

        public CommonDialogBuilder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public CommonDialogBuilder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public CommonDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public CommonDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.onCancelListener = listener;
            return this;
        }

        public CommonDialog build() {
            CommonDialog dialog = new CommonDialog(context, theme);
            // Without a content view the dialog only has its theme.
            if (contentView != null) {
                // A view can have only one parent, so one content view should go into only one
                // built dialog at a time.
                dialog.setContentView(contentView);
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // Passed through even when null.
            dialog.setOnCancelListener(onCancelListener);
            return dialog;
        }
    }
}
