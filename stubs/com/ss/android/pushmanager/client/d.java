// Stands in for the maker's push SDK client (short name d): which push channels are allowed.
package com.ss.android.pushmanager.client;

public class d {
    private static final d INSTANCE = new d();
    private volatile boolean allowed;

    public static d a() {
        return INSTANCE;
    }

    public void b(boolean allowed, boolean fromSettings) {
        this.allowed = allowed;
    }

    public boolean isAllowed() {
        return allowed;
    }
}
