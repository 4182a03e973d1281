/*
 * Shows a two-button alert dialog and reports its outcome to an optional callback. onPrepare runs
 * before the dialog is built, the positive button calls onPositiveClick, the negative button calls
 * onNegativeClick and then dismisses, and a cancel reaches onCancelled only when the callback also
 * implements CancelableCallback. A null callback still gets a working dialog whose events go
 * nowhere. Title and message are added only when present, and touches outside never cancel it.
 */
package com.ss.android.caijing.breadfinance.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bytedance.common.utility.k;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ConfirmDialog {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Show confirm dialog.
     *
     * @param context  context
     * @param callback callback for confirm or cancel.
     * @param title    dialog title, optional
     * @param message  dialog message, optional
     * @param okText   ok text
     * @param notOk    not ok text
     */
    public static void showConfirmDialog(@NonNull final Context context, final ConfirmDialogCallback callback,
                                         String title, String message, String okText, String notOk) {

        if (PatchProxy.isSupport(new Object[]{context, callback, title, message, okText, notOk}, null, patchRedirect, true, 8433, new Class[]{Context.class, ConfirmDialogCallback.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, callback, title, message, okText, notOk}, null, patchRedirect, true, 8433, new Class[]{Context.class, ConfirmDialogCallback.class, String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }

        // onPrepare fires before any builder call, so the callback runs before the dialog exists.
        if (callback != null) {
            callback.onPrepare();
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The title is set only when k.a(title) returns false.
        if (!k.a(title)) {
            builder.setTitle(title);
        }

        // TextUtils.isEmpty treats null and the empty string alike, so either leaves the dialog
        // without a message.
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(DialogInterface dialog, int i) {
                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(i)}, this, patchRedirect, false, 8437, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(i)}, this, patchRedirect, false, 8437, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }

                if (callback != null) {
                    callback.onPositiveClick();
                }
            }
        });

        builder.setNegativeButton(notOk, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, 8438, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, 8438, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }

                if (callback != null) {
                    callback.onNegativeClick();
                }
                // Dismissal follows the callback, so onNegativeClick runs while the dialog is
                // still showing.
                dialog.dismiss();
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onCancel(DialogInterface dialog) {
                if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, 8439, new Class[]{DialogInterface.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, 8439, new Class[]{DialogInterface.class}, Void.TYPE);
                    return;
                }
                
                // instanceof is false for null, so a null callback or a plain
                // ConfirmDialogCallback gets no cancel event.
                if (callback instanceof CancelableCallback) {
                    ((CancelableCallback) callback).onCancelled();
                }

                dialog.dismiss();
            }
        });

        final AlertDialog dialog = builder.create();
        // With outside touches disabled, a cancel comes only through other routes such as the back
        // key, which then reaches the cancel listener above.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Contract for dialog events; an implementer must supply all three methods, and cancellation
     * is left to CancelableCallback.
     */
    public interface ConfirmDialogCallback {
        /**
         * Callback before dialog show
         */
        void onPrepare();

        /**
         * Callback for positive button click.
         */
        void onPositiveClick();

        /**
         * Callback for negative button click.
         */
        void onNegativeClick();
    }

    /**
     * Implement this instead of ConfirmDialogCallback to also hear about cancellation, which
     * showConfirmDialog detects with instanceof.
     */
    public interface CancelableCallback extends ConfirmDialogCallback {
        void onCancelled();
    }
}
