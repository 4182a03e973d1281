// Stands in for the maker's patch-download SDK: the listener told of downloads and loads (com.ss.android.saveu.a.c).
package com.ss.android.saveu.a;

import com.meituan.robust.Patch;

public interface c {
    void a(String message);

    void a(int status, String patchMd5);

    void a(boolean success, Patch patch);

    void b(String log);
}
