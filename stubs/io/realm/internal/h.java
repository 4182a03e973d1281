// Stand-in for Realm's sync-service facade (io.realm.internal.h is the name RealmManager calls). The
// app uses no synced realms, so the facade has nothing to start.
package io.realm.internal;

import android.content.Context;

public class h {
    private static final h INSTANCE = new h();

    public static h a() {
        return INSTANCE;
    }

    public void a(Context context, String userAgent) {
    }
}
