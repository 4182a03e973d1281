/*
 * Turns a failure into an integer code and reports login state with a uid.
 */
package com.ss.android.caijing.breadfinance.account;

import android.content.Context;

public interface ErrorHandler {
    int handleError(Context context, Throwable throwable);

    void notifyState(boolean isStillLogin, int uid);
}
