// Stands in for the maker's patch-download SDK: its manager, which keeps the app's network requester (com.ss.android.saveu.h).
package com.ss.android.saveu;

public class h {
    private static final h INSTANCE = new h();
    private volatile c requester;

    public static h a() {
        return INSTANCE;
    }

    public void a(c requester) {
        this.requester = requester;
    }
}
