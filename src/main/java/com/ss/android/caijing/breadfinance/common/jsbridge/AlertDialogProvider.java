/*
 * Contract for showing an alert on an Activity with a title, a message and confirm and cancel
 * labels, reporting the user's choice through AlertDialogListener.
 */
package com.ss.android.caijing.breadfinance.common.jsbridge;

import android.app.Activity;

public interface AlertDialogProvider {

    void showAlert(Activity activity, String title, String message, String confirmText, String cancelText, AlertDialogListener listener);

    interface AlertDialogListener {
        void onConfirm();

        void onCancel();

        void onNeutral();
    }
}
