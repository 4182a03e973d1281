// Stands in for the maker's patch-download SDK: the patch manager (com.ss.android.saveu.a.b_2). It is ready at once; no patch
// server exists here, so an announced patch is only recorded, never fetched.
package com.ss.android.saveu.a;

import android.content.Context;

public class b_2 {
    private static b_2 instance;
    private String version;
    private String dir;
    private c listener;

    public static synchronized b_2 a(Context context) {
        if (instance == null) instance = new b_2();
        return instance;
    }

    /** Ready to take patch work. */
    public boolean b() {
        return true;
    }

    /** The patch version announced by the settings, and the folder for it. */
    public void a(String version, String dir) {
        this.version = version;
        this.dir = dir;
    }

    public void a(c listener) {
        this.listener = listener;
    }
}
