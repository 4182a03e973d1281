// Stands in for the maker's dialog SDK alert dialog.
package com.ss.android.common.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class CommonAlertDialog {
    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        public Builder(Context context, int theme) {
            super(context, theme);
        }
    }
}
