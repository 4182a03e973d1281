// Stands in for the maker's account token SDK entry (short name a): set-up, then start once the device is registered.
package com.ss.android.account.token;

import android.content.Context;

public class a_2 {
    private static b_2 config;
    private static boolean started;

    public static void a(Context context, b_2 builder) {
        config = builder;
    }

    public static void a() {
        started = config != null;
    }

    public static b_2 getConfig() {
        return config;
    }

    public static boolean isStarted() {
        return started;
    }
}
