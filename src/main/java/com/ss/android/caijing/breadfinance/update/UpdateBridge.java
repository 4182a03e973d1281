/*
 * Host hooks the update code uses to handle errors, build dialogs and intents, and open a
 * downloaded package.
 */
package com.ss.android.caijing.breadfinance.update;

import android.content.Context;
import android.content.Intent;

import com.ss.android.common.dialog.ThemedAlertDialog;

public interface UpdateBridge {
   int handleError(Context context, Throwable throwable);

   ThemedAlertDialog.Builder createDialog(Context context);

   void openDownloadedApk(Context context, String downloadId);

   Intent createIntent(Context context);
}
