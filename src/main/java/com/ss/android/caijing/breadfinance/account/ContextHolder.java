/*
 * Keeps a weak reference to the application context; the context passed in must be non-null,
 * because its application context is read during construction.
 */
package com.ss.android.caijing.breadfinance.account;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ContextHolder {
    private WeakReference<Context> appContext;

    public ContextHolder(Context context) {
        this.appContext = new WeakReference<>(context.getApplicationContext());
    }

    public static abstract class Settings2 {
        public String name;
    }
}
