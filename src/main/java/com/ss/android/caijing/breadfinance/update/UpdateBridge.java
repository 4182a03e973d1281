package com.ss.android.caijing.breadfinance.update;

import android.content.Context;
import android.content.Intent;

import com.ss.android.common.dialog.CommonAlertDialog;

/**
 * Context-taking hooks for error handling, dialog building, opening a URL and creating an Intent.
 */
public interface UpdateBridge {
   int handleError(Context context, Throwable throwable);

   CommonAlertDialog.Builder createDialogBuilder(Context context);

   void openUrl(Context context, String url);

   Intent createIntent(Context context);
}
