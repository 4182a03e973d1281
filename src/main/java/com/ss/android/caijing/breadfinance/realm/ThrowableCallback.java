/*
 * Callback contract that receives a Throwable through onError.
 */
package com.ss.android.caijing.breadfinance.realm;

public interface ThrowableCallback {
    void onError(Throwable e);
}
