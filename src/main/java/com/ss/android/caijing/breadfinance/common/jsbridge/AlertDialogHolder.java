/*
 * Keeps one process-wide AlertDialogProvider in a static field; getProvider returns whatever
 * setProvider stored last, or null before any call.
 */
package com.ss.android.caijing.breadfinance.common.jsbridge;

/**
 * Description:Holder for the alert dialog provider
 */

public class AlertDialogHolder {

    private static AlertDialogProvider provider;

    public static void setProvider(AlertDialogProvider provider) {
        AlertDialogHolder.provider = provider;
    }

    public static AlertDialogProvider getProvider() {
        return provider;
    }
}
