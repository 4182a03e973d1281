// Stand-in for Realm's native-library loader (io.realm.internal.k is the name RealmManager calls).
// The in-memory engine needs no native library, so loading always succeeds.
package io.realm.internal;

import android.content.Context;

public class k {
    private static boolean loaded;

    public static synchronized void a(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        loaded = true;
    }

    public static synchronized boolean isLoaded() {
        return loaded;
    }
}
