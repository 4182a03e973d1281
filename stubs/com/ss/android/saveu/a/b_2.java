// Stands in for the maker's patch-download SDK patch manager (short name b): no patch server is reached here, so no patch is ever applied.
package com.ss.android.saveu.a;

import android.content.Context;

public class b_2 {
    private static b_2 instance;
    private String version;
    private String directory;
    private c listener;

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** Ready to take requests (it keeps nothing to load first). */
    public boolean b() {
        return true;
    }

    public void a(String patchVersion, String patchDir) {
        version = patchVersion;
        directory = patchDir;
    }

    public void a(c listener) {
        this.listener = listener;
    }
}
